/*
 * Serializable record of one school class, with plain accessors throughout. It holds ids for the
 * class, school member, campus, teacher, game and home book, and the teacher's name, logo and
 * sign. It also holds the class number, name, logo and detail, plus counters for students, shares,
 * audio, days, week, month, today's activity and redberry. The one derived value is the small
 * class-logo address, and an isSelect flag starts false. Primitive counters start at 0 and strings
 * at null until set.
 */
package com.fenbevia.bestreadingforteacher.Model;

import java.io.Serializable;

public class SchoolClassModel implements Serializable {
	
	/**
	 * GameID and HomeBookID are plain ints, so an unset value reads as 0, not null.
	 */
	private int GameID;
	private int HomeBookID;
	/**
	 * The week and month totals are stored as received. Nothing here derives them from daycount or
	 * the today counters.
	 */
	private int weekcount;
	private int monthcount;
	private int schoolclassid;
	private int schoolmemberid;
	private int schoolcampusid;
	private int teachermemberid;
	private String teachername;
	private String teacherlogo;
	private String teachersign;
	private String preid;
	private String classnumber;
	private String classname;
	private int studentcount;
	private int sharecount;
	private int audiocount;
	private int daycount;
	private String createdate;
	private int status;
	/**
	 * The today counters are independent of the lifetime totals above. Setting one never updates
	 * the other.
	 */
	private int TodayReader;
	private int TodayAudio;
	private int TodayShare;
	private int TodaySignUp;
	private int redberry;
	/**
	 * isSelect is the only field with an explicit initializer. Its accessors are named isSelect
	 * and setSelect.
	 */
	private boolean isSelect = false;
	/**
	 * classlogo is a bare file name, returned raw by getClassLogo and used by getSmallLogoPath.
	 * Its accessors use ClassLogo casing, unlike the field.
	 */
	private String classlogo;
	private String Detail;

	/**
	 * Appends classlogo and the suffix _small to a fixed CDN base. For example, classlogo "c1"
	 * gives the base followed by c1_small. A null classlogo gives the base followed by null_small,
	 * so an unset logo still produces a non-empty address.
	 */
	public String getSmallLogoPath() {
		return "http://cdn-news.reader.example/"+classlogo+"_small";
	}

	public int getGameID() {
		return GameID;
	}
	public void setGameID(int gameID) {
		GameID = gameID;
	}
	public int getHomeBookID() {
		return HomeBookID;
	}
	public void setHomeBookID(int homeBookID) {
		HomeBookID = homeBookID;
	}
	public int getWeekcount() {
		return weekcount;
	}
	public void setWeekcount(int weekcount) {
		this.weekcount = weekcount;
	}
	public int getMonthcount() {
		return monthcount;
	}
	public void setMonthcount(int monthcount) {
		this.monthcount = monthcount;
	}
	public int getSchoolclassid() {
		return schoolclassid;
	}
	public void setSchoolclassid(int schoolclassid) {
		this.schoolclassid = schoolclassid;
	}
	public int getSchoolmemberid() {
		return schoolmemberid;
	}
	public void setSchoolmemberid(int schoolmemberid) {
		this.schoolmemberid = schoolmemberid;
	}
	public int getSchoolcampusid() {
		return schoolcampusid;
	}
	public void setSchoolcampusid(int schoolcampusid) {
		this.schoolcampusid = schoolcampusid;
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
	public String getTeacherlogo() {
		return teacherlogo;
	}
	public void setTeacherlogo(String teacherlogo) {
		this.teacherlogo = teacherlogo;
	}
	public String getTeachersign() {
		return teachersign;
	}
	public void setTeachersign(String teachersign) {
		this.teachersign = teachersign;
	}
	public String getPreid() {
		return preid;
	}
	public void setPreid(String preid) {
		this.preid = preid;
	}
	public String getClassnumber() {
		return classnumber;
	}
	public void setClassnumber(String classnumber) {
		this.classnumber = classnumber;
	}
	public String getClassname() {
		return classname;
	}
	public void setClassname(String classname) {
		this.classname = classname;
	}
	public int getStudentcount() {
		return studentcount;
	}
	public void setStudentcount(int studentcount) {
		this.studentcount = studentcount;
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
	public int getDaycount() {
		return daycount;
	}
	public void setDaycount(int daycount) {
		this.daycount = daycount;
	}
	public int getRedberry() {
		return redberry;
	}
	public void setRedberry(int redberry) {
		this.redberry = redberry;
	}
	/**
	 * createdate is kept as the raw string; no date parsing happens here.
	 */
	public String getCreatedate() {
		return createdate;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	/**
	 * status is an unchecked int, and this class defines no named values for it.
	 */
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getTodayReader() {
		return TodayReader;
	}
	public void setTodayReader(int todayReader) {
		TodayReader = todayReader;
	}
	public int getTodayAudio() {
		return TodayAudio;
	}
	public void setTodayAudio(int todayAudio) {
		TodayAudio = todayAudio;
	}
	public int getTodayShare() {
		return TodayShare;
	}
	public void setTodayShare(int todayShare) {
		TodayShare = todayShare;
	}
	public int getTodaySignUp() {
		return TodaySignUp;
	}
	public void setTodaySignUp(int todaySignUp) {
		TodaySignUp = todaySignUp;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public String getClassLogo() {
		return classlogo;
	}
	public void setClassLogo(String classlogo) {
		this.classlogo = classlogo;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		Detail = detail;
	}
}
