/*
 * Holds one row of BOOK_READING_PRACTICE as fifteen nullable wrapper-typed fields, with a
 * no-argument constructor, an all-field constructor and a getter/setter pair per field. The DAO in
 * this document builds instances through the all-field constructor when it reads a cursor row. It
 * reads them back through the getters when binding insert or update statements. Because every
 * field is boxed, null stands for an SQL NULL column. No setter checks or limits its input.
 */
package com.fenbevia.bestreadingforteacher.Dao;

/**
 * Entity mapped to table "BOOK_READING_PRACTICE".
 */
public class BookReadingPractice {

    /**
     * Key for the "_id" column. It stays null until the DAO's updateKeyAfterInsert stores the new
     * row id here, and hasKey reports false while it is null.
     */
    private Long id;
    private Integer memberid;
    private Integer homebookid;
    private Integer levelid;
    private Integer bookid;
    /**
     * Nothing in this class ties progresscount to sentencecount or keeps it within any range; any
     * Integer or null is accepted.
     */
    private Integer progresscount;
    private Integer sentencecount;
    /**
     * minscore, maxscore and score are stored independently, and no code here keeps score between
     * the other two.
     */
    private Integer minscore;
    private Integer maxscore;
    private Integer score;
    private Integer star;
    private Integer learntime;
    private Integer locallearntime;
    /**
     * The DAO stores practicing and uploaded as 1 or 0 in INTEGER columns and reads any non-zero
     * value back as true; null stays NULL.
     */
    private Boolean practicing;
    private Boolean uploaded;

    /**
     * Leaves every field null, so the id is unset and the DAO's hasKey returns false for this
     * object.
     */
    public BookReadingPractice() {
    }

    /**
     * Parameter order matches the column ordinals 0 to 14 used by the DAO's readEntity, which
     * passes cursor values positionally; reordering parameters would silently swap fields.
     */
    public BookReadingPractice(Long id, Integer memberid, Integer homebookid, Integer levelid, Integer bookid, Integer progresscount, Integer sentencecount, Integer minscore, Integer maxscore, Integer score, Integer star, Integer learntime, Integer locallearntime, Boolean practicing, Boolean uploaded) {
        this.id = id;
        this.memberid = memberid;
        this.homebookid = homebookid;
        this.levelid = levelid;
        this.bookid = bookid;
        this.progresscount = progresscount;
        this.sentencecount = sentencecount;
        this.minscore = minscore;
        this.maxscore = maxscore;
        this.score = score;
        this.star = star;
        this.learntime = learntime;
        this.locallearntime = locallearntime;
        this.practicing = practicing;
        this.uploaded = uploaded;
    }

    public Long getId() {
        return id;
    }

    /**
     * The DAO's getKey returns this value, so changing it changes which row a later update or
     * delete targets.
     */
    public void setId(Long id) {
        this.id = id;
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

    public Integer getProgresscount() {
        return progresscount;
    }

    public void setProgresscount(Integer progresscount) {
        this.progresscount = progresscount;
    }

    public Integer getSentencecount() {
        return sentencecount;
    }

    public void setSentencecount(Integer sentencecount) {
        this.sentencecount = sentencecount;
    }

    public Integer getMinscore() {
        return minscore;
    }

    public void setMinscore(Integer minscore) {
        this.minscore = minscore;
    }

    public Integer getMaxscore() {
        return maxscore;
    }

    public void setMaxscore(Integer maxscore) {
        this.maxscore = maxscore;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public Integer getLearntime() {
        return learntime;
    }

    public void setLearntime(Integer learntime) {
        this.learntime = learntime;
    }

    public Integer getLocallearntime() {
        return locallearntime;
    }

    public void setLocallearntime(Integer locallearntime) {
        this.locallearntime = locallearntime;
    }

    public Boolean getPracticing() {
        return practicing;
    }

    public void setPracticing(Boolean practicing) {
        this.practicing = practicing;
    }

    public Boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

}
