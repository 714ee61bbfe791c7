/*
 * Holds the single POST endpoint StudyNet uses to submit a teacher's audio evaluation.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class StudyAPI {
    public static final String TeacherCommentMemberAudio="https://api.readingservice.example/v150/StudyAPI/TeacherCommentMemberAudio.ashx";//老师对学生读书录音评测
}
