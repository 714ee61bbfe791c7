/*
 * Submits a teacher's score, text comment and recorded comment audio for one student recording,
 * and reports the outcome to an OnStudyNetListener. The POST runs on OkHttp's thread, which stores
 * any error text in message and messageType and then posts an event code through MainHandler.
 * MainHandler calls the listener on its own thread. setOnStudyNetListener must be called before a
 * response arrives, since the Handler invokes lis without a null check.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyNet extends OkHttpUtil {
    public Context context=null;
    private String message="";
    private int messageType=0;
    /**
     * Event codes sent as Message.arg1; the values only need to differ from each other.
     */
    private final int OnTeacherCommentMemberAudioSuccess=2;
    private final int OnFail=1;
    private OnStudyNetListener lis;
    public void setOnStudyNetListener(OnStudyNetListener onStudyNetListener) {
        this.lis = onStudyNetListener;
    }
    public interface OnStudyNetListener {
        void OnFail(int messageType,String messageContent);
        void OnTeacherCommentMemberAudioSuccess();
    }
    public  void setTeacherCommentMemberAudio(int MemberAudioID, int Score, String Comment,String audioUrl,int AudioLength ){
        // Integer fields become strings by concatenation with ""; the form is sent URL-encoded, so
        // Comment and audioUrl may hold any characters.
        FormBody body = new FormBody.Builder()
                .add("MemberAudioID",MemberAudioID+"")
                .add("Score",Score+"")
                .add("Comment",Comment)
                .add("CommentAudio",audioUrl)
                .add("AudioLength",AudioLength+"")
                .build();
        Request request = new Request.Builder()
                .url(StudyAPI.TeacherCommentMemberAudio)
                .post(body)
                .build();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Logs the whole parsed response under tag "msgg" before the isError check,
                    // for success and error replies alike.
                    Log.d("msgg",jsonObject.toString());
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);

                    } else {
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnTeacherCommentMemberAudioSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    // Parse failures, including a missing isError key, are reported with this
                    // prefixed message.
                    message="发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }


            }
        });
    }



    /**
     * Built with the no-argument constructor, so it binds to the Looper of the constructing
     * thread; constructing it on a thread without a Looper throws.
     */
    private final Handler MainHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case OnTeacherCommentMemberAudioSuccess:
                    lis.OnTeacherCommentMemberAudioSuccess();
                    break;
                case OnFail:
                    // Network and parse failures do not update messageType, so it holds 0 or the
                    // errorType of an earlier server error on this instance.
                    lis.OnFail(messageType,message);
                    break;
            }

        }
    };
}
