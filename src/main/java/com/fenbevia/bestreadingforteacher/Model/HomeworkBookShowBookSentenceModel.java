/*
 * Describes one page's sentence recording within a book reading: audio reference, length and
 * score. It can find its own index in a list by matching on page number. All fields start at zero
 * or "".
 */
package com.fenbevia.bestreadingforteacher.Model;

import java.util.List;

public class HomeworkBookShowBookSentenceModel {
    private int bookid=0;
    private int page=0;
    private String audio="";
    private int audiolength=0;
    private int score=0;

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Linear scan that compares page numbers only, not bookid or identity, and returns the first
     * match. For example, with pages [2, 5, 5] and this.page 5 it returns 1. It returns -1 for an
     * empty list or when no page matches. A null list throws NullPointerException in the for-each.
     */
    public int getPosition(List<HomeworkBookShowBookSentenceModel> list) {
        int i=0;
        for(HomeworkBookShowBookSentenceModel model:list) {
            if(model.getPage()==this.page)
            {
                return i;
            }
            i=i+1;
        }
        return -1;
    }

    public int getAudiolength() {
        return audiolength;
    }

    public void setAudiolength(int audiolength) {
        this.audiolength = audiolength;
    }
}
