/*
 * Reads and updates a school member's speech-evaluation settings (add score, minimum score, close
 * flag) through HTTP GET calls made with the inherited OkHttp client, and reports each outcome to
 * one registered listener. Both request methods enqueue asynchronous calls. Their callbacks run
 * off the main thread, store the outcome in the shared fields message, messageType and
 * schoolISEModel, and then post a Message whose arg1 tells MainHandler which listener method to
 * call. Because results travel in these fields and not in the Message, the handler reads whatever
 * the latest callback wrote. The listener must be registered before any response arrives.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Model.SchoolISEModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolISENet extends OkHttpUtil {
    public Context context = null;
    String message = "";
    int messageType = 0;
    OnSchoolISEListener lis = null;
    SchoolISEModel schoolISEModel;

    /**
     * These are the codes placed in Message.arg1 by the callbacks and switched on in
     * handleMessage.
     */
    final int OnFail = 0;
    final int OnSuccess = 1;
    final int OnGetSchoolISESettingSuccess = 2;
    final int OnSetSchoolISESettingSuccess = 3;

    public interface OnSchoolISEListener {
        void onFail(int type, String message);

        void onSuccess(int type, String message);

        void onGetSchoolISESettingsSuccess(SchoolISEModel sm);
    }

    //主线程Handler
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler is bound to the looper of the thread that builds this
            // object, so listener calls happen on that thread. onFail is always passed type 0,
            // whatever messageType holds.
            switch (msg.arg1) {
                case OnFail:
                    lis.onFail(0, message);
                    break;
                case OnSuccess:
                    lis.onSuccess(messageType, message);
                    break;
                case OnGetSchoolISESettingSuccess:
                    lis.onGetSchoolISESettingsSuccess(schoolISEModel);
                    break;
                case OnSetSchoolISESettingSuccess:
                    // A successful save reuses onSuccess. By this point messageType has been set
                    // to OnSuccess (1), and message holds the success text.
                    lis.onSuccess(messageType, message);
                    break;
            }
        }
    };

    public void onSetSchoolISEListener(OnSchoolISEListener lis) {
        this.lis = lis;
    }
    /**
     * The query string is built by plain concatenation, so schoolmemberid 42 yields
     * "?schoolmemberid=42". A network error, a server-flagged error and malformed JSON all end in
     * OnFail. Only a clean result ends in OnGetSchoolISESettingSuccess.
     */
    public void getSchoolISESettings(final int schoolmemberid) {
        Request request = new Request.Builder()
                .url(SchoolISEAPI.getSchoolISESettingsURL+"?schoolmemberid="+schoolmemberid)
                .get()//默认就是GET请求，可以不写
                .build();
        Call csm = mOkHttpClient.newCall(request);
        // enqueue returns at once. The method returns nothing, and the outcome arrives only
        // through the listener.
        csm.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String string = response.body().string();

                    JSONObject jo = new JSONObject(string);
                    // A missing isError key throws JSONException. That case is reported through
                    // the catch block below.
                    if (jo.getBoolean("isError")) {
                        message = jo.getString("errorMessage");
                        messageType = jo.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // The settings come from the nested "result" object. The model is stored
                        // in a field so the handler can pass it to onGetSchoolISESettingsSuccess.
                        schoolISEModel = jsonToSchoolISEModel(jo.getJSONObject("result"));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetSchoolISESettingSuccess;
                        MainHandler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    // The parse error's own text is kept after a fixed prefix, so the listener
                    // sees the cause.
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }
    /**
     * The argument order (addScore before minScore) differs from the URL parameter order. Each
     * value is appended as a decimal integer.
     */
    public void setSchoolISESettings(int schoolmemberid,int addScore,int minScore,int closeise)
    {
        Request request = new Request.Builder()
                .url(SchoolISEAPI.setSchoolISESettingsURL+"?schoolmemberid="+schoolmemberid+"&minscore="+minScore+"&addscore="+addScore+"&closeise="+closeise)
                .get()//默认就是GET请求，可以不写
                .build();
        Call csm = mOkHttpClient.newCall(request);
        csm.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jo = new JSONObject(response.body().string());
                    if (jo.getBoolean("isError")) {
                        message = jo.getString("errorMessage");
                        messageType = jo.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // messageType is set here because the handler's set-success branch
                        // forwards it to onSuccess.
                        messageType = OnSuccess;
                        message="语音测评设置成功！";
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnSetSchoolISESettingSuccess;
                        MainHandler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });

    }
    /**
     * The keys are read case-sensitively as AddScore, MinScore and CloseISE. If any key is absent
     * or not an integer, getInt throws, and the caller's catch turns that into a failure message.
     */
    private SchoolISEModel jsonToSchoolISEModel(JSONObject jo) throws JSONException {
        SchoolISEModel sm = new SchoolISEModel();
        sm.setAddscore(jo.getInt("AddScore"));
        sm.setMinscore(jo.getInt("MinScore"));
        sm.setCloseise(jo.getInt("CloseISE"));
        return sm;
    }


}
