/*
 * Holds one participant entry of a live course, as listed in ZhiboCourseDataModel.memberlist: id,
 * name, logo name, four media flags, a flower count and a hand-up value. The fields are
 * package-private with plain accessors. membername defaults to "学生", so an entry whose name is
 * never set still has non-empty text. The four flags default to true, and the two counters default
 * to 0. Unlike ZhiboMemberModel, this class builds no logo address and has no stream id.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class ZhiboCourseMemberDataModel {
    int memberid=0;
    String membername="学生";
    String memberlogo="";
    boolean vedio=true;
    boolean vediot=true;
    boolean audio=true;
    boolean audiot=true;
    int flower=0;
    int handup=0;

    public int getMemberid() {
        return memberid;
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

    public boolean isVedio() {
        return vedio;
    }

    public void setVedio(boolean vedio) {
        this.vedio = vedio;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isAudiot() {
        return audiot;
    }

    public void setAudiot(boolean audiot) {
        this.audiot = audiot;
    }

    public boolean isVediot() {
        return vediot;
    }

    public void setVediot(boolean vediot) {
        this.vediot = vediot;
    }

    public int getFlower() {
        return flower;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

    public int getHandup() {
        return handup;
    }

    public void setHandup(int handup) {
        this.handup = handup;
    }
}
