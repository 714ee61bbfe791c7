/*
 * Wraps the server calls that read and change a teacher's school classes: each public request
 * method builds a form POST or a query-string GET, runs it asynchronously on OkHttp's shared
 * client, and parses the JSON reply, which carries an isError flag, errorMessage, errorType and
 * result. Results and error text are stored in instance fields, and only an integer event code is
 * posted to MainHandler, which then calls back, on its own thread, the listener set through
 * onSetSchoolClassListener. The two parsers map server class records onto SchoolClassModel. The
 * listener has to be set before any reply is handled, and calls that overlap share the same result
 * fields.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolClassNet extends OkHttpUtil {

    /**
     * Callbacks run on the thread whose Looper MainHandler is bound to; OnSuccess is shared by the
     * update, add-seat and move requests, while the add and list requests get their own typed
     * callbacks.
     */
    public interface onSchoolClassListener {
        public void OnFail(int ErrorCode, String ErrorMessage);

        public void OnSuccess(int SuccessCode, String SuccessMessage);

        public void OnAddSchoolClassSuccess(SchoolClassModel schoolClassModel);

        public void OnGetSchoolClassListSuccess(List<SchoolClassModel> schoolClassList);

    }

    /**
     * Read by handleMessage without a null check, so it must be set before the first reply is
     * handled.
     */
    onSchoolClassListener lis;

    public void onSetSchoolClassListener(onSchoolClassListener listener) {
        this.lis = listener;
    }

    public Context context = null;
    /**
     * Event codes carried in Message.arg1; as constant-initialised finals they can serve as case
     * labels in handleMessage, and they must stay distinct so each request reaches the right
     * callback.
     */
    private final int OnFail = 0, OnSuccess = 1, OnGetSchoolClassList = 2, OnsetSchoolClassData = 3;
    final int OnAddSchoolClassSuccess = 4, OnAddSeats = 5, OnMoveToSchoolClass = 6;
    /**
     * Written on OkHttp's worker thread and read later in handleMessage; success paths leave both
     * fields untouched, so OnSuccess receives whatever the last failure stored, or the initial
     * values.
     */
    String message = "";
    int messageType = 0;
    /**
     * Hold the latest parsed results until MainHandler passes them to the listener; a later reply
     * of the same kind replaces them, even if the message for an earlier reply has not been
     * handled yet.
     */
    SchoolClassModel schoolClassModel = new SchoolClassModel();
    List<SchoolClassModel> schoolClassList = new ArrayList<>();

    /**
     * Sends every argument as a form field, turning ints and strings into text by concatenation,
     * so a null string is sent as the text null. A successful reply posts OnsetSchoolClassData,
     * which the handler reports through OnSuccess.
     */
    public void setSchoolClassData(int SchoolClassID, int TeacherID, String ClassName, String ClassLogo, String Detail, int Status) {
        FormBody formBody = new FormBody.Builder().
                add("SchoolClassID", SchoolClassID + "").
                add("TeacherID", TeacherID + "").
                add("ClassName", ClassName + "").
                add("ClassLogo", ClassLogo + "").
                add("Detail", Detail + "").
                add("Status", Status + "").
                build();
        Request request = new Request.Builder().url(HomeBookAPI.setSchoolClassMessage).post(formBody).build();
        // enqueue returns at once and runs the callbacks on an OkHttp worker thread, which is why
        // every outcome is relayed through MainHandler instead of calling the listener directly.
        OkHttpUtil.mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This assigns the field: the local Message declared on the next line shadows the
                // name only from its declaration onward. messageType is not changed here, so
                // OnFail reports the value left by an earlier reply.
                message = e.getMessage();
                Message message = MainHandler.obtainMessage();
                message.arg1 = OnFail;
                MainHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read whole and parsed whatever the HTTP status; a body that is
                    // not a JSON object, or that lacks isError, lands in the JSONException branch.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("isError")) {
                        message = jsonObject.getString("errorMessage");
                        // The server's errorType is what OnFail reports.
                        messageType = jsonObject.getInt("errorType");
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnFail;
                        MainHandler.sendMessage(message1);
                    } else {
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnsetSchoolClassData;
                        MainHandler.sendMessage(message1);
                    }
                } catch (JSONException e) {
                    // Parse failures reuse OnFail with a fixed parse-error label put before the
                    // exception text, while messageType keeps its previous value.
                    message = "解析json时发生错误：" + e.getMessage();
                    Message message1 = MainHandler.obtainMessage();
                    message1.arg1 = OnFail;
                    MainHandler.sendMessage(message1);
                }
            }
        });

    }

    /*
    * 从教师获取班级列表*/
    public void getSchoolClasslist(int TeacherID) {
        // TeacherID is an int, so appending it to the query string needs no URL encoding; the
        // reply's result array is delivered through OnGetSchoolClassListSuccess.
        Request request = new Request.Builder().
                url(SchoolClassAPI.getClassListByTeacherIDURL + "?teachermemberid=" + TeacherID).get().build();
        OkHttpUtil.mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -1 marks a transport failure, as opposed to an errorType supplied by the server.
                messageType = -1;
                message = e.getMessage();
                Message message1 = MainHandler.obtainMessage();
                message1.arg1 = OnFail;
                MainHandler.sendMessage(message1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("isError")) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnFail;
                        MainHandler.sendMessage(message1);
                    } else {
                        // If the result array fails to parse, jsonToSchoolClasslist posts its own
                        // OnFail and returns null, and OnGetSchoolClassList is not posted.
                        List<SchoolClassModel> list = jsonToSchoolClasslist(jsonObject.getString("result"));
                        if (list == null) return;
                        // The field is replaced only after a complete parse, so a failed parse
                        // leaves the previously delivered list in place.
                        schoolClassList = list;
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnGetSchoolClassList;
                        MainHandler.sendMessage(message1);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message message1 = MainHandler.obtainMessage();
                    message1.arg1 = OnFail;
                    MainHandler.sendMessage(message1);
                }
            }
        });
    }

    /**
     * Same flow as getSchoolClasslist, keyed by school instead of teacher; both post
     * OnGetSchoolClassList, so the listener cannot tell from the callback which query produced the
     * list.
     */
    public void getSchoolClasslistBySchoolID(int SchoolID) {
        Request request = new Request.Builder().
                url(SchoolClassAPI.getClassListBySchoolIDURL + "?schoolid=" + SchoolID).get().build();
        OkHttpUtil.mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                messageType = -1;
                message = e.getMessage();
                Message message1 = MainHandler.obtainMessage();
                message1.arg1 = OnFail;
                MainHandler.sendMessage(message1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("isError")) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnFail;
                        MainHandler.sendMessage(message1);
                    } else {
                        // getString yields the result array as JSON text, which
                        // jsonToSchoolClasslist parses again into models.
                        List<SchoolClassModel> list = jsonToSchoolClasslist(jsonObject.getString("result"));
                        if (list == null) return;
                        schoolClassList = list;
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnGetSchoolClassList;
                        MainHandler.sendMessage(message1);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message message1 = MainHandler.obtainMessage();
                    message1.arg1 = OnFail;
                    MainHandler.sendMessage(message1);
                }
            }
        });
    }

    /**
     * Creates a class under SchoolID for TeacherID; on success the server's result object is
     * turned into a SchoolClassModel and handed to OnAddSchoolClassSuccess.
     */
    public void AddSchoolclass(int SchoolID, int TeacherID, String classname) {
        FormBody formBody = new FormBody.Builder().
                add("schoolid", SchoolID + "").
                add("teacherid", TeacherID + "").
                add("classname", classname).
                build();
        Request request = new Request.Builder().url(SchoolAPI.creatClassURL).post(formBody).build();
        OkHttpUtil.mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnFail;
                        MainHandler.sendMessage(message1);
                    } else {
                        // If a required key is missing, jsonToSchoolClassModel throws before this
                        // assignment, so the field keeps the previous model and the catch below
                        // posts OnFail.
                        schoolClassModel = jsonToSchoolClassModel(jsonObject.getJSONObject("result"));
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnAddSchoolClassSuccess;
                        MainHandler.sendMessage(message1);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message message1 = MainHandler.obtainMessage();
                    message1.arg1 = OnFail;
                    MainHandler.sendMessage(message1);
                }
            }
        });
    }

    /**
     * Posts the seat count for a class; success carries no data and is reported through OnSuccess.
     */
    public void AddSeat(int SchoolClassID, int SeatCount) {
        FormBody formBody = new FormBody.Builder().
                add("SchoolClassID", SchoolClassID + "").
                add("SeatCount", SeatCount + "").
                build();
        Request request = new Request.Builder().url(SchoolAPI.creatseatcountURL).post(formBody).build();
        OkHttpUtil.mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnFail;
                        MainHandler.sendMessage(message1);
                    } else {
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnAddSeats;
                        MainHandler.sendMessage(message1);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message message1 = MainHandler.obtainMessage();
                    message1.arg1 = OnFail;
                    MainHandler.sendMessage(message1);
                }
            }
        });
    }

    /**
     * The student id is the first parameter but is added second to the form; field order in the
     * body does not change which value each name carries.
     */
    public void MoveToSchoolClass(int SudentID, int SchoolClassID) {
        FormBody formBody = new FormBody.Builder().
                add("SchoolClassID", SchoolClassID + "").
                add("StudentID", SudentID + "").
                build();
        Request request = new Request.Builder().url(SchoolAPI.moveSchoolClassURL).post(formBody).build();
        OkHttpUtil.mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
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
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnFail;
                        MainHandler.sendMessage(message1);
                    } else {
                        Message message1 = MainHandler.obtainMessage();
                        message1.arg1 = OnMoveToSchoolClass;
                        MainHandler.sendMessage(message1);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message message1 = MainHandler.obtainMessage();
                    message1.arg1 = OnFail;
                    MainHandler.sendMessage(message1);
                }
            }
        });
    }


    /**
     * Created with no Looper argument, the Handler binds to the Looper of the thread that
     * constructs this object, so SchoolClassNet must be created on a thread with a Looper,
     * normally the main thread, for callbacks to run there.
     */
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on the event code in arg1; a code with no case is ignored, and the data
            // each case passes is read from the fields when the message is handled, not when it
            // was sent.
            switch (msg.arg1) {
                case OnFail:
                    lis.OnFail(messageType, message);
                    break;
                case OnSuccess:
                    lis.OnSuccess(messageType, message);
                    break;
                case OnGetSchoolClassList:
                    lis.OnGetSchoolClassListSuccess(schoolClassList);
                    break;
                case OnsetSchoolClassData:
                    lis.OnSuccess(messageType, message);
                    break;
                case OnAddSchoolClassSuccess:
                    lis.OnAddSchoolClassSuccess(schoolClassModel);
                    break;
                case OnAddSeats:
                    lis.OnSuccess(messageType, message);
                    break;
                case OnMoveToSchoolClass:
                    lis.OnSuccess(messageType, message);
                    break;
            }
        }
    };


    /**
     * Public so callers can parse a stored array. Parsing stops at the first bad element: OnFail
     * is posted with the parse error and null is returned.
     */
    public List<SchoolClassModel> jsonToSchoolClasslist(String body) {
        // Builds a fresh model for each array element, reading every key with the throwing
        // getters. For example, the body [] yields an empty list that is still delivered as a
        // success, while a body that is a JSON object fails in the JSONArray constructor and
        // returns null.
        List<SchoolClassModel> schoolClassModels = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0; i < jsonArray.length(); i++) {
                SchoolClassModel schoolClassModel = new SchoolClassModel();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                schoolClassModel.setSchoolclassid(jsonObject.getInt("SchoolClassID"));
                schoolClassModel.setSchoolmemberid(jsonObject.getInt("SchoolMemberID"));
                schoolClassModel.setSchoolcampusid(jsonObject.getInt("SchoolCampusID"));
                schoolClassModel.setTeachermemberid(jsonObject.getInt("TeacherMemberID"));
                schoolClassModel.setTeachername(jsonObject.getString("TeacherName"));
                schoolClassModel.setTeacherlogo(jsonObject.getString("TeacherLogo"));
                schoolClassModel.setTeachersign(jsonObject.getString("TeacherSign"));
                schoolClassModel.setPreid(jsonObject.getString("PreID"));
                schoolClassModel.setClassnumber(jsonObject.getString("SchoolClassNumber"));
                schoolClassModel.setClassname(jsonObject.getString("ClassName"));
                schoolClassModel.setStudentcount(jsonObject.getInt("StudentCount"));
                schoolClassModel.setSharecount(jsonObject.getInt("ShareCount"));
                schoolClassModel.setAudiocount(jsonObject.getInt("AudioCount"));
                schoolClassModel.setDaycount(jsonObject.getInt("DayCount"));
                schoolClassModel.setDetail(jsonObject.getString("Detail"));
                schoolClassModel.setClassLogo(jsonObject.getString("ClassLogo"));
                schoolClassModel.setRedberry(jsonObject.getInt("RedBerry"));
                // Only this parser passes CreateDate through DateUtil.getMilliToDate;
                // jsonToSchoolClassModel stores the raw string, so the two paths can give the same
                // class different createdate text.
                schoolClassModel.setCreatedate(DateUtil.getMilliToDate(jsonObject.getString("CreateDate")));
                schoolClassModel.setStatus(jsonObject.getInt("Status"));
                schoolClassModel.setTodayAudio(jsonObject.getInt("TodayAudio"));
                schoolClassModel.setTodayShare(jsonObject.getInt("TodayShare"));
                schoolClassModel.setTodayReader(jsonObject.getInt("TodayReader"));
                schoolClassModel.setTodaySignUp(jsonObject.getInt("TodaySignUp"));
                schoolClassModels.add(schoolClassModel);
            }
        } catch (JSONException e) {
            // Posting from here means a failure reaches the listener even when the caller only
            // checks the return value.
            message = "解析json时发生错误：" + e.getMessage();
            Message message1 = MainHandler.obtainMessage();
            message1.arg1 = OnFail;
            MainHandler.sendMessage(message1);
            return null;
        }
        return schoolClassModels;
    }

    /**
     * Reads a subset of the list parser's keys, leaving teacher name, logo, sign and class number
     * unset. Unlike jsonToSchoolClasslist it throws instead of posting, and reporting is left to
     * the caller's catch.
     */
    private SchoolClassModel jsonToSchoolClassModel(JSONObject jsonObject) throws JSONException {
        SchoolClassModel schoolClassModel = new SchoolClassModel();
        schoolClassModel.setDaycount(jsonObject.getInt("DayCount"));
        schoolClassModel.setSchoolcampusid(jsonObject.getInt("SchoolCampusID"));
        schoolClassModel.setClassLogo(jsonObject.getString("ClassLogo"));
        schoolClassModel.setStudentcount(jsonObject.getInt("StudentCount"));
        schoolClassModel.setTodayShare(jsonObject.getInt("TodayShare"));
        schoolClassModel.setPreid(jsonObject.getString("PreID"));
        schoolClassModel.setTodayAudio(jsonObject.getInt("TodayAudio"));
        schoolClassModel.setTodayReader(jsonObject.getInt("TodayReader"));
        schoolClassModel.setRedberry(jsonObject.getInt("RedBerry"));
        schoolClassModel.setCreatedate(jsonObject.getString("CreateDate"));
        schoolClassModel.setAudiocount(jsonObject.getInt("AudioCount"));
        schoolClassModel.setSharecount(jsonObject.getInt("ShareCount"));
        schoolClassModel.setTeachermemberid(jsonObject.getInt("TeacherMemberID"));
        schoolClassModel.setStatus(jsonObject.getInt("Status"));
        schoolClassModel.setDetail(jsonObject.getString("Detail"));
        schoolClassModel.setSchoolclassid(jsonObject.getInt("SchoolClassID"));
        schoolClassModel.setTodaySignUp(jsonObject.getInt("TodaySignUp"));
        schoolClassModel.setClassname(jsonObject.getString("ClassName"));
        schoolClassModel.setSchoolmemberid(jsonObject.getInt("SchoolMemberID"));
        return schoolClassModel;
    }


}
