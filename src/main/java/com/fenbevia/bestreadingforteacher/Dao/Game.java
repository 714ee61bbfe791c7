/*
 * Holds the nineteen values of one game record as nullable wrapper fields, with no logic beyond
 * storing and returning them. An instance is either built all at once through the positional
 * constructor, or built empty through the no-argument constructor and filled with setters. Getters
 * return exactly what was stored. DaoSession registers this class with GameDao, so instances pass
 * through that DAO when they are read from or written to the database.
 */
package com.fenbevia.bestreadingforteacher.Dao;

/**
 * 游戏类
 */

public class Game {
    /**
     * Long rather than long, so null can stand for a record that has no id yet.
     */
    private Long id;

    private Integer gameid;

    private Integer memberid;

    private Integer categoryid;

    private String name;

    private String logo;

    private String logo1;

    private String description;

    private Integer levelscount;

    private Integer readerscount;

    private Integer status;

    private Integer oldgameid;

    /**
     * Kept as plain text; nothing here parses or checks its format.
     */
    private String lastupdate;

    /**
     * Boolean, so it can be null as well as true or false; unboxing getIsschoolbook() straight
     * into a boolean throws NullPointerException when it is null.
     */
    private Boolean isschoolbook;

    private Integer schoolmemberid;

    private Integer schoolclassid;

    /**
     * Nothing here ties startlevel to endlevel: any pair, including a start above the end or a
     * null on either side, is stored as given.
     */
    private Integer startlevel;

    private Integer endlevel;

    private String homebookname;



    /**
     * Each argument is assigned to the field of the same name. With eleven Integer and six String
     * parameters, swapping two arguments of the same type still compiles but silently stores
     * values in the wrong fields, so callers must follow the declared order from id through
     * homebookname.
     */
    public Game(Long id, Integer gameid, Integer memberid, Integer categoryid,
                String name, String logo,
                String logo1, String description,
                Integer levelscount,
                Integer readerscount,
                Integer status,
                Integer oldgameid,
                String lastupdate,
                Boolean isschoolbook,
                Integer schoolmemberid,
                Integer schoolclassid,
                Integer startlevel,
                Integer endlevel, String homebookname)
    {
        this.id = id;
        this.gameid = gameid;
        this.memberid = memberid;
        this.categoryid = categoryid;
        this.name = name;
        this.logo = logo;
        this.logo1 = logo1;
        this.description = description;
        this.levelscount = levelscount;
        this.readerscount = readerscount;
        this.status = status;
        this.oldgameid = oldgameid;
        this.lastupdate = lastupdate;
        this.isschoolbook = isschoolbook;
        this.schoolmemberid = schoolmemberid;
        this.schoolclassid = schoolclassid;
        this.startlevel = startlevel;
        this.endlevel = endlevel;
        this.homebookname = homebookname;
    }

    /**
     * Leaves every field null; callers set what they need through the setters.
     */
    public Game() {

    }

    /**
     * Each getter returns the stored wrapper unchanged, possibly null, and each setter replaces it
     * without any check.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGameid() {
        return this.gameid;
    }

    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }

    public Integer getMemberid() {
        return this.memberid;
    }

    public void setMemberid(Integer memberid) {
        this.memberid = memberid;
    }

    public Integer getCategoryid() {
        return this.categoryid;
    }

    public void setCategoryid(Integer categoryid) {
        this.categoryid = categoryid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo1() {
        return this.logo1;
    }

    public void setLogo1(String logo1) {
        this.logo1 = logo1;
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

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOldgameid() {
        return this.oldgameid;
    }

    public void setOldgameid(Integer oldgameid) {
        this.oldgameid = oldgameid;
    }

    public String getLastupdate() {
        return this.lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public Boolean getIsschoolbook() {
        return this.isschoolbook;
    }

    public void setIsschoolbook(Boolean isschoolbook) {
        this.isschoolbook = isschoolbook;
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

    public Integer getStartlevel() {
        return this.startlevel;
    }

    public void setStartlevel(Integer startlevel) {
        this.startlevel = startlevel;
    }

    public Integer getEndlevel() {
        return this.endlevel;
    }

    public void setEndlevel(Integer endlevel) {
        this.endlevel = endlevel;
    }

    public String getHomebookname() {
        return this.homebookname;
    }

    /**
     * Like every other setter here, this accepts null.
     */
    public void setHomebookname(String homebookname) {
        this.homebookname = homebookname;
    }
}
