/*
 * Plain entity for the TEACHER table, with 23 private fields, an all-argument constructor and a
 * getter and setter for each field, and no logic of its own. TeacherDao builds objects through the
 * all-argument constructor or fills them through the setters, and reads them through the getters.
 * The constructor's parameter order must therefore match the DAO's cursor offsets 0 to 22. Every
 * field uses a wrapper type, so any value, status included, may be null.
 */
package com.fenbevia.bestreadingforteacher.Dao;

/**
 * 本机登录过的老师；islogin 为 true 的是当前登录的老师
 */
public class Teacher {

    /**
     * Local row key; it is null until the row is inserted and the DAO copies back the SQLite row
     * id.
     */
    private Long id;
    /**
     * Separate from id; this value is stored as an ordinary nullable column, not as the table key.
     */
    private Integer teachermemberid;
    private Integer schoolmemberid;
    private String schoolname;
    private Integer categoryid;
    private String username;
    private String nickname;
    private String logo;
    private String sex;
    private String cellphone;
    private String city;
    private String birthday;
    private String registerdate;
    /**
     * Date values are kept as plain strings and are neither parsed nor checked here.
     */
    private String logindate;
    private String sign;
    /**
     * Stored as 1 or 0 in an INTEGER column; null stays null.
     */
    private Boolean havepassport;
    /**
     * This is a nullable Integer, unlike the primitive int status that SchoolDao keeps for
     * schools.
     */
    private Integer status;
    /**
     * The count fields are taken as given; nothing here keeps them consistent with each other or
     * non-negative.
     */
    private Integer classcount;
    private Integer classendcount;
    private Integer studentcount;
    private Integer studentendcount;
    private Integer sharecount;
    /**
     * Nullable: a teacher read from a row with NULL in ISLOGIN has null here, not false.
     */
    private Boolean islogin;

    /**
     * Argument order equals the column order used by TeacherDao.readEntity; reordering parameters
     * of the same type, such as two Integer counts, would silently put values into the wrong
     * fields.
     */
    public Teacher(Long id, Integer teachermemberid, Integer schoolmemberid, String schoolname, Integer categoryid, String username, String nickname, String logo, String sex, String cellphone, String city, String birthday, String registerdate, String logindate, String sign, Boolean havepassport, Integer status, Integer classcount, Integer classendcount, Integer studentcount, Integer studentendcount, Integer sharecount, Boolean islogin) {
        this.id = id;
        this.teachermemberid = teachermemberid;
        this.schoolmemberid = schoolmemberid;
        this.schoolname = schoolname;
        this.categoryid = categoryid;
        this.username = username;
        this.nickname = nickname;
        this.logo = logo;
        this.sex = sex;
        this.cellphone = cellphone;
        this.city = city;
        this.birthday = birthday;
        this.registerdate = registerdate;
        this.logindate = logindate;
        this.sign = sign;
        this.havepassport = havepassport;
        this.status = status;
        this.classcount = classcount;
        this.classendcount = classendcount;
        this.studentcount = studentcount;
        this.studentendcount = studentendcount;
        this.sharecount = sharecount;
        this.islogin = islogin;
    }

    /**
     * Leaves every field null, including id, so TeacherDao.hasKey reports false until an id is
     * set.
     */
    public Teacher() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * TeacherDao calls this after an insert, passing the new row id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTeachermemberid() {
        return this.teachermemberid;
    }

    public void setTeachermemberid(Integer teachermemberid) {
        this.teachermemberid = teachermemberid;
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

    public Integer getCategoryid() {
        return this.categoryid;
    }

    public void setCategoryid(Integer categoryid) {
        this.categoryid = categoryid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCellphone() {
        return this.cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRegisterdate() {
        return this.registerdate;
    }

    public void setRegisterdate(String registerdate) {
        this.registerdate = registerdate;
    }

    public String getLogindate() {
        return this.logindate;
    }

    public void setLogindate(String logindate) {
        this.logindate = logindate;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Boolean getHavepassport() {
        return this.havepassport;
    }

    public void setHavepassport(Boolean havepassport) {
        this.havepassport = havepassport;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getClasscount() {
        return this.classcount;
    }

    public void setClasscount(Integer classcount) {
        this.classcount = classcount;
    }

    public Integer getClassendcount() {
        return this.classendcount;
    }

    public void setClassendcount(Integer classendcount) {
        this.classendcount = classendcount;
    }

    public Integer getStudentcount() {
        return this.studentcount;
    }

    public void setStudentcount(Integer studentcount) {
        this.studentcount = studentcount;
    }

    public Integer getStudentendcount() {
        return this.studentendcount;
    }

    public void setStudentendcount(Integer studentendcount) {
        this.studentendcount = studentendcount;
    }

    public Integer getSharecount() {
        return this.sharecount;
    }

    public void setSharecount(Integer sharecount) {
        this.sharecount = sharecount;
    }

    public Boolean getIslogin() {
        return this.islogin;
    }

    /**
     * Setting this changes only the object; the stored ISLOGIN column changes only when the entity
     * is written through TeacherDao.
     */
    public void setIslogin(Boolean islogin) {
        this.islogin = islogin;
    }
}
