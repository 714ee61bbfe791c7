/*
 * Holds the data for one live course: school, class and teacher ids, the teacher name, room
 * credentials (uuid and roomtoken), a list of participants, start and end dates, a status and
 * viewer flags. The fields are package-private, so code in the same package can read and write
 * them without the accessors. The accessors only store and return values. Defaults are chosen so
 * that a new instance is never null-valued. Strings start empty or with a fixed date. The
 * participant list starts as an empty ArrayList. The audio and video flags start true, and status
 * and size start at fixed non-zero numbers.
 */
package com.fenbevia.bestreadingforteacher.Model;

import java.util.ArrayList;
import java.util.List;

public class ZhiboCourseDataModel {

    String zhiboid="";
    int schoolid=0;
    int schoolclassid=0;
    int teachermemberid=0;
    String teachername="";
    boolean audio=true;//老师是否有音频
    boolean vedio=true;//老师是否有视频

    String uuid="";
    String roomtoken="";

    /**
     * Starts as an empty list, so getMemberlist returns non-null on a fresh instance.
     * setMemberlist stores the reference it is given without copying, so later changes made
     * through either reference are seen by both. Passing null replaces the list with null.
     */
    List<ZhiboCourseMemberDataModel> memberlist = new ArrayList<>();

    /**
     * The dates are stored as text with fixed defaults. Nothing here parses or compares them.
     */
    String startdate="2020-1-1";
    String enddate="2020-1-1";
    /**
     * Defaults to 2, not 0. Code that checks status should not take 0 to mean "unset".
     */
    int status=2;

    boolean issmallclass=true;//对于观看者来说，是否是小教室
    boolean payed=false;//观看者对于此教室是否购买（包含免费）
    /**
     * Defaults to 10. It is a plain int and nothing here ties it to the number of entries in
     * memberlist.
     */
    int size=10;

    public String getZhiboid() {
        return zhiboid;
    }

    public void setZhiboid(String zhiboid) {
        this.zhiboid = zhiboid;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public int getSchoolclassid() {
        return schoolclassid;
    }

    public void setSchoolclassid(int schoolclassid) {
        this.schoolclassid = schoolclassid;
    }

    public int getTeachermemberid() {
        return teachermemberid;
    }

    public void setTeachermemberid(int teachermemberid) {
        this.teachermemberid = teachermemberid;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRoomtoken() {
        return roomtoken;
    }

    public void setRoomtoken(String roomtoken) {
        this.roomtoken = roomtoken;
    }

    public List<ZhiboCourseMemberDataModel> getMemberlist() {
        return memberlist;
    }

    public void setMemberlist(List<ZhiboCourseMemberDataModel> memberlist) {
        this.memberlist = memberlist;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isVedio() {
        return vedio;
    }

    public void setVedio(boolean vedio) {
        this.vedio = vedio;
    }

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isIssmallclass() {
        return issmallclass;
    }

    public void setIssmallclass(boolean issmallclass) {
        this.issmallclass = issmallclass;
    }
}
