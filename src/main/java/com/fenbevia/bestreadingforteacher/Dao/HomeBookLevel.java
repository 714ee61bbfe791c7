/*
 * Holds one record of eighteen nullable fields, each with a plain getter and setter. A record can
 * be built all at once through the full constructor, or empty and filled in afterwards. Boxed
 * types let every field be null, so an unset value stays distinct from zero or false. Nothing
 * checks or converts values on the way in or out.
 */
package com.fenbevia.bestreadingforteacher.Dao;

/**
 * Keeps no derived state: each getter returns exactly what the constructor or the matching setter
 * last stored, and every setter accepts null.
 */
public class HomeBookLevel {
    /**
     * Starts null under the no-argument constructor and stays null until setId or the full
     * constructor gives it a value.
     */
    private Long id;
    private Integer homebookid;
    private Integer gamelevelid;
    private Integer gameid;
    private Integer levelid;
    private Integer bookid;
    private String bookname;
    private String booklogo;
    private String audio;
    private String video;
    private Integer readers;
    private Integer redberry;
    /**
     * Boolean rather than boolean, so this field has three states: true, false, or null when never
     * set.
     */
    private Boolean downloaded;
    private String lastupdate;
    private Integer status;
    private Integer word;
    private String az;
    private Integer lexile;

    /**
     * Parameters are positional and many share the type Integer or String. Swapping two of them,
     * such as gameid and levelid, compiles without error and silently stores the values in the
     * wrong fields, so keep this order in step with every caller.
     */
    public HomeBookLevel(Long id, Integer homebookid, Integer gamelevelid, Integer gameid, Integer levelid, Integer bookid, String bookname, String booklogo, String audio, String video, Integer readers, Integer redberry, Boolean downloaded, String lastupdate, Integer status, Integer word, String az, Integer lexile) {
        this.id = id;
        this.homebookid = homebookid;
        this.gamelevelid = gamelevelid;
        this.gameid = gameid;
        this.levelid = levelid;
        this.bookid = bookid;
        this.bookname = bookname;
        this.booklogo = booklogo;
        this.audio = audio;
        this.video = video;
        this.readers = readers;
        this.redberry = redberry;
        this.downloaded = downloaded;
        this.lastupdate = lastupdate;
        this.status = status;
        this.word = word;
        this.az = az;
        this.lexile = lexile;
    }

    /**
     * Leaves all eighteen fields null; callers fill them in through the setters.
     */
    public HomeBookLevel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getHomebookid() {
        return homebookid;
    }

    public void setHomebookid(Integer homebookid) {
        this.homebookid = homebookid;
    }

    public Integer getGamelevelid() {
        return gamelevelid;
    }

    public void setGamelevelid(Integer gamelevelid) {
        this.gamelevelid = gamelevelid;
    }

    public Integer getGameid() {
        return gameid;
    }

    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }

    public Integer getLevelid() {
        return levelid;
    }

    public void setLevelid(Integer levelid) {
        this.levelid = levelid;
    }

    public Integer getBookid() {
        return bookid;
    }

    public void setBookid(Integer bookid) {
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

    public Integer getReaders() {
        return readers;
    }

    public void setReaders(Integer readers) {
        this.readers = readers;
    }

    public Integer getRedberry() {
        return redberry;
    }

    public void setRedberry(Integer redberry) {
        this.redberry = redberry;
    }

    public Boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(Boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getWord() {
        return word;
    }

    public void setWord(Integer word) {
        this.word = word;
    }

    public String getAz() {
        return az;
    }

    public void setAz(String az) {
        this.az = az;
    }

    public Integer getLexile() {
        return lexile;
    }

    public void setLexile(Integer lexile) {
        this.lexile = lexile;
    }
}
