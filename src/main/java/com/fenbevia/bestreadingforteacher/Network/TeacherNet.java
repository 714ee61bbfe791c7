/*
 * Sends teacher requests to the server through OkHttp and turns each JSON reply into a message for
 * a Handler. Each request method enqueues an asynchronous call. Its callback parses the reply and
 * checks the isError flag. It then stores the result or error text in instance fields and posts a
 * Message whose arg1 names the outcome. MainHandler reads those fields in handleMessage and calls
 * the registered onSchoolTeacherListener, updating TeacherBiz after a login or a data change. A
 * listener must be set before any reply arrives, because handleMessage calls it without a null
 * check.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;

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
 * Extends OkHttpUtil for mOkHttpClient, which all four request methods use to enqueue their calls.
 */
public class TeacherNet extends OkHttpUtil{
    //0失败（模块之间通信的失败）只包含message，
    //1成功
    //3获取老师列表成功
    //4添加老师成功
    //5登录成功
    //6设置老师数据成功
    final int OnFail = 0;
    /**
     * Outcome codes carried in Message.arg1 and switched on in handleMessage, so each must keep a
     * distinct constant value to stay usable as a case label.
     */
    final int OnSuccess = 1;
    final int OnGetSchoolTeacherListSuccess = 3;
    final int OnAddSchoolTeacherSuccess = 4;
    final int OnSetSchoolTeacherData = 6;
    final int OnLoginSuccess = 5;

    /**
     * One callback per outcome code, called from handleMessage; OnFail always receives 0 as its
     * first argument and the text held in message as its second.
     */
    public interface onSchoolTeacherListener {//回调函数
        void OnFail(int fail, String message);//0失败（模块之间通信的失败）
        void OnSuccess();//1成功

        void OnAddTeacherSuccess(TeacherModel singleteacher);
        void OnGetTeacherListSuccess(List<TeacherModel> teacherlist);
        void OnLoginSuccess(TeacherModel loginteacher);
        void OnSetSchoolTeacherDataSuccess();
    }

    public Context context= null;//上下文
    /**
     * Error text and server errorType from the most recent failure, written on the callback thread
     * and read later by handleMessage; messageType is not passed on to the listener.
     */
    String message = "";
    int messageType = 0;

    /**
     * Saved by setTeacherData so that, once the update succeeds, handleMessage can copy the new
     * logo and nickname into the stored logged-in teacher.
     */
    int teachermemberid=0;
    String memberlogo="";
    String nickname="";
    /**
     * Replaced by the parsed teacher after a successful login; handleMessage then marks it logged
     * in and hands it to TeacherBiz and the listener.
     */
    TeacherModel teacher = new TeacherModel();//通过密码登录，保存的老师对象
    public TeacherNet(){
    }

    /**
     * Given the logged-in teacher through login() and asked for it again through getLoginteacher()
     * after a data update succeeds.
     */
    TeacherBiz teacherBiz = new TeacherBiz(context);
    /**
     * Null until a list request succeeds, then holds the last parsed list that handleMessage
     * passes to the listener.
     */
    List<TeacherModel> teacherlist = null;//老师列表

    onSchoolTeacherListener lis = null;
    //实例化接口对象
    public void onSetSchoolTeacherListener(onSchoolTeacherListener lis){
        // Replaces any earlier listener, so only one receives callbacks at a time.
        this.lis =lis;
    }//onSetListener()


    /**
     * Posts username and password as form fields; an isError reply stores errorMessage and
     * errorType and posts OnFail, otherwise the result string is parsed into a teacher.
     */
    public void login(String username,String password){
        RequestBody requestBody = new FormBody.Builder()//post提交参数
                .add("username",username)
                .add("password",password)
                .build();
        Request request = new Request.Builder()
                .url(MemberAPI.loginURL)
                .post(requestBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network or I/O failure: the exception text becomes the message shown to the
                // listener.
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }//onFailure()

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the whole body once; all parsing below works on this copy.
                final String r = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(r);//直接解析返回的字符串变成json
                    if(jsonObject.getBoolean("isError")){//发生错误
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else{//登录成功，保存老师对象
                        // jsonToTeacher catches its own parse errors, posts OnFail and returns
                        // null, so OnLoginSuccess is posted only for a fully parsed teacher.
                        TeacherModel parsed = jsonToTeacher(jsonObject.getString("result"));
                        if(parsed != null){
                            // The field is replaced only after a full parse, so a failed parse
                            // leaves the previous teacher in place.
                            teacher = parsed;
                            Message msg = MainHandler.obtainMessage();
                            msg.arg1 = OnLoginSuccess;
                            MainHandler.sendMessage(msg);
                        }
                    }
                }//try
                catch (JSONException e1) {
                    // Reached when the reply is not JSON or lacks isError, errorMessage, errorType
                    // or result; the listener receives this prefixed text.
                    message = "解析json时发生错误："+e1.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }//onResponse()
        });

    }//login()



    //通过学校ID获得老师列表
    public void getSchoolTeacherlist(int ischoolmemberid){
        // The school id goes into the query string, e.g. 12 gives the list URL followed by
        // ?schoolmemberid=12.
        Request request = new Request.Builder()
                .url(SchoolAPI.getTeacherListBySchoolIDURL+"?schoolmemberid="+ischoolmemberid)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }//onFailure()

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String r = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(r);//直接解析返回的字符串变成json
                    if(jsonObject.getBoolean("isError")){//发生错误
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else{//获得教师列表成功
                        // jsonToTeacherlist throws on any bad element, which lands in the catch
                        // below, so success is posted only with a complete list; an empty array
                        // yields an empty list and still reports success.
                        teacherlist = jsonToTeacherlist(jsonObject.getString("result"));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetSchoolTeacherListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                }//try
                catch (JSONException e1) {
                    message = "解析json时发生错误："+e1.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }//onResponse()
        });
    }//getSchoolTeacherlist()


    //添加老师
    public void addTeacher(int schoolid,String username,String password,String nickname){
        // schoolid is turned into text by concatenating it with an empty string, e.g. 7 becomes
        // "7".
        RequestBody requestBody = new FormBody.Builder()//post提交参数
                .add("schoolid",""+schoolid)
                .add("username",username)
                .add("password",password)
                .add("nickname",nickname)
                .build();
        Request request = new Request.Builder()
                .url(SchoolAPI.addTeacherURL)
                .post(requestBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String r = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(r);//直接解析返回的字符串变成json
                    if(jsonObject.getBoolean("isError")){//发生错误
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else{//添加老师成功
                        // No teacher is parsed from this reply; handleMessage passes the existing
                        // teacher field to OnAddTeacherSuccess.
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnAddSchoolTeacherSuccess;
                        MainHandler.sendMessage(msg);
                    }
                }//try
                catch (JSONException e1) {
                    message = "解析json时发生错误："+e1.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }//onResponse()
        });

    }//addTeacher()


    //设置老师信息
    public void setTeacherData(int memberid, String logo, String nickname,String password){
        // Stored before the request so handleMessage can apply them after success; a memberid of 0
        // or less skips that local update.
        this.teachermemberid = memberid;
        this.memberlogo = logo;
        this.nickname = nickname;
        // schoolclassid is always sent as "0", and cellphone and alias are always sent empty.
        RequestBody requestBody = new FormBody.Builder()//post提交参数
                .add("schoolclassid","0")
                .add("memberid",""+memberid)
                .add("memberlogo",logo)
                .add("cellphone","")
                .add("nickname",nickname)
                .add("password",password)
                .add("alias","")
                .build();
        Request request = new Request.Builder()
                .url(MemberAPI.setMemberDataURLL)
                .post(requestBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reset on this path, unlike the other failure paths, so an errorType from an
                // earlier reply is not left behind.
                messageType = 0;
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }//onFailure()

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String r = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(r);//直接解析返回的字符串变成json
                    if(jsonObject.getBoolean("isError")){//更新数据失败
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    }
                    else{//更新数据成功
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnSetSchoolTeacherData;
                        MainHandler.sendMessage(msg);
                    }
                }//try
                catch (JSONException e1) {
                    message = "解析json时发生错误："+e1.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }//onResponse()
        });
    }//setTeacherData()


    /*****************************以下涉及到界面代码****************************/
    //向界面发送消息
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread whose Looper the Handler was bound to when TeacherNet was
            // constructed, so listener calls and TeacherBiz updates happen there and not on
            // OkHttp's callback thread.
            switch (msg.arg1) {
                case OnFail://失败
                    lis.OnFail(0,message);
                    break;
                case OnSuccess://成功
                    lis.OnSuccess();
                    break;
                case OnGetSchoolTeacherListSuccess://获取老师列表成功
                    lis.OnGetTeacherListSuccess(teacherlist);
                    break;
                case OnLoginSuccess://登录成功
                    // The teacher is flagged as logged in before TeacherBiz stores it, and the
                    // listener is told last, after the logo download has been started.
                    teacher.setLogin(true);//登录成功，这个老师设置为登录状态
                    teacherBiz.login(teacher);
                    teacher.downloadMemberLogo();
                    lis.OnLoginSuccess(teacher);
                    break;
                case OnAddSchoolTeacherSuccess://添加老师成功
                    lis.OnAddTeacherSuccess(teacher);
                    break;
                case OnSetSchoolTeacherData://设置老师数据成功
                    //如果是登录状态的老师，记得要更新
                    if(teachermemberid>0){
                        // Fetches the stored logged-in teacher, patches it, and writes it back
                        // through setteacher.
                        TeacherModel loginteacher = teacherBiz.getLoginteacher();
                        // An empty string means no change, e.g. setTeacherData(5, "", "Ann", pw)
                        // updates only the nickname.
                        if(!memberlogo.isEmpty()){
                            loginteacher.setLogo(memberlogo);
                        }
                        if(!nickname.isEmpty())
                            loginteacher.setNickname(nickname);
                        teacherBiz.setteacher(loginteacher);
                    }
                    lis.OnSetSchoolTeacherDataSuccess();
                    break;
            }//switch
        }//handleMessage()
    };


    /****************************json解析函数******************************/
    //json解析到老师列表
    public List<TeacherModel> jsonToTeacherlist(String jsonString)throws JSONException {
        // Builds one TeacherModel per array element, in order; any missing or mistyped key throws
        // JSONException out of the method, and no partial list is returned.
        List<TeacherModel> teachers = new ArrayList<>();
        //json解析序列
        JSONArray jsonArray = new JSONArray(jsonString);//直接解析返回的字符串变成json
        for (int i=0;i<jsonArray.length();i++){
            TeacherModel teacher = new TeacherModel();//创建老师
            JSONObject obj = jsonArray.getJSONObject(i);//得到一个老师的json对象
            teacher.setTeachermemberid(obj.getInt("TeacherMemberID"));
            teacher.setSchoolmemberid(obj.getInt("SchoolMemberID"));
            teacher.setSchoolname(obj.getString("SchoolName"));
            teacher.setCategoryid(obj.getInt("CategoryID"));
            teacher.setUsername(obj.getString("Username"));
            teacher.setNickname(obj.getString("NickName"));
            teacher.setCellphone(obj.getString("CellPhone"));
            teacher.setSex(obj.getString("Sex"));
            teacher.setCity(obj.getString("City"));
            teacher.setBirthday(obj.getString("Birthday"));
            teacher.setRegisterdate(obj.getString("RegisterDate"));
            teacher.setLogindate(obj.getString("LoginDate"));
            teacher.setSign(obj.getString("Sign"));
            teacher.setHavepassport(obj.getBoolean("HavePassport"));
            teacher.setStatus(obj.getInt("Status"));
            teacher.setClasscount(obj.getInt("classcount"));
            teacher.setClassendcount(obj.getInt("classendcount"));
            teacher.setStudentcount(obj.getInt("studentCount"));
            teacher.setSignedupCount(obj.getInt("signedupCount"));
            teacher.setStudentendcount(obj.getInt("studentendcount"));
            teacher.setSharecount(obj.getInt("sharecount"));
            // Unlike jsonToTeacher, this reads Password, signedupCount and audiocount, and does
            // not read logo.
            teacher.setPassword(obj.getString("Password"));
            teacher.setAudiocount(obj.getInt("audiocount"));
            // Logs the id, class count, audio count and signed-up count of each parsed teacher.
            Log.i("9999999999999999",""+teacher.getTeachermemberid()+"-"+teacher.getClasscount()+"-"+teacher.getAudiocount()+"-"+teacher.getSignedupCount());
            teachers.add(teacher);//增加到列表里
        }
        return teachers;
    }//jsonToTeacherlist()


    //json解析到老师，登录时用到这个函数
    public TeacherModel jsonToTeacher(String jsonString){
        // Parses one teacher object; on any JSONException it posts OnFail itself and returns null,
        // so callers must check for null instead of catching.
        TeacherModel teacher = new TeacherModel();//创建老师
        JSONObject obj;
        try {
            obj = new JSONObject(jsonString);
            teacher.setTeachermemberid(obj.getInt("TeacherMemberID"));
            teacher.setSchoolmemberid(obj.getInt("SchoolMemberID"));
            teacher.setSchoolname(obj.getString("SchoolName"));
            teacher.setCategoryid(obj.getInt("CategoryID"));
            teacher.setUsername(obj.getString("Username"));
            teacher.setNickname(obj.getString("NickName"));
            teacher.setCellphone(obj.getString("CellPhone"));
            teacher.setSex(obj.getString("Sex"));
            teacher.setCity(obj.getString("City"));
            teacher.setBirthday(obj.getString("Birthday"));
            teacher.setRegisterdate(obj.getString("RegisterDate"));
            teacher.setLogindate(obj.getString("LoginDate"));
            teacher.setSign(obj.getString("Sign"));
            teacher.setHavepassport(obj.getBoolean("HavePassport"));
            teacher.setStatus(obj.getInt("Status"));
            teacher.setClasscount(obj.getInt("classcount"));
            teacher.setClassendcount(obj.getInt("classendcount"));
            teacher.setStudentcount(obj.getInt("studentCount"));
            teacher.setStudentendcount(obj.getInt("studentendcount"));
            teacher.setSharecount(obj.getInt("sharecount"));
            teacher.setLogo(obj.getString("logo"));
        }
        catch (JSONException e) {
            message = "解析json时发生错误："+e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnFail;
            MainHandler.sendMessage(msg);
            return null;
        }
        return teacher;
    }//jsonToTeacher()


}
