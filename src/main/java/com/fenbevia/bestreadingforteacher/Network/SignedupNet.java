/*
 * Fetches a teacher's paged list of signups and a signup count over HTTP, and hands the results to
 * one OnSignupListener on the Handler's thread. Each request runs on OkHttp's background thread.
 * It writes its outcome into the shared fields message, messageType and signedupModelList, then
 * posts a Message whose arg1 names the event. MainHandler reads those fields back and picks the
 * listener method, so each event reports whatever the fields hold when the Handler runs. A
 * listener must be set before any response is delivered, because the Handler calls it without a
 * null check.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Model.SignedupModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignedupNet extends OkHttpUtil {
    //消息类型
    final int OnFail=0;
    final int OnSuccess=1;
    final int OnGetSignedupListSuccess=2;
    final int OnCountSignedupStudentSuccess=3;
    public Context context=null;
    String message="";
    /**
     * Holds the server's errorType after an error response, or the signup count after a successful
     * countSignedup; network and parse failures leave it unchanged.
     */
    int messageType=0;
    /**
     * Replaced whole by each successful list parse; the listener receives this same list object,
     * not a copy.
     */
    List<SignedupModel> signedupModelList=new ArrayList<SignedupModel>();
    public void setOnSignupListener(OnSignupListener onSignupListener) {
        this.lis = onSignupListener;
    }
    OnSignupListener lis=null;
    public interface OnSignupListener {
        void onFail(int messageType, String messageBody);
        void onSuccess(List<SignedupModel> signedupModelList,String messageBody);
        void onSuccess(int messageType, String messageBody);
        void onCountSignedupStudent(int countNumber);
    }
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this object, and every listener call runs there; constructing on the main thread
     * puts callbacks on the UI thread.
     */
    private final Handler MainHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case OnFail:
                    // Passes the constant OnFail (0) as the type, so a server errorType stored in
                    // messageType is not forwarded on this path.
                    lis.onFail(OnFail,message);
                    break;
               case OnGetSignedupListSuccess:
                    lis.onSuccess(signedupModelList,message);
                    break;
                case OnSuccess:
                    lis.onSuccess(messageType,message);
                    break;
                case OnCountSignedupStudentSuccess:
                    // The count arrives in messageType, which countSignedup fills from the
                    // response's errorType field.
                    lis.onCountSignedupStudent(messageType);
                    break;
            }

        }
    };
    /**
     * page and pageSize are sent as given; no range check happens here.
     */
    public void getSignedupList(int SchoolMemberID,int TeacherMemberID,int page,int pageSize){
        // All parameters are ints, so concatenating them needs no URL encoding; school 5, teacher
        // 7, page 1 and size 20 give "?schoolmemberid=5&teachermemberid=7&page=1&pagesize=20".
        String mPostUrl = SignedupAPI.getSignedupListURL+"?schoolmemberid="+SchoolMemberID+"&teachermemberid="+TeacherMemberID+"&page="+page+"&pagesize="+pageSize;
        Request request = new Request.Builder().url(mPostUrl).get().build();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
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
                    // The HTTP status code is not inspected: any body is parsed, and a non-JSON
                    // body lands in the JSONException branch as a failure.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // getBoolean throws when isError is absent or not a boolean, which also ends
                    // in the catch below.
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = "" + jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // If parsing inside jsonToSigneduplist fails, that method posts its own
                        // OnFail and returns null, and the success message below is not posted.
                        List<SignedupModel> list = jsonToSigneduplist(jsonObject.getString("result"));
                        if (list == null) return;
                        signedupModelList = list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetSignedupListSuccess;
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
     * Asks the server how many signups match this school and teacher; the answer comes back
     * through onCountSignedupStudent.
     */
    public void countSignedup(int SchoolMemberID,int TeacherMemberID){
        String mPostUrl = SignedupAPI.countSignedupURL+"?schoolmemberid="+SchoolMemberID+"&teachermemberid="+TeacherMemberID;
        Request request = new Request.Builder().url(mPostUrl).get().build();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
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
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = "" + jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // A successful reply must still carry errorMessage and errorType, since a
                        // missing key throws and is reported as a failure; the errorType integer
                        // is what the listener receives as the count.
                        message = "" + jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnCountSignedupStudentSuccess;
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
     * Parses a JSON array of signup rows. Every listed key is required, and one missing key posts
     * OnFail and returns null. An empty array returns an empty list.
     */
    public List<SignedupModel> jsonToSigneduplist(String data){
        // This local list shadows the field of the same name; the field changes only when
        // getSignedupList stores a non-null return.
        List<SignedupModel> signedupModelList=new ArrayList<SignedupModel>();
        try {
            JSONArray jar = new JSONArray(data);
            for (int i = 0; i < jar.length(); i++) {
                SignedupModel item = new SignedupModel();
                JSONObject jsonObject = jar.getJSONObject(i);
                item.setSignedupid(jsonObject.getInt("SignedUpID"));
                item.setName(jsonObject.getString("Name"));
                item.setPhone(jsonObject.getString("Phone"));
                item.setAge(jsonObject.getInt("Age"));
                item.setSex(jsonObject.getString("Sex"));
                item.setDetail(jsonObject.getString("Detail"));
                // CreateDate is read as a string and converted by DateUtil.getMilliToDate before
                // it is stored.
                item.setSignupdate(DateUtil.getMilliToDate(jsonObject.getString("CreateDate")));
                // Builds the class ID by joining the PreID string with the numeric
                // FromSchoolClassID, so PreID "P" and 35 give "P35".
                item.setFromschoolclassID(jsonObject.getString("PreID")+jsonObject.getInt("FromSchoolClassID"));
                item.setFromaudioid(jsonObject.getInt("FromMemberAudioID"));
                item.setFrommemberid(jsonObject.getInt("FromMemberID"));
                item.setFrombookid(jsonObject.getInt("FromBookID"));
                item.setFromclassname(jsonObject.getString("ClassName"));
                item.setFromstudentname(jsonObject.getString("StudentName"));
                item.setFrombooklogo(jsonObject.getString("BookLogo"));
                item.setFrombookname(jsonObject.getString("BookName"));
                signedupModelList.add(item);
            }
        } catch (JSONException e) {
            // Because the failure is posted here, any caller, not only getSignedupList, triggers
            // the listener's onFail when parsing fails.
            message = "解析json时发生错误：" + e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnFail;
            MainHandler.sendMessage(msg);
            return null;
        }
        return signedupModelList;
    }
}
