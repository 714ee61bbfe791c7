/*
 * Data holder for one book's reading submission: score, read date, total audio length, two audio
 * references and a list of per-page sentence recordings. Fields start as zero, empty strings and
 * an empty ArrayList, so a new instance returns no nulls until a setter passes one. The fields
 * have package access, so other classes in the Model package can read them without the getters.
 */
package com.fenbevia.bestreadingforteacher.Model;

import java.util.ArrayList;
import java.util.List;

public class HomeworkBookShowBookModel {
    int bookid=0;
    int score=0;
    String readdate="";
    int audiolength=0;
    String readaudio="";
    String talkaudio="";
    /**
     * getSentenceaudiolist returns this live list, so a caller that adds to it changes this
     * object. setSentenceaudiolist swaps in the caller's list reference as given.
     */
    List<HomeworkBookShowBookSentenceModel> sentenceaudiolist=new ArrayList<HomeworkBookShowBookSentenceModel>();

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getReaddate() {
        return readdate;
    }

    public void setReaddate(String readdate) {
        this.readdate = readdate;
    }

    public int getAudiolength() {
        return audiolength;
    }

    public void setAudiolength(int audiolength) {
        this.audiolength = audiolength;
    }

    public String getReadaudio() {
        return readaudio;
    }

    public void setReadaudio(String readaudio) {
        this.readaudio = readaudio;
    }

    public String getTalkaudio() {
        return talkaudio;
    }

    public void setTalkaudio(String talkaudio) {
        this.talkaudio = talkaudio;
    }

    public List<HomeworkBookShowBookSentenceModel> getSentenceaudiolist() {
        return sentenceaudiolist;
    }

    public void setSentenceaudiolist(List<HomeworkBookShowBookSentenceModel> sentenceaudiolist) {
        this.sentenceaudiolist = sentenceaudiolist;
    }
}
