/*
 * Sends one GET with the uuid and uid, and on success reads the room's uuid and roomtoken from
 * result. The OkHttp callback stores those values, or the error text and type, in fields and posts
 * a message whose arg1 picks the outcome. MainHandler then calls OnCreateRoom or OnFailure on the
 * thread that built this object. The listener is called without a null check, so set it before a
 * reply arrives.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the whiteboard room of a live course and hands back its uuid and room token.
 */
public class WhiteNet extends OkHttpUtil {
    public Context context = null;
    private String message = "";
    private int messageType = 0;
    private String uuid = "";
    private String roomtoken = "";
    private OnWhiteListener lis;
    /**
     * These codes only select the handler branch through arg1; they are never passed to the
     * listener.
     */
    final int OnFail = 1;
    final int OnCreateRoom = 2;

    public interface OnWhiteListener {
        void OnCreateRoom(String uuid, String roomtoken);

        void OnFailure(int messagetype, String message);
    }

    public void setOnWhiteListener(OnWhiteListener l) {
        this.lis = l;
    }

    public void CreateRoom(String uuid, int uid) {
        // Uri.encode escapes reserved characters in the uuid, so a value containing & or spaces
        // stays one query parameter.
        Request request = new Request.Builder()
                .url(ZhiboAPI.createwhiteroomURL + "?uuid=" + Uri.encode(uuid) + "&uid=" + uid)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {     //设置异步线程
            @Override
            public void onFailure(Call call, IOException e) {
                // This assignment comes before the local Message named message is declared, so it
                // writes the field that MainHandler reads.
                message = e.getMessage();
                Message message = MainHandler.obtainMessage();
                message.arg1 = OnFail;
                MainHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("isError")) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message message = MainHandler.obtainMessage();
                        message.arg1 = OnFail;
                        MainHandler.sendMessage(message);
                    } else {
                        // result is read as text and parsed again, so it works whether it arrives
                        // as a nested object or as a JSON string.
                        JSONObject room = new JSONObject(jsonObject.getString("result"));
                        // The qualifier is needed because CreateRoom's parameter uuid hides the
                        // field; the field takes the uuid the server returns.
                        WhiteNet.this.uuid = room.getString("uuid");
                        roomtoken = room.getString("roomtoken");
                        Message message = MainHandler.obtainMessage();
                        message.arg1 = OnCreateRoom;
                        MainHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message message = MainHandler.obtainMessage();
                    message.arg1 = OnFail;
                    MainHandler.sendMessage(message);
                }
            }
        });
    }

    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.arg1) {
                case OnFail:
                    // The qualifier reaches the field, since this method's parameter is also named
                    // message.
                    lis.OnFailure(messageType, WhiteNet.this.message);
                    break;
                case OnCreateRoom:
                    lis.OnCreateRoom(uuid, roomtoken);
                    break;
            }
        }
    };
}
