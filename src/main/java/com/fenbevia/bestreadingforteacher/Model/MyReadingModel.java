/*
 * Data holder for one reading attempt: member, home book, level, book, page, score, recorded audio
 * reference and a detail string. The constructor sets every Integer to zero and both strings to
 * "". No getter returns null until a setter passes one. The class has no behavior beyond its
 * accessors.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class MyReadingModel {
    private Integer memberid;
    private Integer homebookid;
    private Integer levelid;
    private Integer bookid;
    private String readaudio;
    private Integer page;
    private Integer score;
    private String detailforise;

    public MyReadingModel() {
        // One boxed zero is shared by all six Integer fields. Integer is immutable and the setters
        // replace references, so the sharing never links two fields.
        Integer i=0;
        this.memberid=i;
        this.homebookid=i;
        this.levelid=i;
        this.bookid=i;
        this.readaudio="";
        this.page=i;
        this.score=i;
        this.detailforise="";
    }
    public Integer getMemberid() {
        return memberid;
    }

    public void setMemberid(Integer memberid) {
        this.memberid = memberid;
    }

    public Integer getHomebookid() {
        return homebookid;
    }

    public void setHomebookid(Integer homebookid) {
        this.homebookid = homebookid;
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

    public String getReadaudio() {
        return readaudio;
    }

    public void setReadaudio(String readaudio) {
        this.readaudio = readaudio;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getDetailforise() {
        return detailforise;
    }

    public void setDetailforise(String detailforise) {
        this.detailforise = detailforise;
    }

}
