/*
 * Holds one MY_READING row as plain fields with getters and setters; MyReadingDao reads and writes
 * it. Every field is a boxed type, so null stands for a NULL column.
 */
package com.fenbevia.bestreadingforteacher.Dao;

public class MyReading {
    /**
     * Null until the row is inserted or loaded; MyReadingDao treats null as having no key.
     */
    private Long id;
    private Integer memberid;
    private Integer homebookid;
    private Integer levelid;
    private Integer bookid;
    private String readaudio;
    private Integer page;
    private Integer score;
    private String detailforise;

    /**
     * Parameter order matches MyReadingDao's column ordinals 0 to 8, which its readEntity relies
     * on when passing cursor values positionally.
     */
    public MyReading(Long id, Integer memberid, Integer homebookid, Integer levelid,
            Integer bookid, String readaudio, Integer page, Integer score,
            String detailforise) {
        this.id = id;
        this.memberid = memberid;
        this.homebookid = homebookid;
        this.levelid = levelid;
        this.bookid = bookid;
        this.readaudio = readaudio;
        this.page = page;
        this.score = score;
        this.detailforise = detailforise;
    }

    /**
     * Leaves every field null, including id, so an insert lets SQLite choose the key.
     */
    public MyReading() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * MyReadingDao calls this after an insert to store the assigned row ID.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMemberid() {
        return this.memberid;
    }

    public void setMemberid(Integer memberid) {
        this.memberid = memberid;
    }

    public Integer getHomebookid() {
        return this.homebookid;
    }

    public void setHomebookid(Integer homebookid) {
        this.homebookid = homebookid;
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

    public String getReadaudio() {
        return this.readaudio;
    }

    public void setReadaudio(String readaudio) {
        this.readaudio = readaudio;
    }

    public Integer getPage() {
        return this.page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getScore() {
        return this.score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getDetailforise() {
        return this.detailforise;
    }

    public void setDetailforise(String detailforise) {
        this.detailforise = detailforise;
    }

}
