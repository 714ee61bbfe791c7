package com.fenbevia.bestreadingforteacher.Dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

// 校区的班级
@Entity
public class SchoolClass {

    @Id
    private Long id;
    //老师班级id
    private int schoolclassid;
    //学校会员id
    private int schoolmemberid;
    //校区id
    private int schoolcampusid;
    //老师id
    private int teachermemberid;

    //老师名字
    private String teachername;
    //老师logo
    private String teacherlogo;
    //老师签名
    private String teachersign;
    //预设id
    private String preid;
    //班级编号
    private String classnumber;
    //班级名字
    private String classname;
    //班级学生数量
    private int studentcount;
    //班级分享数量
    private int sharecount;
    //班级音频数
    private int audiocount;
    //今天数量
    private int daycount;


    //本周数量
    private int weekcount;
    //本月数量
    private int monthcount;

   //红莓数
    private int redberry;
    //创建时间
    private String createdate;
    //状态
    private int status;

    @Generated(hash = 441886427)
    public SchoolClass(Long id, int schoolclassid, int schoolmemberid,
            int schoolcampusid, int teachermemberid, String teachername,
            String teacherlogo, String teachersign, String preid,
            String classnumber, String classname, int studentcount,
            int sharecount, int audiocount, int daycount, int weekcount,
            int monthcount, int redberry, String createdate, int status) {
        this.id = id;
        this.schoolclassid = schoolclassid;
        this.schoolmemberid = schoolmemberid;
        this.schoolcampusid = schoolcampusid;
        this.teachermemberid = teachermemberid;
        this.teachername = teachername;
        this.teacherlogo = teacherlogo;
        this.teachersign = teachersign;
        this.preid = preid;
        this.classnumber = classnumber;
        this.classname = classname;
        this.studentcount = studentcount;
        this.sharecount = sharecount;
        this.audiocount = audiocount;
        this.daycount = daycount;
        this.weekcount = weekcount;
        this.monthcount = monthcount;
        this.redberry = redberry;
        this.createdate = createdate;
        this.status = status;
    }

    @Generated(hash = 1926791977)
    public SchoolClass() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSchoolclassid() {
        return this.schoolclassid;
    }

    public void setSchoolclassid(int schoolclassid) {
        this.schoolclassid = schoolclassid;
    }

    public int getSchoolmemberid() {
        return this.schoolmemberid;
    }

    public void setSchoolmemberid(int schoolmemberid) {
        this.schoolmemberid = schoolmemberid;
    }

    public int getSchoolcampusid() {
        return this.schoolcampusid;
    }

    public void setSchoolcampusid(int schoolcampusid) {
        this.schoolcampusid = schoolcampusid;
    }

    public int getTeachermemberid() {
        return this.teachermemberid;
    }

    public void setTeachermemberid(int teachermemberid) {
        this.teachermemberid = teachermemberid;
    }

    public String getTeachername() {
        return this.teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getTeacherlogo() {
        return this.teacherlogo;
    }

    public void setTeacherlogo(String teacherlogo) {
        this.teacherlogo = teacherlogo;
    }

    public String getTeachersign() {
        return this.teachersign;
    }

    public void setTeachersign(String teachersign) {
        this.teachersign = teachersign;
    }

    public String getPreid() {
        return this.preid;
    }

    public void setPreid(String preid) {
        this.preid = preid;
    }

    public String getClassnumber() {
        return this.classnumber;
    }

    public void setClassnumber(String classnumber) {
        this.classnumber = classnumber;
    }

    public String getClassname() {
        return this.classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public int getStudentcount() {
        return this.studentcount;
    }

    public void setStudentcount(int studentcount) {
        this.studentcount = studentcount;
    }

    public int getSharecount() {
        return this.sharecount;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

    public int getAudiocount() {
        return this.audiocount;
    }

    public void setAudiocount(int audiocount) {
        this.audiocount = audiocount;
    }

    public int getDaycount() {
        return this.daycount;
    }

    public void setDaycount(int daycount) {
        this.daycount = daycount;
    }

    public int getRedberry() {
        return this.redberry;
    }

    public void setRedberry(int redberry) {
        this.redberry = redberry;
    }

    public String getCreatedate() {
        return this.createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWeekcount() {
        return this.weekcount;
    }

    public void setWeekcount(int weekcount) {
        this.weekcount = weekcount;
    }

    public int getMonthcount() {
        return this.monthcount;
    }

    public void setMonthcount(int monthcount) {
        this.monthcount = monthcount;
    }
}
