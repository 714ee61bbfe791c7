/*
 * Records a teacher's score and comment on a member's audio, first uploading a recorded comment
 * audio file when one is named. The public call copies its arguments into fields. It then either
 * starts an Aliyun upload or goes straight to the StudyBiz save step, and the upload's success
 * callback continues into that same save step, so the fields carry the request across the
 * asynchronous gap. Outcomes reach the caller only through the stored listener.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Common.Aliyun;
import com.fenbevia.bestreadingforteacher.Config.AppPath;

public class StudyProBiz {
    private Context context;
    private OnTeacherCommentMemberAudioProListener onTeacherCommentMemberAudioProListener;
    private int MemberAudioID,AudioLength;
    private String Comment,CommentAudio;
    private int Score;
    public StudyProBiz(Context context){
        this.context=context;
    }

    /**
     * An empty _CommentAudio skips the upload and saves at once; a null one throws on equals
     * before anything is sent. Each call overwrites the stored request fields.
     */
    public void TeacherCommentMemberAudio(int _MemberAudioID,int _Score,String _Comment,String _CommentAudio,int _AudioLength,OnTeacherCommentMemberAudioProListener _onTeacherCommentMemberAudioProListener){
        MemberAudioID=_MemberAudioID;
        Score=_Score;
        Comment=_Comment;
        CommentAudio=_CommentAudio;
        AudioLength=_AudioLength;
        onTeacherCommentMemberAudioProListener=_onTeacherCommentMemberAudioProListener;
        if(!_CommentAudio.equals(""))
        {
            TeacherCommentMemberAudio_UpAudioToAudio();
        }
        else
        {
            TeacherCommentMemberAudio_UpDateToBest100();
        }
    }
    private void TeacherCommentMemberAudio_UpAudioToAudio(){

        //上传音频到阿里云
        final Aliyun aliyun=new Aliyun(context);
        // The object key in the ququ-news bucket is the bare file name, and the file is read from
        // the app's audio cache directory, so it must already be there.
        aliyun.uploadFile("ququ-news",CommentAudio, AppPath.getAppaudiocache() +CommentAudio);
        aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {
            @Override
            public void onUploadSuccess() {
                TeacherCommentMemberAudio_UpDateToBest100();
            }

            @Override
            public void onProgress(int currentSize, long totalSize, long percentAge) {

            }

            @Override
            public void onFail(String msg) {
                // Upload failures report the fixed code 213 with the upload's message, and the
                // save step is never reached.
                onTeacherCommentMemberAudioProListener.OnFail(213,msg);
            }
        });

    }
    /**
     * Sends the stored fields to StudyBiz and passes its success, or its error code and message,
     * straight through to the caller's listener.
     */
    private void TeacherCommentMemberAudio_UpDateToBest100(){
        StudyBiz studyBiz=new StudyBiz(context);
        studyBiz.setTeacherCommentMemberAudio(MemberAudioID, Score, Comment, CommentAudio,AudioLength, new StudyBiz.OnSetTeacherCommentMemberAudioListener() {
            @Override
            public void OnTeacherCommentMemberAudioSuccess() {
                onTeacherCommentMemberAudioProListener.OnTeacherCommentMemberAudioProSuccess();
            }

            @Override
            public void OnFail(int Error, String Msg) {
                onTeacherCommentMemberAudioProListener.OnFail(Error,Msg);
            }
        });
    }


    public interface OnTeacherCommentMemberAudioProListener
    {
        void OnTeacherCommentMemberAudioProSuccess();
        void OnFail(int Error,String Msg);
    }
}
