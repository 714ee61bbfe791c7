/*
 * Holds one game score record as nullable boxed fields, with no checks and no derived values. A
 * record is built either through the full constructor or through the empty constructor plus
 * setters, and its fields are read back through the matching getters. Any field, including id, can
 * be null.
 */
package com.fenbevia.bestreadingforteacher.Dao;

public class HomeBookScore {

    /**
     * Only the id is a Long; the other numeric fields are Integer.
     */
    private Long id;

    private Integer homebookscoreid;

    private Integer memberid;

    private Integer schoolclassid;

    private Integer homebookid;

    private Integer gameid;

    private String gamename;

    private String gamelogo;

    private Integer startlevel;

    private Integer endlevel;

    private Integer currentlevel;

    private Integer levelid;

    private Integer redberry;

    private Integer score;

    /**
     * Boolean rather than boolean, so it has three states: true, false and unset (null).
     */
    private Boolean ishidden;

    /**
     * Kept as a plain String; no date format is checked or parsed.
     */
    private String lastupdate;

    /**
     * Stores every argument as given. Many Integer parameters sit next to each other, so swapping
     * two of them, such as startlevel and endlevel, still compiles and silently puts values in the
     * wrong fields.
     */
    public HomeBookScore(Long id, Integer homebookscoreid, Integer memberid,
            Integer schoolclassid, Integer homebookid, Integer gameid,
            String gamename, String gamelogo, Integer startlevel,
            Integer endlevel, Integer currentlevel, Integer levelid,
            Integer redberry, Integer score, Boolean ishidden,
            String lastupdate) {
        this.id = id;
        this.homebookscoreid = homebookscoreid;
        this.memberid = memberid;
        this.schoolclassid = schoolclassid;
        this.homebookid = homebookid;
        this.gameid = gameid;
        this.gamename = gamename;
        this.gamelogo = gamelogo;
        this.startlevel = startlevel;
        this.endlevel = endlevel;
        this.currentlevel = currentlevel;
        this.levelid = levelid;
        this.redberry = redberry;
        this.score = score;
        this.ishidden = ishidden;
        this.lastupdate = lastupdate;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public HomeBookScore() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getHomebookscoreid() {
        return this.homebookscoreid;
    }

    public void setHomebookscoreid(Integer homebookscoreid) {
        this.homebookscoreid = homebookscoreid;
    }

    public Integer getMemberid() {
        return this.memberid;
    }

    public void setMemberid(Integer memberid) {
        this.memberid = memberid;
    }

    public Integer getSchoolclassid() {
        return this.schoolclassid;
    }

    public void setSchoolclassid(Integer schoolclassid) {
        this.schoolclassid = schoolclassid;
    }

    public Integer getHomebookid() {
        return this.homebookid;
    }

    public void setHomebookid(Integer homebookid) {
        this.homebookid = homebookid;
    }

    public Integer getGameid() {
        return this.gameid;
    }

    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return this.gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGamelogo() {
        return this.gamelogo;
    }

    public void setGamelogo(String gamelogo) {
        this.gamelogo = gamelogo;
    }

    public Integer getStartlevel() {
        return this.startlevel;
    }

    /**
     * Nothing here checks that startlevel, currentlevel and endlevel form a range; each setter
     * accepts any value, including null.
     */
    public void setStartlevel(Integer startlevel) {
        this.startlevel = startlevel;
    }

    public Integer getEndlevel() {
        return this.endlevel;
    }

    public void setEndlevel(Integer endlevel) {
        this.endlevel = endlevel;
    }

    public Integer getCurrentlevel() {
        return this.currentlevel;
    }

    public void setCurrentlevel(Integer currentlevel) {
        this.currentlevel = currentlevel;
    }

    public Integer getLevelid() {
        return this.levelid;
    }

    public void setLevelid(Integer levelid) {
        this.levelid = levelid;
    }

    public Integer getRedberry() {
        return this.redberry;
    }

    public void setRedberry(Integer redberry) {
        this.redberry = redberry;
    }

    public Integer getScore() {
        return this.score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * A caller that unboxes this into a primitive boolean while it is null gets a
     * NullPointerException.
     */
    public Boolean getIshidden() {
        return this.ishidden;
    }

    public void setIshidden(Boolean ishidden) {
        this.ishidden = ishidden;
    }

    public String getLastupdate() {
        return this.lastupdate;
    }

    /**
     * Replaces the value without comparing it with the old one, so an earlier value can overwrite
     * a later one.
     */
    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }
}
