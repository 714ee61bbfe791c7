/*
 * Holds one row of the GAME_LEVEL table as fourteen nullable boxed fields. GameLevelDao builds
 * instances through the full constructor when reading a cursor row, refreshes existing ones
 * through the setters, and reads them back through the getters when binding statement parameters.
 * No method checks or converts a value, so any field may be null at any time.
 */
package com.fenbevia.bestreadingforteacher.Dao;

public class GameLevel {

    /**
     * A plain column, not a primary key: GameLevelDao's updateKeyAfterInsert does not write the
     * insert row id into it, so it keeps whatever the caller set, including null.
     */
    private Long id;
    private Integer gamelevelid;
    private Integer gameid;
    private Integer levelid;
    private Integer bookid;
    private String bookname;
    private String booklogo;
    private Integer readers;
    private Integer redberry;
    /**
     * Stored by the DAO as INTEGER 1 or 0 and read back as true for any nonzero value; null stays
     * null.
     */
    private Boolean downloaded;
    /**
     * Kept as text exactly as given; nothing here parses it or checks it as a date.
     */
    private String lastupdate;
    private Integer status;
    private Boolean isgetlogolist;
    private Integer word;
    /**
     * Parameter order matches the table's column order 0 to 13, which GameLevelDao.readEntity
     * relies on by position. Many parameters share the type Integer, so swapping two of them still
     * compiles.
     */
    public GameLevel(Long id, Integer gamelevelid, Integer gameid, Integer levelid,
            Integer bookid, String bookname, String booklogo, Integer readers, Integer redberry,
            Boolean downloaded, String lastupdate, Integer status, Boolean isgetlogolist,
            Integer word) {
        this.id = id;
        this.gamelevelid = gamelevelid;
        this.gameid = gameid;
        this.levelid = levelid;
        this.bookid = bookid;
        this.bookname = bookname;
        this.booklogo = booklogo;
        this.readers = readers;
        this.redberry = redberry;
        this.downloaded = downloaded;
        this.lastupdate = lastupdate;
        this.status = status;
        this.isgetlogolist = isgetlogolist;
        this.word = word;
    }
    /**
     * Leaves every field null, ready to be filled through the setters.
     */
    public GameLevel() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Integer getGamelevelid() {
        return this.gamelevelid;
    }
    public void setGamelevelid(Integer gamelevelid) {
        this.gamelevelid = gamelevelid;
    }
    public Integer getGameid() {
        return this.gameid;
    }
    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }
    public Integer getLevelid() {
        return this.levelid;
    }
    public void setLevelid(Integer levelid) {
        this.levelid = levelid;
    }
    public Integer getBookid() {
        return this.bookid;
    }
    public void setBookid(Integer bookid) {
        this.bookid = bookid;
    }
    public String getBookname() {
        return this.bookname;
    }
    public void setBookname(String bookname) {
        this.bookname = bookname;
    }
    public String getBooklogo() {
        return this.booklogo;
    }
    public void setBooklogo(String booklogo) {
        this.booklogo = booklogo;
    }
    public Integer getReaders() {
        return this.readers;
    }
    public void setReaders(Integer readers) {
        this.readers = readers;
    }
    public Integer getRedberry() {
        return this.redberry;
    }
    public void setRedberry(Integer redberry) {
        this.redberry = redberry;
    }
    public Boolean getDownloaded() {
        return this.downloaded;
    }
    public void setDownloaded(Boolean downloaded) {
        this.downloaded = downloaded;
    }
    public String getLastupdate() {
        return this.lastupdate;
    }
    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }
    public Integer getStatus() {
        return this.status;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }
    public Boolean getIsgetlogolist() {
        return this.isgetlogolist;
    }
    public void setIsgetlogolist(Boolean isgetlogolist) {
        this.isgetlogolist = isgetlogolist;
    }
    public Integer getWord() {
        return this.word;
    }
    public void setWord(Integer word) {
        this.word = word;
    }
}
