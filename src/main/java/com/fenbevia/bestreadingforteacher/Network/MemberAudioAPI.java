/*
 * Holds the endpoint URLs for member audio: uploading audio and its details, likes, play counts,
 * and lists by class, by member or by teacher. Each field is a public static String that is not
 * final, so any code can reassign it; callers add their own query string or form body.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class MemberAudioAPI {
    public static String setMemberAudioURL="https://api.readingservice.example/v150/StudyAPI/setMemberAudio.ashx";
    public static String setMemberAudioAndReturnMemberDataURL="https://api.readingservice.example/v150/StudyAPI/setMemberAudioAndReturnMemberData.ashx";
    public static String setMemberAudioDetailURL="https://api.readingservice.example/v150/StudyAPI/setMemberAudioDetail.ashx";
    public static String getMemberAudioLikeListURL="https://api.readingservice.example/v150/StudyAPI/GetMemberAudioLikeList.ashx";
    public static String updateMemberAudioLikeURL="https://api.readingservice.example/v150/StudyAPI/UpdateMemberAudioLike.ashx";
    /**
     * Despite the field name, this points at the class-level list endpoint
     * GetClassMemberAudioList.
     */
    public static String getMemberAudioListURL="https://api.readingservice.example/v150/StudyAPI/GetClassMemberAudioList.ashx";
    public static String getMemberAudioDetailListURL="https://api.readingservice.example/v150/StudyAPI/GetMemberAudioDetailList.ashx";
    public static String getMemberAudioListByMemberIDURL="https://api.readingservice.example/v150/StudyAPI/GetMemberAudioListByMemberID.ashx";
    /**
     * Points at the list endpoint keyed by the teacher's member ID.
     */
    public static String getMemberAudioListForTeacherURL="https://api.readingservice.example/v150/StudyAPI/GetMemberAudioListByTeacherMemberID.ashx";
    public static String updateMemberAudioPlayCountURL="https://api.readingservice.example/v150/StudyAPI/UpdateMemberAudioPlayCount.ashx";
}
