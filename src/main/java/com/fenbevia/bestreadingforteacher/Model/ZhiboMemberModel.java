/*
 * Holds one participant of a live session: id, name, logo name, four media flags, a flower count,
 * a stream id and a hand-up value. It is mutated through plain accessors, and its package-private
 * fields are also reachable within the package. Unlike ZhiboCourseMemberDataModel, it carries
 * streamid and can build a remote logo address. Its name defaults to an empty string.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class ZhiboMemberModel {
    int memberid=0;
    String membername="";
    String memberlogo="";
    boolean audio=true;
    boolean vedio=true;
    boolean audiot=true;
    boolean vediot=true;
    int flower=0;//默认给0
    String streamid="";
    /**
     * Stored as an int, not a boolean. Nothing here limits it to 0 or 1.
     */
    int handup=0;//是否举手了

    /**
     * Appends memberlogo to a fixed remote base, the same base StudentModel.getMemberLogoURL uses.
     * With the default empty memberlogo, the result is only the base.
     */
    public String getMemberLogoURL() {
        return "http://cdn-member.example/" + this.getMemberlogo();
    }

    public int getHandup() {
        return handup;
    }

    public void setHandup(int handup) {
        this.handup = handup;
    }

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

    public String getStreamid() {
        return streamid;
    }

    public void setStreamid(String streamid) {
        this.streamid = streamid;
    }
}
