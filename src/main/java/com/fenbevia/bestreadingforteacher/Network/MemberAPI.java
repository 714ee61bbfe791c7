/*
 * Holds the teacher login and member-data endpoint URLs as public, mutable static strings.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class MemberAPI {
    public static String loginURL  ="https://api.readingservice.example/v150/memberapi/teacherlogin.ashx";
    public static String setMemberDataURLL ="https://api.readingservice.example/v150/MemberAPI/SetMemberData.ashx";
}
