/*
 * Holds one signup record as a plain mutable bean: who signed up (name, age, sex, phone, free-text
 * detail, date) and where the signup came from (class, teacher, member, book, audio, student
 * name). It has no logic beyond getters and setters that store and return each field as is. Each
 * int field starts at 0. Most String fields start as empty strings, but the from-class, book and
 * student-name strings start as null. Code that reads a fresh instance must therefore allow for
 * both 0 and null.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class SignedupModel {
    private int signedupid=0;
    private String name="";
    private int age=0;
    private String phone="";
    private String detail="";
    private String sex="";
    /**
     * The date is kept as text with a fixed default, so a record whose date is never set reports
     * that default instead of null. Nothing here parses or checks the format.
     */
    private String signupdate="2015-1-1";

    /**
     * Unlike the other identifiers, the class identifier is a String and has no default. It stays
     * null until setFromschoolclassID is called.
     */
    private String fromschoolclassID;//给老师--从哪一个班级报名
    private String fromclassname;//比如--给老师--老师的信阅班

    /**
     * The identifiers below default to 0. A reader cannot tell a record that was never linked from
     * one that was set to 0 on purpose.
     */
    private int teachermemberid = 0;
    private int frommemberid = 0;
    private int frombookid = 0;//从哪本书读起
    private int fromaudioid = 0;//从哪段音频播放起

    /**
     * The book name, cover and student name stay null until their setters run. Guard against null
     * before showing them.
     */
    private String frombookname;//书名，可能预先没有
    private String frombooklogo;//封面，可能预先没有
    private String fromstudentname;



    public int getSignedupid() {
        return signedupid;
    }

    public void setSignedupid(int signedupid) {
        this.signedupid = signedupid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignupdate() {
        return signupdate;
    }

    public void setSignupdate(String signupdate) {
        this.signupdate = signupdate;
    }

    public String getFromschoolclassID() {
        return fromschoolclassID;
    }

    public void setFromschoolclassID(String fromschoolclassID) {
        this.fromschoolclassID = fromschoolclassID;
    }

    public String getFromclassname() {
        return fromclassname;
    }

    public void setFromclassname(String fromclassname) {
        this.fromclassname = fromclassname;
    }

    public int getTeachermemberid() {
        return teachermemberid;
    }

    public void setTeachermemberid(int teachermemberid) {
        this.teachermemberid = teachermemberid;
    }


    public int getFrommemberid() {
        return frommemberid;
    }

    public void setFrommemberid(int frommemberid) {
        this.frommemberid = frommemberid;
    }

    public int getFrombookid() {
        return frombookid;
    }

    public void setFrombookid(int frombookid) {
        this.frombookid = frombookid;
    }

    public int getFromaudioid() {
        return fromaudioid;
    }

    public void setFromaudioid(int fromaudioid) {
        this.fromaudioid = fromaudioid;
    }

    public String getFrombookname() {
        return frombookname;
    }

    public void setFrombookname(String frombookname) {
        this.frombookname = frombookname;
    }

    public String getFrombooklogo() {
        return frombooklogo;
    }

    public void setFrombooklogo(String frombooklogo) {
        this.frombooklogo = frombooklogo;
    }

    public String getFromstudentname() {
        return fromstudentname;
    }

    public void setFromstudentname(String fromstudentname) {
        this.fromstudentname = fromstudentname;
    }
}
