/*
 * Holds the endpoint addresses for free homework as static strings. They cover listing by school
 * class or by teacher, fetching, creating, assigning to classes, updating content or dates, and
 * deleting a class assignment, plus requests on free homework shows.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class FreeHomeWorkAPI {
    public static String getFreeHomeWorkListForSchoolClassURL="https://api-server.example/v150/HomeworkAPI/GetFreeHomeworkListBySchoolClassID.ashx";
    public static String getFreeHomeWorkListURL="https://api-server.example/v150/HomeworkAPI/GetFreeHomeworkListByTeacherMemberID.ashx";
    public static String delFreeHomeWorkURL="https://api-server.example/v150/HomeworkAPI/DeleteFreeHomeworkSchoolClass.ashx";
    public static String getFreeHomeWorkURL="https://api-server.example/v150/HomeworkAPI/GetFreeHomeworkByID.ashx";
    public static String newFreeHomeWorkURL="https://api-server.example/v150/HomeworkAPI/NewFreeHomework.ashx";
    public static String SetFreeHomeworkSchoolClassURL="https://api-server.example/v150/HomeworkAPI/SetFreeHomeworkSchoolClass.ashx";
    public static String UpdateFreeHomework="https://api-server.example/v150/HomeworkAPI/UpdateFreeHomework.ashx";
    public static String UpdateFreeHomeworkDate="https://api-server.example/v150/HomeworkAPI/UpdateFreeHomeworkDate.ashx";

    /**
     * These four show endpoints point to the same handlers as fields in FreeHomeworkShowAPI, but
     * they are separate strings, so changing one copy does not change the other.
     */
    public static String TeacherCommentForFreehomeworkShow="https://api-server.example/v150/HomeworkAPI/TeacherCommentForFreehomeworkShow.ashx";
    public static String DeleteFreeHomeworkShow="https://api-server.example/v150/HomeworkAPI/DeleteFreeHomeworkShow.ashx";
    public static String getFreeHomeworkShowListByFreeHomeworkSchoolClassID="https://api-server.example/v150/HomeworkAPI/GetFreeHomeworkShowListByFreeHomeworkSchoolClassID.ashx";
    public static String TeacherCommentForFreehomework="https://api-server.example/v150/HomeworkAPI/TeacherCommentForFreehomework.ashx";
    public static String getFreeHomeworkShowByIDURL="https://api-server.example/v150/HomeworkAPI/GetFreeHomeworkShowByID.ashx";

}
