/*
 * Plain data holder with fifteen nullable fields: seven Integers, six Strings and a Long id, plus
 * a no-argument constructor, an all-field constructor and a getter/setter pair per field. It
 * contains no logic: setters store values unchanged, and getters return them as stored, including
 * null.
 */
package com.fenbevia.bestreadingforteacher.Dao;

public class BookSentence {

    /**
     * Long id alongside separate Integer fields booksentenceid and sentenceid; nothing in this
     * class links the three values or keeps them consistent.
     */
    private Long id;
    private Integer booksentenceid;
    private Integer bookid;
    /**
     * The field keeps the spelling categroryid, and its getter and setter names follow it, so code
     * using it must use that spelling.
     */
    private Integer categroryid;
    /**
     * picwidth and picheight are independent nullable Integers; nothing here checks them against
     * each other or against the picture value.
     */
    private Integer picwidth;
    private Integer picheight;
    private String picture;
    private String detail;
    private Integer sentenceid;
    private String chinese;
    /**
     * audiopoint and videopoint are kept as plain Strings; this class never parses or validates
     * their contents.
     */
    private String audiopoint;
    private String videopoint;
    private String audio;
    private String video;
    /**
     * rank is stored as given; nothing here sorts sentences or enforces unique or positive ranks.
     */
    private Integer rank;

    /**
     * Leaves every field null until the setters are called.
     */
    public BookSentence() {
    }

    /**
     * Assigns each parameter to the field of the same name with no checks. Because parameters are
     * positional and several share a type, swapping two Integer or String arguments compiles but
     * stores values in the wrong fields.
     */
    public BookSentence(Long id, Integer booksentenceid, Integer bookid, Integer categroryid, Integer picwidth, Integer picheight, String picture, String detail, Integer sentenceid, String chinese, String audiopoint, String videopoint, String audio, String video, Integer rank) {
        this.id = id;
        this.booksentenceid = booksentenceid;
        this.bookid = bookid;
        this.categroryid = categroryid;
        this.picwidth = picwidth;
        this.picheight = picheight;
        this.picture = picture;
        this.detail = detail;
        this.sentenceid = sentenceid;
        this.chinese = chinese;
        this.audiopoint = audiopoint;
        this.videopoint = videopoint;
        this.audio = audio;
        this.video = video;
        this.rank = rank;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBooksentenceid() {
        return booksentenceid;
    }

    public void setBooksentenceid(Integer booksentenceid) {
        this.booksentenceid = booksentenceid;
    }

    public Integer getBookid() {
        return bookid;
    }

    public void setBookid(Integer bookid) {
        this.bookid = bookid;
    }

    public Integer getCategroryid() {
        return categroryid;
    }

    public void setCategroryid(Integer categroryid) {
        this.categroryid = categroryid;
    }

    public Integer getPicwidth() {
        return picwidth;
    }

    public void setPicwidth(Integer picwidth) {
        this.picwidth = picwidth;
    }

    public Integer getPicheight() {
        return picheight;
    }

    public void setPicheight(Integer picheight) {
        this.picheight = picheight;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Integer getSentenceid() {
        return sentenceid;
    }

    public void setSentenceid(Integer sentenceid) {
        this.sentenceid = sentenceid;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getAudiopoint() {
        return audiopoint;
    }

    public void setAudiopoint(String audiopoint) {
        this.audiopoint = audiopoint;
    }

    public String getVideopoint() {
        return videopoint;
    }

    public void setVideopoint(String videopoint) {
        this.videopoint = videopoint;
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

    public Integer getRank() {
        return rank;
    }

    /**
     * Accepts null, leaving rank unset, as with every other setter here.
     */
    public void setRank(Integer rank) {
        this.rank = rank;
    }

}
