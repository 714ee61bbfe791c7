/*
 * Plain bean for one picture-book homework item: the game, level and book it belongs to, the
 * book's name, cover and audio, and the required number of listening, reading and talking passes.
 * Every field starts at 0 or an empty string, never null. A book built with only some setters
 * called still carries every key with a usable value.
 */
package com.fenbevia.bestreadingforteacher.Model;

/**
 * 绘本作业的内容，用 Gson 存进作业的 BookList 字段：哪一本书，听原音、朗读、说的遍数
 */
public class HomeworkBookModel {
    /**
     * Identifiers of the game, level and book are stored as given; nothing here checks that they
     * match each other.
     */
    private int gameid = 0;
    private int levelid = 0;
    private int bookid = 0;
    private String bookname = "";
    private String booklogo = "";
    private String bookaudio = "";
    /**
     * The three repetition counts are stored without any range check, so 0 or a negative number
     * passes through unchanged.
     */
    private int listen = 0;
    private int read = 0;
    private int talk = 0;

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public int getLevelid() {
        return levelid;
    }

    public void setLevelid(int levelid) {
        this.levelid = levelid;
    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBooklogo() {
        return booklogo;
    }

    public void setBooklogo(String booklogo) {
        this.booklogo = booklogo;
    }

    public String getBookaudio() {
        return bookaudio;
    }

    public void setBookaudio(String bookaudio) {
        this.bookaudio = bookaudio;
    }

    public int getListen() {
        return listen;
    }

    public void setListen(int listen) {
        this.listen = listen;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getTalk() {
        return talk;
    }

    public void setTalk(int talk) {
        this.talk = talk;
    }
}
