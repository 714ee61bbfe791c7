/*
 * Holds one topic: its author, title, optional audio, text detail, photos, dates, counters and a
 * progress value. It implements Serializable. Every accessor stores and returns its field as is,
 * except the photo setter. That setter takes a single semicolon-separated string and turns it into
 * a list of full addresses. So the type of the photo setter's input differs from the type its
 * getter returns. The other fields have no initialisers, so strings start as null and numbers as
 * 0.
 */
package com.fenbevia.bestreadingforteacher.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicModel implements Serializable {
    private int TopicID;
    private int MemberID;
    private String MemberName;
    private String MemberLogo;
    private String Title;

    private String Audio;
    private int AudioLength;

    private String CategoryID;
    private String Detail;
    /**
     * Stays null until setPhotoList has run once. After that it always holds a list, which may be
     * empty.
     */
    private List<String> PhotoList;
    private String CreateDate;

    private int ReadCount;
    private int Status;
    private String LastDate;
    private String LastMember;
    private int ReplyCount;

    /**
     * A plain int that is stored and returned as is. Nothing here limits its range.
     */
    private int Progress;

    /**
     * Returns the stored list itself. A caller that changes it changes this topic's photos.
     */
    public List<String> getPhotoList() {
        return PhotoList;
    }

    //以分号分隔的图片名，转换为完整地址列表
    public void setPhotoList(String photos) {
        // A fresh list is built on every call, so each call replaces any earlier photos rather
        // than adding to them.
        List<String> photoList=new ArrayList<String>();
        // photos must not be null, because split is called on it directly. String.split drops
        // trailing empty pieces. So "a.jpg;b.jpg;" splits into two names, and "" splits into a
        // single empty piece.
        String[] photolist = photos.split(";");
        for (int i = 0; i < photolist.length; i++) {
            // Skips empty pieces, such as the one from a doubled ";". For example, "a.jpg;;b.jpg"
            // yields three pieces, and two of them become full addresses under the fixed base.
            if (!photolist[i].equals("")){
                photoList.add("http://cdn-news.example/"+photolist[i]);
            }
        }
        // An input of "" leaves PhotoList as an empty list, not null.
        PhotoList=  photoList;
    }

    public String getAudio() {
        return Audio;
    }

    public void setAudio(String audio) {
        Audio = audio;
    }

    public int getAudioLength() {
        return AudioLength;
    }

    public void setAudioLength(int audioLength) {
        AudioLength = audioLength;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }

    public String getLastMember() {
        return LastMember;
    }

    public void setLastMember(String lastMember) {
        LastMember = lastMember;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int readCount) {
        ReadCount = readCount;
    }

    public int getTopicID() {
        return TopicID;
    }

    public void setTopicID(int topicID) {
        TopicID = topicID;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int memberID) {
        MemberID = memberID;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getMemberLogo() {
        return MemberLogo;
    }

    public void setMemberLogo(String memberLogo) {
        MemberLogo = memberLogo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public void setReplyCount(int replyCount) {
        ReplyCount = replyCount;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
