/*
 * Sends requests about homework show records to the server through OkHttp and turns the JSON
 * replies into model objects that are handed to one registered listener. Create, update, delete
 * and teacher-comment calls post form bodies, while the three lookups send GET requests with query
 * strings. Every OkHttp callback runs off the handler's thread: it stores its result in the shared
 * fields (message, messageType, the single model and the lists), then posts a Message whose arg1
 * picks the listener method in MainHandler. Because one set of fields serves every call,
 * overlapping requests on one instance can overwrite each other's results before the handler reads
 * them. Each reply is expected to carry a boolean isError, with errorMessage and errorType when it
 * is true and a result string when it is false.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;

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

/**
 * The mOkHttpClient used by every request is inherited from OkHttpUtil, so all calls share that
 * client and its settings.
 */
public class FreeHomeworkShowNet extends OkHttpUtil {

    //region 回调定义
    public interface OnFreeHomeworkShowListener {
        /**
         * Reached for the update, delete and teacher-comment success codes, none of which carry
         * data from the reply.
         */
        void OnSuccess();
        /**
         * ErrType is messageType, which only a server error reply sets; network failures and local
         * JSON errors leave it at its last value, 0 if no server error has arrived yet.
         */
        void OnFail(int ErrType,String ErrMessage);
        /**
         * Used by both the create call and the by-ID lookup, each of which parses the reply's
         * result into one FreeHomeWorkShowModel.
         */
        void OnFreeHomeworkShow(FreeHomeWorkShowModel freeHomeWorkShowModel);
        /**
         * Only getFreeHomeworkShowListByID reaches this overload; it carries the show list, the
         * homework details and the student list taken from result, result1 and result2.
         */
        void OnFreeHomeworkShowList(FreeHomeWorkModel FreeHomeWorkModel,List<FreeHomeWorkShowModel> freeHomeWorkShowModelList, List<StudentModel> studentModelList);
        /**
         * Receives the lists from the member-ID lookup and the FreeHomeworkSchoolClassID lookup,
         * which are parsed by different methods and so fill different model fields.
         */
        void OnFreeHomeworkShowList(List<FreeHomeWorkShowModel> FreeHomeworkShowList);
    }
    //endregion


    //region 消息类型

    private final int OnNewFreeHomeworkShowSuccess = 1;
    /**
     * These codes travel in Message.arg1 and are matched by the switch in MainHandler, so each
     * value must differ from the others. Being final int fields with constant initializers is what
     * lets them be used as case labels.
     */
    private final int OnUpdateFreeHomeworkShowSuccess = 2;
    private final int OnDeleteFreeHomeworkShowSuccess = 3;
    private final int OnGetFreeHomeworkShowByIDSuccess = 7;
    private final int OnGetFreeHomeworkShowListByMemberIDSuccess = 8;
    /**
     * Despite having no Success suffix, it is posted only after a successful parse of the
     * FreeHomeworkSchoolClassID list.
     */
    private final int OnGetFreeHomeworkShowListByFreeHomeworkSchoolClassID = 9;


    /**
     * Posted only by getFreeHomeworkShowListByID, after all three parts of its reply have been
     * assigned to the fields.
     */
    private final int OnGetFreeHomeworkShowListSuccess = 20;

    /**
     * The value is not in sequence with its neighbours; only its difference from the other codes
     * matters to the switch.
     */
    private final int OnTeacherCommentForFreehomeworkShowSuccess = 15;
    /**
     * A Message taken from obtainMessage starts with arg1 0, which is this code, so any post that
     * left arg1 unset would be reported as a failure.
     */
    private final int OnFail = 0;   //错误
//endregion


    private OnFreeHomeworkShowListener lis;

    /**
     * Replaces any earlier listener. handleMessage calls lis with no null check, so a listener has
     * to be registered before any reply is dispatched.
     */
    public void setOnFreeHomeWorkShowListener(OnFreeHomeworkShowListener lis){
        this.lis=lis;
    }

    //region 成员变量

    public Context context=null;

    /**
     * Written by the OkHttp callbacks and the parsers, then read on the handler's thread when
     * OnFail is dispatched. Each failure path assigns it just before posting.
     */
    private String message="";
    /**
     * Assigned only from a server reply's errorType; other failure paths report whatever value it
     * already holds.
     */
    private int messageType=0;

    /**
     * Result slot for the create and by-ID calls. It is overwritten only after a successful parse,
     * so a failed call leaves the previous model in place.
     */
    private FreeHomeWorkShowModel freeHomeWorkShowModel;
    /**
     * Shared by the member-ID lookup, the FreeHomeworkSchoolClassID lookup and the combined call,
     * so whichever of them finishes last decides what a pending dispatch delivers.
     */
    private List<FreeHomeWorkShowModel> freeHomeWorkShowModelList;
    /**
     * Filled from result1 by getFreeHomeworkShowListByID and passed on through the three-argument
     * listener method.
     */
    FreeHomeWorkModel freeHomeWorkModel;

    /**
     * Filled from result2 by getFreeHomeworkShowListByID. It is never null after that call,
     * because jsonToStudentlist always returns a list.
     */
    List<StudentModel> studentModellist;

    /**
     * A Handler made with the no-argument constructor binds to the Looper of the thread that
     * constructs this object. That is why listener methods run on that thread rather than on
     * OkHttp's worker thread, and why the object must be built on a thread that has a Looper.
     */
    private final Handler MainHandler = new Handler()  //handler 变量
    {
        public void handleMessage(Message msg)// 当Message被处理时的动作。
        {
            // Dispatches on arg1 rather than msg.what, and reads the result from the fields at the
            // moment the message is handled. An arg1 value with no case is ignored.
            switch (msg.arg1) {
                case OnNewFreeHomeworkShowSuccess:
                    lis.OnFreeHomeworkShow(freeHomeWorkShowModel);
                    break;
                case OnUpdateFreeHomeworkShowSuccess:
                    lis.OnSuccess();
                    break;
                case OnDeleteFreeHomeworkShowSuccess:
                    lis.OnSuccess();
                    break;
                case OnGetFreeHomeworkShowByIDSuccess:
                    lis.OnFreeHomeworkShow(freeHomeWorkShowModel);
                    break;
                case OnGetFreeHomeworkShowListByMemberIDSuccess:
                    lis.OnFreeHomeworkShowList(freeHomeWorkShowModelList);
                    break;
                case OnGetFreeHomeworkShowListByFreeHomeworkSchoolClassID:
                    lis.OnFreeHomeworkShowList(freeHomeWorkShowModelList);
                    break;

                case OnGetFreeHomeworkShowListSuccess:
                    lis.OnFreeHomeworkShowList(freeHomeWorkModel,freeHomeWorkShowModelList,studentModellist);
                    break;
                case OnTeacherCommentForFreehomeworkShowSuccess:
                    lis.OnSuccess();
                    break;
                case OnFail: //错误
                    lis.OnFail(messageType,message);
                    break;
            }
        }
    };
    //endregion

    //region 方法定义

    //region 新增家庭作业展示
    public void newFreeHomeworkShow( int freehomeworkschoolClassID, int schoolclassID,int memberID,
                             String detail, String BookList,
                             String audio, int audiolength, String video,
                             String videoImage, int videolength, String PhotoList, int status) {

        // Integer parameters become strings by concatenation with an empty string, so 0 is sent as
        // "0". Only the form field names, not their order, tie this request to the server.
        RequestBody formBody = new FormBody.Builder()
                .add("freehomeworkschoolclassid", freehomeworkschoolClassID+"")
                .add("schoolclassid",schoolclassID+"")
                .add("memberid",memberID+"")
                .add("detail",detail)
                .add("audio",audio)
                .add("audiolength",audiolength+"")
                .add("video",video)
                .add("videoimage",videoImage)
                .add("videolength",videolength+"")
                .add("photolist",PhotoList)
                .add("booklist",BookList)
                .add("status",status+"")
                .build();

        // Posts to FreeHomeworkShowAPI.NewFreeHomeworkShow. The reply's result is expected to be
        // the created record as a JSON object string.
        Request request = new Request.Builder().url(FreeHomeworkShowAPI.NewFreeHomeworkShow).post(formBody).build();

        // enqueue returns at once, and the outcome arrives later through onFailure or onResponse
        // on an OkHttp thread. The caller learns the result only through the listener.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only message is set here, so the listener receives the exception text together
                // with a stale messageType.
                message = e.getMessage() ;
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A body that is not a JSON object throws JSONException, which the catch below
                    // turns into an OnFail with a prefixed message.
                    JSONObject json = new JSONObject(response.body().string());
                    // getBoolean throws when isError is missing or not boolean, so a reply without
                    // the envelope ends in the catch instead of counting as success.
                    boolean isError = json.getBoolean("isError");
                    if (isError) {

                        // If errorMessage or errorType is missing, the catch overwrites message.
                        // If errorMessage was already read, messageType keeps its old value.
                        message = json.getString("errorMessage");
                        messageType=json.getInt("errorType");

                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // A JSON parse failure inside jsonToFreeHomeworkShow posts its own OnFail
                        // and returns null, so no success message is posted then.
                        FreeHomeWorkShowModel model = jsonToFreeHomeworkShow(json.getString("result"));
                        if (model == null) return;
                        // Assigned only once parsing has succeeded, so the field never holds null
                        // from this path when the success message is dispatched.
                        freeHomeWorkShowModel = model;

                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnNewFreeHomeworkShowSuccess;
                        MainHandler.sendMessage(msg);

                    }
                } catch (JSONException ex) {
                    // The prefix tells a local parse failure apart from a server errorMessage,
                    // which is passed through unchanged.
                    message = "发生错误：" + ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }

            }
        });
    }
//endregion
    //region 修改家庭作业展示

    public void updateFreeHomeworkShow( int freehomeworkshowID,int memberID,
                                      String detail, String BookList,
                                      String audio, int audiolength, String video,
                                      String videoImage, int videolength, String PhotoList, int status) {

        // The record is identified by freehomeworkshowid and memberid; unlike the create call, no
        // class or class-homework IDs are sent.
        RequestBody formBody = new FormBody.Builder()
                .add("freehomeworkshowid", freehomeworkshowID+"")
                .add("memberid",memberID+"")
                .add("detail",detail)
                .add("audio",audio)
                .add("audiolength",audiolength+"")
                .add("video",video)
                .add("videoimage",videoImage)
                .add("videolength",videolength+"")
                .add("photolist",PhotoList)
                .add("booklist",BookList)
                .add("status",status+"")
                .build();

        Request request = new Request.Builder().url(FreeHomeworkShowAPI.UpdateFreeHomeworkShow).post(formBody).build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This path adds a method marker after the exception text, so the listener sees a
                // longer message than the other network failures produce.
                message = e.getMessage()+"   updateFreeHomeworkShow --- onFailure";
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    boolean isError = json.getBoolean("isError");
                    if (isError) {

                        message = json.getString("errorMessage");
                        messageType=json.getInt("errorType");

                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // A successful update reads nothing beyond isError, and the listener only
                        // gets OnSuccess.
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnUpdateFreeHomeworkShowSuccess;
                        MainHandler.sendMessage(msg);

                    }
                } catch (JSONException ex) {
                    message = "发生错误：" + ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }

            }
        });
    }
//endregion
    //region 删除家庭作业展示

    public void deleteFreeHomeworkShow( int freehomeworkshowID,int memberID) {

        // Sends just the record ID and the member ID. The server reply is checked only for
        // isError.
        RequestBody formBody = new FormBody.Builder()
                .add("freehomeworkshowid", freehomeworkshowID+"")
                .add("memberid",memberID+"")
                .build();

        Request request = new Request.Builder().url(FreeHomeworkShowAPI.DeleteFreeHomeworkShow).post(formBody).build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage() ;
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    boolean isError = json.getBoolean("isError");
                    if (isError) {

                        message = json.getString("errorMessage");
                        messageType=json.getInt("errorType");

                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnDeleteFreeHomeworkShowSuccess;
                        MainHandler.sendMessage(msg);

                    }
                } catch (JSONException ex) {
                    message = "发生错误：" + ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }

            }
        });
    }
//endregion
    //region 获取家庭作业展示

    public void getFreeHomeworkShowByID(int freehomeworkshowID) {

        // The ID is appended as a query parameter with a plain concatenation, which needs no
        // escaping because an int only ever holds digits and a minus sign.
        Request request = new Request.Builder().url(FreeHomeworkShowAPI.GetFreeHomeworkShowByID+"?FreeHomeworkShowID="+freehomeworkshowID).get().build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage() ;
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    boolean isError = json.getBoolean("isError");
                    if (isError) {

                        message = json.getString("errorMessage");
                        messageType=json.getInt("errorType");

                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // Uses the same single-record parser as the create call, and that parser
                        // posts OnFail itself when a field is missing.
                        FreeHomeWorkShowModel model = jsonToFreeHomeworkShow(json.getString("result"));
                        if (model == null) return;
                        freeHomeWorkShowModel = model;

                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetFreeHomeworkShowByIDSuccess;
                        MainHandler.sendMessage(msg);

                    }
                } catch (JSONException ex) {
                    // This and the lookup handlers below use a different prefix from the create,
                    // update, delete and comment handlers, so the listener can tell which kind of
                    // call failed to parse.
                    message = "解析json时发生错误：" + ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }

            }
        });
    }
//endregion
    //region 按班级和会员获取家庭作业展示列表


    public void getFreeHomeworkShowListByMemberID(int schoolClassID,int memberID) {

        // Both IDs go into the query string. For example, class 12 and member 34 give
        // "?SchoolClassID=12&MemberID=34".
        Request request = new Request.Builder().url(FreeHomeworkShowAPI.GetFreeHomeworkShowListByMemberID+"?SchoolClassID="+schoolClassID+"&MemberID="+memberID ).get().build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage() ;
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try{
                    JSONObject json = new JSONObject(response.body().string());
                    boolean isError = json.getBoolean("isError");
                    if (isError) {
                        message = json.getString("errorMessage");
                        messageType=json.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // This parser reads FreeHomeworkSchoolClassID, VideoImage and CommentDate
                        // but not StudentName, MemberLogo or PhotoList, so models from this call
                        // leave those fields at their defaults.
                        List<FreeHomeWorkShowModel> list =  jsonToGetFreeHomeworkShowListByMemberID(json.getString("result"));
                        // A null list means the parser has already posted OnFail, so returning
                        // here avoids a second, contradictory success dispatch.
                        if (list == null) return;
                        freeHomeWorkShowModelList = list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetFreeHomeworkShowListByMemberIDSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException ex) {
                    message = "解析json时发生错误：" + ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }




//endregion

    //region 按班级作业获取家庭作业展示列表

    public void getFreeHomeworkShowListByFreeHomeworkSchoolClassID(int FreeHomeworkSchoolClassID) {

        // Lists every show for one class homework. The parser it uses fills StudentName and
        // MemberLogo for display next to each entry.
        Request request = new Request.Builder().url(FreeHomeworkShowAPI.GetFreeHomeworkShowListByFreeHomeworkSchoolClassID+"?FreeHomeworkSchoolClassID="+FreeHomeworkSchoolClassID ).get().build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage() ;
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try{
                    JSONObject json = new JSONObject(response.body().string());
                    boolean isError = json.getBoolean("isError");
                    if (isError) {
                        message = json.getString("errorMessage");
                        messageType=json.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // On a malformed element this parser posts OnFail and returns null, and
                        // no success message is posted.
                        List<FreeHomeWorkShowModel> list =  jsonToFreeHomeWorkShowList(json.getString("result"));
                        if (list == null) return;
                        freeHomeWorkShowModelList = list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetFreeHomeworkShowListByFreeHomeworkSchoolClassID;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException ex) {
                    message = "解析json时发生错误：" + ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }
//endregion
    //region 获取家庭作业展示列表、作业详情及学生列表

    public void getFreeHomeworkShowListByID(int freehomeworkschoolclassID) {

        // One request returns three parts: the show list in result, the homework in result1 and
        // the class roster in result2.
        Request request = new Request.Builder().url(FreeHomeworkShowAPI.GetFreeHomeworkShowListByID+"?FreeHomeworkSchoolClassID="+freehomeworkschoolclassID ).get().build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage() ;
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    boolean isError = json.getBoolean("isError");
                    if (isError) {
                        message = json.getString("errorMessage");
                        messageType=json.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // The OrEmpty parser swallows its own errors, so a malformed result gives
                        // a shorter or empty list instead of a failure.
                        freeHomeWorkShowModelList =  jsonToFreeHomeWorkShowListOrEmpty(json.getString("result"));
                        // jsonToHomeWork throws instead of reporting, so a bad result1 lands in
                        // the catch below. By then freeHomeWorkShowModelList has already been
                        // replaced.
                        freeHomeWorkModel = jsonToHomeWork(json.getString("result1"));
                        // A malformed result2 gives a partial or empty student list without any
                        // failure, and the success message is still posted.
                        studentModellist = jsonToStudentlist(json.getString("result2"));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetFreeHomeworkShowListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException ex) {
                    message = "解析json时发生错误：" + ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }
//endregion
    //region 教师点评学生作业


    public void TeacherCommentForFreehomeworkShow(int freehomeworkshowID,int score, String comment,
                                                      String commentaudio ,int audiolength) {

        // Score is sent as an integer string. The comment text and comment audio go in as given,
        // with audiolength as a number.
        RequestBody formBody = new FormBody.Builder()
                .add("freehomeworkshowid", freehomeworkshowID+"")
                .add("score", score+"")
                .add("comment", comment)
                .add("commentaudio", commentaudio)
                .add("audiolength", audiolength+"")
                .build();

        // Only isError is checked on reply, so nothing from the server's result reaches the
        // listener.
        Request request = new Request.Builder().url(FreeHomeworkShowAPI.TeacherCommentForFreehomeworkShow).post(formBody).build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage() ;
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    boolean isError = json.getBoolean("isError");
                    if (isError) {
                        message = json.getString("errorMessage");
                        messageType=json.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnTeacherCommentForFreehomeworkShowSuccess;
                        MainHandler.sendMessage(msg);
                    }
                }
                catch (JSONException  ex) {
                    message = "发生错误："+ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }

            }
        });
    }
//endregion

    //endregion 方法定义


    //region 对象转换---单个
    private FreeHomeWorkShowModel jsonToFreeHomeworkShow(String jsonString ){

        // Returns an empty model when the input is "", and null after posting OnFail when parsing
        // fails.
        FreeHomeWorkShowModel freeHomeWorkShowModel=new FreeHomeWorkShowModel();

        // On a parse error the message is posted from whichever thread called this method, which
        // is OkHttp's thread when it is used inside onResponse.
        try {
            // An empty result string skips parsing and returns a model with only its default field
            // values, and the caller treats that as success.
            if(!jsonString.equals("")){
                JSONObject js = new JSONObject(jsonString);
                freeHomeWorkShowModel.setFreeHomeworkShowID(js.getInt("FreeHomeworkShowID"));
                freeHomeWorkShowModel.setFreeHomeworkSchoolClassID(js.getInt("FreeHomeworkSchoolClassID"));
                freeHomeWorkShowModel.setSchoolClassID(js.getInt("SchoolClassID"));
                freeHomeWorkShowModel.setMemberID(js.getInt("MemberID"));
                freeHomeWorkShowModel.setDetail(js.getString("Detail"));
                freeHomeWorkShowModel.setAudio(js.getString("Audio"));
                freeHomeWorkShowModel.setAudioLength(js.getInt("AudioLength"));
                freeHomeWorkShowModel.setVideo(js.getString("Video"));
                freeHomeWorkShowModel.setVideoImage(js.getString("VideoImage"));
                freeHomeWorkShowModel.setVideoLength(js.getInt("VideoLength"));
                freeHomeWorkShowModel.setScore(js.getInt("Score"));
                freeHomeWorkShowModel.setCommentAudio(js.getString("CommentAudio"));
                freeHomeWorkShowModel.setCommentAudioLength(js.getInt("CommentAudioLength"));
                freeHomeWorkShowModel.setComment(js.getString("Comment"));
                // The CreateDate string is passed through DateUtil.getMilliToDate before it is
                // stored. A missing key throws here and fails the whole record.
                freeHomeWorkShowModel.setCreateDate(DateUtil.getMilliToDate(js.getString("CreateDate")));
                freeHomeWorkShowModel.setBookList(js.getString("BookList"));
                // Any one missing or mistyped key among these throws, so a record either fills
                // every field listed or is rejected entirely.
                freeHomeWorkShowModel.setStatus(js.getInt("Status"));

            }
        } catch (JSONException ex) {
            // After posting OnFail here, null is returned instead of a partly filled model.
            message = "解析json时发生错误：" + ex.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnFail;
            MainHandler.sendMessage(msg);
            return null;
        }

        // A non-null return means either a fully parsed record or the empty-input default model.
        return freeHomeWorkShowModel;
    }
    //endregion
    //region 对象转换----列表
    private List<FreeHomeWorkShowModel> jsonToFreeHomeWorkShowList(String jsonString ){

        // Items are appended in array order; a malformed element posts OnFail and returns null.
        List<FreeHomeWorkShowModel> list=new ArrayList<FreeHomeWorkShowModel>();

        try {
            // A result that is not a JSON array throws at once and produces OnFail. An array "[]"
            // gives an empty list, which the caller reports as a success.
            final JSONArray jsonArray = new JSONArray(jsonString);
            // The loop stops at the first bad element. Because the whole list is then discarded,
            // elements already parsed are lost as well.
            for(int i=0;i<jsonArray.length();i++){
                final JSONObject js = jsonArray.getJSONObject(i);
                FreeHomeWorkShowModel freeHomeWorkShowModel=new FreeHomeWorkShowModel();
                freeHomeWorkShowModel.setFreeHomeworkShowID(js.getInt("FreeHomeworkShowID"));
                freeHomeWorkShowModel.setSchoolClassID(js.getInt("SchoolClassID"));
                freeHomeWorkShowModel.setMemberID(js.getInt("MemberID"));
                freeHomeWorkShowModel.setStudentName(js.getString("StudentName"));
                freeHomeWorkShowModel.setMemberLogo(js.getString("MemberLogo"));
                freeHomeWorkShowModel.setDetail(js.getString("Detail"));
                freeHomeWorkShowModel.setAudio(js.getString("Audio"));
                freeHomeWorkShowModel.setAudioLength(js.getInt("AudioLength"));
                freeHomeWorkShowModel.setVideo(js.getString("Video"));
                freeHomeWorkShowModel.setVideoLength(js.getInt("VideoLength"));
                freeHomeWorkShowModel.setScore(js.getInt("Score"));
                freeHomeWorkShowModel.setCommentAudio(js.getString("CommentAudio"));
                freeHomeWorkShowModel.setCommentAudioLength(js.getInt("CommentAudioLength"));
                freeHomeWorkShowModel.setComment(js.getString("Comment"));
                // CreateDate goes through the same DateUtil conversion as in the single-record
                // parser. This parser also reads PhotoList, which the single-record parser does
                // not.
                freeHomeWorkShowModel.setCreateDate(DateUtil.getMilliToDate(js.getString("CreateDate")));
                freeHomeWorkShowModel.setPhotoList(js.getString("PhotoList"));
                freeHomeWorkShowModel.setBookList(js.getString("BookList"));
                freeHomeWorkShowModel.setStatus(js.getInt("Status"));
                list.add(freeHomeWorkShowModel);
            }
        } catch (JSONException ex) {
            message = "解析json时发生错误：" + ex.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnFail;
            MainHandler.sendMessage(msg);
            // Returning null is the signal that tells the caller not to post a success message on
            // top of the OnFail already sent.
            return null;
        }

        return list;
    }
    //endregion
    //region 对象转换----列表（解析失败时返回已解析部分，不报错）
    private List<FreeHomeWorkShowModel> jsonToFreeHomeWorkShowListOrEmpty(String jsonString ){

        // Reads the same fields as jsonToFreeHomeWorkShowList, but any parse error ends the loop
        // and keeps the elements read so far, with nothing reported.
        List<FreeHomeWorkShowModel> list=new ArrayList<FreeHomeWorkShowModel>();

        try {
            final JSONArray jsonArray = new JSONArray(jsonString);
            for(int i=0;i<jsonArray.length();i++){
                final JSONObject js = jsonArray.getJSONObject(i);
                FreeHomeWorkShowModel freeHomeWorkShowModel=new FreeHomeWorkShowModel();
                freeHomeWorkShowModel.setFreeHomeworkShowID(js.getInt("FreeHomeworkShowID"));
                freeHomeWorkShowModel.setSchoolClassID(js.getInt("SchoolClassID"));
                freeHomeWorkShowModel.setMemberID(js.getInt("MemberID"));
                freeHomeWorkShowModel.setStudentName(js.getString("StudentName"));
                freeHomeWorkShowModel.setMemberLogo(js.getString("MemberLogo"));
                freeHomeWorkShowModel.setDetail(js.getString("Detail"));
                freeHomeWorkShowModel.setAudio(js.getString("Audio"));
                freeHomeWorkShowModel.setAudioLength(js.getInt("AudioLength"));
                freeHomeWorkShowModel.setVideo(js.getString("Video"));
                freeHomeWorkShowModel.setVideoLength(js.getInt("VideoLength"));
                freeHomeWorkShowModel.setScore(js.getInt("Score"));
                freeHomeWorkShowModel.setCommentAudio(js.getString("CommentAudio"));
                freeHomeWorkShowModel.setCommentAudioLength(js.getInt("CommentAudioLength"));
                freeHomeWorkShowModel.setComment(js.getString("Comment"));
                freeHomeWorkShowModel.setCreateDate(DateUtil.getMilliToDate(js.getString("CreateDate")));
                freeHomeWorkShowModel.setPhotoList(js.getString("PhotoList"));
                freeHomeWorkShowModel.setBookList(js.getString("BookList"));
                freeHomeWorkShowModel.setStatus(js.getInt("Status"));
                // An element is added only after every field has been read. So with three elements
                // where the second lacks Score, the result holds just the first.
                list.add(freeHomeWorkShowModel);
            }
        } catch (JSONException ex) {
        }

        // Never null: an unparseable string yields an empty list and a failing element cuts the
        // list short, and in both cases the caller goes on to report success.
        return list;
    }
    //endregion

    //region 对象转换----列表(按会员)

    private List<FreeHomeWorkShowModel> jsonToGetFreeHomeworkShowListByMemberID(String jsonString ){

        // Used only by the member-ID lookup. On any error it posts OnFail and returns null, as
        // jsonToFreeHomeWorkShowList does.
        List<FreeHomeWorkShowModel> list=new ArrayList<FreeHomeWorkShowModel>();

        try {
            final JSONArray jsonArray = new JSONArray(jsonString);
            for(int i=0;i<jsonArray.length();i++){
                final JSONObject js = jsonArray.getJSONObject(i);
                FreeHomeWorkShowModel freeHomeWorkShowModel=new FreeHomeWorkShowModel();
                freeHomeWorkShowModel.setFreeHomeworkShowID(js.getInt("FreeHomeworkShowID"));
                freeHomeWorkShowModel.setFreeHomeworkSchoolClassID(js.getInt("FreeHomeworkSchoolClassID"));
                freeHomeWorkShowModel.setSchoolClassID(js.getInt("SchoolClassID"));
                freeHomeWorkShowModel.setMemberID(js.getInt("MemberID"));
                freeHomeWorkShowModel.setDetail(js.getString("Detail"));
                freeHomeWorkShowModel.setAudio(js.getString("Audio"));
                freeHomeWorkShowModel.setAudioLength(js.getInt("AudioLength"));
                freeHomeWorkShowModel.setVideo(js.getString("Video"));
                freeHomeWorkShowModel.setVideoImage(js.getString("VideoImage"));
                freeHomeWorkShowModel.setVideoLength(js.getInt("VideoLength"));
                freeHomeWorkShowModel.setScore(js.getInt("Score"));
                freeHomeWorkShowModel.setCommentAudio(js.getString("CommentAudio"));
                freeHomeWorkShowModel.setCommentAudioLength(js.getInt("CommentAudioLength"));
                freeHomeWorkShowModel.setComment(js.getString("Comment"));
                // Only this list parser reads CommentDate, so every element has to carry that key
                // or the whole list fails.
                freeHomeWorkShowModel.setCommentDate(DateUtil.getMilliToDate(js.getString("CommentDate")));
                freeHomeWorkShowModel.setCreateDate(DateUtil.getMilliToDate(js.getString("CreateDate")));
                freeHomeWorkShowModel.setBookList(js.getString("BookList"));
                freeHomeWorkShowModel.setStatus(js.getInt("Status"));
                list.add(freeHomeWorkShowModel);
            }
        } catch (JSONException ex) {
            message = "解析json时发生错误：" + ex.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnFail;
            MainHandler.sendMessage(msg);
            // Null tells getFreeHomeworkShowListByMemberID to return without posting a success
            // message.
            return null;
        }

        return list;
    }
//endregion


    //region 对象转换
    private FreeHomeWorkModel jsonToHomeWork(String jsonString ) throws JSONException {

        // There is no try block here, so JSONException reaches the caller's catch in
        // getFreeHomeworkShowListByID. That catch is what reports a malformed homework.
        FreeHomeWorkModel freeHomeWorkModel=new FreeHomeWorkModel();

            // result1 must be a JSON object string; an empty string throws here.
            final JSONObject js = new JSONObject(jsonString );
            freeHomeWorkModel.setFreeHomeworkSchoolClassID(js.getInt("FreeHomeworkSchoolClassID"));
            freeHomeWorkModel.setFreeHomeworkID(js.getInt("FreeHomeworkID"));
            freeHomeWorkModel.setTeacherMemberID(js.getInt("TeacherMemberID"));
            freeHomeWorkModel.setSchoolClassID(js.getInt("SchoolClassID"));
            freeHomeWorkModel.setSchoolMemberID(js.getInt("SchoolMemberID"));
            freeHomeWorkModel.setTitle(js.getString("Title"));
            freeHomeWorkModel.setDetail(js.getString("Detail"));
            freeHomeWorkModel.setAudio(js.getString("Audio"));
            freeHomeWorkModel.setAudioLength(js.getInt("AudioLength"));
            freeHomeWorkModel.setVideo(js.getString("Video"));
            freeHomeWorkModel.setVideoLength(js.getInt("VideoLength"));
            // StartDate, EndDate, CommentDate and CreateDate all pass through
            // DateUtil.getMilliToDate, and any one of them missing fails the whole homework.
            freeHomeWorkModel.setStartDate(DateUtil.getMilliToDate(js.getString("StartDate")));
            freeHomeWorkModel.setEndDate(DateUtil.getMilliToDate(js.getString("EndDate")));
            freeHomeWorkModel.setDone(js.getInt("Done"));
            freeHomeWorkModel.setNotDone(js.getInt("NotDone"));
            freeHomeWorkModel.setScore(js.getInt("Score"));
            freeHomeWorkModel.setCommentAudio(js.getString("CommentAudio"));
            freeHomeWorkModel.setCommentAudioLength(js.getInt("CommentAudioLength"));
            freeHomeWorkModel.setComment(js.getString("Comment"));
            freeHomeWorkModel.setCommentDate(DateUtil.getMilliToDate(js.getString("CommentDate")));
            freeHomeWorkModel.setCreateDate(DateUtil.getMilliToDate(js.getString("CreateDate")));
            freeHomeWorkModel.setClassName(js.getString("ClassName"));
            // PreID is read as a string, unlike the integer ID fields above it.
            freeHomeWorkModel.setPreID(js.getString("PreID"));
            freeHomeWorkModel.setVideoImage(js.getString("VideoImage"));
            freeHomeWorkModel.setTeacherName(js.getString("TeacherName"));
            freeHomeWorkModel.setTeacherLogo(js.getString("TeacherLogo"));
            freeHomeWorkModel.setPhotoList(js.getString("PhotoList"));
            freeHomeWorkModel.setBookList(js.getString("BookList"));
            // The server's StudentCount value is stored through setStudents.
            freeHomeWorkModel.setStudents(js.getInt("StudentCount"));

        return freeHomeWorkModel;
    }
//endregion

    //region 对象转换----学生列表
    public List<StudentModel> jsonToStudentlist(String jsonString ){
        // This parser is public and reports nothing on failure: it returns the students parsed
        // before the first bad element, or an empty list.
        List<StudentModel> list=new ArrayList<StudentModel>();

        try {
            final JSONArray jsonArray = new JSONArray(jsonString);
            for(int i=0;i<jsonArray.length();i++){
                // The model is created before its element is fetched, so a failing getJSONObject
                // abandons an unused object, and the list never receives a partly filled student.
                StudentModel studentModel = new StudentModel() ;
                final JSONObject js = jsonArray.getJSONObject(i);

                studentModel.setStudentname(js.getString("StudentName"));
                studentModel.setMemberid(js.getInt("MemberID"));
                studentModel.setStudentid(js.getInt("StudentID"));
                studentModel.setAlias(js.getString("Alias"));
                studentModel.setSchoolclassid(js.getInt("SchoolClassID"));
                studentModel.setRunningdays(js.getInt("RunningDays"));
                studentModel.setRedberrys(js.getInt("RedBerrys"));
                studentModel.setDayscount(js.getInt("DaysCount"));
                studentModel.setLikes(js.getInt("Likes"));
                studentModel.setAudios(js.getInt("Audios"));
                // A student is added only after all ten fields have been read, so the list holds
                // complete entries in array order.
                list.add(studentModel);
            }

        } catch (JSONException ex) {

        }

        // Never null, which lets the combined call pass the list straight on to the listener.
        return list;
    }
    //endregion

}
