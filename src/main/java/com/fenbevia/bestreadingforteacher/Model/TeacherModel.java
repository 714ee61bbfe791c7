/*
 * Carries one teacher's account and school data, activity counts and a login flag. It also has two
 * public fields used when the teacher is drawn as a seat. It implements Serializable, and every
 * field is a primitive or a String, so the whole object can go through Java serialization with
 * nothing extra. The avatar is kept as a bare file name: getLogoUrl turns it into a full address,
 * and downloadMemberLogo fetches that address into the app's book cache through the shared
 * download helper.
 */
package com.fenbevia.bestreadingforteacher.Model;

import com.fenbevia.bestreadingforteacher.Common.DownloadUtil;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import java.io.Serializable;

/**
 * 老师（学校的一个座位）。登录的老师存在本地数据库 Teacher 表里
 */
public class TeacherModel implements Serializable {

    /**
     * Every field defaults to 0, false or an empty string, never null. A teacher made by the
     * no-argument constructor therefore returns non-null strings from every getter.
     */
    private int teachermemberid = 0;
    private int schoolmemberid = 0;
    private String schoolname = "";
    private int categoryid = 0;
    private String username = "";
    private String nickname = "";
    private String password = "";
    private String logo = "";
    private String sex = "";
    private String cellphone = "";
    private String city = "";
    private String birthday = "";
    private String registerdate = "";
    private String logindate = "";
    private String sign = "";
    private boolean havepassport = false;
    private int status = 0;
    /**
     * The class and student counts are stored as given. Nothing here checks one count against
     * another or keeps them from going negative.
     */
    private int classcount = 0;
    private int classendcount = 0;
    private int studentcount = 0;
    private int studentendcount = 0;
    private int signedupCount = 0;
    private int sharecount = 0;
    private int audiocount = 0;
    /**
     * Plain flag with no logic here; only setLogin changes it.
     */
    private boolean login = false;

    //座位表用：座位序号（从 1 开始）和所在行，决定图标和底色
    public int Number = 0;
    /**
     * Together with Number, this is set only by the five-argument constructor or by direct
     * assignment. The no-argument constructor leaves both at 0, and there are no getters or
     * setters for them.
     */
    public int BG_Color = 0;

    public TeacherModel() {
    }

    /**
     * Seat constructor: only the id, user name, nickname and the two seat fields are set.
     * Everything else keeps its default, so logo stays empty and getLogoUrl returns just the base
     * address.
     */
    public TeacherModel(int teachermemberid, String username, String nickname, int Number, int BG_Color) {
        this.teachermemberid = teachermemberid;
        this.username = username;
        this.nickname = nickname;
        this.Number = Number;
        this.BG_Color = BG_Color;
    }

    public String getLogoUrl() {
        // Prefixes the stored file name with the member image base address. With an empty logo,
        // the result is the base address alone; with "a.png", it is the base followed by "a.png".
        return "http://cdn-member.example/" + logo;
    }

    //头像下载到本地缓存
    public void downloadMemberLogo() {
        // Hands the full avatar address and the cache directory to the shared DownloadUtil
        // instance. The call returns nothing, so no outcome reaches the caller from here.
        DownloadUtil.get().download(getLogoUrl(), AppPath.getAppbookcache());
    }

    public int getTeachermemberid() {
        return teachermemberid;
    }

    public void setTeachermemberid(int teachermemberid) {
        this.teachermemberid = teachermemberid;
    }

    public int getSchoolmemberid() {
        return schoolmemberid;
    }

    public void setSchoolmemberid(int schoolmemberid) {
        this.schoolmemberid = schoolmemberid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRegisterdate() {
        return registerdate;
    }

    public void setRegisterdate(String registerdate) {
        this.registerdate = registerdate;
    }

    public String getLogindate() {
        return logindate;
    }

    public void setLogindate(String logindate) {
        this.logindate = logindate;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isHavepassport() {
        return havepassport;
    }

    public void setHavepassport(boolean havepassport) {
        this.havepassport = havepassport;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getClasscount() {
        return classcount;
    }

    public void setClasscount(int classcount) {
        this.classcount = classcount;
    }

    public int getClassendcount() {
        return classendcount;
    }

    public void setClassendcount(int classendcount) {
        this.classendcount = classendcount;
    }

    public int getStudentcount() {
        return studentcount;
    }

    public void setStudentcount(int studentcount) {
        this.studentcount = studentcount;
    }

    public int getStudentendcount() {
        return studentendcount;
    }

    public void setStudentendcount(int studentendcount) {
        this.studentendcount = studentendcount;
    }

    public int getSignedupCount() {
        return signedupCount;
    }

    public void setSignedupCount(int signedupCount) {
        this.signedupCount = signedupCount;
    }

    public int getSharecount() {
        return sharecount;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

    public int getAudiocount() {
        return audiocount;
    }

    public void setAudiocount(int audiocount) {
        this.audiocount = audiocount;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
