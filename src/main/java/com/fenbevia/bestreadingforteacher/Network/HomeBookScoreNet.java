/*
 * Fetches or syncs a member's home book score list for one school class, turns the JSON result
 * into HomeBookScoreModel objects and hands them to a registered listener on the thread that
 * created MainHandler. OkHttp callbacks run on a background thread: they store the list or the
 * error text and type in shared fields, then post a Message whose arg1 picks the handler case. On
 * a list or sync success, the handler passes each model to HomeBookScoreBiz.setHomeBookScoreSync,
 * starts its logo download, and then calls the listener. setOnHomeBookScoreListener must be called
 * before any response arrives, because the handler calls lis without a null check.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Biz.HomeBookScoreBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Model.HomeBookScoreModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeBookScoreNet extends OkHttpUtil {
    //接口
    public interface OnHomeBookScoreListener{
        void OnAddHomeBookScoreSuccess(String result);
        void OnGetHomeBookScoreListSuccess(List<HomeBookScoreModel> snmlist);
        void OnSyncHomeBookScoreSuccess(List<HomeBookScoreModel> snmlist);
        void OnFail(int messagetype,String message);
        void OnSuccess(String message);
    }
    //变量、属性
    List<HomeBookScoreModel> homebookscorelist;
    /**
     * Codes carried in Message.arg1 from the network callbacks to MainHandler; only arg1 is read,
     * so these values must stay distinct.
     */
    final int OnFail=1;
    final int OnSuccess=2;
    final int OnNewHomeBookScoreSuccess=3;
    final int OnGetHomeBookScoreListSuccess=5;
    final int OnSyncHomeBookScoreSuccess=7;
    /**
     * Passed to HomeBookScoreBiz on every handled message, so set it before a request completes.
     */
    public Context context=null;
    OnHomeBookScoreListener lis;
    //handler
    @SuppressLint("HandlerLeak")
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // A new HomeBookScoreBiz is built for each handled message, including failures.
            HomeBookScoreBiz homebookscoreBiz = new HomeBookScoreBiz(context);
            // An arg1 that matches no case is ignored and no listener method is called.
            switch (msg.arg1) {
                case OnFail:
                    // The shared fields are read when the handler runs, not when the message was
                    // posted, so a later callback that overwrites them first changes what this
                    // listener call sees.
                    lis.OnFail(messageType,message);
                    break;
                case OnGetHomeBookScoreListSuccess:
                    // Iterates the list stored by the callback just before it posted this message;
                    // each model is handled before the listener gets the whole list.
                    for (HomeBookScoreModel homeBookScoreModel : homebookscorelist) {
                        homebookscoreBiz.setHomeBookScoreSync(homeBookScoreModel);
                        homeBookScoreModel.DownloadHomeBookLogo();
                    }
                    lis.OnGetHomeBookScoreListSuccess(homebookscorelist);
                    break;
                case OnNewHomeBookScoreSuccess:
                    lis.OnAddHomeBookScoreSuccess("");
                    break;
                case OnSyncHomeBookScoreSuccess:
                    for (HomeBookScoreModel homeBookScoreModel : homebookscorelist) {
                        homebookscoreBiz.setHomeBookScoreSync(homeBookScoreModel);
                        homeBookScoreModel.DownloadHomeBookLogo();
                    }
                    lis.OnSyncHomeBookScoreSuccess(homebookscorelist);
                    break;
            }
        }
    };
    //绑定监听
    public void setOnHomeBookScoreListener(OnHomeBookScoreListener lis){
        this.lis=lis;
    }

    //全局变量
    String message="";
    /**
     * message and messageType are written on OkHttp's thread and read by MainHandler; transport
     * failures set messageType to 0, and server errors set it to the response's errorType.
     */
    int messageType=0;

    /**
     * Sends an asynchronous GET; for example, memberID 12 and schoolClassID 3 append
     * "?memberid=12&schoolclassid=3" to the list URL.
     */
    public void getHomeBookScoreListByMemberID(int memberID,int schoolClassID){
        Request request=new Request.Builder()
                .url(HomeBookScoreAPI.getHomeBookScoreListURL+"?memberid="+memberID+"&schoolclassid="+schoolClassID)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network or I/O failure: reported with type 0 and the exception's message.
                messageType=0;
                message=e.getMessage();
                Message mess=MainHandler.obtainMessage();
                mess.arg1=OnFail;
                MainHandler.sendMessage(mess);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body must be a JSON object with an isError flag, plus errorMessage and
                    // errorType when it is true or a result string when it is false; a missing key
                    // throws JSONException into the catch below.
                    JSONObject j = new JSONObject(response.body().string());
                    if (j.getBoolean("isError")){
                        message=j.getString("errorMessage");
                        messageType=j.getInt("errorType");
                        Message mess=MainHandler.obtainMessage();
                        mess.arg1=OnFail;
                        MainHandler.sendMessage(mess);
                    }
                    else{
                        // result holds a JSON array in text form.
                        List<HomeBookScoreModel> list=jsonTohomebookList(j.getString("result"));
                        // A null list means jsonTohomebookList has already posted OnFail, so
                        // returning here keeps the listener from getting a second message.
                        if (list==null) return;
                        // Stored before the message is sent so that the handler finds the new
                        // list.
                        homebookscorelist=list;
                        Message mess=MainHandler.obtainMessage();
                        mess.arg1=OnGetHomeBookScoreListSuccess;
                        MainHandler.sendMessage(mess);
                    }
                }catch (JSONException e){
                    message="解析json时发生错误："+e.getMessage();
                    Message mess=MainHandler.obtainMessage();
                    mess.arg1=OnFail;
                    MainHandler.sendMessage(mess);
                }
            }
        });
    }

    /**
     * Works like getHomeBookScoreListByMemberID but uses the sync URL and posts
     * OnSyncHomeBookScoreSuccess on success.
     */
    public void syncHomeBookScoreByMemberID(int memberID,int schoolClassID){
        Request request=new Request.Builder()
                .url(HomeBookScoreAPI.syncHomeBookScoreURL+"?memberid="+memberID+"&schoolclassid="+schoolClassID)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                messageType=0;
                message=e.getMessage();
                Message mess=MainHandler.obtainMessage();
                mess.arg1=OnFail;
                MainHandler.sendMessage(mess);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject j = new JSONObject(response.body().string());
                    if (j.getBoolean("isError")){
                        message=j.getString("errorMessage");
                        messageType=j.getInt("errorType");
                        Message mess=MainHandler.obtainMessage();
                        mess.arg1=OnFail;
                        MainHandler.sendMessage(mess);
                    }
                    else{
                        List<HomeBookScoreModel> list=jsonTohomebookList(j.getString("result"));
                        // Null means jsonTohomebookList has already reported the parse error.
                        if (list==null) return;
                        homebookscorelist=list;
                        Message mess=MainHandler.obtainMessage();
                        mess.arg1=OnSyncHomeBookScoreSuccess;
                        MainHandler.sendMessage(mess);
                    }
                }catch (JSONException e){
                    message="解析json时发生错误："+e.getMessage();
                    Message mess=MainHandler.obtainMessage();
                    mess.arg1=OnFail;
                    MainHandler.sendMessage(mess);
                }
            }
        });
    }

    //解析json
    public List<HomeBookScoreModel> jsonTohomebookList(String sn){
        // Builds one model per array element. The score, hidden flag and last update time are
        // filled in locally rather than read from the JSON. Because the method is public, a direct
        // call that fails to parse still posts OnFail to the listener.
        List<HomeBookScoreModel> hlist=new ArrayList<>();
        try {
            JSONArray j = new JSONArray((sn));
            for (int i = 0; i < j.length(); i++) {
                HomeBookScoreModel homeBookScoreModel = new HomeBookScoreModel();
                JSONObject jsonObject = j.getJSONObject(i);
                // Each of these keys is required; one missing or mistyped key in any element
                // throws, and the whole list is discarded.
                homeBookScoreModel.setHomebookscoreid(jsonObject.getInt("HomeBookScoreID"));
                homeBookScoreModel.setMemberid(jsonObject.getInt("MemberID"));
                homeBookScoreModel.setSchoolclassid(jsonObject.getInt("SchoolClassID"));
                homeBookScoreModel.setHomebookid(jsonObject.getInt("HomeBookID"));
                homeBookScoreModel.setGameid(jsonObject.getInt("GameID"));
                homeBookScoreModel.setGamename(jsonObject.getString("HomeBookName"));
                homeBookScoreModel.setGamelogo(jsonObject.getString("GameLogo"));
                homeBookScoreModel.setStartlevel(jsonObject.getInt("StartLevel"));
                homeBookScoreModel.setEndlevel(jsonObject.getInt("EndLevel"));
                // LevelID fills both the current level and the level id.
                homeBookScoreModel.setCurrentlevel(jsonObject.getInt("LevelID"));
                homeBookScoreModel.setLevelid(jsonObject.getInt("LevelID"));
                homeBookScoreModel.setRedberry(jsonObject.getInt("Redberry"));
                homeBookScoreModel.setScore(0);
                homeBookScoreModel.setIshidden(false);
                // Every parsed row gets score 0, is not hidden, and is stamped with
                // DateUtil.getDate().
                homeBookScoreModel.setLastupdate(DateUtil.getDate());
                // Only the lower bound is enforced. For example, LevelID 0 with StartLevel 1 sets
                // both currentlevel and levelid to 1, while EndLevel is not checked.
                if (homeBookScoreModel.getLevelid() < homeBookScoreModel.getStartlevel()) {
                    homeBookScoreModel.setCurrentlevel(homeBookScoreModel.getStartlevel());
                    homeBookScoreModel.setLevelid(homeBookScoreModel.getStartlevel());
                }
                hlist.add(homeBookScoreModel);
            }
        }catch (JSONException e){
            // Reports the parse error itself and returns null, so callers only need to check for
            // null.
            message="解析json时发生错误："+e.getMessage();
            Message mess=MainHandler.obtainMessage();
            mess.arg1=OnFail;
            MainHandler.sendMessage(mess);
            return null;
        }
        return hlist;
    }
}
