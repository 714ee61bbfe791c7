/*
 * Posts new replies and fetches paged reply lists over HTTP with OkHttp, turns the JSON answers
 * into ReplyModel objects and hands them to one registered listener. Each request is enqueued, so
 * its callback runs off the main thread. The callback writes the result or error text into
 * instance fields and then posts a Message whose arg1 code tells MainHandler which listener method
 * to call. MainHandler reads those same fields when it runs, so the fields carry data from the
 * network thread to the handler's thread. An I/O failure, a server reply with isError true, or
 * unparseable JSON all end in onFail.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Model.ReplyModel;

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

//评论



public class ReplyNet extends OkHttpUtil {
    /**
     * Codes carried in Message.arg1 so MainHandler can pick the listener method; each must stay
     * distinct and match a case in handleMessage.
     */
    final int OnFail = 0;
    final int OnSetReplySuccess = 1;
    final int OnGetReplyListSuccess = 2;
    final int OnAddReplySuccess=3;

    public Context context = null;
    /**
     * Last error text, written by the network callbacks or jsonToReply just before a message is
     * posted, and read later by MainHandler.
     */
    String message = "";
    /**
     * Holds the server's errorType after an isError reply; the getReplyList I/O failure sets it to
     * OnFail, which is 0.
     */
    int messageType = 0;
    /**
     * The single listener; MainHandler calls it without a null check, so it must be set before any
     * request completes.
     */
    OnReplyListener lis = null;
    public void setOnReplyListener(OnReplyListener lis) {
        this.lis = lis;
    }

    /**
     * Latest reply from addReply, replaced only when jsonToReply returns a model.
     */
    ReplyModel replyModel = new ReplyModel();
    /**
     * Latest page from getReplyList, replaced by a freshly built list on each successful fetch.
     */
    List<ReplyModel> replyModelList = new ArrayList<ReplyModel>();
    public interface OnReplyListener {
        public void onSetReplySuccess(int messageType, String messaage);
        public void onFail(int errorType, String errorMessage);
        public void onGetReplyListSuccess(List<ReplyModel> replyModelList);
        public void onAddReplySuccess(ReplyModel model);
    }
    //主线程ui更新
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the thread that constructs ReplyNet,
            // so the object must be created on the main thread for these calls to run there;
            // onFail always receives 0 as its error type here.
            switch (msg.arg1) {
                case OnSetReplySuccess:
                    lis.onSetReplySuccess(messageType, message);
                    break;
                case OnFail:
                    lis.onFail(0, message);
                    break;
                case OnGetReplyListSuccess:
                    lis.onGetReplyListSuccess(replyModelList);
                    break;
                case OnAddReplySuccess:
                    lis.onAddReplySuccess(replyModel);
                    break;
            }
        }

    };

    /**
     * Sends the reply as a form POST; int arguments become decimal strings by concatenation, so
     * AudioLength 12 is sent as "12". The outcome arrives only through the listener.
     */
    public void addReply(int topicid, int memberid, String detail, String PhotoList, String Audio, int AudioLength) {
        String url = ReplyAPI.addReplyDataURL;
        RequestBody formBody = new FormBody.Builder()
                .add("topicid", "" + topicid)
                .add("memberid", "" + memberid)
                .add("detail", detail)
                        .add("photolist", PhotoList)
                        .add("Audio",Audio)
                .add("AudioLength", "" + AudioLength)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        // enqueue returns at once and the callbacks run on an OkHttp worker thread, hence the
        // hand-off through MainHandler.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Reads the whole body as one string; a body that is not a JSON object, or
                    // that lacks isError, throws JSONException and lands in the catch below.
                    JSONObject obj = new JSONObject(response.body().string());
                    boolean flag = obj.getBoolean("isError");
                    // The error text and errorType are stored before the message is posted, so the
                    // handler sees them when it runs.
                    if (flag == true) {
                        message = obj.getString("errorMessage");
                        messageType = obj.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // jsonToReply handles parse errors itself and returns null on a bad result,
                        // in which case no success message is posted.
                        ReplyModel model = jsonToReply(obj.getString("result"));
                        if (model != null) {
                            replyModel = model;
                            Message msg = MainHandler.obtainMessage();
                            msg.arg1 = OnAddReplySuccess;
                            MainHandler.sendMessage(msg);
                        }
                    }
                } catch (JSONException e) {
                    message = "发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Fetches one page of a topic's replies with a query string built by concatenation, e.g.
     * topicid 5, page 1, pagesize 20 gives "?topicid=5&page=1&pagesize=20".
     */
    public void getReplyList(int topicid, int page, int pagesize) {
        String url = ReplyAPI.getReplyListURL;
        url += "?topicid=" + topicid + "&page=" + page + "&pagesize=" + pagesize;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                messageType = OnFail;
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject obj = new JSONObject(response.body().string());
                    boolean flag = obj.getBoolean("isError");
                    if (flag == true) {
                        message = obj.getString("errorMessage");
                        messageType = obj.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // jsonToReplyList throws instead of posting its own failure, so a bad
                        // array or missing key is reported once by the catch below; an empty array
                        // still yields an empty list and a success call.
                        replyModelList = jsonToReplyList(obj.getString("result"));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetReplyListSuccess;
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
     * Catches its own JSONException and posts OnFail, then returns null.
     */
    public ReplyModel jsonToReply(String json) {
        // Parses one reply object; it never reads MemberName, MemberLogo, PhotoList, Audio or
        // AudioLength, so those keep ReplyModel's defaults.
        ReplyModel model = new ReplyModel();
        try {
            JSONObject jsonObject = new JSONObject(json);
            model.setReplyid(jsonObject.getInt("ReplyID"));
            model.setTopicid(jsonObject.getInt("TopicID"));
            model.setMemberid(jsonObject.getInt("MemberID"));
            model.setDetail(jsonObject.getString("Detail"));
            model.setCreatedate(DateUtil.getMilliToDate(jsonObject.getString("CreateDate")));
            model.setLastdate(DateUtil.getMilliToDate(jsonObject.getString("LastDate")));
            model.setStatus(jsonObject.getInt("Status"));
        } catch (JSONException e) {
            message = "解析json时发生错误：" + e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnFail;
            MainHandler.sendMessage(msg);
            return null;
        }
        return model;
    }

    /**
     * Builds a new list with one ReplyModel per array element, in array order; every key except
     * MemberLogo is required, and a missing one throws JSONException to the caller and discards
     * the partial list.
     */
    public List<ReplyModel> jsonToReplyList(String json) throws JSONException {
        List<ReplyModel> replyModelList = new ArrayList<ReplyModel>();
        JSONArray replyArr = new JSONArray(json);
        for (int i = 0; i < replyArr.length(); i++) {
            ReplyModel model = new ReplyModel();
            JSONObject jsonObject = replyArr.getJSONObject(i);
            model.setReplyid(jsonObject.getInt("ReplyID"));
            model.setTopicid(jsonObject.getInt("TopicID"));
            model.setMemberid(jsonObject.getInt("MemberID"));
            model.setMembername(jsonObject.getString("MemberName"));
            // MemberLogo may be absent, and the model then gets an empty string, so every model
            // from this path has a logo string set.
            if (jsonObject.has("MemberLogo")==true) {
                model.setMemberlogo(jsonObject.getString("MemberLogo"));
            }else{
                model.setMemberlogo("");
            }
            model.setDetail(jsonObject.getString("Detail"));
            model.setCreatedate(DateUtil.getMilliToDate(jsonObject.getString("CreateDate")));
            model.setLastdate(DateUtil.getMilliToDate(jsonObject.getString("LastDate")));
            model.setStatus(jsonObject.getInt("Status"));
            model.setPhotoList(jsonObject.getString("PhotoList"));
            model.setAudio(jsonObject.getString("Audio"));
            model.setAudioLength(jsonObject.getInt("AudioLength"));
            replyModelList.add(model);
        }
        return replyModelList;
    }
}
