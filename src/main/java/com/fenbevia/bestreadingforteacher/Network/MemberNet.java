/*
 * Posts a member's profile fields as a form to the member-data endpoint and reports the outcome to
 * a registered listener on the thread that created MainHandler. The OkHttp callback stores the
 * server's error text and type in shared fields, then posts a Message whose arg1 selects the
 * handler case. The handler reads those fields and calls the listener. setOnMemberListener must be
 * called before a response arrives, because the handler uses lis without a null check.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberNet extends OkHttpUtil {
    //定义接口
    public interface OnMemberListener{
        void onSetMemberDataSuccess(int messagetype,String message);
        void onFail(int messagetype,String message);
    }
    //变量、属性
    final int OnFail = 0;//有问题
    final int OnSetMemberDataSuccess=1;
    final int OnSetMemberDataFail=2;
    public Context context=null;

    OnMemberListener lis;

    //全局变量
    String message="";
    int messageType=0;

    //绑定监听
    public void setOnMemberListener(OnMemberListener listener){
        this.lis=listener;
    }

    //handler
    @SuppressLint("HandlerLeak")
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.arg1) {
                case OnFail:
                    // Transport and parse failures always reach the listener with type 0, whatever
                    // messageType holds.
                    lis.onFail(0,message);
                    break;
                case OnSetMemberDataSuccess:
                    // Success is always reported with type 1 and an empty message.
                    lis.onSetMemberDataSuccess(1,"");
                    break;
                // Only this path passes on the server's errorType.
                case OnSetMemberDataFail:
                    lis.onFail(messageType,message);
                    break;
            }
        }
    };

    /**
     * Sends a form POST. The integer IDs become text through string concatenation (schoolClassID 3
     * becomes "3"), and cellphone is always sent empty.
     */
    public void setMemberData(int schoolClassID,int memberID,String memberLogo,String nickName,String password,String alias){
        FormBody formBody=new FormBody.Builder()
                            .add("schoolclassid",""+schoolClassID)
                            .add("memberid",""+memberID)
                            .add("memberlogo",memberLogo)
                            .add("cellphone","")
                            .add("nickname",nickName)
                            .add("password",password)
                            .add("alias",alias)
                            .build();
        Request request=new Request.Builder()
                        .url(MemberAPI.setMemberDataURLL)
                        .post(formBody)
                        .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network or I/O failure: the exception's message is reported through OnFail.
                messageType=0;
                message=e.getMessage();
                Message mess=MainHandler.obtainMessage();
                mess.arg1=OnFail;
                MainHandler.sendMessage(mess);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String re=response.body().string();
                try {
                    JSONObject j=new JSONObject(re);
                    // isError true leads to OnSetMemberDataFail with the server's message and
                    // type; false leads to success without reading any result field.
                    if(j.getBoolean("isError")){
                        message=j.getString("errorMessage");
                        messageType=j.getInt("errorType");
                        Message mess=MainHandler.obtainMessage();
                        mess.arg1=OnSetMemberDataFail;
                        MainHandler.sendMessage(mess);
                    }else{
                        Message mess=MainHandler.obtainMessage();
                        mess.arg1=OnSetMemberDataSuccess;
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
}
