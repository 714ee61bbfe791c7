/*
 * Carries one school's profile, counts, licence and date fields, and manages three images: an app
 * logo and a launch ad for phone and for pad. For each image, the file name field feeds a remote
 * URL getter and a local path getter. The Download methods fetch the remote file into the book
 * cache. The set…View methods pick a bundled fallback, the remote URL or the local copy according
 * to AppTools.fileExists, and setLaunchAdView also picks the phone or pad image by screen size.
 */
package com.fenbevia.bestreadingforteacher.Model;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.DownloadUtil;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Config.LocalFile;
import com.fenbevia.bestreadingforteacher.R;

import java.io.Serializable;

public class SchoolModel implements Serializable {
    /**
     * Fields up to city have non-null initial values, though the Integer ones still return null if
     * a setter stores null.
     */
    private Integer schoolid=0;
	private Integer schoolmemberid=0;
	private String schoolname="";
	private String logo="";
	private String applogo="";
	private String launchadforPhone="";
	private String launchadforPad="";
	private Integer classcount=0;
	private Integer studentcount=0;
	private Integer paycount=0;
	private Integer sharecount=0;
	private Integer teachercount=0;
	private Boolean used=false;
	private Integer categoryid=0;
	private Integer schoolsize=0;
	private Integer paystudents=0;
	private String city="";
	/**
	 * From here on, fields have no initializer: reference fields are null until set, and the two
	 * int counters are 0. status is an Integer, so unboxing it while unset throws
	 * NullPointerException.
	 */
	private String managername;
	private String cellphone;
	private String phone;
	private String address;
	private String summary;
	private String licencenumber;
	private String companyname;
	private String companyaddress;
	private String licencephoto;
	private String startdate;
	private String enddate;
	private String requestdate;
	private String lastupdate;
	private Integer status;
	private String passWord;
	private String Preid;
	private int AudioCount;
	private int SignedupCount;
	
	public int getAudioCount() {
		return AudioCount;
	}

	public void setAudioCount(int audioCount) {
		AudioCount = audioCount;
	}

	public int getSignedupCount() {
		return SignedupCount;
	}

	public void setSignedupCount(int signedupCount) {
		SignedupCount = signedupCount;
	}

	/**
	 * The password string is stored and returned as given, with no transformation here.
	 */
	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public String getPreid() {
		return Preid;
	}

	public void setPreid(String preid) {
		Preid = preid;
	}

	/**
	 * Each Download method hands the matching remote URL and the book cache directory to the
	 * object returned by DownloadUtil.get(). None of them checks first whether the file name is
	 * empty.
	 */
	public void DownloadAppLogo(){
		DownloadUtil.get().download(getAppLogoURL(), AppPath.getAppbookcache());
	}
	
	public void DownloadLaunchAdForPhone(){
		DownloadUtil.get().download(getLaunchAdForPhoneURL(), AppPath.getAppbookcache());
	}
	
	public void DownloadLaunchAdForPad(){
		DownloadUtil.get().download(getLaunchAdForPadURL(), AppPath.getAppbookcache());
	}
	
	/**
	 * Chooses the image source from AppTools.fileExists(applogo). EMPTY shows the bundled applogo
	 * mipmap, NOT_EXIST loads the remote URL with Picasso, and EXIST loads the local copy. EMPTY
	 * uses setBackgroundResource, so the fallback goes to the view's background, not the image
	 * content the other two cases set.
	 */
	public void setAppLogoView(Context context,ImageView imageview){
		LocalFile lf =AppTools.fileExists(applogo);
		switch (lf) {
		case EMPTY:imageview.setBackgroundResource(R.mipmap.applogo);break;
		case NOT_EXIST:Picasso.with(context).load(getAppLogoURL()).into(imageview);break;
		case EXIST:Picasso.with(context).load(getAppLogoLocal()).into(imageview);break;
		default:break;
		}
	}
	
	/**
	 * Makes the same three-way choice as setAppLogoView. It first picks the pad or phone launch ad
	 * by screen size, and each has its own bundled fallback.
	 */
	public void setLaunchAdView(Context context,ImageView imageview){
		if(isPad(context)){
			LocalFile lf =AppTools.fileExists(launchadforPad);
			switch (lf) {
			case EMPTY:imageview.setBackgroundResource(R.mipmap.schoollogofor768);break;
			case NOT_EXIST:Picasso.with(context).load(getLaunchAdForPadURL()).into(imageview);break;
			case EXIST:Picasso.with(context).load(getLaunchAdForPadLocal()).into(imageview);break;
			default:break;
			}
		}else{
			LocalFile lf =AppTools.fileExists(launchadforPhone);
			switch (lf) {
			case EMPTY:imageview.setBackgroundResource(R.mipmap.schoologo);break;
			case NOT_EXIST:Picasso.with(context).load(getLaunchAdForPhoneURL()).into(imageview);break;
			case EXIST:Picasso.with(context).load(getLaunchAdForPhoneLocal()).into(imageview);break;
			default:break;
			}
		}
	}

	/**
	 * The three URL getters append the bare file name to one fixed member CDN base. An empty name
	 * yields the base alone, and null appends the text null.
	 */
	public String getAppLogoURL() {
		return "http://cdn-member.reader.example/"+applogo;
	}
	
	/**
	 * The local counterparts put AppPath.localfileurl before the same names, giving the address
	 * Picasso loads when the file exists.
	 */
	public String getAppLogoLocal() {
		return AppPath.localfileurl+applogo;
	}

	public String getLaunchAdForPhoneURL() {
		return "http://cdn-member.reader.example/"+launchadforPhone;
	}

	public String getLaunchAdForPhoneLocal() {
		return AppPath.localfileurl+launchadforPhone;
	}

	public String getLaunchAdForPadURL() {
		return "http://cdn-member.reader.example/"+launchadforPad;
	}
	
	public String getLaunchAdForPadLocal() {
		return AppPath.localfileurl+launchadforPad;
	}
	
	/**
	 * Masks screenLayout down to its size class and treats LARGE and XLARGE as pad, while SMALL,
	 * NORMAL and UNDEFINED count as phone. For an XLARGE screen, size 4 is at least LARGE's 3, so
	 * the pad image is used.
	 */
	private boolean isPad(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

    /**
     * Explicit no-arg constructor; it sets nothing beyond the field initializers.
     */
    public SchoolModel() {
    }

	public String getApplogo() {
		return applogo;
	}


	public void setApplogo(String applogo) {
		this.applogo = applogo;
	}


	public Integer getClasscount() {
		return classcount;
	}


	public void setClasscount(Integer classcount) {
		this.classcount = classcount;
	}


	public Integer getPaycount() {
		return paycount;
	}


	public void setPaycount(Integer paycount) {
		this.paycount = paycount;
	}


	public Integer getSchoolmemberid() {
		return schoolmemberid;
	}


	public void setSchoolmemberid(Integer schoolmemberid) {
		this.schoolmemberid = schoolmemberid;
	}


	public String getSchoolname() {
		return schoolname;
	}


	public void setSchoolname(String schoolname) {
		this.schoolname = schoolname;
	}


	public Integer getSharecount() {
		return sharecount;
	}


	public void setSharecount(Integer sharecount) {
		this.sharecount = sharecount;
	}


	public Integer getTeachercount() {
		return teachercount;
	}


	public void setTeachercount(Integer teachercount) {
		this.teachercount = teachercount;
	}


	public Boolean getUsed() {
		return used;
	}


	public void setUsed(Boolean used) {
		this.used = used;
	}

	public String getLaunchadforPhone() {
		return launchadforPhone;
	}


	public void setLaunchadforPhone(String launchadforPhone) {
		this.launchadforPhone = launchadforPhone;
	}


	public String getLaunchadforPad() {
		return launchadforPad;
	}


	public void setLaunchadforPad(String launchadforPad) {
		this.launchadforPad = launchadforPad;
	}


	public Integer getSchoolid() {
		return schoolid;
	}

	public void setSchoolid(Integer schoolid) {
		this.schoolid = schoolid;
	}

	public Integer getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(Integer categoryid) {
		this.categoryid = categoryid;
	}

	public Integer getSchoolsize() {
		return schoolsize;
	}

	public void setSchoolsize(Integer schoolsize) {
		this.schoolsize = schoolsize;
	}

	public Integer getStudentcount() {
		return studentcount;
	}

	public void setStudentcount(Integer studentcount) {
		this.studentcount = studentcount;
	}

	public Integer getPaystudents() {
		return paystudents;
	}

	public void setPaystudents(Integer paystudents) {
		this.paystudents = paystudents;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getManagername() {
		return managername;
	}

	public void setManagername(String managername) {
		this.managername = managername;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLicencenumber() {
		return licencenumber;
	}

	public void setLicencenumber(String licencenumber) {
		this.licencenumber = licencenumber;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getCompanyaddress() {
		return companyaddress;
	}

	public void setCompanyaddress(String companyaddress) {
		this.companyaddress = companyaddress;
	}

	public String getLicencephoto() {
		return licencephoto;
	}

	public void setLicencephoto(String licencephoto) {
		this.licencephoto = licencephoto;
	}

	public String getStartdate() {
		return startdate;
	}
	
	/**
	 * Passes the raw startdate string to DateUtil.getDatePart. startdate has no initializer, so it
	 * is null until set.
	 */
	public String getShortStartDate(){
		return DateUtil.getDatePart(startdate);
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEnddate() {
		return enddate;
	}

	/**
	 * Works like getShortStartDate, but on enddate.
	 */
	public String getShortEnddate(){
		return DateUtil.getDatePart(enddate);
	}
	
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getRequestdate() {
		return requestdate;
	}

	public void setRequestdate(String requestdate) {
		this.requestdate = requestdate;
	}

	public String getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(String lastupdate) {
		this.lastupdate = lastupdate;
	}

	/**
	 * Returns the Integer as is, which is null if it was never set.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
	
}
