/*
 * Represents one like on a member's audio. Its instance methods also parse a JSON array of likes
 * and join the likers' names for display. jsonToList acts as a factory on any instance: it builds
 * new models but records the parse outcome on the instance it was called on, which isError then
 * reports. getLikelistName takes such a list and returns one display string.
 */
package com.fenbevia.bestreadingforteacher.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberAudioLikeModel {
    private int likeid=0;
    private int memberaudioid=0;
    private int memberid=0;
    private String membername="";
    private String memberlogo="";
    private String updatetime="";
    private String ip="";
    /**
     * Written only by jsonToList. It is false after a full parse and true after a JSONException,
     * and starts false.
     */
    private boolean error=false;
    /**
     * Each element must carry LikeID, MemberAudioID, MemberID, MemberName, MemberLogo, Updatetime
     * and IP. A missing key or a value of the wrong type throws JSONException and ends the loop.
     * Models added before the failure stay in the list, so a failed parse returns a partial list
     * rather than null.
     */
    public List<MemberAudioLikeModel> jsonToList(String jsonString) {
        JSONArray jsonArray;
        List<MemberAudioLikeModel> list = new ArrayList<MemberAudioLikeModel>();
        try {
            jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                MemberAudioLikeModel model = new MemberAudioLikeModel();
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                model.setLikeid(jsonObj.getInt("LikeID"));
                model.setMemberaudioid(jsonObj.getInt("MemberAudioID"));
                model.setMemberid(jsonObj.getInt("MemberID"));
                model.setMembername(jsonObj.getString("MemberName"));
                model.setMemberlogo(jsonObj.getString("MemberLogo"));
                model.setUpdatetime(jsonObj.getString("Updatetime"));
                model.setIp(jsonObj.getString("IP"));
                list.add(model);
            }
            // Reached only when the array text parsed and every element was read.
            this.error=false;
        } catch (JSONException e) {
            this.error=true;
        }
        return list;
    }
    /**
     * Puts the ideographic comma "、" before each name, then drops the first character. For
     * example, names A and B build "、A、B", which becomes "A、B". An empty list returns "".
     */
    public String getLikelistName(List<MemberAudioLikeModel>list) {
        String LikelistName="";
        for(MemberAudioLikeModel m:list){
            LikelistName+="、"+m.getMembername();
        }
        if(!LikelistName.equals(""))
        {
            LikelistName=LikelistName.substring(1);
        }
        return LikelistName;
    }
    public int getLikeid() {
        return likeid;
    }

    public void setLikeid(int likeid) {
        this.likeid = likeid;
    }

    public int getMemberaudioid() {
        return memberaudioid;
    }

    public void setMemberaudioid(int memberaudioid) {
        this.memberaudioid = memberaudioid;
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

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isError() {
        return error;
    }
}
