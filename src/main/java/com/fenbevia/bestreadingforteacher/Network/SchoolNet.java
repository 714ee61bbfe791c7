/*
 * Sends school and teacher requests to the server asynchronously through the inherited OkHttp
 * client, and reports each outcome to one onSchoolListener on the thread that created the object.
 * Each public request method builds a GET URL or a form POST and enqueues it. Its background
 * callback parses the JSON envelope, stores the result in the shared school or message field, and
 * posts a Message whose arg1 holds one of the code constants. MainHandler switches on that code
 * and calls the listener. For fetched school data it first caches the school, starts the logo and
 * launch-ad downloads, and records the fetch date that the incremental fetch reads back later.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Biz.AppConfigBiz;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mOkHttpClient is not declared here, so it comes from OkHttpUtil, and every request method
 * enqueues its call on it.
 */
public class SchoolNet extends OkHttpUtil {
    /**
     * Codes carried in Message.arg1 from the network callbacks to MainHandler; they must stay
     * distinct because handleMessage switches on them, and codes 2 and 3 run the same branch
     * there.
     */
    final  int OnFail=0;
    final  int OnGetSchoolInfoSuccess=2;
    final  int OnGetSchoolDataSuccess=3;
    final  int OnSetSchoolInfoSuccess=4;
    final  int NewSchool=7;
    final  int OnGetSchoollistSuccess=8;
    final int OnCreatTeacher=9;
    final int OnSetTeacher=10;

    /**
     * Starts null and is public, so it has to be assigned before MainHandler or
     * getSchoolByMemberIDAndLastUpdate builds an AppConfigBiz from it.
     */
    public Context context = null;

    /**
     * Error text written on the OkHttp callback thread just before OnFail is posted, and read
     * later by MainHandler on its own thread; it is one slot, so it holds whatever the most recent
     * failing response stored.
     */
    String message = "";
    /**
     * Set from the server's errorType at the same time as message.
     */
    int messageType = 0;

    /**
     * Latest parsed school, assigned in a callback just before its success code is posted and read
     * in handleMessage; it starts as an empty SchoolModel, and each successful lookup or
     * registration replaces it.
     */
    SchoolModel school = new SchoolModel();
    /**
     * Used only inside MainHandler, to store a fetched school whose status passes the check.
     */
    SchoolBiz schoolBiz = new SchoolBiz(context);
    /**
     * Receives every outcome; handleMessage calls it with no null check, so onSetSchoolListener
     * must run before any response is handled.
     */
    onSchoolListener lis = null;
    SchoolClassModel schoolClassModel;
    /**
     * Replaces any earlier listener, so only the last one set receives results.
     */
    public void onSetSchoolListener(onSchoolListener schoolListener) {
        this.lis = schoolListener;
    }

    /**
     * Methods called by MainHandler on the handler's thread; onFail is always given 0 as its error
     * argument by this class, with the text from message.
     */
    public interface onSchoolListener {
        void onFail(int error, String message);

        void onGetSchoolInfoSuccess(SchoolModel school);

        void onSetSchoolInfoSuccess();

        void NewSchoolSuccess(SchoolModel school);

        void onGetSchoollistSuccess(List<SchoolModel> schools);

        void onCreatTeacher();
        void onSetTeacher();
        void onStopUseApp();
        void onCreatClassSuccess(SchoolClassModel schoolClassModel);
        void onCreatSeatCount();
    }

    //使用主线程的 Handler，来进行 Android 的 UI 线程处理。
    private final Handler MainHandler = new Handler() {
        // The no-argument Handler constructor binds to the Looper of the thread that constructs
        // SchoolNet, so the object must be created on the main thread for these listener calls to
        // run on the UI thread; on a thread with no Looper the constructor throws.
        @Override
        public void handleMessage(Message msg) {
            // Every sender sets arg1 from the code constants; a code with no case falls to default
            // and is ignored.
            switch (msg.arg1) {
                case OnFail://错误
                    lis.onFail(0, message);
                    break;
                case OnGetSchoolInfoSuccess://返回单个School成功
                case OnGetSchoolDataSuccess://返回单个School成功
                    // A status above 3 sends only onStopUseApp, with no caching, downloads or date
                    // record; for example status 4 goes here and status 3 goes to the else branch.
                    if (school.getStatus() > 3) {
                        lis.onStopUseApp();
                    } else {
                        // The used flag is set before the school is saved through schoolBiz, so
                        // the saved model already carries it.
                        school.setUsed(true);
                        schoolBiz.setSchool(school);
                        //取LOGO和开屏广告
                        school.DownloadAppLogo();
                        school.DownloadLaunchAdForPhone();
                        school.DownloadLaunchAdForPad();
                        //记录下载时间
                        AppConfigBiz configBiz = new AppConfigBiz(context);
                        // Stores today's date under School-<schoolmemberid>, for example School-42
                        // for member 42; getSchoolByMemberIDAndLastUpdate reads this same key as
                        // its lastupdate parameter on its next call.
                        configBiz.setAppConfig("School-" + school.getSchoolmemberid(), DateUtil.getDate());
                        lis.onGetSchoolInfoSuccess(school);
                    }
                    break;
                case OnSetSchoolInfoSuccess://设置学校信息
                    lis.onSetSchoolInfoSuccess();
                    break;
                case NewSchool:
                    // Passes on the partial model built by jsonToNewSchool, which holds only the
                    // prefix, member id, name and password.
                    lis.NewSchoolSuccess(school);
                    break;
                case OnCreatTeacher:
                    lis.onCreatTeacher();
                    break;
                case OnSetTeacher:
                    lis.onSetTeacher();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts one teacher's account fields as a form; the two ints become text by string
     * concatenation, and the reply carries no data, so success is reported as a bare onSetTeacher.
     */
    public void setTeacher(int memberID,String password,String nickName,String cellphone,String memberLogo,int status){

        RequestBody body = new FormBody.Builder()
                .add("memberid",memberID+"")
                .add("password", password)
                .add("nickname", nickName)
                .add("cellphone", cellphone)
                .add("memberlogo",memberLogo)
                .add("status",status+"")
                .build();
        Request request = new Request.Builder()
                .url(SchoolAPI.SetTeacher)
                .post(body)
                .build();

        // enqueue returns at once and both callbacks run on an OkHttp background thread, so they
        // only store results in fields and hand off to MainHandler rather than calling the
        // listener themselves; every request method in this class follows this pattern.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Throwable.getMessage can be null, and in that case onFail receives null as its
                // text.
                message = e.getMessage();
                // obtainMessage takes a pooled Message already targeted at MainHandler; the code
                // goes in arg1 because handleMessage switches on arg1, not on what.
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                //注意： 耗时操作，别忘了Handler，在其它线程中进行数据处理。
                try {
                    // Every endpoint replies with an envelope of isError, errorMessage and
                    // errorType, plus result on success; a missing key or a body that is not JSON
                    // throws JSONException and ends in OnFail.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        //抛错
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnSetTeacher;
                        MainHandler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    // Prefixes the parser's text with a Chinese label saying an error occurred
                    // while parsing JSON, so the listener can tell it apart from a server error
                    // message.
                    message = "解析json时发生错误：" + e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 通过 MemberID 获取 School Data。
     * @param memberID memberid
     */
    public void getSchoolByMemberID(int memberID) {
        // memberID is an int, so appending it to the query needs no escaping.
        Request request = new Request.Builder()
                .url(SchoolAPI.getSchoolByMemberIDURL + "?memberid=" + memberID)
                .get()
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                //注意： 耗时操作，别忘了Handler，在其它线程中进行数据处理。
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        //抛错
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);

                    } else {
                        // This is the only lookup parsed with jsonToSchoolByMemberID, which also
                        // reads SignedupCount and AudioCount and converts the two dates; its code
                        // OnGetSchoolDataSuccess runs the same handler branch as
                        // OnGetSchoolInfoSuccess.
                        school = jsonToSchoolByMemberID(jsonObject.getString("result"));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetSchoolDataSuccess;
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
     * 通过 MemberID 与上次更新时间获取 School Data。
     * @param memberID memberid
     */
    public void getSchoolByMemberIDAndLastUpdate(int memberID) {
        //读取当前最新更新时间
        AppConfigBiz configBiz = new AppConfigBiz(context);
        // The key matches the one MainHandler writes after a successful fetch, so the date sent is
        // the one recorded after the last fetch that passed the status check for this member.
        String lastUpdate = configBiz.getByItem("School-" + memberID).getValue();
        // An empty stored value is replaced by a fixed early date literal, so a first call for
        // member 42 still sends memberid=42 together with a lastupdate.
        if (lastUpdate.isEmpty()){
            lastUpdate = "2015-1-1";
        }
        Request request = new Request.Builder()
                .url(SchoolAPI.getSchoolByMemberIDAndLastUpdateURL + "?memberid=" + memberID + "&lastupdate=" + lastUpdate)
                .get()
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                //注意： 耗时操作，别忘了Handler，在其它线程中进行数据处理。
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        //抛错
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);

                    } else {
                        // Parsed with jsonToSchool, so the start and end dates are kept as the
                        // server sent them.
                        school = jsonToSchool(jsonObject.getString("result"));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetSchoolInfoSuccess;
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
     * Posts the school member id and a teacher count; only isError in the reply is read, and
     * success raises onCreatTeacher with no data.
     */
    public void CreatTeacher(int schoolMemberID,int teacherCount){
        RequestBody body = new FormBody.Builder()
                .add("schoolmemberid",schoolMemberID+"")
                .add("teachercount", teacherCount+"")
                .build();
        Request request = new Request.Builder()
                .url(SchoolAPI.creatTeacher)
                .post(body)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                //注意： 耗时操作，别忘了Handler，在其它线程中进行数据处理。
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        //抛错
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnCreatTeacher;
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
     * Posts the school's profile fields as one form; the strings are sent as given, the two ints
     * are turned into text, and success carries no data.
     */
    public void setSchoolInfo(int memberId, int categoryId, String schoolName, String schoolSize, String city, String address, String phone, String summary, String managerName, String cellphone, String licencePhoto) {
        RequestBody body = new FormBody.Builder()
                .add("memberid", memberId + "")
                .add("categoryid", categoryId + "")
                .add("schoolname", schoolName)
                .add("schoolsize", schoolSize)
                .add("city", city)
                .add("address", address)
                .add("phone", phone)
                .add("summary", summary)
                .add("managername", managerName)
                .add("cellphone", cellphone)
                .add("licencephoto", licencePhoto)
                .build();
        Request request = new Request.Builder()
                .url(SchoolAPI.setSchoolDataURL)
                .post(body)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                //注意： 耗时操作，别忘了Handler，在其它线程中进行数据处理。
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        //抛错
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnSetSchoolInfoSuccess;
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
     * 通过老师的 MemberID 获取 School Data
     *
     * @param memberID memberid
     */
    public void getSchoolByTeacherMemberID(int memberID) {
        // Same flow as the other lookups but against the teacher endpoint; the reply is parsed
        // with jsonToSchool and posted as OnGetSchoolInfoSuccess, so it also goes through the
        // status check, caching and downloads in MainHandler.
        Request request = new Request.Builder()
                .url(SchoolAPI.getSchoolByTeachermemberIDURL + "?memberid=" + memberID)
                .get()
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                //注意： 耗时操作，别忘了Handler，在其它线程中进行数据处理。
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        //抛错
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);

                    } else {
                        school = jsonToSchool(jsonObject.getString("result"));
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetSchoolInfoSuccess;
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
     * 通过 ClassCode 获取 School Data
     *
     * @param classCode schoolnumber
     */
    public void getSchoolByClassnumber(String classCode) {
        // Uri.encode escapes the free-text code before it is placed in the query, so a space
        // becomes %20; the value is sent under the schoolnumber parameter.
        Request request = new Request.Builder()
                .url(SchoolAPI.getSchoolByClassNumberURL + "?schoolnumber=" + Uri.encode(classCode))
                .get()
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                //注意： 耗时操作，别忘了Handler，在其它线程中进行数据处理。
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        //抛错
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);

                    } else {
                        school = jsonToSchool(jsonObject.getString("result"));

                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetSchoolInfoSuccess;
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
     * Registers a school from five form fields; schoolname is kept and handed to jsonToNewSchool
     * because that parser reads no name from the reply.
     */
    public void NewSchool(String schoolname, String address, int schoolSize, String managername, String phone) {
        RequestBody body = new FormBody.Builder()
                .add("schoolname", schoolname)
                .add("address", address)
                .add("schoolsize", schoolSize + "")
                .add("managername", managername)
                .add("phone", phone)
                .build();
        // The endpoint is written inline here rather than taken from SchoolAPI as in the other
        // calls, so a host change there does not reach this request.
        Request request = new Request.Builder()
                .url("https://api.schoolapp.example/v150/SchoolAPI/NewSchool.ashx")
                .post(body)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                //注意： 耗时操作，别忘了Handler，在其它线程中进行数据处理。
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    boolean isError = jsonObject.getBoolean("isError");
                    if (isError) {
                        message = jsonObject.getString("errorMessage");
                        messageType = jsonObject.getInt("errorType");
                        //抛错
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);

                    } else {
                        // On success the shared school is replaced by the partial model, so a
                        // school fetched earlier is no longer held in that field.
                        school=jsonToNewSchool(jsonObject.getString("result"),schoolname);
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = NewSchool;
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
     * Builds a partial SchoolModel from the registration reply; only the prefix, member id, name
     * and password are set.
     */
    private SchoolModel jsonToNewSchool(String json,String schoolName) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);


        SchoolModel model = new SchoolModel();

        // 前两位是前缀，其余部分是学校的 memberid
        String SchoolMemberid = jsonObject.getString("SchoolMemberid");
        // For example, a SchoolMemberid of XY1024 gives the prefix XY and the member id 1024.
        String preid=SchoolMemberid.substring(0,2);
        String memberid=SchoolMemberid.substring(2,SchoolMemberid.length());
        model.setPreid(preid);
        // A value shorter than two characters throws StringIndexOutOfBoundsException, and a
        // non-numeric remainder throws NumberFormatException; neither is a JSONException, so the
        // catch in NewSchool does not turn them into OnFail.
        model.setSchoolmemberid(Integer.parseInt(memberid));
        model.setSchoolname(schoolName);
        // The master password from the reply is stored on the model that NewSchoolSuccess
        // receives.
        model.setPassWord(jsonObject.getString("SchoolMasterPassword"));

        return model;
    }

    /**
     * Maps the result object field by field; each getInt or getString throws JSONException when
     * its key is missing, so one absent field fails the whole parse and the caller reports OnFail.
     */
    public SchoolModel jsonToSchool(String json) throws JSONException {
        SchoolModel model = new SchoolModel();
        JSONObject jsonObject = new JSONObject(json);

        model.setSchoolid(jsonObject.getInt("SchoolID"));
        model.setCategoryid(jsonObject.getInt("CategoryID"));
        model.setSchoolmemberid(jsonObject.getInt("MemberID"));
        model.setSchoolname(jsonObject.getString("SchoolName"));
        model.setApplogo(jsonObject.getString("AppLogo"));
        model.setSchoolsize(jsonObject.getInt("SchoolSize"));
        model.setStudentcount(jsonObject.getInt("Students"));
        model.setPaystudents(jsonObject.getInt("PayStudents"));

        model.setCity(jsonObject.getString("City"));
        model.setManagername(jsonObject.getString("ManagerName"));
        model.setCellphone(jsonObject.getString("CellPhone"));
        model.setPhone(jsonObject.getString("Phone"));
        model.setAddress(jsonObject.getString("Address"));
        model.setSummary(jsonObject.getString("Summary"));
        model.setLogo(jsonObject.getString("Logo"));
        // The phone and pad launch-ad addresses are read from keys named for iPhone and iPad.
        model.setLaunchadforPhone(jsonObject.getString("LaunchAdForiPhone"));
        model.setLaunchadforPad(jsonObject.getString("LaunchAdForiPad"));

        model.setLicencenumber(jsonObject.getString("LicenceNumber"));
        model.setCompanyname(jsonObject.getString("CompanyName"));
        model.setCompanyaddress(jsonObject.getString("CompanyAddress"));
        model.setLicencephoto(jsonObject.getString("LicencePhoto"));

        model.setTeachercount(jsonObject.getInt("TeacherCount"));
        model.setClasscount(jsonObject.getInt("ClassCount"));
        model.setSharecount(jsonObject.getInt("ShareCount"));
        model.setPaycount(jsonObject.getInt("PayCount"));

        // All four dates are stored as the raw strings from the server, with no conversion.
        model.setStartdate(jsonObject.getString("StartDate"));
        model.setEnddate(jsonObject.getString("EndDate"));
        model.setRequestdate(jsonObject.getString("RequestDate"));
        model.setLastupdate(jsonObject.getString("LastUpdate"));
        // MainHandler compares this value with 3 to choose between onStopUseApp and the normal
        // caching path.
        model.setStatus(jsonObject.getInt("Status"));

        return model;
    }

    /**
     * Same mapping as jsonToSchool with two differences: it also requires SignedupCount and
     * AudioCount, so a reply without them fails here even though jsonToSchool would accept it, and
     * it converts StartDate and EndDate through DateUtil.getMilliToDate.
     */
    public SchoolModel jsonToSchoolByMemberID(String json) throws JSONException {
        SchoolModel model = new SchoolModel();
        JSONObject jsonObject = new JSONObject(json);

        model.setSchoolid(jsonObject.getInt("SchoolID"));
        model.setCategoryid(jsonObject.getInt("CategoryID"));
        model.setSchoolmemberid(jsonObject.getInt("MemberID"));
        model.setSchoolname(jsonObject.getString("SchoolName"));
        model.setApplogo(jsonObject.getString("AppLogo"));
        model.setSchoolsize(jsonObject.getInt("SchoolSize"));
        model.setStudentcount(jsonObject.getInt("Students"));
        model.setPaystudents(jsonObject.getInt("PayStudents"));

        model.setCity(jsonObject.getString("City"));
        model.setManagername(jsonObject.getString("ManagerName"));
        model.setCellphone(jsonObject.getString("CellPhone"));
        model.setPhone(jsonObject.getString("Phone"));
        model.setAddress(jsonObject.getString("Address"));
        model.setSummary(jsonObject.getString("Summary"));
        model.setLogo(jsonObject.getString("Logo"));
        model.setLaunchadforPhone(jsonObject.getString("LaunchAdForiPhone"));
        model.setLaunchadforPad(jsonObject.getString("LaunchAdForiPad"));

        model.setLicencenumber(jsonObject.getString("LicenceNumber"));
        model.setCompanyname(jsonObject.getString("CompanyName"));
        model.setCompanyaddress(jsonObject.getString("CompanyAddress"));
        model.setLicencephoto(jsonObject.getString("LicencePhoto"));

        model.setTeachercount(jsonObject.getInt("TeacherCount"));
        model.setClasscount(jsonObject.getInt("ClassCount"));
        model.setSharecount(jsonObject.getInt("ShareCount"));
        model.setSignedupCount(jsonObject.getInt("SignedupCount"));
        model.setAudioCount(jsonObject.getInt("AudioCount"));
        model.setPaycount(jsonObject.getInt("PayCount"));


        // Only the start and end dates pass through DateUtil.getMilliToDate; RequestDate and
        // LastUpdate stay raw, as in jsonToSchool.
        model.setStartdate(DateUtil.getMilliToDate(jsonObject.getString("StartDate")));
        model.setEnddate(DateUtil.getMilliToDate(jsonObject.getString("EndDate")));
        model.setRequestdate(jsonObject.getString("RequestDate"));
        model.setLastupdate(jsonObject.getString("LastUpdate"));
        model.setStatus(jsonObject.getInt("Status"));

        return model;
    }

}
