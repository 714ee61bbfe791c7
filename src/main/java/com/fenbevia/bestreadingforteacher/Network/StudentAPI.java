/*
 * Collects the endpoint URLs for student requests as static strings: reading calendar, login,
 * class and teacher student lists, rank lists, student edits, seat binding, empty-seat generation
 * and seat-lock status. Callers append their own query or form parameters.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class StudentAPI {
    /**
     * Declared static final with a literal value, so it is a compile-time constant inlined into
     * the code that reads it.
     */
    public static final String GetReaddaylist="https://api.readingservice.example/v150/studyapi/getreaddaylist.ashx";//读书日历，需要的参数：SchoolMemberID(家长ID)、StudentMemberID(学生ID)、Page(页)、Pagesize(一页的数量)
    /**
     * Unlike GetReaddaylist, this and the fields below are not final, so any code can reassign
     * them at runtime and every later request that reads them uses the new value.
     */
    public static String loginURL="https://api.readingservice.example/v150/schoolapi/StudentLogin.ashx";//登录URL
    public static String getStudentListBySchoolClassIDURL="https://api.readingservice.example/v150/SchoolAPI/GetStudentList.ashx";//获取学校班级学生列表
    public static String getGetStudentListForRankBySchoolClassIDURL="https://api.readingservice.example/v150/SchoolAPI/GetStudentListWithoutEmptySeat.ashx";//获取学校班级学生列表（无空位），用于排行榜
    public static String setStudentDataURL="https://api.readingservice.example/v150/SchoolAPI/UpdateStudent.ashx";//修改学生资料
    public static String bindStudentDataURL="https://api.readingservice.example/v150/SchoolAPI/BindStudentSeat.ashx";//绑定学生座位
    public static String getGetStudentListForRankByTeacherMemberid="https://api.readingservice.example/v150/SchoolAPI/GetStudentListByTeacherMemberID.ashx";//获取学校班级学生列表（无空位），用于排行榜
    public static String getStudentListByTeacherURL="https://api.readingservice.example/v150/SchoolAPI/GetStudentListForTeacher.ashx";//获取学校班级学生列表（老师用）
    public static String setStudentDataForTeacherURL="https://api.readingservice.example/v150/SchoolAPI/UpdateStudentForTeacher.ashx";//修改学生资料（老师用）
    public static String generateEmptySeatsURL="https://api.readingservice.example/v150/SchoolAPI/GenerateEmptySeats.ashx";//创建空位学生模型
    public static String getMemberStudentURL="https://api.readingservice.example/v150/schoolapi/GetStudentByMemberID.ashx";//通过会员ID，返回一个学生
    public static String GetSeatLockedStatusURL="https://api.readingservice.example/v150/schoolapi/GetSeatLockedStatus.ashx";//是否锁定座位
    public static String GetStudentListForLogin="https://api.readingservice.example/v150/schoolapi/GetStudentListForLogin.ashx";//登录时获取的学生列表
    public static String GetStudentListForStudent="https://api.readingservice.example/v150/schoolapi/GetStudentListForStudent.ashx";//获取学生列表（学生用）
}
