/*
 * Holds one free-homework assignment for a school class and implements Serializable. It carries
 * ids, title and detail, audio and video with lengths, dates, done and not-done counts, score,
 * teacher comment and teacher info. Two fields need conversion. BookList is a JSON string that
 * Gson parses on demand into a HomeworkBookModel. The photo setter takes a semicolon-separated
 * string and stores full URLs, which the small-photo getter then extends.
 */
package com.fenbevia.bestreadingforteacher.Model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeHomeWorkModel implements Serializable {

    private String PreID;
    private int FreeHomeworkSchoolClassID;
    private int SchoolClassID;
    private int FreeHomeworkID;
    private int TeacherMemberID;
    private int SchoolMemberID;
    private String ClassName;
    private String Title;
    private String Detail;
    private String Audio;
    private int AudioLength;
    private String Video;
    private String VideoImage;
    private int VideoLength;
    private String StartDate;
    private String EndDate;
    /**
     * Done, NotDone and Students are independent counters; nothing here keeps Done + NotDone equal
     * to Students.
     */
    private int Done;
    private int NotDone;
    private int Score;
    private String CommentAudio;
    private int CommentAudioLength;
    private String Comment;
    private String CommentDate;
    private String CreateDate;
    private int Students;
    /**
     * Defaults to an empty string so getHomeworkBookModel can call length() on a fresh instance.
     * Setting it to null would make that call throw.
     */
    private String BookList= "";
    /**
     * Starts null. getSmallPhotoList iterates it, so setPhotoList must run first.
     */
    private List<String> PhotoList;

    private String TeacherName;
    private String TeacherLogo;

    /**
     * Parses only when BookList is longer than 10 characters; a string of 10 characters or fewer
     * returns null without Gson, so callers must handle null. Longer malformed JSON makes Gson
     * throw JsonSyntaxException. Each call parses again and returns a new object.
     */
    public HomeworkBookModel getHomeworkBookModel() {
        if (BookList.length() > 10) {
            return new Gson().fromJson(BookList, HomeworkBookModel.class);
        }
        return null;
    }


    /**
     * Returns the stored list itself, not a copy, so a caller's changes affect later
     * getSmallPhotoList results.
     */
    public List<String> getPhotoList() {
        return PhotoList;
    }


    /**
     * Builds a new list on each call by appending _small to every stored URL, so base + "a.jpg"
     * becomes base + "a.jpg_small". The order matches getPhotoList.
     */
    public List<String> getSmallPhotoList() {
        List<String> mList = new ArrayList<>();
        for (String pic : PhotoList) {
            mList.add(pic + "_small");
        }
        return mList;
    }

    /**
     * Takes the raw semicolon-separated names rather than a list, and stores each non-empty name
     * prefixed with a fixed CDN base. For "a.jpg;;b.jpg;" split gives a.jpg, an empty piece and
     * b.jpg (the trailing empty piece is dropped), so two URLs are stored. Each call replaces the
     * previous list, and a null argument throws.
     */
    public void setPhotoList(String Photos) {
        List<String> mList = new ArrayList<>();
        String tempphoto[]=Photos.split(";");
        for (int i=0;i<tempphoto.length;i++) {
            if (!tempphoto[i].equals("")) {
                mList.add("http://cdn-news.example/" + tempphoto[i]);
            }
        }


        this.PhotoList = mList;
    }

    public int getSchoolClassID() {
        return SchoolClassID;
    }

    public void setSchoolClassID(int schoolClassID) {
        SchoolClassID = schoolClassID;
    }

    public String getPreID() {
        return PreID;
    }

    public void setPreID(String preID) {
        PreID = preID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getVideoImage() {
        return VideoImage;
    }

    public void setVideoImage(String videoImage) {
        VideoImage = videoImage;
    }

    public int getFreeHomeworkSchoolClassID() {
        return FreeHomeworkSchoolClassID;
    }

    public void setFreeHomeworkSchoolClassID(int freeHomeworkSchoolClassID) {
        FreeHomeworkSchoolClassID = freeHomeworkSchoolClassID;
    }

    public int getFreeHomeworkID() {
        return FreeHomeworkID;
    }

    public void setFreeHomeworkID(int freeHomeworkID) {
        FreeHomeworkID = freeHomeworkID;
    }

    public int getTeacherMemberID() {
        return TeacherMemberID;
    }

    public void setTeacherMemberID(int teacherMemberID) {
        TeacherMemberID = teacherMemberID;
    }

    public int getSchoolMemberID() {
        return SchoolMemberID;
    }

    public void setSchoolMemberID(int schoolMemberID) {
        SchoolMemberID = schoolMemberID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getAudio() {
        return Audio;
    }

    public void setAudio(String audio) {
        Audio = audio;
    }

    public int getAudioLength() {
        return AudioLength;
    }

    public void setAudioLength(int audioLength) {
        AudioLength = audioLength;
    }

    public String getVideo() {
        return Video;
    }

    public void setVideo(String video) {
        Video = video;
    }

    public int getVideoLength() {
        return VideoLength;
    }

    public void setVideoLength(int videoLength) {
        VideoLength = videoLength;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getDone() {
        return Done;
    }

    public void setDone(int done) {
        Done = done;
    }

    public int getNotDone() {
        return NotDone;
    }

    public void setNotDone(int notDone) {
        NotDone = notDone;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getCommentAudio() {
        return CommentAudio;
    }

    public void setCommentAudio(String commentAudio) {
        CommentAudio = commentAudio;
    }

    public int getCommentAudioLength() {
        return CommentAudioLength;
    }

    public void setCommentAudioLength(int commentAudioLength) {
        CommentAudioLength = commentAudioLength;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getCommentDate() {
        return CommentDate;
    }

    public void setCommentDate(String commentDate) {
        CommentDate = commentDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getStudents() {
        return Students;
    }

    public void setStudents(int students) {
        Students = students;
    }

    public String getBookList() {
        return BookList;
    }

    /**
     * Stores the raw string only; parsing waits until getHomeworkBookModel is called.
     */
    public void setBookList(String bookList) {
        BookList = bookList;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTeacherLogo() {
        return TeacherLogo;
    }

    public void setTeacherLogo(String teacherLogo) {
        TeacherLogo = teacherLogo;
    }
}
