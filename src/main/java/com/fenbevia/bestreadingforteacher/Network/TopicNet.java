/*
 * Sends the topic requests (one topic, a member's page of topics, a new topic) through the shared
 * OkHttp client and turns each JSON reply into TopicModel objects. Each request enqueues a
 * TopicCallback tagged with its success code. That callback runs on OkHttp's thread, stores the
 * result or the error in this object's fields, and posts a message whose arg1 is the code.
 * MainHandler then calls the matching OnTopicListener method. The listener is called without a
 * null check, so set it before any reply arrives.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Model.TopicModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//帖子

public class TopicNet extends OkHttpUtil {
    /**
     * These codes travel in Message.arg1 from the callback to MainHandler, and each success code
     * also tells TopicCallback how to parse result.
     */
    final int OnFail = 0;
    final int OnGetTopicSuccess = 1;
    final int OnGetTopicListSuccess = 2;
    final int OnAddTopicSuccess = 3;

    public Context context = null;
    /**
     * Written by the callback on OkHttp's thread and read by MainHandler when its message arrives.
     * A transport failure sets messageType to OnFail (0), while a server error sets the server's
     * errorType.
     */
    String message = "";
    int messageType = 0;
    OnTopicListener lis = null;

    public void setOnTopicListener(OnTopicListener lis) {
        this.lis = lis;
    }

    /**
     * Hold the latest parsed results: each reply replaces them, and MainHandler passes the current
     * value to the listener.
     */
    TopicModel topicModel = new TopicModel();
    List<TopicModel> topicModelList = new ArrayList<TopicModel>();

    public interface OnTopicListener {
        public void GetTopic(TopicModel topicModel);

        public void GetTopicList(List<TopicModel> topicModelList);

        public void OnFailure(int Error, String Msg);

        public void AddTopic(int ReplyCount, int HotStatus);
    }

    //主线程ui更新
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler is tied to the Looper of the thread that built this
            // TopicNet, so the listener runs on that thread. arg1 picks the listener method, and
            // an unknown code is ignored.
            switch (msg.arg1) {
                case OnFail:
                    lis.OnFailure(messageType, message);
                    break;
                case OnGetTopicSuccess:
                    lis.GetTopic(topicModel);
                    break;
                case OnGetTopicListSuccess:
                    lis.GetTopicList(topicModelList);
                    break;
                case OnAddTopicSuccess:
                    // The add reply's result is parsed as one topic, and only its reply count and
                    // status reach the listener.
                    lis.AddTopic(topicModel.getReplyCount(), topicModel.getStatus());
                    break;
            }
        }
    };

    //读取帖子信息
    public void getTopic(int topicid) {
        // The id is an int, so plain concatenation builds a valid query; for example, topicid 42
        // gives "?topicid=42".
        String url = TopicAPI.getTopicURL + "?topicid=" + topicid;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new TopicCallback(OnGetTopicSuccess));
    }

    //读取帖子列表
    public void getTopicList(int memberid, int page, int pagesize) {
        // Page and page size go to the server as given; for example, memberid 7, page 2 and
        // pagesize 10 give "?memberid=7&page=2&pagesize=10".
        String url = TopicAPI.getTopicListURL + "?memberid=" + memberid + "&page=" + page + "&pagesize=" + pagesize;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new TopicCallback(OnGetTopicListSuccess));
    }

    //发布新帖子，PhotoList为分号分隔的图片名
    public void AddTopic(int memberid, String title, String detail, String PhotoList, String Audio, int AudioLength) {
        // FormBody form-encodes each value, so Chinese text or an & in the title or detail stays
        // intact; the ints are sent as decimal text.
        RequestBody formBody = new FormBody.Builder()
                .add("memberid", "" + memberid)
                .add("title", title)
                .add("detail", detail)
                .add("photolist", PhotoList)
                .add("Audio", Audio)
                .add("AudioLength", "" + AudioLength)
                .build();
        Request request = new Request.Builder()
                .url(TopicAPI.addTopicURL)
                .post(formBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new TopicCallback(OnAddTopicSuccess));
    }

    /**
     * Reads the envelope and posts success with the parsed result, or OnFail with the server's
     * message and errorType.
     */
    private class TopicCallback implements Callback {
        private final int success;

        TopicCallback(int success) {
            this.success = success;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A network error has no server errorType, so the listener gets OnFail (0) as the
            // type, together with the exception's message.
            messageType = OnFail;
            message = e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnFail;
            MainHandler.sendMessage(msg);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
                // The reply must be an envelope with isError. A missing or mistyped key throws
                // JSONException, and the catch below reports it as a failure.
                JSONObject obj = new JSONObject(response.body().string());
                if (obj.getBoolean("isError")) {
                    message = obj.getString("errorMessage");
                    messageType = obj.getInt("errorType");
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                } else {
                    if (success == OnGetTopicListSuccess) {
                        // getString also returns a nested array or object as JSON text, so result
                        // may arrive either embedded or as a JSON string; either way it is parsed
                        // again here.
                        topicModelList = jsonToTopicList(obj.getString("result"));
                    } else {
                        // Both OnGetTopicSuccess and OnAddTopicSuccess expect result to be a
                        // single topic object.
                        topicModel = jsonToTopic(new JSONObject(obj.getString("result")));
                    }
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = success;
                    MainHandler.sendMessage(msg);
                }
            } catch (JSONException e) {
                // Parse failures report type OnFail (0), with the 解析json prefix in front of the
                // parser's message.
                messageType = OnFail;
                message = "解析json时发生错误：" + e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }
        }
    }

    public List<TopicModel> jsonToTopicList(String json) throws JSONException {
        List<TopicModel> list = new ArrayList<TopicModel>();
        // Keeps the server's order. An empty array gives an empty list, which still reaches the
        // listener as a success.
        JSONArray topicArr = new JSONArray(json);
        for (int i = 0; i < topicArr.length(); i++) {
            list.add(jsonToTopic(topicArr.getJSONObject(i)));
        }
        return list;
    }

    //CreateDate保持服务器原样，由界面转换
    public TopicModel jsonToTopic(JSONObject jsonObject) throws JSONException {
        // Every key is required: one missing key throws and fails the whole reply, a whole list
        // included. getInt also accepts numeric strings such as "3".
        TopicModel model = new TopicModel();
        model.setTopicID(jsonObject.getInt("TopicID"));
        model.setMemberID(jsonObject.getInt("MemberID"));
        model.setMemberName(jsonObject.getString("MemberName"));
        model.setMemberLogo(jsonObject.getString("MemberLogo"));
        model.setTitle(jsonObject.getString("Title"));
        model.setCategoryID(jsonObject.getString("CategoryID"));
        model.setDetail(jsonObject.getString("Detail"));
        model.setPhotoList(jsonObject.getString("PhotoList"));
        model.setAudio(jsonObject.getString("Audio"));
        model.setAudioLength(jsonObject.getInt("AudioLength"));
        model.setCreateDate(jsonObject.getString("CreateDate"));
        model.setReadCount(jsonObject.getInt("ReadCount"));
        model.setStatus(jsonObject.getInt("Status"));
        model.setLastDate(jsonObject.getString("LastDate"));
        model.setLastMember(jsonObject.getString("LastMember"));
        model.setReplyCount(jsonObject.getInt("ReplyCount"));
        return model;
    }
}
