/*
 * Fetches the latest app version record from the server with an asynchronous OkHttp GET and
 * reports it to one OnAppUpdateManagerListener. getNewApp enqueues the request, and the OkHttp
 * worker thread parses the reply into the shared fields message, messageType and appver. It then
 * posts a Message to MainHandler whose arg1 is OnFail or OnSuccess. MainHandler reads those fields
 * and calls the listener, so setOnAppUpdateManagerListener must be called before a reply can
 * arrive.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Common.AppVersion;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//APP更新管理器，专门用来获取最新版本APP信息的
public class AppUpdateManagerNet extends OkHttpUtil {
    //回调接口
    // onFail:失败，参数（结果代码，结果消息）
    //onGetAppSuccess:获取最新APP信息成功，参数(AppVersion APP版本信息)
    public interface OnAppUpdateManagerListener {
        public void onFail(int messagetype, String message);
        public void onGetAppSuccess(AppVersion appver);
    }



    //Handler消息传递，口令牌
    final int OnFail = 0, //失败，参数（结果代码，结果消息）
          OnSuccess = 1; //获取最新APP信息成功，参数(AppVersion APP版本信息)

    public Context context = null;

    //给上一层调用者返回消息的辅助变量
    String message = "";
    int messageType = 0;
    AppVersion appver;

    //初始化
    public AppUpdateManagerNet() { }

    //监听器声明，由wrapper初始化，当此类发现操作有错误或成功时调用lis的方法，
    OnAppUpdateManagerListener lis = null;
    public void setOnAppUpdateManagerListener(OnAppUpdateManagerListener lis)
    {
        this.lis = lis;
    }

    //Main主线程 handler，用于从下载的线程回到主现场，然后（可以）访问主要的界面。Android不许非主线程访问UI线程
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case OnFail: //失败
                    // Every failure reaches the listener with type 0, whatever errorType the
                    // server sent.
                    lis.onFail(0, message);
                    break;
                case OnSuccess:
                    lis.onGetAppSuccess(appver);
                    break;
            }
        }
    };

    //获取新版本的APP信息
    public void getNewApp() {

        //向服务器发送GET请求，由Call来发送请求，然后自动放到MAIN线程
        final Request request = new Request.Builder().url(AppUpdateManagerAPI.getNewVersionURL)
                .get().build();
        //服务器返回后，如有错误调用 onFailure()，如成功调用onResponse，
        //结果通过handler交给主线程，再调用lis的方法
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once; onFailure or onResponse later runs on an OkHttp worker thread,
        // not on the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                message = e.getMessage();
                //在子线程调用onFail也会有错误，所以用handler让主线程来做。
                Message m = MainHandler.obtainMessage();
                m.arg1 = OnFail;
                MainHandler.sendMessage(m);
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    final JSONObject json = new JSONObject(response.body().string());
                    // On failure the reply envelope carries isError, errorMessage and errorType;
                    // otherwise it carries a result string that itself holds the version JSON.
                    if (json.getBoolean("isError")) { //如果报错
                        message = json.getString("errorMessage");
                        messageType = json.getInt("errorType");

                        //在子线程调用onFail也会有错误，所以用handler让主线程来做。
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnFail;
                        MainHandler.sendMessage(m);
                    }
                    else
                    {
                        appver = jsonToAppVersion(json.getString("result"));
                        // A null here means jsonToAppVersion has already posted OnFail, so posting
                        // nothing avoids reporting the failure twice.
                        if (appver != null) {
                            //在主线程中，返回成功
                            Message m = MainHandler.obtainMessage();
                            m.arg1 = OnSuccess;
                            MainHandler.sendMessage(m);
                        }
                    }
                } catch (JSONException e) {
                    message = "\u53d1\u751f\u9519\u8bef\uff1a" + e.getMessage();
                    //在子线程调用onFail也会有错误，所以用handler让主线程来做。
                    Message m = MainHandler.obtainMessage();
                    m.arg1 = OnFail;
                    MainHandler.sendMessage(m);
                }
            }
        });
    }

    //将单个结果的json字符串转为AppVersion实体
    //传参json
    //返回AppVersion
    public AppVersion jsonToAppVersion(String strjson)
    {
        // When parsing fails, this posts OnFail and returns null.
        AppVersion app = new AppVersion();
        try {
            JSONObject json = new JSONObject(strjson);
            // For example, a result of {"BuildID":12,"Version":"1.2",...} yields appcode 12 and
            // appver "1.2". If any of the four keys is missing, or BuildID cannot be read as an
            // int, the catch is triggered.
            app.setAppcode(json.getInt("BuildID"));
            app.setAppver(json.getString("Version"));
            app.setApkURL(json.getString("AppFile"));
            app.setDescreption(json.getString("Detail"));
        } catch (JSONException e) {
            message = "\u89e3\u6790json\u65f6\u53d1\u751f\u9519\u8bef\uff1a" + e.getMessage();
            //在子线程调用onFail也会有错误，所以用handler让主线程来做。
            Message m = MainHandler.obtainMessage();
            m.arg1 = OnFail;
            MainHandler.sendMessage(m);
            return null;
        }
        return app;
    }

}
