/*
 * Entity for one page of a picture book, stored as a row of BOOK_DETAIL. It holds the page number
 * within a book, the picture's file name with its width and height, the page text, and the audio
 * and video file names. Every field is a boxed type, so a column left empty reads back as null
 * rather than 0.
 */
package com.fenbevia.bestreadingforteacher.Dao;

/**
 * 绘本的一页：图片、文字、音频和视频文件名
 */
public class BookDetail {

    /**
     * Local primary key, null until BookDetailDao inserts the row. It is separate from
     * bookdetailid, which is stored as an ordinary column.
     */
    private Long id;
    private Integer bookdetailid;
    /**
     * Stored in its own column, so all pages with the same bookid can be queried together.
     */
    private Integer bookid;
    private Integer page;
    private String picture;
    /**
     * Width and height are stored with the row, so they are available without opening the picture
     * file.
     */
    private Integer picwidth;
    private Integer picheight;
    private String detail;
    private String audio;
    private String video;

    public BookDetail(Long id, Integer bookdetailid, Integer bookid, Integer page, String picture, Integer picwidth, Integer picheight, String detail, String audio, String video) {
        this.id = id;
        this.bookdetailid = bookdetailid;
        this.bookid = bookid;
        this.page = page;
        this.picture = picture;
        this.picwidth = picwidth;
        this.picheight = picheight;
        this.detail = detail;
        this.audio = audio;
        this.video = video;
    }

    public BookDetail() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBookdetailid() {
        return this.bookdetailid;
    }

    public void setBookdetailid(Integer bookdetailid) {
        this.bookdetailid = bookdetailid;
    }

    public Integer getBookid() {
        return this.bookid;
    }

    public void setBookid(Integer bookid) {
        this.bookid = bookid;
    }

    public Integer getPage() {
        return this.page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getPicture() {
        return this.picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Integer getPicwidth() {
        return this.picwidth;
    }

    public void setPicwidth(Integer picwidth) {
        this.picwidth = picwidth;
    }

    public Integer getPicheight() {
        return this.picheight;
    }

    public void setPicheight(Integer picheight) {
        this.picheight = picheight;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAudio() {
        return this.audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getVideo() {
        return this.video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
