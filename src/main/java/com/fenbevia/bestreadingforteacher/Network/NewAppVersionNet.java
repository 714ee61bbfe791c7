/*
 * Asks the server for the newest app version for a school member and app id, parses the result
 * into a NewAppVersionModel and passes it to the listener's OnUpGrade on the thread that created
 * MainHandler. Failures go to OnFailure. The OkHttp callback stores the model or the error in
 * fields and then posts a Message whose arg1 selects the handler case. setLis must be called
 * before a response arrives, because the handler calls lis without a null check.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Model.NewAppVersionModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAppVersionNet extends OkHttpUtil {
    //定义接口
    public interface OnNewAppVersionListener{
        void OnUpGrade(NewAppVersionModel newAppVersionModel);
        void OnFailure(int messagetype,String message);
    }
    //变量、属性
    private final int OnFail=1;
    private final int OnNewAppVersionSuccess=2;
    public Context context=null;
    private OnNewAppVersionListener lis;
    /**
     * Written on OkHttp's thread just before OnNewAppVersionSuccess is posted, and read by the
     * handler.
     */
    private NewAppVersionModel newAppVersionModel;
    //全局变量
    private String message="";
    private int messageType=0;

    public void setLis(OnNewAppVersionListener lis){
        this.lis=lis;
    }

    //handler
    @SuppressLint("HandlerLeak")
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.arg1) {
                case OnFail:
                    lis.OnFailure(messageType,message);
                    break;
                case OnNewAppVersionSuccess:
                    lis.OnUpGrade(newAppVersionModel);
                    break;
            }
        }
    };

    /**
     * Sends an asynchronous GET; for example, schoolMemberID 7 and appid 2 append
     * "?SchoolMemberID=7&appid=2".
     */
    public void getUpGrade(int schoolMemberID,int appid){
        Request request=new Request.Builder()
                        .url(NewAppVersionAPI.NewAppVersion+"?SchoolMemberID="+schoolMemberID+"&appid="+appid)
                        .get()
                        .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                Message mess=MainHandler.obtainMessage();
                mess.arg1=OnFail;
                MainHandler.sendMessage(mess);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject j=new JSONObject(response.body().string());
                    if(j.getBoolean("isError")){
                        message=j.getString("errorMessage");
                        messageType=j.getInt("errorType");
                        Message mess=MainHandler.obtainMessage();
                        mess.arg1=OnFail;
                        MainHandler.sendMessage(mess);
                    }else{
                        // A JSONException from jsonToNewAppVersion falls into the catch below, so
                        // OnUpGrade is only reached with a fully filled model.
                        newAppVersionModel = jsonToNewAppVersion(j.getString("result"));
                        Message mess=MainHandler.obtainMessage();
                        mess.arg1=OnNewAppVersionSuccess;
                        MainHandler.sendMessage(mess);
                    }
                } catch (JSONException e) {
                    message="解析json时发生错误："+e.getMessage();
                    Message mess=MainHandler.obtainMessage();
                    mess.arg1=OnFail;
                    MainHandler.sendMessage(mess);
                }
            }
        });
    }

    /**
     * Parses the result text as one JSON object and copies five required keys; a missing or
     * mistyped key throws to the caller. It does not decide whether an upgrade is needed: Status
     * and BuildID are passed on as they are.
     */
    private NewAppVersionModel jsonToNewAppVersion(String sn) throws JSONException {
        NewAppVersionModel nm=new NewAppVersionModel();
        JSONObject j=new JSONObject(sn);
        nm.setDetail(j.getString("Detail"));
        nm.setVersion(j.getString("Version"));
        nm.setBuildID(j.getInt("BuildID"));
        nm.setAppFile(j.getString("AppFile"));
        nm.setStatus(j.getInt("Status"));

        return nm;
    }
}
