/*
 * Requests either a single stored value by key, or the share settings for a school member, from
 * the server. Each request is enqueued with OkHttp. Its callback stores text in message (and
 * messageType on error) and posts an arg1 code to MainHandler, which calls the listener.
 * getKeyValue delivers the KVValue string through OnSuccess. getShare first saves five share
 * fields into AppConfigBiz under keys ending in the member id, then posts its success code.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Biz.AppConfigBiz;
import com.fenbevia.bestreadingforteacher.Biz.HomeBookScoreBiz;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//与服务器交互获取键值和分享信息
public class CommonNet extends OkHttpUtil {
    /**
     * Values carried in msg.arg1 that tell MainHandler which listener callback to make.
     */
    final int OnFail=1,OnSuccess=2,OnGetShare=3,OnGetKeyValue=4;

    /**
     * OnFail receives the server's errorType, or 0 for network and parse errors.
     */
    public interface OnCommonListener{
        public void OnFail(int errortype,String message);//系统错误
        public void OnSuccess(String resultJson);
    }

    public Context context=null;
    /**
     * Written on the OkHttp callback thread and read by MainHandler; it holds either error text or
     * the returned value.
     */
    String message="";
    int messageType=0;

    /**
     * Saved by getShare so that SetShareData can append it to each config key.
     */
    int schoolmemberid=0;

    OnCommonListener lis=null;

    public void setOnOnCommonListener(OnCommonListener listener){
        lis=listener;
    }

    /**
     * Bound to the Looper of the thread that constructs this object, so listener callbacks run on
     * that thread.
     */
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final HomeBookScoreBiz biz = new HomeBookScoreBiz(context);
            switch (msg.arg1){
                case OnFail:
                    lis.OnFail(messageType,message);
                    break;
                case OnSuccess:
                    lis.OnSuccess(message);
                    break;
                // The value read from KVValue in getKeyValue arrives here through message.
                case OnGetKeyValue:
                    lis.OnSuccess(message);
                    break;
                case OnGetShare:
                    lis.OnSuccess(message);break;
                default:
            }
        }
    };
    //获取键值
    public void getKeyValue(String key){
        Request request = new Request.Builder()
                .url(CommonAPI.getKeyValueURL+"?key="+key)
                .get()
                .build();

        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                messageType=0;
                message=e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json=new JSONObject(response.body().string());
                    // Every response is an envelope with isError; on error it carries errorMessage
                    // and errorType, otherwise a "result" string.
                    if(json.getBoolean("isError")){
                        message=json.getString("errorMessage");
                        messageType=json.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else
                    {
                        // "result" is itself a JSON object encoded as a string, so it is parsed a
                        // second time before KVValue is read.
                        JSONObject json_result=new JSONObject(json.getString("result"));
                        message=json_result.getString("KVValue");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetKeyValue;
                        MainHandler.sendMessage(msg);
                    }
                }
                catch (JSONException e){
                    // Covers a malformed body or any missing key in either JSON level.
                    message="解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }
    //获取分享信息
    public void getShare(int schoolmemberid_p){
        // Stored before the request because SetShareData, run later on the callback thread, reads
        // it to build the keys.
        schoolmemberid=schoolmemberid_p;
        Request request = new Request.Builder()
                .url(CommonAPI.getShareURL+"?schoolmemberid="+schoolmemberid)
                .get()
                .build();

        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                messageType=0;
                message=e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json=new JSONObject(response.body().string());
                    if(json.getBoolean("isError")){
                        message=json.getString("errorMessage");
                        messageType=json.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else
                    {
                        //保存分享数据
                        SetShareData(json.getString("result"));
                        // SetShareData has already run on this thread, so the share config is
                        // written before the listener hears of success.
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetShare;
                        MainHandler.sendMessage(msg);
                    }
                }
                catch (JSONException e){
                    message="解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }
    //设置分享数据
    private void SetShareData(String jsonstring){
        // Writes five values. For member id 12 the keys are "ShareTitle-12", "ShareMessage-12",
        // "ShareTitleForMoment-12" (taken from ShareTitleForWechatMoment), "ShareURL-12" and
        // "ShareImage-12". A missing field throws after the earlier values have been saved.
        try {
            JSONObject tempjson= new JSONObject(jsonstring);
            AppConfigBiz biz=new AppConfigBiz(context);
            biz.setAppConfig("ShareTitle-"+schoolmemberid,tempjson.getString("ShareTitle"));
            biz.setAppConfig("ShareMessage-"+schoolmemberid,tempjson.getString("ShareMessage"));
            biz.setAppConfig("ShareTitleForMoment-"+schoolmemberid,tempjson.getString("ShareTitleForWechatMoment"));
            biz.setAppConfig("ShareURL-"+schoolmemberid,tempjson.getString("ShareURL"));
            biz.setAppConfig("ShareImage-"+schoolmemberid,tempjson.getString("ShareImage"));
        }
        catch (JSONException e){
            message="解析json时发生错误："+e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnFail;
            MainHandler.sendMessage(msg);
        }
    }
}
