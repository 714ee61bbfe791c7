/*
 * Plain data holder for one reading-practice record: member, book and level ids, progress and
 * sentence counts, a score range, score, stars, two learning-time counters and a practicing flag.
 * Each field is read and written through its own getter and setter, with no logic or validation in
 * between.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class BookReadingPracticeModel {

    /**
     * Every field starts at 0 or false, so a fresh instance returns non-null values from each
     * getter until a setter is passed null.
     */
    private Integer memberid = 0;
    private Integer homebookid = 0;
    private Integer levelid = 0;
    private Integer bookid = 0;
    /**
     * Nothing ties progresscount to sentencecount, or score to the minscore/maxscore range. The
     * setters store whatever they receive.
     */
    private Integer progresscount = 0;
    private Integer sentencecount = 0;
    private Integer minscore = 0;
    private Integer maxscore = 0;
    private Integer score = 0;
    private Integer star = 0;
    private Integer learntime = 0;
    private Integer locallearntime = 0;
    private Boolean practicing = false;

    public BookReadingPracticeModel() {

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

    /**
     * Returns a boxed Boolean. A caller that uses it in a condition unboxes it, which throws
     * NullPointerException if setPracticing was given null.
     */
    public Boolean isPracticing() {
        return practicing;
    }

    /**
     * Accepts null, as the other boxed setters here do.
     */
    public void setPracticing(Boolean practicing) {
        this.practicing = practicing;
    }
}
