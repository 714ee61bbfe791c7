/*
 * Sends home-reading book requests to the server on OkHttp's background threads and delivers each
 * outcome to one listener through a Handler. Each public method enqueues a single request. Its
 * callback stores what it needs (an error text and code, or a parsed list) in instance fields,
 * then posts a Message whose arg1 is one of the result codes. handleMessage reads that code and
 * calls the matching listener method, passing the field values as they stand when the message is
 * handled. The listener must be registered before any response is handled.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;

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

public class HomeBookNet extends OkHttpUtil {


    /**
     * Text passed to OnFail. It is overwritten by whichever request failed last and may hold an
     * IOException message (possibly null), the server's errorMessage, or a parse-error prefix
     * followed by the JSONException text.
     */
    String message = "";
    /**
     * Set only from the server's errorType. Network and parse failures leave it unchanged, so it
     * stays 0 until the first server-reported error and afterwards holds the last such value.
     */
    int messageType = 0;

    /**
     * Result codes carried in Message.arg1. They must stay distinct. Because they are final with
     * constant initializers, they are constant expressions, which the switch in handleMessage
     * needs for its case labels.
     */
    private final int OnFail = 0;
    private final int OnGetSchoolLiberlist = 1;
    private final int OnGetSchoolClassLiberlist = 2;
    private final int OnAddHomeBookinSchoolClass = 3;
    private final int OnDelHomeBookinSchoolClass = 4;
    private final int OnGetSchoolClasssListByGameID = 5;

    /**
     * Shared by getGamelist and getSchoolClassLiberlist. Each one overwrites it and sends a
     * different code, so the handler passes the same field to two different callbacks.
     */
    List<GameModel> homeBookModelList;
    /**
     * Filled only by getSchoolClasssListByGameID before it posts its success code.
     */
    List<SchoolClassModel> schoolClassModelList;


    public Context context = null;
    /**
     * handleMessage calls this without a null check, so it must be set before any response is
     * handled.
     */
    onHomeBookListener lis = null;

    //接口
    public interface onHomeBookListener {
        /**
         * Every method here is called from handleMessage, on the thread of the Handler's Looper,
         * with one call per finished request.
         */
        void OnFail(int messageType, String errorMessage);

        void OnGetSchoolLiberlist(List<GameModel> lists);

        void OnGetSchoolClassLiberlist(List<GameModel> lists);

        void OnAddHomeBookinSchoolClass();

        void OnDelHomeBookinSchoolClass();

        void OnGetSchoolClasssListByGameID(List<SchoolClassModel> lists);
    }


    //添加图书到班级
    public void addBookonSchoolClass(int schoolMemberId, int schoolClassId, int teacherMemberId, int gameId) {
        // Ids are sent as decimal strings in a form-encoded body. For example, gameId 42 becomes
        // the field GameID=42.
        RequestBody formBody = new FormBody.Builder()
                .add("SchoolMemberID", schoolMemberId + "")
                .add("SchoolClassID", schoolClassId + "")
                .add("TeacherMemberID", teacherMemberId + "")
                .add("GameID", gameId + "")
                .build();
        Request request = new Request.Builder().url(HomeBookAPI.addHomeBookForSchoolClassURL).post(formBody).build();
        // enqueue returns at once, and the Callback runs on an OkHttp worker thread. The results
        // therefore go through MainHandler instead of reaching the listener directly.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // messageType is not touched here, so OnFail receives whatever code the last
                // server error left, or 0.
                message = e.getMessage();
                Message m = MainHandler.obtainMessage();
                m.arg1 = OnFail;
                MainHandler.sendMessage(m);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    // The whole body is read into a string first. A non-JSON body, or a missing or
                    // non-boolean isError, throws JSONException and ends in the catch below.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Boolean isError = jsonObject.getBoolean("isError");
                    if (!isError) {
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnAddHomeBookinSchoolClass;
                        MainHandler.sendMessage(m);

                    } else {
                        // Both errorMessage and errorType are required. If either is missing, the
                        // catch replaces the message with the parse-error text before a single
                        // OnFail is sent.
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnFail;
                        MainHandler.sendMessage(m);
                    }
                } catch (JSONException e) {
                    // Parse failures are reported through the same OnFail code as network errors.
                    // Only the message prefix tells them apart.
                    message = "解析json时发生错误：" +e.getMessage();
                    Message m = MainHandler.obtainMessage();
                    m.arg1 = OnFail;
                    MainHandler.sendMessage(m);
                }


            }
        });
    }


    //移除班级的图书馆
    public void delBookonSchoolClass(int homeBookId) {
        // Sends only the HomeBookID, together with a fixed Status value. Success is signalled with
        // no data.
        RequestBody formBody = new FormBody.Builder()
                .add("HomeBookID", homeBookId + "")
                .add("Status", "6")
                .build();
        Request request = new Request.Builder().url(HomeBookAPI.delHomeBookForSchoolClassURL).post(formBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message m = MainHandler.obtainMessage();
                m.arg1 = OnFail;
                MainHandler.sendMessage(m);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Boolean isError = jsonObject.getBoolean("isError");
                    if (!isError) {
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnDelHomeBookinSchoolClass;
                        MainHandler.sendMessage(m);

                    } else {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnFail;
                        MainHandler.sendMessage(m);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message m = MainHandler.obtainMessage();
                    m.arg1 = OnFail;
                    MainHandler.sendMessage(m);
                }


            }
        });
    }


    //根据图书获取班级列表
    public void getSchoolClasssListByGameID(int gameid, int schoolmemberid,int teachermemberid) {

        // Parameters are appended by plain concatenation, which int values allow without URL
        // encoding. For example, gameid 12, schoolmemberid 3 and teachermemberid 7 give the query
        // "?gameid=12&schoolmemberid=3&teachermemberid=7".
        Request request = new Request.Builder().url(HomeBookAPI.getSchoolClassListByGameID + "?gameid=" + gameid + "&schoolmemberid=" + schoolmemberid+"&teachermemberid="+teachermemberid).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message m = MainHandler.obtainMessage();
                m.arg1 = OnFail;
                MainHandler.sendMessage(m);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Boolean isError = jsonObject.getBoolean("isError");
                    if (!isError) {
                        // The result value is read as text and parsed again as a JSONArray by
                        // jsonToSchoolClasssListByGameID.
                        String result = jsonObject.getString("result");
                        // The list is assigned before the message is sent, so the handler finds it
                        // in place when it dispatches.
                        schoolClassModelList = jsonToSchoolClasssListByGameID(result);
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnGetSchoolClasssListByGameID;
                        MainHandler.sendMessage(m);


                    } else {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnFail;
                        MainHandler.sendMessage(m);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message m = MainHandler.obtainMessage();
                    m.arg1 = OnFail;
                    MainHandler.sendMessage(m);
                }


            }
        });
    }




    //解析json为实体类的方法
    private List<SchoolClassModel> jsonToSchoolClasssListByGameID(String result) throws JSONException {
        // An empty array gives an empty list, which is still reported as success. Each element
        // must contain every key below with a matching type. One bad element throws, so the whole
        // response goes to OnFail and no partial list is kept.
        List<SchoolClassModel> tempLists = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(result);
        for (int i = 0; i < jsonArray.length(); i++) {
            SchoolClassModel schoolClassModel = new SchoolClassModel();
            JSONObject tempjson = jsonArray.getJSONObject(i);
            schoolClassModel.setGameID(tempjson.getInt("GameID"));
            schoolClassModel.setSchoolmemberid(tempjson.getInt("SchoolMemberID"));
            schoolClassModel.setSchoolclassid(tempjson.getInt("SchoolClassID"));
            schoolClassModel.setTeachermemberid(tempjson.getInt("TeacherMemberID"));
            schoolClassModel.setPreid(tempjson.getString("PreID"));
            schoolClassModel.setClassname(tempjson.getString("ClassName"));
            schoolClassModel.setClassLogo(tempjson.getString("ClassLogo"));
            schoolClassModel.setSchoolcampusid(tempjson.getInt("SchoolCampusID"));
            schoolClassModel.setStatus(tempjson.getInt("Status"));
            schoolClassModel.setHomeBookID(tempjson.getInt("HomeBookID"));
            tempLists.add(schoolClassModel);
        }
        return tempLists;
    }


    //获取学校图书馆列表
    public void getGamelist(int schoolmemberid) {

        // Needs only the school member id. For example, 5 gives "?SchoolMemberID=5".
        Request request = new Request.Builder().url(HomeBookAPI.getHomeBookForSchoolListURL + "?SchoolMemberID=" + schoolmemberid).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message m = MainHandler.obtainMessage();
                m.arg1 = OnFail;
                MainHandler.sendMessage(m);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Boolean isError = jsonObject.getBoolean("isError");
                    if (!isError) {
                        String result = jsonObject.getString("result");
                        // Writes the field that getSchoolClassLiberlist also writes. The
                        // OnGetSchoolLiberlist code decides which callback receives it.
                        homeBookModelList = jsonToSchoollist(result);
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnGetSchoolLiberlist;
                        MainHandler.sendMessage(m);

                    } else {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnFail;
                        MainHandler.sendMessage(m);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message m = MainHandler.obtainMessage();
                    m.arg1 = OnFail;
                    MainHandler.sendMessage(m);
                }


            }
        });
    }


    //获取班级图书馆列表列表
    public void getSchoolClassLiberlist(int schoolmemberid, int schoolclassid) {

        // The school member id and the class id are both sent as query parameters.
        Request request = new Request.Builder().url(HomeBookAPI.getHomeBookForSchoolClassListURL + "?SchoolMemberID=" + schoolmemberid + "&SchoolClassID=" + schoolclassid).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message = e.getMessage();
                Message m = MainHandler.obtainMessage();
                m.arg1 = OnFail;
                MainHandler.sendMessage(m);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Boolean isError = jsonObject.getBoolean("isError");
                    if (!isError) {
                        String result = jsonObject.getString("result");
                        // The same field as the school list, filled here by the class-list parser
                        // with its different set of keys.
                        homeBookModelList = jsonToSchoolClasslist(result);
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnGetSchoolClassLiberlist;
                        MainHandler.sendMessage(m);

                    } else {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnFail;
                        MainHandler.sendMessage(m);
                    }
                } catch (JSONException e) {
                    message = "解析json时发生错误：" + e.getMessage();
                    Message m = MainHandler.obtainMessage();
                    m.arg1 = OnFail;
                    MainHandler.sendMessage(m);
                }


            }
        });
    }

    //解析json为实体类的方法
    private List<GameModel> jsonToSchoollist(String result) throws JSONException {
        // Reads school-library entries, including MemberID and OldGameID, which the class-list
        // parser does not read. Missing keys or wrong types throw JSONException to the caller.
        List<GameModel> tempLists = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(result);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject tempjson = jsonArray.getJSONObject(i);
            GameModel bookModel = new GameModel();
            bookModel.setGameID(tempjson.getInt("GameID"));
            bookModel.setSchoolMemberID(tempjson.getInt("SchoolMemberID"));
            bookModel.setMemberID(tempjson.getInt("MemberID"));
            bookModel.setCategoryID(tempjson.getInt("CategoryID"));
            bookModel.setName(tempjson.getString("Name"));
            bookModel.setLogo(tempjson.getString("Logo"));
            bookModel.setLogo1(tempjson.getString("Logo1"));
            bookModel.setDescription(tempjson.getString("Description"));
            bookModel.setLevelsCount(tempjson.getInt("LevelsCount"));
            bookModel.setReadersCount(tempjson.getInt("ReadersCount"));
            bookModel.setLastUpdate(tempjson.getString("LastUpdate"));
            bookModel.setStatus(tempjson.getInt("Status"));
            bookModel.setSchoolBook(tempjson.getBoolean("IsSchoolBook"));
            bookModel.setOldGameID(tempjson.getInt("OldGameID"));
            tempLists.add(bookModel);
        }
        return tempLists;
    }

    //解析json为实体类的方法
    private List<GameModel> jsonToSchoolClasslist(String result) throws JSONException {
        // Reads class-library entries. On top of the shared book fields, it requires HomeBookID,
        // SchoolClassID, TeacherMemberID, StartLevel, EndLevel, HomeBookName and HomeBookStatus,
        // and it does not read MemberID or OldGameID.
        List<GameModel> tempLists = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(result);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject tempjson = jsonArray.getJSONObject(i);
            GameModel bookModel = new GameModel();
            bookModel.setHomeBookID(tempjson.getInt("HomeBookID"));
            bookModel.setSchoolClassID(tempjson.getInt("SchoolClassID"));
            bookModel.setTeacherMemberID(tempjson.getInt("TeacherMemberID"));


            bookModel.setGameID(tempjson.getInt("GameID"));
            bookModel.setCategoryID(tempjson.getInt("CategoryID"));
            bookModel.setName(tempjson.getString("Name"));
            bookModel.setLogo(tempjson.getString("Logo"));
            bookModel.setLogo1(tempjson.getString("Logo1"));
            bookModel.setDescription(tempjson.getString("Description"));
            bookModel.setLevelsCount(tempjson.getInt("LevelsCount"));
            bookModel.setReadersCount(tempjson.getInt("ReadersCount"));
            bookModel.setLastUpdate(tempjson.getString("LastUpdate"));
            bookModel.setStatus(tempjson.getInt("Status"));
            bookModel.setSchoolBook(tempjson.getBoolean("IsSchoolBook"));
            bookModel.setStartLevel(tempjson.getInt("StartLevel"));
            bookModel.setEndLevel(tempjson.getInt("EndLevel"));
            bookModel.setSchoolMemberID(tempjson.getInt("SchoolMemberID"));
            bookModel.setHomeBookName(tempjson.getString("HomeBookName"));
            bookModel.setHomeBookStatus(tempjson.getInt("HomeBookStatus"));

            tempLists.add(bookModel);
        }
        return tempLists;
    }

    //主线程的handler,用于在主线程回调监听器
    private final Handler MainHandler = new Handler() {
        // The no-argument Handler constructor binds to the Looper of the thread that creates this
        // object, so listener calls run on that thread. List fields are read when the message is
        // handled, not when it is sent.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case OnAddHomeBookinSchoolClass:

                    lis.OnAddHomeBookinSchoolClass();
                    break;
                case OnDelHomeBookinSchoolClass:

                    lis.OnDelHomeBookinSchoolClass();
                    break;
                case OnFail:
                    // The error code comes first and the text second, both taken from the shared
                    // fields.
                    lis.OnFail(messageType, message);
                    break;
                case OnGetSchoolClassLiberlist:

                    lis.OnGetSchoolClassLiberlist(homeBookModelList);
                    break;
                case OnGetSchoolLiberlist:


                    lis.OnGetSchoolLiberlist(homeBookModelList);
                    break;
                case OnGetSchoolClasssListByGameID:
                    lis.OnGetSchoolClasssListByGameID(schoolClassModelList);
                    break;
                // Codes outside the six above are ignored.
                default:
                    break;
            }

        }
    };

    /**
     * Replaces any earlier listener. Messages handled afterwards go to the new one, including
     * those from requests started before the change.
     */
    public void setOnHomeBookListener(onHomeBookListener lis) {
        this.lis = lis;
    }


}
