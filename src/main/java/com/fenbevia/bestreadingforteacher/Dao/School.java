package com.fenbevia.bestreadingforteacher.Dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//校区
@Entity
public class School {
    @Id
    private Long id;
    //校区会员id
    private Integer schoolmemberid;
    //校区名字
    private String schoolname;
    //系统的图标，
    private String applogo;
    //校区图标
    private String logo;
    //广告图
    private String launchadforPhone;
    private String launchadforPad;
    //班级数
    private Integer classcount;
    //老师数量
    private Integer teachercount;

    //所有图书音频数量
    private Integer audiocount;
    //签约图书音频数量
    private Integer signedupcount;
    //学生数
    private Integer studentcount;

    //缴费数量
    private Integer paycount;
    //已分享数量
    private Integer sharecount;
    //是否已使用
    private Boolean used;
    //开始时间
    private String startdate;
    //结束时间
    private String enddate;



    //状态
    private int status;



    @Generated(hash = 1395177473)
    public School(Long id, Integer schoolmemberid, String schoolname,
            String applogo, String logo, String launchadforPhone,
            String launchadforPad, Integer classcount, Integer teachercount,
            Integer audiocount, Integer signedupcount, Integer studentcount,
            Integer paycount, Integer sharecount, Boolean used, String startdate,
            String enddate, int status) {
        this.id = id;
        this.schoolmemberid = schoolmemberid;
        this.schoolname = schoolname;
        this.applogo = applogo;
        this.logo = logo;
        this.launchadforPhone = launchadforPhone;
        this.launchadforPad = launchadforPad;
        this.classcount = classcount;
        this.teachercount = teachercount;
        this.audiocount = audiocount;
        this.signedupcount = signedupcount;
        this.studentcount = studentcount;
        this.paycount = paycount;
        this.sharecount = sharecount;
        this.used = used;
        this.startdate = startdate;
        this.enddate = enddate;
        this.status = status;
    }
    @Generated(hash = 1253147516)
    public School() {
    }


    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Integer getSchoolmemberid() {
        return this.schoolmemberid;
    }
    public void setSchoolmemberid(Integer schoolmemberid) {
        this.schoolmemberid = schoolmemberid;
    }
    public String getSchoolname() {
        return this.schoolname;
    }
    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }
    public String getApplogo() {
        return this.applogo;
    }
    public void setApplogo(String applogo) {
        this.applogo = applogo;
    }
    public String getLogo() {
        return this.logo;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public String getLaunchadforPhone() {
        return this.launchadforPhone;
    }
    public void setLaunchadforPhone(String launchadforPhone) {
        this.launchadforPhone = launchadforPhone;
    }
    public String getLaunchadforPad() {
        return this.launchadforPad;
    }
    public void setLaunchadforPad(String launchadforPad) {
        this.launchadforPad = launchadforPad;
    }
    public Integer getClasscount() {
        return this.classcount;
    }
    public void setClasscount(Integer classcount) {
        this.classcount = classcount;
    }
    public Integer getTeachercount() {
        return this.teachercount;
    }
    public void setTeachercount(Integer teachercount) {
        this.teachercount = teachercount;
    }
    public Integer getAudiocount() {
        return this.audiocount;
    }
    public void setAudiocount(Integer audiocount) {
        this.audiocount = audiocount;
    }
    public Integer getSignedupcount() {
        return this.signedupcount;
    }
    public void setSignedupcount(Integer signedupcount) {
        this.signedupcount = signedupcount;
    }
    public Integer getStudentcount() {
        return this.studentcount;
    }
    public void setStudentcount(Integer studentcount) {
        this.studentcount = studentcount;
    }
    public Integer getPaycount() {
        return this.paycount;
    }
    public void setPaycount(Integer paycount) {
        this.paycount = paycount;
    }
    public Integer getSharecount() {
        return this.sharecount;
    }
    public void setSharecount(Integer sharecount) {
        this.sharecount = sharecount;
    }
    public Boolean getUsed() {
        return this.used;
    }
    public void setUsed(Boolean used) {
        this.used = used;
    }
    public String getStartdate() {
        return this.startdate;
    }
    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
    public String getEnddate() {
        return this.enddate;
    }
    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }


}
