/*
 * Holds one reading-practice result (member, home book, level, book, sentence, score, an audio
 * file name and a detail string) plus a practicing flag. From that one audio file name it builds
 * both a local cache path and a remote URL.
 */
package com.fenbevia.bestreadingforteacher.Model;

import com.fenbevia.bestreadingforteacher.Config.AppPath;

public class ReadingPracticeModel {
	/**
	 * The Integer fields start at 0 rather than null. Unboxing a getter result into int therefore
	 * won't throw, unless a setter has stored null.
	 */
	private Integer memberid = 0;
	private Integer homebookid = 0;
	private Integer levelid = 0;
	private Integer bookid = 0;
	private String readaudio = "";
	private Integer sentenceid = 0;
	private Integer score = 0;
	private String detailforise = "";
	private boolean practicing = false;
	
	public Integer getMemberid() {
		return memberid;
	}
	public void setMemberid(Integer memberid) {
		this.memberid = memberid;
	}
	public Integer getHomebookid() {
		return homebookid;
	}
	public void setHomebookid(Integer homebookid) {
		this.homebookid = homebookid;
	}
	public Integer getLevelid() {
		return levelid;
	}
	public void setLevelid(Integer levelid) {
		this.levelid = levelid;
	}
	public Integer getBookid() {
		return bookid;
	}
	public void setBookid(Integer bookid) {
		this.bookid = bookid;
	}
	public String getReadaudio() {
		return readaudio;
	}
	public void setReadaudio(String readaudio) {
		this.readaudio = readaudio;
	}
	public Integer getSentenceid() {
		return sentenceid;
	}
	public void setSentenceid(Integer sentenceid) {
		this.sentenceid = sentenceid;
	}
	public Integer getScore() {
		return score;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	public String getDetailforise() {
		return detailforise;
	}
	public void setDetailforise(String detailforise) {
		this.detailforise = detailforise;
	}
	public boolean isPracticing() {
		return practicing;
	}
	public void setPracticing(boolean practicing) {
		this.practicing = practicing;
	}
	
	/**
	 * Joins the audio cache directory and readaudio by plain concatenation. No separator is
	 * inserted, so the prefix must already end with one.
	 */
	public String getReadAudioPath(){
		return AppPath.getAppaudiocache()+readaudio;
	}
	
	/**
	 * Puts the same file name after a fixed remote base. An empty readaudio yields only the base.
	 */
	public String getReadAudioURL(){
		return "http://reading-audio.storage.example/"+readaudio;
	}
}
