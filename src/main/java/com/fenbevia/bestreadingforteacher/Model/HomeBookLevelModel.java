/*
 * Holds one level of a home book with its book metadata and loads the book logo into an ImageView.
 * Both view methods pass booklogo to AppTools.fileExists and use the LocalFile result to pick one
 * of three sources: the no_image placeholder, the remote URL, or the local path built from
 * AppPath.localfileurl. One method loads through Picasso and the other through a supplied
 * GrayImageLoader. Audio and video URLs use the logo's base. Fields start non-null, so the
 * builders produce text without "null" unless a setter is given null.
 */
package com.fenbevia.bestreadingforteacher.Model;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Config.LocalFile;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.GrayImageLoader;

public class HomeBookLevelModel{
    /**
     * These boxed fields have non-null defaults, so getters return values rather than null until a
     * setter passes null. Unboxing such a null later would throw NullPointerException.
     */
    private Integer homebookid=0;
    private Integer gamelevelid=0;
    private Integer gameid=0;
    private Integer levelid=0;
    private Integer bookid=0;
    private String bookname="";
    private String booklogo="";
    private String audio="";
    private String video="";
    private String az="";
    private Integer lexile=0;
    private Integer word=0;
    private Integer readers=0;
    private Integer redberry=0;
    private Boolean downloaded=false;
    private String lastupdate="2015-1-1";
    private Integer status=0;

    /**
     * EMPTY sets the placeholder as the view's background and leaves its image alone. NOT_EXIST
     * and EXIST load the remote URL or the local path asynchronously through Picasso, whose into()
     * must be called on the main thread. The switch has no default, so a value outside these three
     * cases does nothing, and a null result throws NullPointerException.
     */
    public void setBookLogoView(Context context,ImageView bookimageview){
        LocalFile localFile = AppTools.fileExists(booklogo);
        switch (localFile) {
            case EMPTY:
                bookimageview.setBackgroundResource(R.mipmap.no_image);
                break;
            case NOT_EXIST:
                Picasso.with(context).load(getBookLogoURL()).into(bookimageview);
                break;
            case EXIST:
                Picasso.with(context).load(getBookLogoLocal()).into(bookimageview);
                break;
        }
    }

    /**
     * Makes the same three-way choice as setBookLogoView, but passes the URL or local path to
     * grayImageLoader.DisplayImage instead of Picasso. Keep the cases of both methods aligned when
     * either changes.
     */
    public void setBookLogoGrayView(GrayImageLoader grayImageLoader,ImageView bookimageview){
        LocalFile localFile = AppTools.fileExists(booklogo);
        switch (localFile) {
            case EMPTY:
                bookimageview.setBackgroundResource(R.mipmap.no_image);
                break;
            case NOT_EXIST:
                grayImageLoader.DisplayImage(getBookLogoURL(), bookimageview);
                break;
            case EXIST:
                grayImageLoader.DisplayImage(getBookLogoLocal(), bookimageview);
                break;
        }
    }

    /**
     * With the default empty booklogo, this returns the base alone.
     */
    public String getBookLogoURL(){
        return "http://cdn-book.example/"+booklogo;
    }

    /**
     * Audio, and video in the next method, use the same base as the logo; audio "l3.mp3" gives the
     * base followed by "l3.mp3".
     */
    public String getBookAudioURL(){
        return "http://cdn-book.example/"+audio;
    }

    public String getBookVideoURL(){
        return "http://cdn-book.example/"+video;
    }

    /**
     * Adds no separator between AppPath.localfileurl and booklogo. Both view methods load this
     * path in their EXIST case.
     */
    public String getBookLogoLocal(){
        return AppPath.localfileurl+booklogo;
    }

    /**
     * Leaves every field at the default set in its declaration above.
     */
    public HomeBookLevelModel(){

    }

    public Integer getHomebookid() {
        return homebookid;
    }

    public void setHomebookid(Integer homebookid) {
        this.homebookid = homebookid;
    }

    public Integer getGamelevelid() {
        return gamelevelid;
    }

    public void setGamelevelid(Integer gamelevelid) {
        this.gamelevelid = gamelevelid;
    }

    public Integer getGameid() {
        return gameid;
    }

    public void setGameid(Integer gameid) {
        this.gameid = gameid;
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

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBooklogo() {
        return booklogo;
    }

    public void setBooklogo(String booklogo) {
        this.booklogo = booklogo;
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

    public String getAz() {
        return az;
    }

    public void setAz(String az) {
        this.az = az;
    }

    public Integer getLexile() {
        return lexile;
    }

    public void setLexile(Integer lexile) {
        this.lexile = lexile;
    }

    public Integer getReaders() {
        return readers;
    }

    public void setReaders(Integer readers) {
        this.readers = readers;
    }

    public Integer getRedberry() {
        return redberry;
    }

    public void setRedberry(Integer redberry) {
        this.redberry = redberry;
    }

    public Boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(Boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getWord() {
        return word;
    }

    public void setWord(Integer word) {
        this.word = word;
    }


}
