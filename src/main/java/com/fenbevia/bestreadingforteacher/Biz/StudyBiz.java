/*
 * Sends a teacher's comment on a student's recording through StudyNet and reports success or
 * failure to the caller's listener. A new StudyNet receives the stored Context and its listener
 * before the request is sent, the same pattern as the other Biz classes.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Network.StudyNet;

public class StudyBiz {
    private Context context;

    public StudyBiz(Context context) {
        this.context = context;
    }

    /**
     * Success carries no data; OnFail passes StudyNet's code and message unchanged.
     */
    public interface OnSetTeacherCommentMemberAudioListener{
        public  void OnTeacherCommentMemberAudioSuccess();
        public  void OnFail(int failcode,String message);
    }

    /*************************************************************************************
     *  老师批注学生的录音
     * 参数:teacherMemberId 老师的memberId
     * MemberId : 学生的memberid
     * String AudioUrl 录音
     * String Content 批注
     **************************************************************************************/
    public  void setTeacherCommentMemberAudio(int teacherMemberId,int MemberId,String AudioUrl,
                                                     String Content,int status, final OnSetTeacherCommentMemberAudioListener setTeacherCommentMemberAudioListener){
        // Each call creates its own StudyNet, so listeners from separate calls never replace each
        // other.
        StudyNet studyNet = new StudyNet();
        studyNet.context=context;
        studyNet.setOnStudyNetListener(new StudyNet.OnStudyNetListener() {
            @Override
            public void OnTeacherCommentMemberAudioSuccess() {
                setTeacherCommentMemberAudioListener.OnTeacherCommentMemberAudioSuccess();
            }

            @Override
            public void OnFail(int failCode, String Message) {
                setTeacherCommentMemberAudioListener.OnFail(failCode,Message);

            }
        });
        // status is forwarded unchanged as the last argument; this class gives it no meaning and
        // does not check it.
        studyNet.setTeacherCommentMemberAudio(teacherMemberId,MemberId,AudioUrl,Content,status);
    }
}
