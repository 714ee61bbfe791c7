/*
 * Calls a set of free-homework HTTP endpoints for a teacher client. Each request method builds a
 * GET query or a POST form, enqueues it on the inherited mOkHttpClient and returns at once. The
 * callback runs on an OkHttp worker thread and reads a JSON reply with isError, errorMessage,
 * errorType and result. Where the operation returns data, it parses result into model objects,
 * stores them in instance fields and posts an integer code to MainHandler. The handler, on the
 * thread that built this object, reads those fields and calls the matching method of the
 * registered listener.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;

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
 * Request methods give no return value and throw no network errors to the caller; every outcome,
 * success or failure, comes back later through the listener.
 */
public class FreeHomeWorkNet extends OkHttpUtil {
    public Context context=null;

    /**
     * Text handed to OnFail and OnSuccess. It is filled from the server's errorMessage, from a
     * network exception's message, or from a labelled JSON parse error, whichever outcome happened
     * last.
     */
    private String message="";
    /**
     * Set only from errorType in a reply that reports an error. It starts at 0 and is not cleared
     * by later calls, so OnFail after a network failure carries the value the last error reply
     * left.
     */
    private int messageType=0;

    /**
     * Written by the getFreeHomework and newFreeHomework callbacks just before they post their
     * code, and read by the handler when it calls OnGetHomeworkSuccess.
     */
    private FreeHomeWorkModel freeHomeWorkModel;
    /**
     * Shared by both list fetches: the teacher list and the class list each overwrite it before
     * posting their own success code.
     */
    private List<FreeHomeWorkModel> freeHomeWorkModelList;

    /**
     * The handler calls this listener with no null check, so it must be registered before any
     * enqueued request completes.
     */
    private OnFreeHomeworkListener lis;
    /**
     * Replaces any earlier listener; later replies go only to the new one.
     */
    public void setOnFreeHomeworkListener(OnFreeHomeworkListener lis){
        this.lis=lis;
    }

    public interface OnFreeHomeworkListener{
        /**
         * Used for operations whose reply is not parsed into a model: assigning, deleting,
         * updating, commenting and fetching a single show record. typeID and message are the
         * current field values.
         */
        public void OnSuccess(int typeID,String message);
        /**
         * Called on a network failure, on a reply with isError true, or on a reply whose JSON is
         * missing a required key or has the wrong type.
         */
        public void OnFail(int typeID,String message);
        /**
         * Also used after newFreeHomework, where the model carries only the subset of fields that
         * jsonToHomeWork_Add reads.
         */
        public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel);
        /**
         * Receives the list from both getFreeHomeworkList and getFreeHomeworkListForSchoolClass;
         * the callback does not say which call produced it.
         */
        public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkModelList);
        /**
         * Delivers the parsed submissions from getFreeHomeworkShowListByFreeHomeworkSchoolClassID;
         * an empty JSON array gives an empty list.
         */
        public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> freeHomeWorkShowModelList);
    }

    /**
     * 获取老师布置的自由作业列表
     * @param teacherMemberID
     */
    public void getFreeHomeworkList(int teacherMemberID){
        // The id is an int, so plain concatenation needs no URL encoding. For example,
        // teacherMemberID 7 gives the base URL followed by "?teachermemberid=7".
        String url= FreeHomeWorkAPI.getFreeHomeWorkListURL +
                "?teachermemberid="+teacherMemberID;
        Request request=new Request.Builder().url(url).get().build();
        // enqueue runs the call on OkHttp's dispatcher threads. Both callbacks below therefore run
        // off the caller's thread, and results reach the listener only through MainHandler.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No HTTP reply exists here. message takes the exception text, which Throwable
                // allows to be null, and messageType keeps its previous value.
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                // The outcome code travels in arg1 and the handler switches on it; msg.what is
                // left at its default.
                msg.arg1=OnFail;
                // Every field the handler reads is assigned before this send, so the handler sees
                // the values set for this outcome.
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // ResponseBody.string reads the whole body into memory and closes it. Only
                    // JSONException is caught below, so an IOException while reading leaves
                    // onResponse without posting any code.
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    // Every reply is expected to be an object with a boolean isError. If that key
                    // is missing or is not a boolean, getBoolean throws and control goes to the
                    // catch branch, which reports OnFail.
                    if(jsonObject.getBoolean("isError")){
                        //产生了错误
                        message=jsonObject.getString("errorMessage");
                        // errorMessage is read first. If errorType is then missing, the catch
                        // branch replaces message with the parse-error text, so the server's
                        // message is lost.
                        messageType=jsonObject.getInt("errorType");
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //没有产生错误
                        freeHomeWorkModelList=jsonToHomeWorkList(jsonObject.getString("result"));
                        // result was read with getString, which turns a nested array into its JSON
                        // text, so jsonToHomeWorkList works whether the server sends result as a
                        // string or as an array.
                        Message msg=MainHandler.obtainMessage();
                        // Code 2 makes the handler call OnGetHomeworkListSuccess with the list
                        // just stored.
                        msg.arg1=OnGetFreeHomeWorkListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    // Parse failures carry a fixed label before the exception text. This lets the
                    // listener's message tell them apart from server-reported errors, which hold
                    // errorMessage as sent.
                    message="解析json时发生错误："+e.getMessage();
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     *为某班级获取自由作业列表
     */
    public void getFreeHomeworkListForSchoolClass(int SchoolClassID){
        // The teacher flag is fixed at 1. For example, SchoolClassID 42 gives the base URL
        // followed by "?forteacher=1&schoolclassid=42".
        String url= FreeHomeWorkAPI.getFreeHomeWorkListForSchoolClassURL +
                "?forteacher=1";
        // Appended with & because the query string was already started with ? above.
        url+="&schoolclassid="+SchoolClassID;
        Request request=new Request.Builder().url(url).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The reply uses the same envelope as every other method here: isError, then
                    // errorMessage and errorType, or result.
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        //产生了错误
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //没有产生错误
                        freeHomeWorkModelList=jsonToHomeWorkList(jsonObject.getString("result"));
                        Message msg=MainHandler.obtainMessage();
                        // Code 3 is separate from code 2 but reaches the same listener method,
                        // OnGetHomeworkListSuccess.
                        msg.arg1=OnGetFreeHomeWorkListForSchoolClassSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message="解析json时发生错误："+e.getMessage();
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 获取一个自由作业
     * @param freeHomeworkSchoolClassID
     */
    public void getFreeHomework(int freeHomeworkSchoolClassID){
        // Keyed by the per-class id, the same id that delFreeHomework and updateFreeHomeworkDate
        // take, not by the homework's own FreeHomeworkID.
        String url=FreeHomeWorkAPI.getFreeHomeWorkURL+
                "?freehomeworkschoolclassid="+freeHomeworkSchoolClassID;
        Request request=new Request.Builder().url(url).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        //产生了错误
                        message=jsonObject.getString("errorMessage");
                        // Same error handling as the list fetches: both fields are set and OnFail
                        // is posted.
                        messageType=jsonObject.getInt("errorType");
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //没有产生错误
                        freeHomeWorkModel=jsonToHomeWork(jsonObject.getString("result"));
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        // Code 4 follows jsonToHomeWork, which expects result to be one object. A
                        // missing key makes it throw, so the listener gets OnFail and no partly
                        // filled model.
                        msg.arg1=OnGetFreeHomeWorkSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    // The same labelled parse-error text as the other fetch methods.
                    message="解析json时发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 添加一个自由作业
     * @param schoolMemberId
     * @param teacherMemberId
     * @param title
     * @param detail
     * @param booklist
     * @param audio
     * @param audiolength
     * @param video
     * @param videolength
     * @param photolist
     */
    public void newFreeHomework(int schoolMemberId,int teacherMemberId,String title,String detail,String booklist,String audio,int audiolength,String video,int videolength,String photolist){
        // Each String argument is form-encoded as given, and FormBody.Builder.add does not accept
        // a null value, so every String here must be non-null. The int arguments are turned into
        // decimal text.
        RequestBody requestBody=new FormBody.Builder()
                .add("schoolmemberid",""+schoolMemberId)
                .add("teachermemberid",""+teacherMemberId)
                .add("title",title)
                .add("detail",detail)
                .add("audio",audio)
                .add("audiolength",""+audiolength)
                .add("video",video)
                .add("videolength",""+videolength)
                .add("booklist",booklist)
                .add("photolist",photolist)
                .build();
        // Posted as an application/x-www-form-urlencoded body built by FormBody.
        Request request=new Request.Builder().url(FreeHomeWorkAPI.newFreeHomeWorkURL).post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        // The create reply has fewer fields than a fetched homework, so it goes
                        // through jsonToHomeWork_Add instead of jsonToHomeWork.
                        freeHomeWorkModel=jsonToHomeWork_Add(jsonObject.getString("result"));
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        // Code 5 makes the handler call OnGetHomeworkSuccess, the same callback
                        // used by getFreeHomework.
                        msg.arg1=OnNewFreeHomeWorkSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e){
                    // Write operations use a shorter label than the fetch methods for parse
                    // failures.
                    message="发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 将自由作业布置给班级
     * @param freeHomeworkid
     * @param teachermemberid
     * @param schoolclassid
     * @param startdate
     * @param enddate
     */
    public void addFreeHomeworkToSchoolClass(int freeHomeworkid,int teachermemberid,int schoolclassid,String startdate,String enddate){
        // startdate and enddate are sent exactly as passed; they are not formatted or checked for
        // order here.
        RequestBody requestBody=new FormBody.Builder()
                .add("freehomeworkid",""+freeHomeworkid)
                .add("teachermemberid",""+teachermemberid)
                .add("schoolclassid",""+schoolclassid)
                .add("startdate",startdate)
                .add("enddate",enddate)
                .build();
        // This URL constant is the only one here whose name starts with a capital S; it is used as
        // it stands.
        Request request=new Request.Builder().url(FreeHomeWorkAPI.SetFreeHomeworkSchoolClassURL)
                .post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        // The result payload, if any, is not read. Success is reported through
                        // OnSuccess with the current message fields.
                        msg.arg1=OnAddFreeHomeWorkToSchoolClassSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e){
                    message="发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 删除自由作业
     * @param freeHomeworkSchoolClassID
     */
    public void delFreeHomework(int freeHomeworkSchoolClassID){
        // The deletion is identified only by the per-class id, the same value getFreeHomework
        // takes.
        RequestBody requestBody=new FormBody.Builder()
                .add("freehomeworkschoolclassid",""+freeHomeworkSchoolClassID)
                .build();
        Request request=new Request.Builder().url(FreeHomeWorkAPI.delFreeHomeWorkURL).post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        // Code 7 makes the handler call OnSuccess.
                        msg.arg1=OnDelFreeHomeWorkSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message="发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 获取自由作业提交的记录
     * @param freeHomeworkShowID
     */
    public void getFreeHomeworkShow(int freeHomeworkShowID){
        // This is a GET whose id is the submission's own FreeHomeworkShowID, not the per-class id.
        String url=FreeHomeWorkAPI.getFreeHomeworkShowByIDURL+
                "?freehomeworkshowid="+freeHomeworkShowID;
        Request request=new Request.Builder().url(url).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("isError")){
                        //发生了错误
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        // Only the status is passed on: result is not parsed, and the handler
                        // reports code 8 through OnSuccess rather than with a model.
                        msg.arg1=OnGetFreeHomeWorkShowSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message="解析json时发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }


    /**
     * Written only by the show-list callback and read by the handler for code 9.
     */
    private List<FreeHomeWorkShowModel> freeHomeWorkShowModelList;

    /**
     * 获取自由作业展示列表
     * @param freeHomeworkSchoolClassID
     */
    public void getFreeHomeworkShowListByFreeHomeworkSchoolClassID(int freeHomeworkSchoolClassID){
        // The query key is sent with its capitals exactly as written. For example, id 15 gives the
        // base URL followed by "?FreeHomeworkSchoolClassID=15".
        String url=FreeHomeWorkAPI.getFreeHomeworkShowListByFreeHomeworkSchoolClassID+
                "?FreeHomeworkSchoolClassID="+freeHomeworkSchoolClassID;
        Request request=new Request.Builder().url(url).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("isError")){
                        //发生了错误
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        // result must be a JSON array of submission objects. One element missing a
                        // key fails the whole list and turns the outcome into OnFail.
                        freeHomeWorkShowModelList=jsonToFreeHomeWorkShowList(jsonObject.getString("result"));
                        Message msg=MainHandler.obtainMessage();
                        // Code 9 delivers the list through OnGetFreeHomeworkShowListSuccess.
                        msg.arg1=OnGetFreeHomeworkShowListByFreeHomeworkSchoolClassID;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message="解析json时发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 删除自由作业展示
     * @param freeHomeworkShowID
     * @param memberID
     */
    public void deleteFreeHomeworkShow(int freeHomeworkShowID,int memberID){
        // Both the submission id and a member id are posted; this class does not check whether the
        // member owns the submission.
        RequestBody requestBody=new FormBody.Builder()
                .add("freehomeworkshowid",""+freeHomeworkShowID)
                .add("memberid",""+memberID)
                .build();
        Request request=new Request.Builder().url(FreeHomeWorkAPI.DeleteFreeHomeworkShow)
                .post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        // Code 10 makes the handler call OnSuccess.
                        msg.arg1=OnDeleteFreeHomeworkShowSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message="发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 更新一个自由作业（不包括老师布置的班级）
     * @param freeHomeworkID
     * @param title
     * @param detail
     * @param booklist
     * @param audio
     * @param audiolength
     * @param video
     * @param videolength
     * @param photolist
     */
    public void updateFreeHomework(int freeHomeworkID,String title,String detail,String booklist,String audio,int audiolength,String video,int videolength,String photolist){
        // The update is keyed by the homework's own id, and no class, teacher or school member
        // fields are sent. Dates and class assignments are changed separately through
        // updateFreeHomeworkDate.
        RequestBody requestBody=new FormBody.Builder()
                .add("freehomeworkid",""+freeHomeworkID)
                .add("title",title)
                .add("detail",detail)
                .add("audio",audio)
                .add("audiolength",""+audiolength)
                .add("video",video)
                .add("videolength",""+videolength)
                .add("photolist",photolist)
                .add("booklist",booklist)
                .build();
        // The endpoint constant is used as a full URL and posted to with the form above.
        Request request=new Request.Builder().url(FreeHomeWorkAPI.UpdateFreeHomework).post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        // Code 11 makes the handler call OnSuccess.
                        msg.arg1=OnUpdateFreeHomeworkSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message="发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 更新自由作业的有效期
     * @param freeHomeworkSchoolClassID
     * @param startdate
     * @param enddate
     */
    public void updateFreeHomeworkDate(int freeHomeworkSchoolClassID,String startdate,String enddate){
        // Only the validity window of one class assignment changes. The dates go out as given, as
        // in addFreeHomeworkToSchoolClass.
        RequestBody requestBody=new FormBody.Builder()
                .add("freehomeworkschoolclassid",""+freeHomeworkSchoolClassID)
                .add("startdate",startdate)
                .add("enddate",enddate)
                .build();
        Request request=new Request.Builder().url(FreeHomeWorkAPI.UpdateFreeHomeworkDate)
                .post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        // Code 14 makes the handler call OnSuccess.
                        msg.arg1=OnUpdateFreeHomeworkDateSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message="发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 老师对自由作业展示进行评论
     * @param FreeHomeworkShowID
     * @param score
     * @param comment
     * @param commentaudio
     * @param commentaudiolength
     */
    public void TeacherCommentForFreehomeworkShow(int FreeHomeworkShowID,int score,String comment,String commentaudio,int commentaudiolength){
        // The comment audio length is sent under the key "audiolength", while the method parameter
        // is named commentaudiolength. score is sent as decimal text with no range check.
        RequestBody requestBody=new FormBody.Builder()
                .add("freehomeworkshowid",""+FreeHomeworkShowID)
                .add("score",""+score)
                .add("comment",comment)
                .add("commentaudio",commentaudio)
                .add("audiolength",""+commentaudiolength)
                .build();
        Request request=new Request.Builder().url(FreeHomeWorkAPI.TeacherCommentForFreehomeworkShow)
                .post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        // Code 12 makes the handler call OnSuccess.
                        msg.arg1=OnTeacherCommentForFreehomeworkShowSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message="发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 老师对整个自由作业评论并且给出建议
     * @param FreeHomeworkSchoolClassID
     * @param comment
     * @param commentaudio
     * @param commentaudiolength
     */
    public void TeacherCommentForFreehomework(int FreeHomeworkSchoolClassID,String comment,String commentaudio,int commentaudiolength){
        // Comments on the whole class assignment, keyed by the per-class id. Unlike the
        // per-submission comment, no score is sent.
        RequestBody requestBody=new FormBody.Builder()
                .add("freehomeworkschoolclassid",""+FreeHomeworkSchoolClassID)
                .add("comment",comment)
                .add("commentaudio",commentaudio)
                .add("audiolength",""+commentaudiolength)
                .build();
        Request request=new Request.Builder().url(FreeHomeWorkAPI.TeacherCommentForFreehomework)
                .post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message=e.getMessage();
                //作为线程需要发送一个Message对象
                Message msg=MainHandler.obtainMessage();
                msg.arg1=OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message msg=MainHandler.obtainMessage();
                        msg.arg1=OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else {
                        //作为线程需要发送一个Message对象
                        Message msg=MainHandler.obtainMessage();
                        // Code 13 makes the handler call OnSuccess.
                        msg.arg1=OnTeacherCommentForFreehomeworkSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message="发生错误："+e.getMessage();
                    //作为线程需要发送一个Message对象
                    Message msg=MainHandler.obtainMessage();
                    msg.arg1=OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    //线程
    private final int OnUpdateFreeHomeworkDateSuccess=14;
    /**
     * These constants are arg1 codes shared by the callbacks and the handler's switch. Each must
     * differ from all the others, and being final compile-time ints they can serve as case labels.
     */
    private final int OnTeacherCommentForFreehomeworkSuccess=13;
    private final int OnTeacherCommentForFreehomeworkShowSuccess=12;
    private final int OnUpdateFreeHomeworkSuccess=11;
    private final int OnDeleteFreeHomeworkShowSuccess=10;
    private final int OnGetFreeHomeworkShowListByFreeHomeworkSchoolClassID=9;
    private final int OnGetFreeHomeWorkShowSuccess=8;
    private final int OnDelFreeHomeWorkSuccess=7;
    private final int OnAddFreeHomeWorkToSchoolClassSuccess=6;
    private final int OnNewFreeHomeWorkSuccess=5;
    private final int OnGetFreeHomeWorkSuccess=4;
    private final int OnGetFreeHomeWorkListForSchoolClassSuccess=3;
    private final int OnGetFreeHomeWorkListSuccess=2;
    /**
     * Codes start at 1, so a Message whose arg1 was left at 0 matches no case and is ignored.
     */
    private final int OnFail=1;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * object. Building it on a thread without a Looper throws, and all listener calls run on that
     * thread, which allows UI updates when it is the main thread.
     */
    private final Handler MainHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // There is no default branch, so an arg1 that matches no constant is dropped silently.
            switch (msg.arg1){
                // A newly created homework is delivered through the same callback as a fetched
                // one, using the model from jsonToHomeWork_Add.
                case OnNewFreeHomeWorkSuccess:{
                    lis.OnGetHomeworkSuccess(freeHomeWorkModel);
                    break;
                }
                // The success codes below that call OnSuccess pass messageType and message as they
                // stand; these success paths do not assign them.
                case OnDelFreeHomeWorkSuccess:{
                    lis.OnSuccess(messageType,message);
                    break;
                }
                // The class list and the teacher list (code 2) both end in
                // OnGetHomeworkListSuccess with the shared list field.
                case OnGetFreeHomeWorkListForSchoolClassSuccess:{
                    lis.OnGetHomeworkListSuccess(freeHomeWorkModelList);
                    break;
                }
                case OnGetFreeHomeWorkSuccess:{
                    lis.OnGetHomeworkSuccess(freeHomeWorkModel);
                    break;
                }
                case OnAddFreeHomeWorkToSchoolClassSuccess:{
                    lis.OnSuccess(messageType,message);
                    break;
                }
                // A fetched submission record is reported only as success, with no model passed
                // on.
                case OnGetFreeHomeWorkShowSuccess:{
                    lis.OnSuccess(messageType,message);
                    break;
                }
                case OnGetFreeHomeWorkListSuccess:{
                    lis.OnGetHomeworkListSuccess(freeHomeWorkModelList);
                    break;
                }
                // All failure kinds meet here: network, server-reported and parse errors.
                case OnFail:{
                    lis.OnFail(messageType,message);
                    break;
                }
                // Passes the list written by the show-list callback just before it posted code 9.
                case OnGetFreeHomeworkShowListByFreeHomeworkSchoolClassID:{
                    lis.OnGetFreeHomeworkShowListSuccess(freeHomeWorkShowModelList);
                    break;
                }
                case OnDeleteFreeHomeworkShowSuccess:{
                    lis.OnSuccess(messageType,message);
                    break;
                }
                case OnUpdateFreeHomeworkSuccess:{
                    lis.OnSuccess(messageType,message);
                    break;
                }
                case OnTeacherCommentForFreehomeworkShowSuccess:{
                    lis.OnSuccess(messageType,message);
                    break;
                }
                case OnTeacherCommentForFreehomeworkSuccess:{
                    lis.OnSuccess(messageType,message);
                    break;
                }
                case OnUpdateFreeHomeworkDateSuccess:{
                    lis.OnSuccess(messageType,message);
                    break;
                }
            }
        }
    };
    //解析json

    /**
     * 把jsonObject转换成自由作业展示列表
     * @param jsonString
     * @return
     * @throws JSONException
     */
    private List<FreeHomeWorkShowModel> jsonToFreeHomeWorkShowList(String jsonString) throws  JSONException{
        // A new list is built on each call, so the list already handed to the listener is not
        // changed by later parses. An empty array yields an empty list.
        List<FreeHomeWorkShowModel> freeHomeWorkShowModelList=new ArrayList<>();
        // jsonString must be the text of a JSON array; an object or a plain value makes this throw
        // JSONException.
        JSONArray jsonArray=new JSONArray(jsonString);
        for (int i=0;i<jsonArray.length();i++){
            // getJSONObject throws if an element is not an object, which fails the whole list.
            JSONObject jsonObject=jsonArray.getJSONObject(i);
            FreeHomeWorkShowModel freeHomeWorkShowModel=new FreeHomeWorkShowModel();
            // Every key is required. getInt accepts numeric text such as "5" but throws on JSON
            // null, while getString turns a JSON null into the text "null".
            freeHomeWorkShowModel.setFreeHomeworkShowID(jsonObject.getInt("FreeHomeworkShowID"));
            freeHomeWorkShowModel.setFreeHomeworkSchoolClassID(jsonObject.getInt("FreeHomeworkSchoolClassID"));
            freeHomeWorkShowModel.setSchoolClassID(jsonObject.getInt("SchoolClassID"));
            freeHomeWorkShowModel.setMemberID(jsonObject.getInt("MemberID"));
            freeHomeWorkShowModel.setDetail(jsonObject.getString("Detail"));
            freeHomeWorkShowModel.setAudio(jsonObject.getString("Audio"));
            freeHomeWorkShowModel.setAudioLength(jsonObject.getInt("AudioLength"));
            freeHomeWorkShowModel.setVideo(jsonObject.getString("Video"));
            freeHomeWorkShowModel.setVideoImage(jsonObject.getString("VideoImage"));
            freeHomeWorkShowModel.setVideoLength(jsonObject.getInt("VideoLength"));
            freeHomeWorkShowModel.setScore(jsonObject.getInt("Score"));
            freeHomeWorkShowModel.setCommentAudio(jsonObject.getString("CommentAudio"));
            freeHomeWorkShowModel.setCommentAudioLength(jsonObject.getInt("CommentAudioLength"));
            freeHomeWorkShowModel.setComment(jsonObject.getString("Comment"));
            // Unlike the homework parsers, this parser stores CommentDate and CreateDate without
            // passing them through DateUtil.getMilliToDate.
            freeHomeWorkShowModel.setCommentDate(jsonObject.getString("CommentDate"));
            freeHomeWorkShowModel.setCreateDate(jsonObject.getString("CreateDate"));
            freeHomeWorkShowModel.setStudentName(jsonObject.getString("StudentName"));
            freeHomeWorkShowModel.setMemberLogo(jsonObject.getString("MemberLogo"));
            freeHomeWorkShowModel.setPhotoList(jsonObject.getString("PhotoList"));
            // Elements are added in array order, so the list keeps the server's ordering.
            freeHomeWorkShowModelList.add(freeHomeWorkShowModel);
        }
        return freeHomeWorkShowModelList;
    }


    /**
     * json转化成自由作业列表
     * @param jsonString
     * @return
     * @throws JSONException
     */
    private List<FreeHomeWorkModel> jsonToHomeWorkList(String jsonString) throws  JSONException{
        // A local list that shadows the field of the same name; the caller assigns the returned
        // list to the field.
        List<FreeHomeWorkModel> freeHomeWorkModelList=new ArrayList<>();
        JSONArray jsonArray=new JSONArray(jsonString);
        for (int i=0;i<jsonArray.length();i++){
            FreeHomeWorkModel freeHomeWorkModel=new FreeHomeWorkModel();
            // Reading fails on the first missing or mistyped key, so a single bad element aborts
            // the whole list.
            JSONObject jsonObject=jsonArray.getJSONObject(i);
            freeHomeWorkModel.setFreeHomeworkSchoolClassID(jsonObject.getInt("FreeHomeworkSchoolClassID"));
            freeHomeWorkModel.setFreeHomeworkID(jsonObject.getInt("FreeHomeworkID"));
            freeHomeWorkModel.setTeacherMemberID(jsonObject.getInt("TeacherMemberID"));
            freeHomeWorkModel.setSchoolMemberID(jsonObject.getInt("SchoolMemberID"));
            freeHomeWorkModel.setSchoolClassID(jsonObject.getInt("SchoolClassID"));
            freeHomeWorkModel.setTitle(jsonObject.getString("Title"));
            freeHomeWorkModel.setDetail(jsonObject.getString("Detail"));
            freeHomeWorkModel.setAudio(jsonObject.getString("Audio"));
            freeHomeWorkModel.setAudioLength(jsonObject.getInt("AudioLength"));
            freeHomeWorkModel.setVideo(jsonObject.getString("Video"));
            freeHomeWorkModel.setVideoLength(jsonObject.getInt("VideoLength"));
            // StartDate, EndDate, CommentDate and CreateDate are passed through
            // DateUtil.getMilliToDate before storing, while the other string fields are stored as
            // read.
            freeHomeWorkModel.setStartDate(DateUtil.getMilliToDate(jsonObject.getString("StartDate")));
            freeHomeWorkModel.setEndDate(DateUtil.getMilliToDate(jsonObject.getString("EndDate")));
            freeHomeWorkModel.setDone(jsonObject.getInt("Done"));
            freeHomeWorkModel.setNotDone(jsonObject.getInt("NotDone"));
            freeHomeWorkModel.setScore(jsonObject.getInt("Score"));
            freeHomeWorkModel.setCommentAudio(jsonObject.getString("CommentAudio"));
            freeHomeWorkModel.setCommentAudioLength(jsonObject.getInt("CommentAudioLength"));
            freeHomeWorkModel.setComment(jsonObject.getString("Comment"));
            freeHomeWorkModel.setCommentDate(DateUtil.getMilliToDate(jsonObject.getString("CommentDate")));
            freeHomeWorkModel.setCreateDate(DateUtil.getMilliToDate(jsonObject.getString("CreateDate")));
            freeHomeWorkModel.setClassName(jsonObject.getString("ClassName"));
            freeHomeWorkModel.setPreID(jsonObject.getString("PreID"));
            freeHomeWorkModel.setVideoImage(jsonObject.getString("VideoImage"));
            freeHomeWorkModel.setPhotoList(jsonObject.getString("PhotoList"));
            // The JSON key StudentCount is stored through setStudents.
            freeHomeWorkModel.setStudents(jsonObject.getInt("StudentCount"));
            freeHomeWorkModel.setTeacherName(jsonObject.getString("TeacherName"));
            freeHomeWorkModel.setTeacherLogo(jsonObject.getString("TeacherLogo"));
            freeHomeWorkModel.setBookList(jsonObject.getString("BookList"));
            freeHomeWorkModelList.add(freeHomeWorkModel);
        }
        // An empty JSON array returns an empty list rather than null.
        return freeHomeWorkModelList;
    }


    /**
     * 转换单一的自由作业返回值
     * @param jsonString
     * @return
     */
    private FreeHomeWorkModel jsonToHomeWork(String jsonString) throws JSONException{
        // Reads the same keys as jsonToHomeWorkList, but from one object rather than an array.
        FreeHomeWorkModel freeHomeWorkModel=new FreeHomeWorkModel();
        // jsonString must be the text of a JSON object; an array here makes this throw.
        JSONObject jsonObject=new JSONObject(jsonString);
        freeHomeWorkModel.setFreeHomeworkSchoolClassID(jsonObject.getInt("FreeHomeworkSchoolClassID"));
        freeHomeWorkModel.setFreeHomeworkID(jsonObject.getInt("FreeHomeworkID"));
        freeHomeWorkModel.setTeacherMemberID(jsonObject.getInt("TeacherMemberID"));
        freeHomeWorkModel.setSchoolClassID(jsonObject.getInt("SchoolClassID"));
        freeHomeWorkModel.setSchoolMemberID(jsonObject.getInt("SchoolMemberID"));
        freeHomeWorkModel.setTitle(jsonObject.getString("Title"));
        freeHomeWorkModel.setDetail(jsonObject.getString("Detail"));
        freeHomeWorkModel.setAudio(jsonObject.getString("Audio"));
        freeHomeWorkModel.setAudioLength(jsonObject.getInt("AudioLength"));
        freeHomeWorkModel.setVideo(jsonObject.getString("Video"));
        freeHomeWorkModel.setVideoLength(jsonObject.getInt("VideoLength"));
        // The dates are converted the same way as in jsonToHomeWorkList, so both parsers give the
        // listener dates in the same form.
        freeHomeWorkModel.setStartDate(DateUtil.getMilliToDate(jsonObject.getString("StartDate")));
        freeHomeWorkModel.setEndDate(DateUtil.getMilliToDate(jsonObject.getString("EndDate")));
        freeHomeWorkModel.setDone(jsonObject.getInt("Done"));
        freeHomeWorkModel.setNotDone(jsonObject.getInt("NotDone"));
        freeHomeWorkModel.setScore(jsonObject.getInt("Score"));
        freeHomeWorkModel.setCommentAudio(jsonObject.getString("CommentAudio"));
        freeHomeWorkModel.setCommentAudioLength(jsonObject.getInt("CommentAudioLength"));
        freeHomeWorkModel.setComment(jsonObject.getString("Comment"));
        freeHomeWorkModel.setCommentDate(DateUtil.getMilliToDate(jsonObject.getString("CommentDate")));
        freeHomeWorkModel.setCreateDate(DateUtil.getMilliToDate(jsonObject.getString("CreateDate")));
        freeHomeWorkModel.setClassName(jsonObject.getString("ClassName"));
        freeHomeWorkModel.setPreID(jsonObject.getString("PreID"));
        freeHomeWorkModel.setVideoImage(jsonObject.getString("VideoImage"));
        freeHomeWorkModel.setTeacherName(jsonObject.getString("TeacherName"));
        freeHomeWorkModel.setTeacherLogo(jsonObject.getString("TeacherLogo"));
        freeHomeWorkModel.setPhotoList(jsonObject.getString("PhotoList"));
        freeHomeWorkModel.setBookList(jsonObject.getString("BookList"));
        // StudentCount maps to setStudents, matching the list parser.
        freeHomeWorkModel.setStudents(jsonObject.getInt("StudentCount"));
        return freeHomeWorkModel;
    }

    /**
     * 添加自由作业和转换单一的自由作业返回值是有所不同的
     * @param jsonString
     * @return
     * @throws JSONException
     */
    private FreeHomeWorkModel jsonToHomeWork_Add(String jsonString) throws JSONException{
        // The create reply holds only homework-level fields. Members such as
        // FreeHomeworkSchoolClassID, SchoolClassID, the dates other than CreateDate, and the
        // counts are left as the new FreeHomeWorkModel has them.
        FreeHomeWorkModel freeHomeWorkModel=new FreeHomeWorkModel();
        JSONObject jsonObject=new JSONObject(jsonString);
        // FreeHomeworkID from this reply is the id that addFreeHomeworkToSchoolClass and
        // updateFreeHomework take.
        freeHomeWorkModel.setFreeHomeworkID(jsonObject.getInt("FreeHomeworkID"));
        freeHomeWorkModel.setTeacherMemberID(jsonObject.getInt("TeacherMemberID"));
        freeHomeWorkModel.setSchoolMemberID(jsonObject.getInt("SchoolMemberID"));
        freeHomeWorkModel.setTitle(jsonObject.getString("Title"));
        freeHomeWorkModel.setDetail(jsonObject.getString("Detail"));
        freeHomeWorkModel.setAudio(jsonObject.getString("Audio"));
        freeHomeWorkModel.setAudioLength(jsonObject.getInt("AudioLength"));
        freeHomeWorkModel.setVideo(jsonObject.getString("Video"));
        freeHomeWorkModel.setVideoLength(jsonObject.getInt("VideoLength"));
        // CreateDate is stored exactly as received, without the DateUtil conversion the other
        // homework parsers apply.
        freeHomeWorkModel.setCreateDate(jsonObject.getString("CreateDate"));
        return freeHomeWorkModel;
    }
}
