/*
 * Plain holder for one reading record: its id, member, class and two date strings, set and read
 * through paired accessors with no checks. The int fields start at 0 and the strings at null. Both
 * dates are kept exactly as given and never parsed.
 */
package com.fenbevia.bestreadingforteacher.Model;

public class ReadModel {
	
	private int ReadDayID;
	private int MemberID;
	private int SchoolClassID;
	private String ReadDate;
	private String ReadDateTime;

	public int getReadDayID() {
		return ReadDayID;
	}
	public void setReadDayID(int readDayID) {
		ReadDayID = readDayID;
	}
	public int getMemberID() {
		return MemberID;
	}
	public void setMemberID(int memberID) {
		MemberID = memberID;
	}
	public int getSchoolClassID() {
		return SchoolClassID;
	}
	public void setSchoolClassID(int schoolClassID) {
		SchoolClassID = schoolClassID;
	}
	public String getReadDate() {
		return ReadDate;
	}
	public void setReadDate(String readDate) {
		ReadDate = readDate;
	}
	public String getReadDateTime() {
		return ReadDateTime;
	}
	public void setReadDateTime(String readDateTime) {
		ReadDateTime = readDateTime;
	}
	

}
