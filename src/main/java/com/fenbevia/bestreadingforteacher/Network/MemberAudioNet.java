/*
 * Wraps the member-audio web API for reading recordings, their sentence details, play counts and
 * likes. Each public request method builds an OkHttp GET or form POST, enqueues it, and in the
 * callback parses the JSON envelope (isError, errorMessage, errorType, result). Results are not
 * carried inside the Message: the callback first stores them in the shared fields message,
 * messageType or one of the three lists, then posts a Message whose arg1 is one of the MSG codes.
 * MainHandler then reads those fields and calls the matching OnMemberAudioListener method. A
 * listener has to be set with setOnMemberAudioListener before any request completes, and each
 * callback sees the field values present when its message is handled.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioLikeModel;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioModel;
import com.fenbevia.bestreadingforteacher.Model.ReadingPracticeModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends OkHttpUtil, whose mOkHttpClient sends every request built in this class.
 */
public class MemberAudioNet extends OkHttpUtil {
    //刷新UI
    final int MSGOnFail = 0;//失败
    /**
     * These codes travel in Message.arg1 from the network callbacks to MainHandler. Codes 3 and 6
     * both end in onGetMemberAudioListSuccess, so class, member and teacher lists all reach the
     * listener through the same method.
     */
    final int MSGOnSetMemberAudioDetailSuccess = 1;//设置语音明细数据成功
    final int MSGOnSetMemberAudioSuccess = 2;//设置语音数据成功
    final int MSGOnGetMemberAudioListSuccess = 3;//获取语音列表成功
    final int MSGOnGetMemberAudioDetailListSuccess = 4;//获取语音明细列表成功
    final int MSGOnSuccess = 5;//操作成功
    final int MSGOnGetMemberAudioListByTeacherMemberIDSuccess = 6;//按老师获取语音列表成功
    final int MSGOnGetMemberAudioLikeListSuccess = 7;//获取语音的点赞列表成功

    public Context context;

    //基本返回数据列表
    String message = "";//返回信息
    /**
     * Written by the network callbacks just before a Message is posted and read by MainHandler for
     * onFail and onSuccess; they keep their last values until a later callback overwrites them.
     */
    int messageType = 0;//信息类型

    /**
     * Used only as the parser for like lists: jsonToList builds the list, and isError is checked
     * right after that call to choose between the fail and success messages.
     */
    MemberAudioLikeModel memberAudioLikeModel = new MemberAudioLikeModel();

    /**
     * Each successful list response replaces this reference instead of adding to it, so the
     * listener receives only the latest page.
     */
    List<MemberAudioModel> memberaudiolist = new ArrayList<>();//存储服务器返回的MemberAudio表数据信息
    List<ReadingPracticeModel> memberaudiodetaillist = new ArrayList<>();//存储服务器返回的MemberAudio明细表数据信息
    List<MemberAudioLikeModel> memberAudioLikeModelList = new ArrayList<>();

    //回调
    OnMemberAudioListener lis = null;

    /**
     * Every method here is invoked from MainHandler, never directly from an OkHttp callback
     * thread.
     */
    public interface OnMemberAudioListener {
        void onSuccess(int messageType, String message);

        void onFail(int messageType, String message);

        void onSetMemberAudioDetailSuccess();

        void onSetMemberAudioSuccess();

        void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> memberaudiodetaillist);

        void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeModelList);

        void onGetMemberAudioListSuccess(List<MemberAudioModel> memberaudiolist);
    }

    /**
     * Only one listener is held; a later call replaces it, and it receives the results of every
     * request made through this object.
     */
    public void setOnMemberAudioListener(OnMemberAudioListener l) {
        lis = l;
    }

    /**
     * Handler() with no arguments binds to the looper of the thread that constructs this object,
     * so the listener methods run on that thread.
     */
    private final Handler MainHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Only msg.arg1 is read; codes outside 0 to 7 match no case and produce no callback.
            switch (msg.arg1) {
                case MSGOnFail:
                    lis.onFail(messageType, message);
                    break;
                case MSGOnSetMemberAudioDetailSuccess:
                    lis.onSetMemberAudioDetailSuccess();
                    break;
                case MSGOnSetMemberAudioSuccess:
                    lis.onSetMemberAudioSuccess();
                    break;
                case MSGOnGetMemberAudioListSuccess:
                    lis.onGetMemberAudioListSuccess(memberaudiolist);
                    break;
                case MSGOnGetMemberAudioDetailListSuccess: //获取语音明细成功
                    lis.onGetMemberAudioDetailListSuccess(memberaudiodetaillist);
                    break;
                case MSGOnSuccess:
                    lis.onSuccess(messageType, message);
                    break;
                // Teacher lists reuse onGetMemberAudioListSuccess and the same memberaudiolist
                // field as the class and member queries.
                case MSGOnGetMemberAudioListByTeacherMemberIDSuccess:
                    lis.onGetMemberAudioListSuccess(memberaudiolist);
                    break;
                case MSGOnGetMemberAudioLikeListSuccess:
                    lis.onGetMemberAudioLikeListSuccess(memberAudioLikeModelList);
                    break;
            }
        }

    };

    //按班级分页获取语音列表
    public void getMemberaudiolistBySchoolclassid(int schoolclassid,int page,int pagesize) {
        // The query is built by string concatenation and the ints need no escaping. For example,
        // schoolclassid 12, page 1 and pagesize 20 append ?schoolclassid=12&page=1&pagesize=20 to
        // getMemberAudioListURL.
        Request request = new Request.Builder()
                .url(MemberAudioAPI.getMemberAudioListURL+"?schoolclassid=" + schoolclassid+"&page="+page+"&pagesize="+pagesize)
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once. onFailure or onResponse runs later on an OkHttp thread, and
        // each only posts a Message rather than calling the listener itself.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the exception text is recorded here for onFail.
                message = e.getMessage();
                // obtainMessage returns a Message already targeted at MainHandler; only arg1 is
                // set because the data travels through the fields.
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = MSGOnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responsebody = "";
                try {
                    // string() reads the whole body. A non-JSON body or a missing isError key
                    // throws JSONException, which the catch below turns into MSGOnFail.
                    responsebody = response.body().string();
                    JSONObject jsonObject1 = new JSONObject(responsebody);
                    // Server-reported errors pass their own text and numeric errorType on to
                    // onFail unchanged.
                    if (jsonObject1.getBoolean("isError") ==true) {
                        message = jsonObject1.getString("errorMessage");
                        messageType = jsonObject1.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        //从json返回来的是json格式，需要把内部的result解析出来变成字符串才可以用jsonArray解析
                        memberaudiolist = jsonToMemberAudioList(jsonObject1.getString("result"));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnGetMemberAudioListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = MSGOnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    //按老师分页获取语音列表
    public void getMemberaudiolistByTeacherMemberid(int teachermemberid,int page,int pagesize) {
        // The teacher endpoint uses the capitalized parameter names TeacherMemberID, Page and
        // PageSize, unlike the lowercase names in the class and member queries.
        String url = MemberAudioAPI.getMemberAudioListForTeacherURL+"?TeacherMemberID=" + teachermemberid+"&Page="+page+"&PageSize="+pagesize;
        Log.i("9999999999999",url);
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = MSGOnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responsebody = "";
                try {
                    responsebody = response.body().string();
                    JSONObject jsonObject1 = new JSONObject(responsebody);
                    if (jsonObject1.getBoolean("isError") ==true) {
                        message = jsonObject1.getString("errorMessage");
                        messageType = jsonObject1.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        //从json返回来的是json格式，需要把内部的result解析出来变成字符串才可以用jsonArray解析
                        memberaudiolist = jsonToMemberAudioList(jsonObject1.getString("result"));
                        Log.d("msgg",jsonObject1.toString());
                        Message msg = MainHandler.obtainMessage();
                        // Posts code 6 rather than 3, although MainHandler delivers both through
                        // onGetMemberAudioListSuccess.
                        msg.arg1 = MSGOnGetMemberAudioListByTeacherMemberIDSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = MSGOnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    //按memberid分页获取语音列表
    public void getMemberaudiolistByMemberid(int memberid,int page,int pagesize) {
        // Same flow as the class query, but against getMemberAudioListByMemberIDURL with a
        // memberid parameter; success also posts code 3.
        Request request = new Request.Builder()
                .url(MemberAudioAPI.getMemberAudioListByMemberIDURL+"?memberid=" + memberid+"&page="+page+"&pagesize="+pagesize)
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = MSGOnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responsebody = "";
                try {
                    responsebody = response.body().string();
                    JSONObject jsonObject1 = new JSONObject(responsebody);
                    if (jsonObject1.getBoolean("isError") ==true) {
                        message = jsonObject1.getString("errorMessage");
                        messageType = jsonObject1.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        //从json返回来的是json格式，需要把内部的result解析出来变成字符串才可以用jsonArray解析
                        memberaudiolist = jsonToMemberAudioList(jsonObject1.getString("result"));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnGetMemberAudioListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = MSGOnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    //获取语音明细列表
    public void getMemberaudioDetaillist(int schoolclassid, int homebookid, int levelid, int sourceid) {
        // Requests the per-sentence detail records; sourceid is sent under the name bookid.
        Request request = new Request.Builder()
                .url(MemberAudioAPI.getMemberAudioDetailListURL+"?memberid=" + schoolclassid + "&homebookid=" + homebookid + "&levelid=" + levelid + "&bookid=" + sourceid)
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = MSGOnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responsebody = "";
                try {
                    responsebody = response.body().string();
                    JSONObject jsonObject1 = new JSONObject(responsebody);
                    if (jsonObject1.getBoolean("isError") ==true) {
                        message = jsonObject1.getString("errorMessage");
                        messageType = jsonObject1.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnFail;
                        MainHandler.sendMessage(msg);
                    } else {List<ReadingPracticeModel> list = jsonToMemberAudioDetailList(jsonObject1.getString("result"));
                        if (list == null) return;
                        // Assigning only after a non-null return keeps the previously delivered
                        // detail list when parsing fails.
                        memberaudiodetaillist = list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnGetMemberAudioDetailListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = MSGOnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    //设置MemberAudio表数据
    public void setMemberAudio(int schoolclassid, int memberid, int homebookid, int levelid, int sourceid, int learntimecount, int starcount, int redberrycount) {
        // Sends the summary row as a form POST. Each int becomes a string through concatenation,
        // and sourceid goes out as bookid.
        FormBody body = new FormBody.Builder()
                .add("schoolclassid", "" + schoolclassid)
                .add("memberid", "" + memberid)
                .add("homebookid", "" + homebookid)
                .add("levelid", "" + levelid)
                .add("bookid", "" + sourceid)
                .add("score", "" + learntimecount)
                .add("learntimecount", "" + starcount)
                .add("redberry", "" + redberrycount)
                .build();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(MemberAudioAPI.setMemberAudioURL)//地址
                .post(body)//添加请求体
                .build();
        //发送请求获取响应
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // messageType is reset to 0 so that onFail does not pass on an errorType left by
                // an earlier response.
                messageType = 0;
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = MSGOnFail;
                MainHandler.sendMessage(msg);
            }

            public void onResponse(Call call, Response response) throws IOException {
                String responsebody = "";
                try {
                    responsebody = response.body().string();
                    JSONObject jsonObject = new JSONObject(responsebody);
                    if (jsonObject.getBoolean("isError") ==true) {
                        // The server's errorMessage is prefixed with a fixed upload-error text
                        // before it reaches onFail.
                        message = "课程上传错误！" + jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        Message msg = MainHandler.obtainMessage();
                        // Success carries no data: onSetMemberAudioSuccess takes no arguments and
                        // the response's result is not read.
                        msg.arg1 = MSGOnSetMemberAudioSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = MSGOnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    //设置MemberAudio明细数据
    public void setMemberAudioDetail(int schoolclassid, int memberid, int homebookid, int levelid, int sourceid, int examindex, String readaudio, int readScore, int readtime, String detailforise) {
        // Sends one sentence's reading: examindex goes out as sentenceid, and the strings
        // readaudio and detailforise are added as given.
        FormBody body = new FormBody.Builder()
                .add("schoolclassid", "" + schoolclassid)
                .add("memberid", "" + memberid)
                .add("homebookid", "" + homebookid)
                .add("levelid", "" + levelid)
                .add("bookid", "" + sourceid)
                .add("sentenceid", "" + examindex)
                .add("audio", readaudio)
                .add("score", "" + readScore)
                .add("learntimecount", "" + readtime)
                .add("detailforise", detailforise)
                .build();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(MemberAudioAPI.setMemberAudioDetailURL)//地址
                .post(body)//添加请求体
                .build();
        //发送请求获取响应
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reset to 0 for the same reason as in setMemberAudio.
                messageType = 0;
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = MSGOnFail;
                MainHandler.sendMessage(msg);
            }

            public void onResponse(Call call, Response response) throws IOException {
                String responsebody = "";
                try {
                    responsebody = response.body().string();
                    JSONObject jsonObject = new JSONObject(responsebody);
                    if (jsonObject.getBoolean("isError") ==true) {
                        // The server's errorMessage is prefixed with a fixed sentence-update-error
                        // text.
                        message = "句子内容更新发生错误！" + jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        Message msg = MainHandler.obtainMessage();
                        // Only the success code is posted; the response's result is not read.
                        msg.arg1 = MSGOnSetMemberAudioDetailSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = MSGOnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    //更新语音播放次数
    public void setMemberAudioPlayCount(int memberaudioid) {
        // The form carries only the memberaudioid.
        FormBody body = new FormBody.Builder()
                .add("memberaudioid", "" + memberaudioid)
                .build();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(MemberAudioAPI.updateMemberAudioPlayCountURL)//地址
                .post(body)//添加请求体
                .build();
        //发送请求获取响应
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = MSGOnFail;
                MainHandler.sendMessage(msg);
            }

            public void onResponse(Call call, Response response) throws IOException {
                String responsebody = "";
                try {
                    responsebody = response.body().string();
                    JSONObject jsonObject = new JSONObject(responsebody);
                    if (jsonObject.getBoolean("isError") ==true) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // Success reaches onSuccess with the fixed code 1003 and an empty message;
                        // the server's result is not read.
                        messageType = 1003;
                        message = "";
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = MSGOnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    //获取语音的点赞列表
    public void getMemberAudioLikeList(int memberaudioid) {
        // A GET with only memberaudioid in the query; for example, memberaudioid 57 gives
        // ?memberaudioid=57.
        Request request = new Request.Builder()
                .url(MemberAudioAPI.getMemberAudioLikeListURL+"?memberaudioid=" + memberaudioid)
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = MSGOnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responsebody = "";
                try {
                    responsebody = response.body().string();
                    JSONObject jsonObject = new JSONObject(responsebody);
                    if (jsonObject.getBoolean("isError") ==true) {
                        // A fixed message replaces the server's errorMessage; only errorType is
                        // taken from the response.
                        message = "获取点赞列表失败！";
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // Both fields are set before parsing, so a later parse failure keeps
                        // messageType 0 but overwrites message.
                        messageType = 0;
                        message = "获取点赞列表成功";

                        //从json返回来的是json格式，需要把内部的result解析出来变成字符串才可以用jsonArray解析
                        memberAudioLikeModelList = memberAudioLikeModel.jsonToList(jsonObject.getString("result"));

                        // memberAudioLikeModelList has already been reassigned by jsonToList at
                        // this point, whichever branch is taken.
                        if (memberAudioLikeModel.isError()) {
                            message = "解析json时发生错误!";
                            Message msg = MainHandler.obtainMessage();
                            msg.arg1 = MSGOnFail;
                            MainHandler.sendMessage(msg);
                        } else {
                            Message msg = MainHandler.obtainMessage();
                            msg.arg1 = MSGOnGetMemberAudioLikeListSuccess;
                            MainHandler.sendMessage(msg);
                        }

                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = MSGOnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    //点赞
    public void setMemberAudioLike(int memberaudioid,int memberid,int memberaudiomemberid,int memberaudioclassid) {
        // memberaudiomemberid and memberaudioclassid are sent along with the liker's memberid and
        // the audio id.
        FormBody body = new FormBody.Builder()
                .add("memberid", memberid+"")
                .add("memberaudioid", memberaudioid+"")
                .add("memberaudiomemberid", memberaudiomemberid+"")
                .add("memberaudioclassid",  memberaudioclassid+"")
                .build();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(MemberAudioAPI.updateMemberAudioLikeURL)//地址
                .post(body)//添加请求体
                .build();
        //发送请求获取响应
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = MSGOnFail;
                MainHandler.sendMessage(msg);
            }

            public void onResponse(Call call, Response response) throws IOException {
                String responsebody = "";
                try {
                    responsebody = response.body().string();
                    JSONObject jsonObject = new JSONObject(responsebody);
                    // An error response uses a fixed like-failed text; errorType still comes from
                    // the server.
                    if (jsonObject.getBoolean("isError") ==true) {
                        message = "点赞失败！";
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // In a non-error response, errorType acts as a status. The value 2 means
                        // the member already liked this audio and is mapped to 1002; any other
                        // value is mapped to 1001 and the returned like list is parsed.
                        messageType = jsonObject.getInt("errorType");
                        if (messageType == 2) {//已点赞
                            messageType = 1002;
                            message = "您已点赞！";
                        }else{
                            messageType = 1001;
                            message = "点赞成功";
                            //从json返回来的是json格式，需要把内部的result解析出来变成字符串才可以用jsonArray解析
                            memberAudioLikeModelList = memberAudioLikeModel.jsonToList(jsonObject.getString("result"));
                        }
                        // Both outcomes post code 7, so onGetMemberAudioLikeListSuccess fires even
                        // for an existing like. The 1001 or 1002 code and its text stay in the
                        // fields, but that callback receives only the list.
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = MSGOnGetMemberAudioLikeListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = MSGOnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }


    //json转换数组
    public List<MemberAudioModel> jsonToMemberAudioList(String strjson) throws JSONException {
        // Every key is read with getInt or getString, which throw JSONException when a key is
        // missing or its value cannot be converted. One bad element therefore aborts the whole
        // parse and the exception goes to the caller's catch. An empty array [] yields an empty
        // list.
        List<MemberAudioModel> list = new ArrayList<MemberAudioModel>();
        JSONArray jsonArray = new JSONArray(strjson);
        for (int i = 0; i < jsonArray.length(); i++) {
            //读取数据
            MemberAudioModel memberAudioModel = new MemberAudioModel();
            // getJSONObject throws if an element is not an object, which also aborts the whole
            // list.
            JSONObject json = jsonArray.getJSONObject(i);

            memberAudioModel.setMemberaudioid(json.getInt("MemberAudioID"));
            memberAudioModel.setSchoolclassid(json.getInt("SchoolClassID"));
            memberAudioModel.setMemberid(json.getInt("MemberID"));
            memberAudioModel.setMembername(json.getString("MemberName"));
            memberAudioModel.setMemberlogo(json.getString("MemberLogo"));
            memberAudioModel.setStudentname(json.getString("StudentName"));
            memberAudioModel.setHomebookid(json.getInt("HomeBookID"));
            memberAudioModel.setHomebookname(json.getString("HomeBookName"));
            memberAudioModel.setLevelid(json.getInt("LevelID"));
            memberAudioModel.setBookid(json.getInt("BookID"));
            memberAudioModel.setBookname(json.getString("BookName"));
            memberAudioModel.setBooklogo(json.getString("BookLogo"));
            memberAudioModel.setLearntimecount(json.getInt("LearnTimeCount"));
            memberAudioModel.setStarcount(json.getInt("StarCount"));
            memberAudioModel.setRedberrycount(json.getInt("RedberryCount"));
            memberAudioModel.setRedflowercount(json.getInt("RedFlowerCount"));
            memberAudioModel.setLikecount(json.getInt("LikeCount"));
            memberAudioModel.setGiftcount(json.getInt("GiftCount"));
            memberAudioModel.setPlaycount(json.getInt("PlayCount"));
            memberAudioModel.setScore(json.getInt("Score"));
            memberAudioModel.setMinscore(json.getInt("MinScore"));
            memberAudioModel.setMaxscore(json.getInt("MaxScore"));
            // Both read dates go through DateUtil.getMilliToDate before being stored, whereas
            // CommentDate below is stored as the raw string.
            memberAudioModel.setFirstreaddate(DateUtil.getMilliToDate(json.getString("FirstReadDate")));
            memberAudioModel.setLastreaddate(DateUtil.getMilliToDate(json.getString("LastReadDate")));
            memberAudioModel.setStatus(json.getInt("Status"));
            memberAudioModel.setAlias(json.getString("Alias"));
            memberAudioModel.setDayscount(json.getInt("DaysCount"));
            memberAudioModel.setRunningdays(json.getInt("RunningDays"));
            memberAudioModel.setClassName(json.getString("ClassName"));
            // playstatus is not taken from the JSON; every model starts at 0.
            memberAudioModel.setPlaystatus(0);
            memberAudioModel.setComment(json.getString("Comment"));
            memberAudioModel.setCommentAudio(json.getString("CommentAudio"));
            memberAudioModel.setCommentAudioLength(json.getInt("CommentAudioLength"));
            memberAudioModel.setCommentScore(json.getInt("CommentScore"));
            memberAudioModel.setCommentDate(json.getString("CommentDate"));
            // LikeList is kept as a single string rather than parsed into like models.
            memberAudioModel.setLikelist(json.getString("LikeList"));

            // Models are added in array order, so list positions match the server's order; a
            // result of two objects gives a two-element list.
            list.add(memberAudioModel);
        }
        return list;
    }

    //json转换数组
    public List<ReadingPracticeModel> jsonToMemberAudioDetailList(String strjson) {
        // Unlike jsonToMemberAudioList, this method catches parse errors itself, posts MSGOnFail
        // and returns null.
        List<ReadingPracticeModel> list = new ArrayList<ReadingPracticeModel>();
        try {
            JSONArray jsonArray = new JSONArray(strjson);
            for (int i = 0; i < jsonArray.length(); i++) {
                //读取数据
                ReadingPracticeModel readingPracticeModel = new ReadingPracticeModel();
                JSONObject json = jsonArray.getJSONObject(i);
                // Only Audio and Detail are read from each element; any other keys are ignored.
                readingPracticeModel.setReadaudio(json.getString("Audio"));
                readingPracticeModel.setDetailforise(json.getString("Detail"));
                list.add(readingPracticeModel);
            }
        } catch (JSONException e) {
            // The failure is posted here; the null return tells the caller not to post success.
            message = "解析json时发生错误：" + e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = MSGOnFail;
            MainHandler.sendMessage(msg);
            return null;
        }
        // An empty array returns an empty, non-null list, so the caller still posts the success
        // code.
        return list;
    }

}
