/*
 * Client for live-room and courseware requests. Each public method sends an asynchronous GET
 * through the inherited mOkHttpClient and parses the JSON reply on OkHttp's callback thread. It
 * stores the outcome in instance fields, then posts a Message to MainHandler whose arg1 is one of
 * the codes below. MainHandler reads those fields on its own Looper and forwards them to the one
 * registered OnZhiboListener. Every reply is read as an envelope holding isError, plus either
 * errorMessage and errorType or a result string. Results travel through shared fields, so two
 * requests in flight at once can overwrite each other's data before the handler reads it.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.fenbevia.bestreadingforteacher.Model.ZhiboCourseDataModel;
import com.fenbevia.bestreadingforteacher.Model.ZhiboPPTModel;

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

public class ZhiboNet extends OkHttpUtil {
    public Context context=null;
    /**
     * Failure text that MainHandler passes on for OnFail: the exception message, the server's
     * errorMessage, or a parse error with a fixed prefix.
     */
    private String message="";
    /**
     * Server-reported errorType, handed to OnFailure as failtype.
     */
    private int messageType=0;
    /**
     * Last parsed room, read by MainHandler for OnNewZhibo and OnGetZhibo.
     */
    private ZhiboCourseDataModel zhibomodel;
    private List<ZhiboPPTModel> pptmodellist;
    /**
     * MainHandler calls this listener with no null check, so it must be set before any reply
     * arrives.
     */
    private OnZhiboListener lis;
    /**
     * Message codes carried in arg1 and matched by MainHandler's switch; any other value is
     * ignored there.
     */
    final int OnFail=1;
    final int OnGetZhibo=4;
    final int OnSetZhibo=3;
    final int OnNewZhibo=2;
    final int OnGetPPT=5;
    public interface OnZhiboListener{
        void NewZhibo(ZhiboCourseDataModel zhibomodel);
        void SetZhiboRoom();
        void GetZhiboRoom(ZhiboCourseDataModel zhibomodel);
        void GetZhiboPPT(List<ZhiboPPTModel> pptmodellist);
        void OnFailure(int failtype,String message);
    }
    public void setOnZhiboListener(OnZhiboListener l){
        this.lis=l;
    }
    /**
     * Sends roomid and the JSON payload as query parameters of a GET. Uri.encode percent-escapes
     * characters such as & and =, so the payload cannot split into extra parameters. On success
     * the result becomes zhibomodel and OnNewZhibo is posted; a network or parse failure posts
     * OnFail.
     */
    public void newZhiboRoom(String roomid,String json){
        Request request = new Request.Builder()
                .url(ZhiboAPI.newroomURL + "?roomid="+Uri.encode(roomid)+"&data="+Uri.encode(json))
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {     //设置异步线程
            @Override
            public void onFailure(Call call, IOException e) {

                // This assignment still targets the String field: the local Message named message
                // is declared only on the next line and hides the field from there on.
                message=e.getMessage();
                Message message = MainHandler.obtainMessage();
                message.arg1 = OnFail;
                MainHandler.sendMessage(message);

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body. A non-JSON body or a missing isError key
                    // throws JSONException, which is handled below as a parse failure.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message message = MainHandler.obtainMessage();
                        message.arg1 = OnFail;
                        MainHandler.sendMessage(message);
                    }else{
                        // A result of 10 characters or fewer gives a null model; see
                        // getZhiboModel.
                        zhibomodel=getZhiboModel(jsonObject.getString("result"));
                        Message message = MainHandler.obtainMessage();
                        message.arg1 = OnNewZhibo;
                        MainHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    // Prefixes the parser's text with a fixed Chinese label that reads as an error
                    // while parsing json.
                    message="解析json时发生错误："+e.getMessage();
                    Message message = MainHandler.obtainMessage();
                    message.arg1 = OnFail;
                    MainHandler.sendMessage(message);
                }
            }
        });
    }
    /**
     * Same flow as newZhiboRoom with only roomid sent; success posts OnGetZhibo, so the listener
     * gets GetZhiboRoom instead of NewZhibo.
     */
    public void getZhiboRoom(String roomid){
        Request request = new Request.Builder()
                .url(ZhiboAPI.getroomURL + "?roomid="+Uri.encode(roomid))
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {     //设置异步线程
            @Override
            public void onFailure(Call call, IOException e) {

                message=e.getMessage();
                Message message = MainHandler.obtainMessage();
                message.arg1 = OnFail;
                MainHandler.sendMessage(message);

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message message = MainHandler.obtainMessage();
                        message.arg1 = OnFail;
                        MainHandler.sendMessage(message);
                    }else{
                        zhibomodel=getZhiboModel(jsonObject.getString("result"));
                        Message message = MainHandler.obtainMessage();
                        message.arg1 = OnGetZhibo;
                        MainHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    message="解析json时发生错误："+e.getMessage();
                    Message message = MainHandler.obtainMessage();
                    message.arg1 = OnFail;
                    MainHandler.sendMessage(message);
                }
            }
        });
    }
    //根据schoolid获取课件信息
    public void getZhiboPPT(int schoolid){
        // schoolid is an int, so it is concatenated without encoding.
        Request request = new Request.Builder()
                .url(ZhiboAPI.getzhibopptURL + "?schoolid="+schoolid)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {     //设置异步线程
            @Override
            public void onFailure(Call call, IOException e) {

                message=e.getMessage();
                Message message = MainHandler.obtainMessage();
                message.arg1 = OnFail;
                MainHandler.sendMessage(message);

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        Log.i("best100","best100课件4444");
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message message = MainHandler.obtainMessage();
                        message.arg1 = OnFail;
                        MainHandler.sendMessage(message);
                    }else{
                        // On a bad element the list parser posts OnFail itself but still returns
                        // the items read so far, so this branch then posts OnGetPPT as well.
                        // MainHandler turns an empty list into a failure.
                        pptmodellist=getZhiboPPTModelList(jsonObject.getString("result"));
                        Log.i("best100","best100课件！3333");
                        Message message = MainHandler.obtainMessage();
                        message.arg1 = OnGetPPT;
                        MainHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    message="解析json时发生错误："+e.getMessage();
                    Message message = MainHandler.obtainMessage();
                    message.arg1 = OnFail;
                    MainHandler.sendMessage(message);
                }
            }
        });
    }
    /**
     * Success carries no data: only the isError flag is checked, and the listener's SetZhiboRoom
     * takes no arguments.
     */
    public void setZhiboRoom(String roomid,String json){
        Request request = new Request.Builder()
                .url(ZhiboAPI.setroomURL + "?roomid="+Uri.encode(roomid)+"&data="+Uri.encode(json))
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {     //设置异步线程
            @Override
            public void onFailure(Call call, IOException e) {

                message=e.getMessage();
                Message message = MainHandler.obtainMessage();
                message.arg1 = OnFail;
                MainHandler.sendMessage(message);

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if(jsonObject.getBoolean("isError")){
                        message=jsonObject.getString("errorMessage");
                        messageType=jsonObject.getInt("errorType");
                        Message message = MainHandler.obtainMessage();
                        message.arg1 = OnFail;
                        MainHandler.sendMessage(message);
                    }else{
                        Message message = MainHandler.obtainMessage();
                        message.arg1 = OnSetZhibo;
                        MainHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    message="解析json时发生错误："+e.getMessage();
                    Message message = MainHandler.obtainMessage();
                    message.arg1 = OnFail;
                    MainHandler.sendMessage(message);
                }
            }
        });
    }
    /**
     * Treats any result of 10 characters or fewer as no room and returns null without parsing. For
     * example "null" (4 chars) or "{}" (2 chars) gives null, so listeners must accept a null
     * model. Longer text is mapped by Gson onto ZhiboCourseDataModel.
     */
    private ZhiboCourseDataModel getZhiboModel(String json){
        if(json.length()>10){
            Gson gson=new Gson();
            return gson.fromJson(json,ZhiboCourseDataModel.class);
        }else{
            return null;
        }
    }
    /**
     * Maps one courseware object key by key. On a missing or mistyped key it posts OnFail and
     * still returns the model, holding only the fields set before the failing key.
     */
    private ZhiboPPTModel getZhiboPPTModel(String json){
        ZhiboPPTModel curppt=new ZhiboPPTModel();
        try {
            JSONObject jobj=new JSONObject(json);
            curppt.setPptid(jobj.getInt("CoursePPTID"));
            curppt.setPptname(jobj.getString("PPTName"));
            curppt.setPptlogo(jobj.getString("PPTLogo"));
            curppt.setPpttype(jobj.getInt("PPTType"));
            curppt.setPptdata(jobj.getString("PPTData"));
        } catch (JSONException e) {
            message="解析json时发生错误："+e.getMessage();
            Message message = MainHandler.obtainMessage();
            message.arg1 = OnFail;
            MainHandler.sendMessage(message);
        }
        return curppt;
    }
    private List<ZhiboPPTModel> getZhiboPPTModelList(String json){
        List<ZhiboPPTModel> currentpptlist=new ArrayList<>();
        try {
            // Elements are mapped with the same keys as getZhiboPPTModel. A bad element ends the
            // loop, so the list keeps only the elements before it; an empty array yields an empty
            // list.
            JSONArray jarray=new JSONArray(json);
            for(int i=0;i<jarray.length();i++){
                JSONObject jobj=jarray.getJSONObject(i);
                ZhiboPPTModel curppt=new ZhiboPPTModel();
                curppt.setPptid(jobj.getInt("CoursePPTID"));
                curppt.setPptname(jobj.getString("PPTName"));
                curppt.setPptlogo(jobj.getString("PPTLogo"));
                curppt.setPpttype(jobj.getInt("PPTType"));
                curppt.setPptdata(jobj.getString("PPTData"));
                currentpptlist.add(curppt);
            }
        } catch (JSONException e) {
            message="解析json时发生错误："+e.getMessage();
            Message message = MainHandler.obtainMessage();
            message.arg1 = OnFail;
            MainHandler.sendMessage(message);
        }
        return currentpptlist;
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs ZhiboNet.
     * Construction therefore needs a thread with a Looper, and all listener calls run on it.
     */
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.arg1) {
                case OnFail: {
                    // ZhiboNet.this is needed because the parameter named message hides the String
                    // field.
                    lis.OnFailure(messageType,ZhiboNet.this.message);
                    break;
                }
                case OnNewZhibo:{
                    lis.NewZhibo(zhibomodel);
                    break;
                }
                case OnSetZhibo:{
                    lis.SetZhiboRoom();
                    break;
                }
                case OnGetPPT:{
                    // A null or empty list is reported through OnFailure with type 10 and a fixed
                    // text meaning no courseware information, so GetZhiboPPT always receives at
                    // least one item.
                    if(pptmodellist!=null&&pptmodellist.size()>0){
                        lis.GetZhiboPPT(pptmodellist);
                    }else{
                        lis.OnFailure(10,"没有课件信息");
                    }
                    break;
                }
                case OnGetZhibo:{
                    lis.GetZhiboRoom(zhibomodel);
                    break;
                }
                default:
                    break;
            }
        }
    };
}
