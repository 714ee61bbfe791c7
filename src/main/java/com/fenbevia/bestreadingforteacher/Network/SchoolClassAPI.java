/*
 * Holds endpoint URLs for creating school classes and listing them by school or by teacher.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class SchoolClassAPI {
    public static String newClassURL = "https://api.example/v150/SchoolAPI/NewSchoolClass.ashx";
    public static String getClassListBySchoolIDURL = "https://api.example/v150/SchoolAPI/GetSchoolClassListBySchoolID.ashx";
    public static String getClassListByTeacherIDURL ="https://api.example/v150/SchoolAPI/GetSchoolClassListByTeacherID.ashx";
}
