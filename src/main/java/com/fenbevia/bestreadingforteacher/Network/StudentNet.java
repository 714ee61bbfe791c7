/*
 * Wraps the class-roster and student-seat web calls behind one listener: each public request
 * method builds a GET query or POST form, sends it asynchronously through the inherited
 * mOkHttpClient, and parses the JSON reply whose "isError" flag picks the failure or success
 * branch. Background callbacks never call the listener directly; they store results in shared
 * fields (message, messageType, studentslist, studentModel, readModellist) and post a Message
 * whose arg1 holds one of the integer codes. MainHandler then reads those fields on its own thread
 * and calls the matching OnStudentListener method. setOnStudentListener must be called before any
 * reply arrives.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Model.ReadModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;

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

//班级学生
public class StudentNet extends OkHttpUtil{
    /**
     * Result codes carried in Message.arg1 from the network callbacks to MainHandler. They are
     * compile-time constants so they can serve as switch case labels, and each value must stay
     * distinct because duplicate labels would not compile.
     */
    final int OnSystemFail = 0;
    final int OnSuccess = 1;
    final int getStudentListSuccess = 2;
    /**
     * Placed at 16 rather than after 3; only the switch uses these values, so the gap in numbering
     * has no effect.
     */
    final int getStudentListForALLSuccess = 16;
    final int getStudentListFail = 3;
    final int generateEmptySeatsSuccess = 4;
    final int generateEmptySeatsFail = 5;
    final int setStudentDataForTeacherSuccess = 6;
    final int setStudentDataFail = 7;
    final int getStudentListForStudentSuccess = 8;
    final int bindSeatSuccess = 9;
    final int bindSeatFail = 10;
    final int loginSuccess = 11;
    /**
     * One code covers locked, unlocked and error outcomes alike; MainHandler tells them apart by
     * messageType rather than by separate codes.
     */
    final int onGeatSeatLockedStatus = 12;
    final int onStudentListForTeacherSuccess = 13;
    final int getStudentSuccess = 14;
    final int getReaddaylistSuccess = 15;

    public Context context = null;
    /**
     * Text handed to the listener with the next failure or seat-status callback; each callback
     * path overwrites it before posting.
     */
    String message = "";
    /**
     * Numeric type that travels with message. onFail is always called with 0 no matter what this
     * holds; only getSeatLockedStatus passes it on, as -1 for error, 0 for unlocked and 1 for
     * locked.
     */
    int messageType = 0;

    /**
     * Written by getStudentByMemberID before its request goes out; no other shown method reads it.
     */
    int schoolclassid = 0;
    /**
     * Single-student result filled by getStudentByMemberID and read by MainHandler for the
     * getStudentSuccess case.
     */
    StudentModel studentModel;
    /**
     * Stays null until getReaddaylist succeeds, because only that method assigns it.
     */
    List<ReadModel> readModellist = null;
    /**
     * Shared by every list-returning request. Each one replaces it on success just before posting
     * its own code, so the handler hands over whichever list was stored most recently.
     */
    List<StudentModel> studentslist = null;

    /**
     * Target of every callback MainHandler makes. The handler calls it without a null check, so it
     * must be set before the first reply is handled.
     */
    OnStudentListener lis = null;

    public void setOnStudentListener(OnStudentListener lis){
        this.lis = lis;
    }

    /**
     * Fetches a ranking list for a teacher's members, page by page. For example, (5, 2, 1, 20)
     * sends ?teachermemberid=5&sortid=2&page=1&pagesize=20. The reply is parsed by the
     * two-argument jsonToStudentlistForRank, so every model also carries the sortid it was
     * requested with.
     */
    public void getStudentlistForRank_All(final int teachermemberid, final int sortid, final int page, final int pagesize){
        Request request = new Request.Builder().url(StudentAPI.getGetStudentListForRankByTeacherMemberid + "?teachermemberid=" + teachermemberid + "&sortid=" + sortid + "&page=" + page +"&pagesize=" + pagesize).get().build();


        // enqueue returns at once and runs the callback on an OkHttp worker thread, which is why
        // every result goes through MainHandler instead of touching the listener here.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure such as no connection or a timeout reaches the listener as
                // onFail(0, exception text).
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The whole body is read into one string and must be a JSON object; text that
                    // is not JSON throws JSONException and falls to the parse-error branch below.
                    JSONObject jresponse = new JSONObject(response.body().string());
                    // A missing isError key also throws JSONException, so a malformed envelope
                    // gives the same system-failure report as unparsable text.
                    if (jresponse.getBoolean("isError")) {
                        message = jresponse.getString("errorMessage");
                        messageType = jresponse.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentListFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // The result field is read as a string and parsed again as an array inside
                        // the converter.
                        List<StudentModel> list = jsonToStudentlistForRank(jresponse.getString("result"),sortid);
                        // The converter has already posted OnSystemFail and returned null when the
                        // array could not be parsed, so returning here avoids a second callback
                        // and leaves the previous studentslist untouched.
                        if (list == null) return;
                        studentslist = list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentListForALLSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    // The Chinese prefix says that a JSON parsing error occurred and is followed
                    // by the parser's own message; the listener receives it through onFail.
                    message = "解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Loads one member's profile in a class. Unlike the list requests, a server-reported error is
     * posted as OnSystemFail rather than getStudentListFail, but both codes end in onFail(0,
     * message), so the listener sees no difference.
     */
    public void getStudentByMemberID(int schoolclassid, final int memberid)
    {
        // The argument shadows the field, so the explicit this is what stores the class id on the
        // instance.
        this.schoolclassid = schoolclassid;
        Request request = new Request.Builder().url(StudentAPI.getMemberStudentURL + "?schoolclassid=" + schoolclassid +
                "&memberid=" + memberid).get().build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jresponse = new JSONObject(response.body().string());
                    if(jresponse.getBoolean("isError"))
                    {
                        message = jresponse.getString("errorMessage");
                        messageType = jresponse.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnSystemFail;
                        MainHandler.sendMessage(msg);
                    }else
                    {
                        // jsonToStudentModel throws instead of returning null, so any missing key
                        // in the result lands in the catch below and studentModel keeps its
                        // earlier value.
                        studentModel = jsonToStudentModel(new JSONObject(jresponse.getString("result")));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误："+e.getMessage();
                    // The parse-error path resets messageType to 0, while the other paths in this
                    // method keep whatever value was there before.
                    messageType = 0;
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }


    /**
     * Maps one member object to a StudentModel by key. Every getInt or getString throws
     * JSONException when its key is absent, so the first missing field aborts the whole conversion
     * and the caller's catch handles it.
     */
    private StudentModel jsonToStudentModel(JSONObject obj) throws JSONException {
        StudentModel model = new StudentModel();
        model.setMemberid(obj.getInt("MemberID"));
        model.setStudentname(obj.getString("NickName"));
        // The avatar comes from the lowercase key "logo", whereas every other key here begins with
        // a capital letter.
        model.setMemberlogo(obj.getString("logo"));
        model.setDayscount(obj.getInt("DaysCount"));
        model.setRedberrys(obj.getInt("RedBerrys"));
        model.setLikes(obj.getInt("Likes"));
        model.setAudios(obj.getInt("Audios"));

        model.setRunningdays(obj.getInt("RunningDays"));
        return model;

    }


    /**
     * Loads the full roster of one class. Success hands the list to getStudentListSuccess, and a
     * server error hands its text to onFail.
     */
    public void getStudentlist(int schoolclassid){
        Request request = new Request.Builder().url(StudentAPI.getStudentListBySchoolClassIDURL + "?schoolclassid=" + schoolclassid).get().build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jresponse = new JSONObject(response.body().string());
                    if(jresponse.getBoolean("isError")){
                        message = jresponse.getString("errorMessage");
                        messageType = jresponse.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentListFail;
                        MainHandler.sendMessage(msg);
                    }else{
                        // Uses the general roster converter, which expects password, gift, word
                        // and play-count keys on each entry.
                        List<StudentModel> list = jsonToStudentlist(jresponse.getString("result"));
                        if (list == null) return;
                        studentslist = list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }


    /**
     * Same request pattern as getStudentlist, but it calls the teacher endpoint and uses a
     * converter that reads account details such as RegisterDate, CellPhone and HavePassport. It
     * reports through a separate callback, getStudentListForTeacherSuccess.
     */
    public void getStudentlistForTeacher(int schoolclassid){
        Request request = new Request.Builder().url(StudentAPI.getStudentListByTeacherURL + "?schoolclassid=" + schoolclassid).get().build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jresponse = new JSONObject(response.body().string());
                    if(jresponse.getBoolean("isError")){
                        message = jresponse.getString("errorMessage");
                        messageType = jresponse.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentListFail;
                        MainHandler.sendMessage(msg);
                    }else{
                        List<StudentModel> list = jsonToStudentlistForTeacher(jresponse.getString("result"));
                        if (list == null) return;
                        studentslist = list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = onStudentListForTeacherSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Ranking for a single class. It reuses the getStudentListSuccess code, so the listener gets
     * this list through the same callback as getStudentlist and cannot tell which request filled
     * studentslist.
     */
    public void getStudentlistForRank(int schoolclassid){
        Request request = new Request.Builder().url(StudentAPI.getGetStudentListForRankBySchoolClassIDURL + "?schoolclassid=" + schoolclassid).get().build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jresponse = new JSONObject(response.body().string());
                    if(jresponse.getBoolean("isError")){
                        message = jresponse.getString("errorMessage");
                        messageType = jresponse.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentListFail;
                        MainHandler.sendMessage(msg);
                    }else{
                        // The one-argument converter leaves the RunningDay7 to RunningDay365
                        // fields and sortid at the model's defaults.
                        List<StudentModel> list = jsonToStudentlistForRank(jresponse.getString("result"));
                        if (list == null) return;
                        studentslist = list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Lists the seats a student can log in to for a class. The id is a String and is appended to
     * the query as-is, so it must already be a valid query value, such as plain digits.
     */
    public void loginClass(String schoolclassid){
        Request request = new Request.Builder().url(StudentAPI.GetStudentListForLogin+"?schoolclassid="+schoolclassid).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jresponse = new JSONObject(response.body().string());
                    if(jresponse.getBoolean("isError")){
                        message = jresponse.getString("errorMessage");
                        messageType = jresponse.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentListFail;
                        MainHandler.sendMessage(msg);
                    }else{
                        // Cleared here so that the login path never leaves a stale error type from
                        // an earlier failed call.
                        messageType = 0;
                        // The login converter reads only StudentID, SchoolClassID, StudentName and
                        // MustEditPassword, so the other model fields stay at their defaults.
                        List<StudentModel> list = jsonToStudentForLoginlist(jresponse.getString("result"));
                        if (list == null) return;
                        studentslist = list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentListForStudentSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }



    /**
     * Asks whether a seat is locked. Every outcome, including transport and parse failures, goes
     * through the single onGeatSeatLockedStatus code and reaches the listener as
     * getSeatLockedStatus(messageType, message).
     */
    public void getSeatLockedStatus(int logid){
        Request request = new Request.Builder().url(StudentAPI.GetSeatLockedStatusURL+"?studentid="+logid).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = "发生错误:" +e.getMessage();
                // Transport failure is reported as type -1, so the listener can tell an error
                // apart from a genuine unlocked state.
                messageType = -1;
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = onGeatSeatLockedStatus;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jresponse = new JSONObject(response.body().string());
                    // Here isError true is read as the seat being locked, not as a failure: type 1
                    // with the text for locked, and errorMessage is ignored.
                    if(jresponse.getBoolean("isError")){
                        message = "锁住";
                        messageType = 1;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = onGeatSeatLockedStatus;
                        MainHandler.sendMessage(msg);
                    }else {
                        // A false isError means unlocked: type 0 with the text for not locked.
                        messageType = 0;
                        message ="没有锁住";
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = onGeatSeatLockedStatus;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON also reports type -1, the same as a transport
                    // failure.
                    message = "发生错误" + e.getMessage();
                    messageType = -1;
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = onGeatSeatLockedStatus;
                    MainHandler.sendMessage(msg);
                }
            }
        });

    }


    /**
     * Posts a form that asks the server to create seats for a class. For example, (12, 30) sends
     * schoolclassid=12 and seatcount=30. The reply is parsed as a full roster with
     * jsonToStudentlist and reaches the listener through generateEmptySeatsSuccess.
     */
    public void AddStudentBySchoolmemberid(int schoolclassid,int seatcount)
    {
        // The ints are turned into strings by concatenating them with an empty string, so they go
        // out as plain decimal text in the form.
        FormBody add_form = new FormBody.Builder().add("schoolclassid", schoolclassid+"")
                .add("seatcount",seatcount+"")
                .build();

        Request request = new Request.Builder().url(StudentAPI.generateEmptySeatsURL).post(add_form).build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jresponse = new JSONObject(response.body().string());
                    if(jresponse.getBoolean("isError")){
                        message = jresponse.getString("errorMessage");
                        messageType = jresponse.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = generateEmptySeatsFail;
                        MainHandler.sendMessage(msg);
                    }else{
                        List<StudentModel> list = jsonToStudentlist(jresponse.getString("result"));
                        if (list == null) return;
                        studentslist = list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = generateEmptySeatsSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }



    /**
     * Saves a teacher's edits to one seat. The success reply carries no data, so only
     * setStudentDataSuccess is called, and the caller must reload the list to see the changes.
     */
    public void SetStudentDataForTeacher(int schoolclassid,int studentid,String studentname,String alias,String cellphone,String password,boolean MustEditPassword,int status)
    {
        // The boolean is sent as "1" or "0" because a form body only holds string values; both
        // branches assign, so the initial value never reaches the form.
        String outmuste = "0";
        if(MustEditPassword)
            outmuste="1";
        else
            outmuste="0";
        // The form fields seatname and seatpassword carry the studentname and password arguments.
        // The field names and their capitalisation (Alias, MustEditPassword, Status) are what the
        // server receives, so they must not be renamed.
        FormBody add_form = new FormBody.Builder().add("schoolclassid", schoolclassid+"")
                .add("studentid",studentid+"")
                .add("seatname",studentname)
                .add("Alias",alias)
                .add("cellphone",cellphone)
                .add("seatpassword",password)
                .add("MustEditPassword",outmuste)
                .add("Status",status+"")
                .build();
        Request request = new Request.Builder().url(StudentAPI.setStudentDataForTeacherURL).post(add_form).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try{
                    JSONObject jresponse = new JSONObject(response.body().string());
                    if(jresponse.getBoolean("isError")){
                        message = jresponse.getString("errorMessage");
                        messageType = jresponse.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = setStudentDataFail;
                        MainHandler.sendMessage(msg);
                    }else{
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = setStudentDataForTeacherSuccess;
                        MainHandler.sendMessage(msg);
                    }
                }catch (JSONException e){
                    message =  "解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Fetches the reading-day records of one member for a given year and month. Unlike the other
     * requests, its address is a literal string instead of a StudentAPI constant. A server error
     * reuses getStudentListFail, which ends in onFail.
     */
    public void getReaddaylist(int schoolclassid, int memberid,int year,int month)
    {
        Request request = new Request.Builder().url("https://api.example/v150/studyapi/getreaddaylist.ashx?schoolclassid=" + schoolclassid
                +"&memberid=" + memberid + "&year=" + year + "&month=" + month).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jresponse = new JSONObject(response.body().string());
                    if(jresponse.getBoolean("isError"))
                    {
                        message = jresponse.getString("errorMessage");
                        messageType = jresponse.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getStudentListFail;
                        MainHandler.sendMessage(msg);
                    }else
                    {
                        // jsonToReaddaylist throws instead of returning null, so no null check is
                        // needed; a parse failure goes to the catch and readModellist keeps its
                        // earlier value.
                        readModellist = jsonToReaddaylist(jresponse.getString("result"));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = getReaddaylistSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Converts the result array into ReadModel objects in server order. An empty array gives an
     * empty list, and any missing key throws to the caller.
     */
    private List<ReadModel> jsonToReaddaylist(String arrObj) throws JSONException {
        List<ReadModel> arrays = new ArrayList<>();
        JSONArray all = new JSONArray(arrObj);
        for(int i = 0; i < all.length(); i++)
        {
            JSONObject obj = all.getJSONObject(i);
            ReadModel model = new ReadModel();
            model.setReadDayID(obj.getInt("ReadDayID"));
            model.setMemberID(obj.getInt("MemberID"));
            model.setSchoolClassID(obj.getInt("SchoolClassID"));
            // ReadDate and ReadDateTime are stored as the server's strings with no date parsing,
            // so their format is whatever the server sends.
            model.setReadDate(obj.getString("ReadDate"));
            model.setReadDateTime(obj.getString("ReadDateTime"));
            arrays.add(model);
        }
        return arrays;
    }

    /**
     * Links a member account to a seat by sending the seat name and password with the class,
     * member and student ids. The outcome is reported only as bindSeatSuccess or through onFail
     * via bindSeatFail.
     */
    public void bindStudentData(int schoolclassid,int memberid,int studentid,String seatname,String seatpassword)
    {
        FormBody add_form = new FormBody.Builder().add("schoolclassid", schoolclassid + "")
                .add("memberid",memberid+"")
                .add("studentid",studentid+"")
                .add("seatname",seatname)
                .add("seatpassword",seatpassword)
                .build();
        Request request = new Request.Builder().url(StudentAPI.bindStudentDataURL).post(add_form).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jresponse = new JSONObject(response.body().string());
                    if(jresponse.getBoolean("isError")){
                        message = jresponse.getString("errorMessage");
                        messageType = jresponse.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = bindSeatFail;
                        MainHandler.sendMessage(msg);
                    }else{
                        // No result body is read on success; the server's isError flag alone
                        // decides the outcome.
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = bindSeatSuccess;
                        MainHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });

    }



    /**
     * Public converter for login seat lists. It catches its own JSONException, posts OnSystemFail
     * and returns null, so callers must check for null and not post again. An empty array returns
     * an empty list.
     */
    public List<StudentModel> jsonToStudentForLoginlist(String arrObj)
    {
        List<StudentModel> arrays = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(arrObj);
            for(int i=0; i < all.length(); i++)
            {
                StudentModel model = new StudentModel();
                JSONObject temp = all.getJSONObject(i);
                model.setStudentid(temp.getInt("StudentID"));
                model.setSchoolclassid(temp.getInt("SchoolClassID"));
                model.setStudentname(temp.getString("StudentName"));
                // A non-boolean or missing MustEditPassword aborts the whole list, not just this
                // entry.
                model.setMusteditpassword(temp.getBoolean("MustEditPassword"));
                arrays.add(model);
            }
        } catch (JSONException e) {
            message ="解析json时发生错误："+e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnSystemFail;
            MainHandler.sendMessage(msg);
            // Returning null rather than a partial list means any entries parsed before the bad
            // one are thrown away.
            return null;
        }
        return arrays;
    }


    /**
     * Converter for the general roster, used by getStudentlist and AddStudentBySchoolmemberid. It
     * follows the same rule as the login converter: on the first bad entry it posts OnSystemFail
     * and returns null.
     */
    public List<StudentModel> jsonToStudentlist(String arrObj){
        List<StudentModel> arrays = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(arrObj);
            for(int i = 0; i < all.length(); i++){
                StudentModel model = new StudentModel();
                JSONObject temp = all.getJSONObject(i);
                model.setStudentid(temp.getInt("StudentID"));
                model.setSchoolclassid(temp.getInt("SchoolClassID"));
                model.setMemberid(temp.getInt("MemberID"));
                model.setStudentname(temp.getString("StudentName"));
                // The password is read as a string and stored on the model, so the list handed to
                // the listener includes it.
                model.setStudentpassword(temp.getString("StudentPassword"));
                model.setDayscount(temp.getInt("DaysCount"));
                model.setTimecount(temp.getInt("TimeCount"));
                model.setGifts(temp.getInt("Gifts"));
                model.setWords(temp.getInt("Words"));
                model.setPlaycount(temp.getInt("PlayCount"));
                model.setAudios(temp.getInt("Audios"));
                model.setRedberrys(temp.getInt("RedBerrys"));
                model.setLikes(temp.getInt("Likes"));
                model.setRedflowers(temp.getInt("RedFlowers"));
                model.setStatus(temp.getInt("Status"));
                model.setAlias(temp.getString("Alias"));
                arrays.add(model);
            }
        } catch (JSONException e) {
            message = "解析json时发生错误："+e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnSystemFail;
            MainHandler.sendMessage(msg);
            return null;
        }
        return arrays;
    }

    /**
     * Converter for the teacher roster. Besides the counts, it reads account fields (dates, phone,
     * sign, sex, HavePassport) that the other converters skip, and it uses setMustEditPassword
     * where the login converter uses setMusteditpassword.
     */
    public List<StudentModel> jsonToStudentlistForTeacher(String arrObj){
        List<StudentModel> arrays = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(arrObj);
            for(int i = 0; i < all.length(); i++){
                StudentModel model = new StudentModel();
                JSONObject temp = all.getJSONObject(i);
                model.setMemberlogo(temp.getString("logo"));
                model.setRegisterDate(temp.getString("RegisterDate"));
                model.setLoginDate(temp.getString("LoginDate"));
                model.setStudentname(temp.getString("StudentName"));
                model.setMemberid(temp.getInt("MemberID"));
                model.setStudentpassword(temp.getString("StudentPassword"));
                model.setStudentid(temp.getInt("StudentID"));
                model.setStatus(temp.getInt("Status"));
                // HavePassport must be a JSON boolean; getBoolean also accepts the strings "true"
                // and "false" and throws on anything else, which makes the whole list null.
                model.setHavePassport(temp.getBoolean("HavePassport"));
                model.setBirthday(temp.getString("Birthday"));
                model.setCellPhone(temp.getString("CellPhone"));
                model.setAlias(temp.getString("Alias"));
                model.setSchoolclassid(temp.getInt("SchoolClassID"));
                model.setSign(temp.getString("Sign"));
                model.setMustEditPassword(temp.getBoolean("MustEditPassword"));
                model.setSex(temp.getString("Sex"));
                model.setRunningdays(temp.getInt("RunningDays"));
                model.setRedberrys(temp.getInt("RedBerrys"));
                model.setDayscount(temp.getInt("DaysCount"));
                model.setLikes(temp.getInt("Likes"));
                model.setAudios(temp.getInt("Audios"));

                arrays.add(model);
            }
        } catch (JSONException e) {
            message = "解析json时发生错误："+e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnSystemFail;
            MainHandler.sendMessage(msg);
            return null;
        }
        return arrays;
    }

    /**
     * Converter for the per-class ranking, reading the same activity counters as jsonToStudentlist
     * but with logo and RunningDays in place of the password, status and alias.
     */
    public List<StudentModel> jsonToStudentlistForRank(String arrObj){
        List<StudentModel> arrays = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(arrObj);
            for(int i = 0; i < all.length(); i++){
                StudentModel model = new StudentModel();
                JSONObject temp = all.getJSONObject(i);
                model.setSchoolclassid(temp.getInt("SchoolClassID"));
                model.setMemberid(temp.getInt("MemberID"));
                model.setStudentname(temp.getString("StudentName"));
                model.setMemberlogo(temp.getString("logo"));
                model.setDayscount(temp.getInt("DaysCount"));
                model.setRunningdays(temp.getInt("RunningDays"));
                model.setTimecount(temp.getInt("TimeCount"));
                model.setGifts(temp.getInt("Gifts"));
                model.setWords(temp.getInt("Words"));
                model.setPlaycount(temp.getInt("PlayCount"));
                model.setAudios(temp.getInt("Audios"));
                model.setRedberrys(temp.getInt("RedBerrys"));
                model.setLikes(temp.getInt("Likes"));
                model.setRedflowers(temp.getInt("RedFlowers"));
                arrays.add(model);
            }
        } catch (JSONException e) {
            message = "解析json时发生错误："+e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnSystemFail;
            MainHandler.sendMessage(msg);
            return null;
        }
        return arrays;
    }

    /**
     * Overload for the teacher-wide ranking. It needs eight RunningDay keys on every entry, so a
     * server reply without them turns the whole list into a parse failure.
     */
    public List<StudentModel> jsonToStudentlistForRank(String arrObj,int sortid){
        List<StudentModel> arrays = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(arrObj);
            for(int i = 0; i < all.length(); i++){
                StudentModel model = new StudentModel();
                JSONObject temp = all.getJSONObject(i);
                model.setSchoolclassid(temp.getInt("SchoolClassID"));
                model.setMemberid(temp.getInt("MemberID"));
                model.setStudentname(temp.getString("StudentName"));
                model.setMemberlogo(temp.getString("logo"));
                model.setDayscount(temp.getInt("DaysCount"));
                model.setRunningdays(temp.getInt("RunningDays"));
                model.setTimecount(temp.getInt("TimeCount"));
                model.setGifts(temp.getInt("Gifts"));
                model.setWords(temp.getInt("Words"));
                model.setPlaycount(temp.getInt("PlayCount"));
                model.setAudios(temp.getInt("Audios"));
                model.setRedberrys(temp.getInt("RedBerrys"));
                model.setLikes(temp.getInt("Likes"));
                model.setRedflowers(temp.getInt("RedFlowers"));
                // Each window count, from 7 to 365, is stored in its own field; which one is
                // displayed is left to code that reads the model's sortid.
                model.setRunningDay7(temp.getInt("RunningDay7"));
                model.setRunningDay14(temp.getInt("RunningDay14"));
                model.setRunningDay21(temp.getInt("RunningDay21"));
                model.setRunningDay30(temp.getInt("RunningDay30"));
                model.setRunningDay60(temp.getInt("RunningDay60"));
                model.setRunningDay90(temp.getInt("RunningDay90"));
                model.setRunningDay180(temp.getInt("RunningDay180"));
                model.setRunningDay365(temp.getInt("RunningDay365"));

                // Every entry receives the same sortid the request was made with. For example, a
                // call with sortid 2 gives each model sortid 2, so the list carries its sort key
                // to the screen.
                model.setSortid(sortid);

                arrays.add(model);
            }
        } catch (JSONException e) {
            message = "解析json时发生错误："+e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnSystemFail;
            MainHandler.sendMessage(msg);
            return null;
        }
        return arrays;
    }


    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that constructs this object. StudentNet must therefore be created on a thread with a Looper,
     * normally the main thread, for listener calls to run there.
     */
    private final Handler MainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            // Dispatches on arg1 only; the payload is read from the shared fields at the moment
            // the message is handled. An arg1 with no case is ignored.
            switch (msg.arg1){
                case OnSystemFail:
                    // Every failure code, whether transport, parse or server-reported, ends in
                    // onFail with type 0, so a listener cannot distinguish them by the type
                    // argument.
                    lis.onFail(0,message);
                    break;
                case OnSuccess:
                    lis.onSuccess();
                    break;
                case getStudentListSuccess:
                    lis.getStudentListSuccess(studentslist);
                    break;
                case getStudentListFail:
                    lis.onFail(0,message);
                    break;
                case generateEmptySeatsSuccess:
                    lis.generateEmptySeatsSuccess(studentslist);
                    break;
                case generateEmptySeatsFail:
                    lis.onFail(0,message);
                    break;
                case setStudentDataForTeacherSuccess:
                    lis.setStudentDataSuccess();
                    break;
                case setStudentDataFail:
                    lis.onFail(0,message);
                    break;
                case getStudentListForStudentSuccess:
                    lis.loginClassSuccess(studentslist);
                    break;
                case bindSeatSuccess:
                    lis.bindSeatSuccess();
                    break;
                case bindSeatFail:
                    lis.onFail(0,message);
                    break;
                case onGeatSeatLockedStatus:
                    // The only callback that passes messageType through, giving the listener -1, 0
                    // or 1 as set by getSeatLockedStatus.
                    lis.getSeatLockedStatus(messageType,message);
                    break;
                case onStudentListForTeacherSuccess:
                    lis.getStudentListForTeacherSuccess(studentslist);
                    break;
                case getStudentSuccess:
                    lis.getStudent(studentModel);
                    break;
                case getReaddaylistSuccess:
                    lis.getReaddaylistSuccess(readModellist);
                    break;
                case getStudentListForALLSuccess:
                    lis.getStudentListForAllSuccess(studentslist);
                    break;
            }
        }
    };

    /**
     * Callback contract. Every method is invoked from MainHandler, so an implementation runs on
     * the handler's Looper thread and may update UI there. A list passed in is the same object
     * stored in studentslist or readModellist.
     */
    public interface OnStudentListener{
        void onSuccess();
        /**
         * In the shown dispatch, type is always 0 and errormessage is the server's errorMessage,
         * the exception text, or the parse-error text.
         */
        void onFail(int type,String errormessage);
        void getStudentListSuccess(List<StudentModel> studentslist);
        void setStudentDataSuccess();
        void generateEmptySeatsSuccess(List<StudentModel> studentslist);
        void bindSeatSuccess();
        void loginClassSuccess(List<StudentModel> studentslist);
        /**
         * Despite the parameter name, errormessage here also carries the locked or unlocked text
         * when type is 1 or 0.
         */
        void getSeatLockedStatus(int type,String errormessage);
        void getStudentListForTeacherSuccess(List<StudentModel> studentslist);
        void getStudent(StudentModel student);
        void getReaddaylistSuccess(List<ReadModel> readModellist);
        void getStudentListForAllSuccess(List<StudentModel> studentslist);
    }
}
