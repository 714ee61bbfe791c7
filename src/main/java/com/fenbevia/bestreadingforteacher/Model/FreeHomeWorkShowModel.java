/*
 * Holds one shown homework entry: student, detail text, a book list kept as JSON text, photo URLs,
 * audio and video references with lengths, and a score and comment with its own audio. Three
 * members turn stored strings into usable values. setPhotoList parses a semicolon-separated string
 * into full photo URLs. getPhotoList returns that list, and getSmallPhotoList maps it to thumbnail
 * variants. getHomeworkBookShowModel parses BookList with Gson on each call. The rest are plain
 * accessors, and the class is Serializable.
 */
package com.fenbevia.bestreadingforteacher.Model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeHomeWorkShowModel implements Serializable {

    private int FreeHomeworkShowID = 0;
    private int FreeHomeworkSchoolClassID = 0;
    private int SchoolClassID = 0;
    private int MemberID = 0;
    private String StudentName;
    private String MemberLogo;
    private String Detail;
    private String BookList;
    private List<String> PhotoList;
    private String Audio;
    private int AudioLength;
    private String Video;
    private String VideoImage;
    private int VideoLength;
    private int Score;
    private String CommentAudio;
    private int CommentAudioLength;
    private String Comment;
    private String CommentDate;
    private String CreateDate;
    private int status;

    /**
     * BookList is parsed afresh on every call, so each call returns a separate object. Text of 10
     * characters or fewer returns null without parsing; for example a 2-character "[]" gives null,
     * while a longer JSON object goes to Gson. BookList must be set first, since its length is
     * read directly, and Gson throws JsonSyntaxException for malformed text.
     */
    public HomeworkBookShowModel getHomeworkBookShowModel(){
        HomeworkBookShowModel model = null;
        if (BookList.length()>10){
            Gson gson = new Gson();
            return gson.fromJson(BookList, HomeworkBookShowModel.class);
        }
        return model;
    }

    /**
     * Appends MemberLogo and a "_small" suffix to a fixed base URL. An unset MemberLogo becomes
     * the text "null" inside the result.
     */
    public String getSmallMemberLogoURL(){
        return "http://cdn-member.example/"+MemberLogo+"_small";
    }

    /**
     * Builds a new list on each call, with one entry per stored URL and "_small" appended, in the
     * same order; two photos give two thumbnail URLs. PhotoList must be non-null, which a prior
     * setPhotoList call ensures.
     */
    public List<String> getSmallPhotoList() {
        List<String> list = new ArrayList<>();
        for (String url : PhotoList) {
            list.add((url+"_small"));
        }
        return list;
    }


    public String getBookList() {
        return BookList;
    }

    public void setBookList(String bookList) {
        BookList = bookList;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it appear in later calls here
     * and in getSmallPhotoList.
     */
    public List<String> getPhotoList() {
        return PhotoList;
    }

    /**
     * Takes one string rather than a list, so the getter and setter types differ. The input is
     * split on ";", empty segments are dropped, and the base URL is prefixed to each:
     * "a.jpg;;b.jpg;" yields two URLs. A null argument throws NullPointerException from split.
     */
    public void setPhotoList(String photoList) {
        // This local shadows the field until the assignment at the end. The whole list is replaced
        // rather than appended to, and an exception mid-loop leaves the previous list in place.
        List<String> PhotoList = new ArrayList<String>();
        String url[] = photoList.split(";");
        for (int i = 0; i < url.length; i++) {
            if (!url[i].equals("")) {
                PhotoList.add("http://cdn-news.example/" + url[i]);
            }
        }
        this.PhotoList = PhotoList;
    }

    public int getFreeHomeworkShowID() {
        return FreeHomeworkShowID;
    }

    public void setFreeHomeworkShowID(int freeHomeworkShowID) {
        FreeHomeworkShowID = freeHomeworkShowID;
    }

    public int getSchoolClassID() {
        return SchoolClassID;
    }

    public void setSchoolClassID(int schoolClassID) {
        SchoolClassID = schoolClassID;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int memberID) {
        MemberID = memberID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getMemberLogo() {
        return MemberLogo;
    }

    public void setMemberLogo(String memberLogo) {
        MemberLogo = memberLogo;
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

    public String getVideoImage() {
        return VideoImage;
    }

    public void setVideoImage(String videoImage) {
        VideoImage = videoImage;
    }

    public int getVideoLength() {
        return VideoLength;
    }

    public void setVideoLength(int videoLength) {
        VideoLength = videoLength;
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

    public int getFreeHomeworkSchoolClassID() {
        return FreeHomeworkSchoolClassID;
    }

    public void setFreeHomeworkSchoolClassID(int freeHomeworkSchoolClassID) {
        FreeHomeworkSchoolClassID = freeHomeworkSchoolClassID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
