/*
 * Holds one app-release record: version text, build number, status code, target app and school
 * member, package and code file names, and publish date. getAppFileURL turns the stored file name
 * into a download address. Every field starts as an empty string or 0, so getters return non-null
 * values unless a setter is given null. The class is Serializable, so an instance can be passed
 * whole through Java serialization.
 */
package com.fenbevia.bestreadingforteacher.Model;

import java.io.Serializable;

public class NewAppVersionModel implements Serializable {
	
	/**
	 * Named values for Status. Nothing in this class checks Status against them, so any int can be
	 * stored.
	 */
	public static final int STATUS_RECOMMEND = 1;
	public static final int STATUS_FORCE = 2;
	public static final int STATUS_RECOMMEND_THREE = 3;
	public static final int STATUS_RECOMMEND_SEVEN = 4;
	
	/**
	 * Named values for AppID and, by name, for SchoolMemberID. They are not applied to the fields
	 * here.
	 */
	public static final int APPID_STUDENT = 1;
	public static final int APPID_TEACHER = 2;
	public static final int MEMBERID_PUBLIC = 0;

	/**
	 * A String constant whose value equals its own name. This class never reads it.
	 */
	public static final String NewAppVersionCount = "NewAppVersionCount";
	
	private String Detail = "";
	private String Version = "";
	private int BuildID = 0;
	private String AppFile = "";
	private int Status = 0;
	private int AppVersionID = 0;
	private int AppID = 0;
	private int SchoolMemberID = 0;
	private String AndroidCodeFile = "";
	private String iOSCodeFile = "";
	private String PublishDate = "";
	
	public String getDetail() {
		return Detail;
	}
	public void setDetail(String detail) {
		this.Detail = detail;
	}
	public String getVersion() {
		return Version;
	}
	public void setVersion(String version) {
		this.Version = version;
	}
	public int getBuildID() {
		return BuildID;
	}
	public void setBuildID(int buildID) {
		this.BuildID = buildID;
	}
	public String getAppFile() {
		return AppFile;
	}
	/**
	 * Appends AppFile to a fixed CDN base with no separator added. For AppFile "x.apk" the result
	 * is the base followed directly by x.apk. An empty AppFile yields the base alone, and a null
	 * one appends the text null.
	 */
	public String getAppFileURL() {
		return "http://cdn-news.reader.example/"+AppFile;
	}
	public void setAppFile(String appFile) {
		this.AppFile = appFile;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		this.Status = status;
	}
	public int getAppVersionID() {
		return AppVersionID;
	}
	public void setAppVersionID(int appVersionID) {
		this.AppVersionID = appVersionID;
	}
	public int getAppID() {
		return AppID;
	}
	public void setAppID(int appID) {
		this.AppID = appID;
	}
	public int getSchoolMemberID() {
		return SchoolMemberID;
	}
	public void setSchoolMemberID(int schoolMemberID) {
		this.SchoolMemberID = schoolMemberID;
	}
	public String getAndroidCodeFile() {
		return AndroidCodeFile;
	}
	public void setAndroidCodeFile(String androidCodeFile) {
		AndroidCodeFile = androidCodeFile;
	}
	public String getiOSCodeFile() {
		return iOSCodeFile;
	}
	public void setiOSCodeFile(String iOSCodeFile) {
		this.iOSCodeFile = iOSCodeFile;
	}
	public String getPublishDate() {
		return PublishDate;
	}
	public void setPublishDate(String publishDate) {
		PublishDate = publishDate;
	}
}
