package com.fenbevia.bestreadingforteacher.Dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//跟阅读练习相关的
@Entity
public class ReadingPractice {

//绑定db
    @Id
    private Long id;

    //所属会员id
    private Integer memberid;
    // 家庭课本id
    private Integer homebookid;
    // 级别id
    private Integer levelid;
    //书籍id
    private Integer bookid;

    //阅读音频路径
    private String readaudio;
    //阅读音频所属的句子id
    private Integer setenceid;

    //得分
    private Integer score;

    //评测的详细数据信息
    private String detailforise;


    //学习时间
    private Integer learntime;
    //本地学习时间
    private Integer locallearntime;


    //是否正在练习中
    private Boolean practicing;

    //数据是否完成上传，true 已上传， false 未上传
    private Boolean uploaded;

    @Generated(hash = 27205696)
    public ReadingPractice(Long id, Integer memberid, Integer homebookid,
            Integer levelid, Integer bookid, String readaudio, Integer setenceid,
            Integer score, String detailforise, Integer learntime,
            Integer locallearntime, Boolean practicing, Boolean uploaded) {
        this.id = id;
        this.memberid = memberid;
        this.homebookid = homebookid;
        this.levelid = levelid;
        this.bookid = bookid;
        this.readaudio = readaudio;
        this.setenceid = setenceid;
        this.score = score;
        this.detailforise = detailforise;
        this.learntime = learntime;
        this.locallearntime = locallearntime;
        this.practicing = practicing;
        this.uploaded = uploaded;
    }

    @Generated(hash = 825650190)
    public ReadingPractice() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMemberid() {
        return this.memberid;
    }

    public void setMemberid(Integer memberid) {
        this.memberid = memberid;
    }

    public Integer getHomebookid() {
        return this.homebookid;
    }

    public void setHomebookid(Integer homebookid) {
        this.homebookid = homebookid;
    }

    public Integer getLevelid() {
        return this.levelid;
    }

    public void setLevelid(Integer levelid) {
        this.levelid = levelid;
    }

    public Integer getBookid() {
        return this.bookid;
    }

    public void setBookid(Integer bookid) {
        this.bookid = bookid;
    }

    public String getReadaudio() {
        return this.readaudio;
    }

    public void setReadaudio(String readaudio) {
        this.readaudio = readaudio;
    }

    public Integer getSetenceid() {
        return this.setenceid;
    }

    public void setSetenceid(Integer setenceid) {
        this.setenceid = setenceid;
    }

    public Integer getScore() {
        return this.score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getDetailforise() {
        return this.detailforise;
    }

    public void setDetailforise(String detailforise) {
        this.detailforise = detailforise;
    }

    public Integer getLearntime() {
        return this.learntime;
    }

    public void setLearntime(Integer learntime) {
        this.learntime = learntime;
    }

    public Integer getLocallearntime() {
        return this.locallearntime;
    }

    public void setLocallearntime(Integer locallearntime) {
        this.locallearntime = locallearntime;
    }

    public Boolean getPracticing() {
        return this.practicing;
    }

    public void setPracticing(Boolean practicing) {
        this.practicing = practicing;
    }

    public Boolean getUploaded() {
        return this.uploaded;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }


}
