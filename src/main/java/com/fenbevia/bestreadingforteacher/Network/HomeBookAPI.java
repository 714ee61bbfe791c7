/*
 * Holds the endpoint addresses for school home-book features. These cover listing books and a
 * class's home books, setting and updating a class's home book, listing home-book scores, listing
 * classes by game ID and updating a class. The fields are public static and not final.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class HomeBookAPI {
    public static String getHomeBookForSchoolListURL = "https://api.readingapp.example/v150/GameAPI/GetGameListForSchoolMember.ashx";
    public static String getHomeBookForSchoolClassListURL = "https://api.readingapp.example/v150/SchoolAPI/GetClassHomeBookList.ashx";
    public static String addHomeBookForSchoolClassURL = "https://api.readingapp.example/v150/SchoolAPI/TeacherSetClassHomeBook.ashx";
    public static String delHomeBookForSchoolClassURL = "https://api.readingapp.example/v150/SchoolAPI/UpdateHomeBook.ashx";
    public static String getHomeBookScoreListURL = "https://api.readingapp.example/v150/MemberAPI/GetHomeBookScoreList.ashx";
    public static String getSchoolClassListByGameID = "https://api.readingapp.example/v150/GameAPI/GetSchoolClassListByGameID.ashx";
    public static String setSchoolClassMessage = "https://api.readingapp.example/v150/SchoolAPI/UpdateSchoolClass.ashx";
}
