/*
 * Carries one level of a reading game together with the book it uses: identifiers, book name and
 * logo, audio and video references, several numeric book measures, counts, a last-update string
 * and a status. Apart from plain accessors, the only logic builds full and thumbnail logo URLs by
 * prefixing the stored booklogo name with a fixed base. It is not Serializable, unlike GameModel
 * and FreeHomeWorkShowModel, so it cannot be written with Java serialization as they can.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class GameLevelModel {
    /**
     * These ids start at 0, so an unset id reads as 0; the other int fields reach 0 through Java's
     * default anyway.
     */
    private int gamelevelid=0;
    private int gameid=0;
    private String gamename;
    private String gamelogo;
    private int levelid=0;
    private int bookid=0;
    private String Bookname;
    private String booklogo;
    private String audio;
    private String video;
    private int lexile;
    private String az;
    private int word;
    private int wordcount;
    private int sentencelength;
    private int wordfrequency;
    private int redberry;
    private int readerscount;
    private int rank;
    private String lastupdate;
    private int status;

    /**
     * Concatenates the fixed base and booklogo with no check or separator. An unset booklogo
     * yields the base followed by "null".
     */
    public String getBookLogoPath(){
        return "http://cdn-book.example/"+booklogo;
    }

    /**
     * Uses the same base with "_small" after the name; booklogo "b1.png" gives a URL ending in
     * "b1.png_small". If the base changes, keep this method and getBookLogoPath in step.
     */
    public String getSmallBookLogoPath(){
        return "http://cdn-book.example/"+booklogo+"_small";
    }

    public int getGamelevelid() {
        return gamelevelid;
    }

    public void setGamelevelid(int gamelevelid) {
        this.gamelevelid = gamelevelid;
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGamelogo() {
        return gamelogo;
    }

    public void setGamelogo(String gamelogo) {
        this.gamelogo = gamelogo;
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
        return Bookname;
    }

    public void setBookname(String bookname) {
        Bookname = bookname;
    }

    public String getBooklogo() {
        return booklogo;
    }

    public void setBooklogo(String booklogo) {
        this.booklogo = booklogo;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getLexile() {
        return lexile;
    }

    public void setLexile(int lexile) {
        this.lexile = lexile;
    }

    public String getAz() {
        return az;
    }

    public void setAz(String az) {
        this.az = az;
    }

    public int getWord() {
        return word;
    }

    public void setWord(int word) {
        this.word = word;
    }

    public int getWordcount() {
        return wordcount;
    }

    public void setWordcount(int wordcount) {
        this.wordcount = wordcount;
    }

    public int getSentencelength() {
        return sentencelength;
    }

    public void setSentencelength(int sentencelength) {
        this.sentencelength = sentencelength;
    }

    public int getWordfrequency() {
        return wordfrequency;
    }

    public void setWordfrequency(int wordfrequency) {
        this.wordfrequency = wordfrequency;
    }

    public int getRedberry() {
        return redberry;
    }

    public void setRedberry(int redberry) {
        this.redberry = redberry;
    }

    public int getReaderscount() {
        return readerscount;
    }

    public void setReaderscount(int readerscount) {
        this.readerscount = readerscount;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
