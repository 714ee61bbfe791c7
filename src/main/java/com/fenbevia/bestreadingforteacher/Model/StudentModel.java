/*
 * Holds one student's profile and learning counters, and can be written with Java serialization
 * because it implements Serializable. Most members are plain getters and setters. Three helpers
 * push the model's state into Android views. setStudentNameView and setBerryView write text.
 * setMemberLogoView picks a placeholder, a local file or a remote download, based on what
 * AppTools.fileExists reports for memberlogo. The lower-case counters default to 0 or empty
 * strings. The capitalised profile fields and the RunningDay fields have no initialisers, so the
 * strings start as null and the numbers and flags as 0 or false.
 */
package com.fenbevia.bestreadingforteacher.Model;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Config.LocalFile;
import com.fenbevia.bestreadingforteacher.R;

import java.io.Serializable;

public class StudentModel implements Serializable {
    private int studentid=0;
    private int schoolclassid=0;
    private int memberid=0;
    private String studentname="";
    private String memberlogo="";
    private String studentpassword="";
    private int dayscount=0;
    private int runningdays=0;//连续学习的天数
    private int timecount=0;
    private int gifts=0;
    private int words=0;
    private int playcount=0;
    private int audios=0;
    private int redberrys=0;
    private int likes=0;
    private int redflowers=0;
    private int status=0;
    /**
     * This flag is separate from the capitalised MustEditPassword field below. Setting one through
     * its own accessor does not change the other, so reads and writes must go through the same
     * pair.
     */
    private boolean musteditpassword=false;
    private String alias="";

    /**
     * Read through getMustEditPassword and written through setMustEditPassword. It starts as false
     * and is independent of musteditpassword.
     */
    private boolean MustEditPassword;
    private String LoginDate;
    private String RegisterDate;
    private String CellPhone;
    private boolean HavePassport;
    private String Birthday;
    private String Sex;
    private String Sign;

    /**
     * Eight separate counters with no initialiser, so each starts at 0. None of them feeds into
     * runningdays or into the text built by setBerryView.
     */
    private int RunningDay7;
    private int RunningDay14;
    private int RunningDay21;
    private int RunningDay30;
    private int RunningDay60;
    private int RunningDay90;
    private int RunningDay180;
    private int RunningDay365;

    private int sortid;

    public int getRunningDay7() {
        return RunningDay7;
    }

    public void setRunningDay7(int runningDay7) {
        RunningDay7 = runningDay7;
    }

    public int getRunningDay14() {
        return RunningDay14;
    }

    public void setRunningDay14(int runningDay14) {
        RunningDay14 = runningDay14;
    }

    public int getRunningDay21() {
        return RunningDay21;
    }

    public void setRunningDay21(int runningDay21) {
        RunningDay21 = runningDay21;
    }

    public int getRunningDay30() {
        return RunningDay30;
    }

    public void setRunningDay30(int runningDay30) {
        RunningDay30 = runningDay30;
    }

    public int getRunningDay60() {
        return RunningDay60;
    }

    public void setRunningDay60(int runningDay60) {
        RunningDay60 = runningDay60;
    }

    public int getRunningDay90() {
        return RunningDay90;
    }

    public void setRunningDay90(int runningDay90) {
        RunningDay90 = runningDay90;
    }

    public int getRunningDay180() {
        return RunningDay180;
    }

    public void setRunningDay180(int runningDay180) {
        RunningDay180 = runningDay180;
    }

    public int getRunningDay365() {
        return RunningDay365;
    }

    public void setRunningDay365(int runningDay365) {
        RunningDay365 = runningDay365;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    /**
     * Returns the capitalised field, not the one read by isMusteditpassword.
     */
    public boolean getMustEditPassword() {
        return MustEditPassword;
    }

    public void setMustEditPassword(boolean mustEditPassword) {
        MustEditPassword = mustEditPassword;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public boolean isHavePassport() {
        return HavePassport;
    }

    public void setHavePassport(boolean havePassport) {
        HavePassport = havePassport;
    }

    public String getLoginDate() {
        return LoginDate;
    }

    public void setLoginDate(String loginDate) {
        LoginDate = loginDate;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public void setRegisterDate(String registerDate) {
        RegisterDate = registerDate;
    }

    /**
     * Writes studentname straight into the view. A fresh model shows an empty string, because
     * studentname defaults to "".
     */
    public void setStudentNameView(TextView tv) {
        tv.setText(studentname);
    }

    /**
     * Joins redberrys and runningdays into one label. For example, redberrys 12 and runningdays 5
     * produce "草莓：12颗     连续学习：5天", with the fixed run of spaces kept between the two parts.
     */
    public void setBerryView(TextView tv) {
        tv.setText("草莓：" + redberrys+"颗     连续学习：" + runningdays+"天");
    }

    /**
     * Chooses the image source from the LocalFile value that AppTools.fileExists returns for
     * memberlogo. The EXIST branch loads from the local path and the NOT_EXIST branch loads from
     * the remote address. Both go through Picasso into the same ImageView.
     */
    public void setMemberLogoView(Context context, ImageView iv) {
        LocalFile localFile= AppTools.fileExists(memberlogo);
        switch (localFile){
            // Any Picasso request still running for this view is cancelled first. Without that, a
            // late download could replace the placeholder. The placeholder is set as the
            // background, after the drawable is cleared.
            case EMPTY:
                Picasso.with(context).cancelRequest(iv);
                iv.setImageDrawable(null);
                iv.setBackgroundResource(R.mipmap.no_image);
                break;
            // The remote address comes from getMemberLogoURL.
            case NOT_EXIST:
                Picasso.with(context)
                        .load(this.getMemberLogoURL())
                        .into(iv);
                break;
            // The local path comes from getMemberLogoPath.
            case EXIST:
                Picasso.with(context)
                        .load(this.getMemberLogoPath())
                        .into(iv);
                break;
        }

    }

    /**
     * Appends memberlogo to a fixed remote base. With the default empty memberlogo, the result is
     * only the base.
     */
    public String getMemberLogoURL() {
        return "http://cdn-member.example/" + this.getMemberlogo();
    }

    /**
     * Prefixes memberlogo with AppPath.localfileurl. setMemberLogoView loads this result when the
     * EXIST case applies.
     */
    public String getMemberLogoPath() {
        return AppPath.localfileurl + this.memberlogo;
    }



    public int getRunningdays() {
        return runningdays;
    }

    public void setRunningdays(int runningdays) {
        this.runningdays = runningdays;
    }



    /**
     * Reads the lower-case flag, which defaults to false and is separate from getMustEditPassword.
     */
    public boolean isMusteditpassword() {
        return musteditpassword;
    }

    public void setMusteditpassword(boolean musteditpassword) {
        this.musteditpassword = musteditpassword;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getSchoolclassid() {
        return schoolclassid;
    }

    public void setSchoolclassid(int schoolclassid) {
        this.schoolclassid = schoolclassid;
    }

    public int getMemberid() {
        return memberid;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getStudentpassword() {
        return studentpassword;
    }

    public void setStudentpassword(String studentpassword) {
        this.studentpassword = studentpassword;
    }

    public int getDayscount() {
        return dayscount;
    }

    public void setDayscount(int dayscount) {
        this.dayscount = dayscount;
    }

    public int getTimecount() {
        return timecount;
    }

    public void setTimecount(int timecount) {
        this.timecount = timecount;
    }

    public int getGifts() {
        return gifts;
    }

    public void setGifts(int gifts) {
        this.gifts = gifts;
    }

    public int getWords() {
        return words;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public int getPlaycount() {
        return playcount;
    }

    public void setPlaycount(int playcount) {
        this.playcount = playcount;
    }

    public int getAudios() {
        return audios;
    }

    public void setAudios(int audios) {
        this.audios = audios;
    }

    public int getRedberrys() {
        return redberrys;
    }

    public void setRedberrys(int redberrys) {
        this.redberrys = redberrys;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getRedflowers() {
        return redflowers;
    }

    public void setRedflowers(int redflowers) {
        this.redflowers = redflowers;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMemberlogo() {
        return memberlogo;
    }

    public void setMemberlogo(String memberlogo) {
        this.memberlogo = memberlogo;
    }

}
