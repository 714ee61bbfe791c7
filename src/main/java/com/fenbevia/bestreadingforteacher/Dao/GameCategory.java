/*
 * Holds one game category's values as nullable wrapper fields, with a full constructor, an empty
 * one, and a getter and setter for each field.
 */
package com.fenbevia.bestreadingforteacher.Dao;

/**
 * 游戏分类
 */
public class GameCategory {

    /**
     * Boxed types let any field, id included, hold null instead of a default such as 0.
     */
    private Long id;
    private Integer gameid;
    private Integer xtxmid;
    private Integer fuid;
    private String name;
    private String desc;
    private String logo;
    private Integer sortid;

    /**
     * The arguments follow field order: id, gameid, xtxmid, fuid, name, desc, logo, sortid.
     * Swapping two Integer arguments still compiles, but stores the values in the wrong fields.
     */
    public GameCategory(Long id, Integer gameid, Integer xtxmid, Integer fuid, String name, String desc, String logo, Integer sortid) {
        this.id = id;
        this.gameid = gameid;
        this.xtxmid = xtxmid;
        this.fuid = fuid;
        this.name = name;
        this.desc = desc;
        this.logo = logo;
        this.sortid = sortid;
    }

    /**
     * Leaves every field null, so values must be filled in through the setters.
     */
    public GameCategory() {
    }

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

    public Integer getXtxmid() {
        return this.xtxmid;
    }

    public void setXtxmid(Integer xtxmid) {
        this.xtxmid = xtxmid;
    }

    public Integer getFuid() {
        return this.fuid;
    }

    public void setFuid(Integer fuid) {
        this.fuid = fuid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getSortid() {
        return this.sortid;
    }

    public void setSortid(Integer sortid) {
        this.sortid = sortid;
    }
}
