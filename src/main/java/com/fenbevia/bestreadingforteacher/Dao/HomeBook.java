/*
 * Holds one home book record as fifteen nullable boxed fields, set all at once through the full
 * constructor or one by one through the setters. Each method only reads or writes its own field,
 * so nothing here checks ranges, converts values or guards against null.
 */
package com.fenbevia.bestreadingforteacher.Dao;

public class HomeBook {

    private Long id;
    private Integer homebookid;
    private Integer schoolmemberid;
    private Integer schoolclassid;
    private Integer teachermemberid;
    private Integer gameid;
    private String homebookname;
    /**
     * Typed Short, unlike homebookname, so setGamename and the constructor need a Short value; an
     * int expression must be cast first.
     */
    private Short gamename;
    private String gamelogo;
    private String description;
    /**
     * Both counts are plain Integer values with no range check, so null or negative numbers are
     * accepted as given.
     */
    private Integer levelscount;
    private Integer readerscount;
    /**
     * Boxed, so it has three states: null means unset and is distinct from false. Unboxing a null
     * value into boolean throws NullPointerException.
     */
    private Boolean isschoolbook;
    /**
     * Kept as text exactly as given; no parsing or date format check happens here.
     */
    private String lastupdate;
    private Integer status;
    /**
     * Parameters follow the field declaration order. The five consecutive parameters from
     * homebookid through gameid are all Integer, so swapping two of them still compiles and
     * silently stores values in the wrong fields.
     */
    public HomeBook(Long id, Integer homebookid, Integer schoolmemberid,
            Integer schoolclassid, Integer teachermemberid, Integer gameid,
            String homebookname, Short gamename, String gamelogo, String description,
            Integer levelscount, Integer readerscount, Boolean isschoolbook,
            String lastupdate, Integer status) {
        this.id = id;
        this.homebookid = homebookid;
        this.schoolmemberid = schoolmemberid;
        this.schoolclassid = schoolclassid;
        this.teachermemberid = teachermemberid;
        this.gameid = gameid;
        this.homebookname = homebookname;
        this.gamename = gamename;
        this.gamelogo = gamelogo;
        this.description = description;
        this.levelscount = levelscount;
        this.readerscount = readerscount;
        this.isschoolbook = isschoolbook;
        this.lastupdate = lastupdate;
        this.status = status;
    }
    /**
     * Leaves every field null until the setters fill it.
     */
    public HomeBook() {
    }
    /**
     * Getters return the stored box as is, so a caller who unboxes an unset field into a primitive
     * gets a NullPointerException.
     */
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Integer getHomebookid() {
        return this.homebookid;
    }
    public void setHomebookid(Integer homebookid) {
        this.homebookid = homebookid;
    }
    public Integer getSchoolmemberid() {
        return this.schoolmemberid;
    }
    public void setSchoolmemberid(Integer schoolmemberid) {
        this.schoolmemberid = schoolmemberid;
    }
    public Integer getSchoolclassid() {
        return this.schoolclassid;
    }
    public void setSchoolclassid(Integer schoolclassid) {
        this.schoolclassid = schoolclassid;
    }
    public Integer getTeachermemberid() {
        return this.teachermemberid;
    }
    public void setTeachermemberid(Integer teachermemberid) {
        this.teachermemberid = teachermemberid;
    }
    public Integer getGameid() {
        return this.gameid;
    }
    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }
    public String getHomebookname() {
        return this.homebookname;
    }
    public void setHomebookname(String homebookname) {
        this.homebookname = homebookname;
    }
    public Short getGamename() {
        return this.gamename;
    }
    public void setGamename(Short gamename) {
        this.gamename = gamename;
    }
    public String getGamelogo() {
        return this.gamelogo;
    }
    public void setGamelogo(String gamelogo) {
        this.gamelogo = gamelogo;
    }
    public String getDescription() {
        return this.description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public Integer getLevelscount() {
        return this.levelscount;
    }
    public void setLevelscount(Integer levelscount) {
        this.levelscount = levelscount;
    }
    public Integer getReaderscount() {
        return this.readerscount;
    }
    public void setReaderscount(Integer readerscount) {
        this.readerscount = readerscount;
    }
    public Boolean getIsschoolbook() {
        return this.isschoolbook;
    }
    public void setIsschoolbook(Boolean isschoolbook) {
        this.isschoolbook = isschoolbook;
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
}
