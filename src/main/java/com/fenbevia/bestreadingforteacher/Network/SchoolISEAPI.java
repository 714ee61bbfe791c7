/*
 * Holds the two endpoint URLs used to read and to save a school's ISE settings.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class SchoolISEAPI {
    public static String  getSchoolISESettingsURL = "https://api.school.example/v150/SchoolAPI/GetSchoolISESetting.ashx";
    public static String  setSchoolISESettingsURL = "https://api.school.example/v150/SchoolAPI/SetSchoolISESetting.ashx";
}
