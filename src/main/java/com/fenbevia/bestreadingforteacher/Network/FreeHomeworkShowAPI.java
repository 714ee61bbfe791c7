/*
 * Holds the endpoint addresses for free homework shows as static strings. They cover listing by
 * member, by id or by class assignment, fetching one, creating, updating, deleting and teacher
 * comments. Several match strings also defined in FreeHomeWorkAPI.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class FreeHomeworkShowAPI {

    public static String GetFreeHomeworkShowListByMemberID="https://api-server.example/v150/HomeworkAPI/GetFreeHomeworkShowListByMemberID.ashx";
    public static String UpdateFreeHomeworkShow="https://api-server.example/v150/HomeworkAPI/UpdateFreeHomeworkShow.ashx";
    public static String DeleteFreeHomeworkShow="https://api-server.example/v150/HomeworkAPI/DeleteFreeHomeworkShow.ashx";
    public static String GetFreeHomeworkShowListByID="https://api-server.example/v150/HomeworkAPI/GetFreeHomeworkShowListByID.ashx";
    public static String GetFreeHomeworkShowByID="https://api-server.example/v150/HomeworkAPI/GetFreeHomeworkShowByID.ashx";
    public static String NewFreeHomeworkShow="https://api-server.example/v150/HomeworkAPI/NewFreeHomeworkShow.ashx";
    public static String TeacherCommentForFreehomeworkShow="https://api-server.example/v150/HomeworkAPI/TeacherCommentForFreehomeworkShow.ashx";
    public static String GetFreeHomeworkShowListByFreeHomeworkSchoolClassID="https://api-server.example/v150/HomeworkAPI/GetFreeHomeworkShowListByFreeHomeworkSchoolClassID.ashx";

}
