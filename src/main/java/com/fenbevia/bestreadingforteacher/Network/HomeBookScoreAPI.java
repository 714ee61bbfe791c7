/*
 * Holds, as public static non-final strings, the two HTTPS endpoints for reading and uploading
 * home-reading scores.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class HomeBookScoreAPI {


    public static String getHomeBookScoreListURL = "https://api.readingapp.example/v150/MemberAPI/GetHomeBookScoreList.ashx";//根据家庭阅读获取学生成绩

    public static String syncHomeBookScoreURL = "https://api.readingapp.example/v150/StudyAPI/SyncHomeBookScore.ashx";//上传学生家庭阅读成绩


}
