/*
 * Holds one reply to a topic: its author, text, dates, status, attached photos and an audio clip
 * with its length. Fields are filled one by one through setters. Several of them (the ids, last
 * date, status and audio length) can be written but not read back here. setPhotoList is the only
 * setter that transforms its input: it turns the stored string into full image addresses.
 */
package com.fenbevia.bestreadingforteacher.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子的一条回复
 */
public class ReplyModel {
    private int replyid;
    private int topicid;
    private int memberid;
    private String membername = "";
    private String memberlogo = "";
    private String detail = "";
    private String createdate = "";
    private String lastdate = "";
    private int status;
    /**
     * Holds full image addresses, not the raw names. It starts empty, so a reply whose photo
     * setter is never called returns an empty list.
     */
    private List<String> photoList = new ArrayList<String>();
    private String audio = "";
    private int audioLength;

    public void setReplyid(int replyid) {
        this.replyid = replyid;
    }

    public void setTopicid(int topicid) {
        this.topicid = topicid;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getMemberlogo() {
        return memberlogo;
    }

    public void setMemberlogo(String memberlogo) {
        this.memberlogo = memberlogo;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    //以分号分隔的图片名，转换为完整地址列表（和 TopicModel 相同）
    public void setPhotoList(String photos) {
        // Builds a new list instead of clearing the old one, so a list handed out earlier by
        // getPhotoList is left unchanged.
        List<String> list = new ArrayList<String>();
        // Empty pieces from leading, trailing or doubled separators are dropped, so
        // "a.jpg;;b.jpg;" gives two addresses and "" gives none. A null argument throws here.
        for (String photo : photos.split(";")) {
            if (!photo.equals("")) {
                list.add("http://cdn-news.example/" + photo);
            }
        }
        // The whole list is swapped at once, so a reader never sees a half-built list from this
        // method.
        photoList = list;
    }

    /**
     * The audio value is returned exactly as set, with no address prefix added, unlike the photos.
     */
    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }
}
