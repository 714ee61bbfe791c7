/*
 * Collects the school service's endpoint URLs as static strings that request code reads without an
 * instance; each points to a handler under the same SchoolAPI path.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class SchoolAPI {
    /**
     * Only this field is final; the others are plain static fields and can be reassigned at
     * runtime.
     */
    public static final String newSchool = "https://api.example/v150/SchoolAPI/NewSchool.ashx";
    /**
     * Same address as SchoolClassAPI.newClassURL.
     */
    public static String creatClassURL = "https://api.example/v150/SchoolAPI/NewSchoolClass.ashx";
    public static String creatseatcountURL = "https://api.example/v150/SchoolAPI/GenerateEmptySeats.ashx";
    public static String addTeacherURL = "https://api.example/v150/SchoolAPI/NewTeacher.ashx";
    public static String getTeacherListBySchoolIDURL = "https://api.example/v150/SchoolAPI/GetTeacherList.ashx";
    public static String getSchoolByTeachermemberIDURL = "https://api.example/v150/SchoolAPI/GetSchoolByTeacherID.ashx";
    public static String getSchoolByMemberIDURL = "https://api.example/v150/SchoolAPI/GetSchoolByMemberID.ashx";
    /**
     * The path targets the school-number lookup, whatever the field name suggests.
     */
    public static String getSchoolByClassNumberURL = "https://api.example/v150/SchoolAPI/getSchoolBySchoolNumber.ashx";
    public static String setSchoolDataURL = "https://api.example/v150/SchoolAPI/UpdateSchoolData.ashx";
    public static String getSchoolByMemberIDAndLastUpdateURL = "https://api.example/v150/SchoolAPI/GetSchoolByMemberIDAndLastUpdate.ashx";
    public static String getSchoolByMemberID = "https://api.example/v150/SchoolAPI/GetSchoolByMemberid.ashx";
    public static String moveSchoolClassURL = "https://api.example/v150/SchoolAPI/MoveSchoolClass.ashx";
    public static String creatTeacher="https://api.example/v150/SchoolAPI/NewMoreTeacher.ashx";
    public static String SetTeacher="https://api.example/v150/SchoolAPI/SetTeacher.ashx";
}
