/*
 * Fetches a school member's games and a game's levels over HTTP and hands the parsed lists to an
 * OnGameListener on the thread that created this object. Each request goes through OkHttp's
 * enqueue, so its callback runs on another thread. That callback parses the JSON envelope, writes
 * the outcome into the shared fields, and posts a message whose arg1 only names the outcome.
 * MainHandler then reads those fields and calls the listener. A listener must be set before any
 * response arrives, and the object must be built on a thread with a Looper.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Model.GameLevelModel;
import com.fenbevia.bestreadingforteacher.Model.GameModel;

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

public class GameNet extends OkHttpUtil {
    /**
     * Values for msg.arg1 that tell MainHandler which outcome to report. Its switch handles
     * OnFail, OnGetGameListSuccess and OnGetGameLevelListSuccess.
     */
    private final int OnFail=0;
    private final int OnGetGameListSuccess=1;
    private final int OnGetGameLevelListSuccess=2;
    private final int OnSuccess=12;
    public Context context=null;


    //定义对外监听事件
    public interface OnGameListener{
        /**
         * Called on MainHandler's thread. An empty result array from the server arrives here as an
         * empty list, not as a failure.
         */
        void OnGetGameListSuccesss(List<GameModel> gameModelList);

        void OnGetGameLevelListSuccesss(List<GameLevelModel> gameLevelModelList);

        void OnSuccess(int messageType,String message);
        /**
         * errorType is the server's errorType when isError is true. Network and parse failures do
         * not set messageType, so they pass on its last value, which is 0 before any server error.
         */
        void OnFail(int errorType,String errorMessage);
    }

    /**
     * Written by the OkHttp callbacks and read later by MainHandler. The posted message carries no
     * payload, so these fields are how results reach the listener.
     */
    String message = "";
    int messageType = 0;
    OnGameListener lis = null;
    List<GameModel> gameModelList;
    List<GameLevelModel> gameLevelModelList;

    //设置监听事件
    public void setOnGameListener(OnGameListener listener) {
        this.lis = listener;
    }

    //更新UI的Handler
    private final Handler MainHandler = new Handler() {
        // No Looper is passed, so the Handler binds to the constructing thread's Looper and calls
        // the listener there rather than on OkHttp's callback thread.
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            // The list or error text is read from the fields when this runs, not when the message
            // was posted.
            switch (msg.arg1) {
                case OnFail:
                    lis.OnFail(messageType, message);
                    break;
                case OnGetGameListSuccess:
                    lis.OnGetGameListSuccesss(gameModelList);
                    break;
                case OnGetGameLevelListSuccess:
                    lis.OnGetGameLevelListSuccesss(gameLevelModelList);
                    break;
            }
        }
    };

    /**
     * Returns at once. For example, schoolMemberId 42 is appended to GameAPI.getGameListURL as
     * ?SchoolMemberID=42, and the result arrives later through the listener.
     */
    public void getGamelist(int schoolMemberId){

        Request request = new Request.Builder()
                .url(GameAPI.getGameListURL+"?SchoolMemberID="+schoolMemberId)
                .get()
                .build();
        // Both callbacks run on OkHttp's dispatcher threads, so each reports only through
        // MainHandler.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //失败返回
                message=e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A body that is not a JSON object, or that lacks isError or result, throws
                    // JSONException and is reported by the catch below.
                    JSONObject jsonob = new JSONObject(response.body().string());
                    boolean isError=jsonob.getBoolean("isError");
                    // When isError is true, the server's errorMessage and errorType are forwarded.
                    // If either key is missing, a parse error is reported instead.
                    if(isError){
                        message=jsonob.getString("errorMessage");
                        messageType=jsonob.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    }else {
                        // jsonToGamelist catches its own parse errors, sends OnFail and returns
                        // null, so no success message follows.
                        List<GameModel> list=jsonToGamelist(jsonob.getString("result"));
                        if (list==null) return;
                        // The field is assigned before posting, so the handler reads this
                        // response's list.
                        gameModelList=list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetGameListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                }catch (JSONException ex){
                    // The Chinese prefix says an error occurred while parsing JSON, and the
                    // exception detail follows it.
                    message="解析json时发生错误："+ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Follows the same flow as getGamelist, but for the levels of gameId. The id is sent as
     * ?GameID= to GameAPI.getGameLevelListURL and the result goes to OnGetGameLevelListSuccesss.
     */
    public void getGameLevellist(int gameId){

        Request request = new Request.Builder()
                .url(GameAPI.getGameLevelListURL+"?GameID="+gameId)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //失败返回
                message=e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonob = new JSONObject(response.body().string());
                    boolean isError=jsonob.getBoolean("isError");
                    if(isError){
                        message=jsonob.getString("errorMessage");
                        messageType=jsonob.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnFail;
                        MainHandler.sendMessage(msg);
                    }else {
                        // As with games, a bad item makes jsonToGameLevellist send OnFail and
                        // return null, so no success message follows.
                        List<GameLevelModel> list=jsonToGameLevellist(jsonob.getString("result"));
                        if (list==null) return;
                        gameLevelModelList=list;
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetGameLevelListSuccess;
                        MainHandler.sendMessage(msg);
                    }
                }catch (JSONException ex){
                    message="解析json时发生错误："+ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Every field is required: getInt and getString throw on a missing key, so one incomplete item
     * makes the whole list fail.
     */
    private List<GameModel> jsonToGamelist(String result){
        List<GameModel> gameList=new ArrayList<>();
        try {
            // result must be JSON array text. A non-array, or an element that is not an object,
            // throws into the catch below.
            JSONArray jsonob=new JSONArray(result);
            for(int i=0;i<jsonob.length();i++){
                JSONObject json=jsonob.getJSONObject(i);
                GameModel gameModel =new GameModel();
                gameModel.setGameID(json.getInt("GameID"));
                gameModel.setSchoolMemberID(json.getInt("SchoolMemberID"));
                gameModel.setMemberID(json.getInt("MemberID"));
                gameModel.setCategoryID(json.getInt("CategoryID"));
                gameModel.setName(json.getString("Name"));
                gameModel.setLogo(json.getString("Logo"));
                gameModel.setLogo1(json.getString("Logo1"));
                gameModel.setDescription(json.getString("Description"));
                gameModel.setLevelsCount(json.getInt("LevelsCount"));
                gameModel.setReadersCount(json.getInt("ReadersCount"));
                gameModel.setLastUpdate(json.getString("LastUpdate"));
                gameModel.setStatus(json.getInt("Status"));
                gameModel.setSchoolBook(json.getBoolean("IsSchoolBook"));
                gameModel.setOldGameID(json.getInt("OldGameID"));
                gameList.add(gameModel);
            }

        }catch (JSONException ex){
            message="解析json时发生错误："+ex.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnFail;
            MainHandler.sendMessage(msg);
            return null;
        }
        // On failure OnFail has been sent and null is returned.
        return gameList;
    }

    /**
     * Builds GameLevelModel objects the same way jsonToGamelist builds games. Every key is
     * required, and any JSONException posts OnFail and returns null.
     */
    private List<GameLevelModel> jsonToGameLevellist(String result){
        List<GameLevelModel> gameLevelList=new ArrayList<>();
        try {
            JSONArray jsonob=new JSONArray(result);
            for(int i=0;i<jsonob.length();i++){
                JSONObject json=jsonob.getJSONObject(i);
                GameLevelModel gameLevel = new GameLevelModel();
                gameLevel.setGamelevelid(json.getInt("GameLevelID"));
                gameLevel.setGameid(json.getInt("GameID"));
                gameLevel.setLevelid(json.getInt("LevelID"));
                gameLevel.setBookid(json.getInt("BookID"));
                gameLevel.setRedberry(json.getInt("RedBerry"));
                gameLevel.setStatus(json.getInt("Status"));
                gameLevel.setBooklogo(json.getString("BookLogo"));
                gameLevel.setBookname(json.getString("Name"));
                gameLevel.setReaderscount(json.getInt("ReadersCount"));
                gameLevel.setWord(json.getInt("Word"));
                gameLevel.setAudio(json.getString("Audio"));
                gameLevel.setVideo(json.getString("Video"));
                gameLevel.setLexile(json.getInt("Lexile"));
                gameLevel.setAz(json.getString("AZ"));
                gameLevel.setWordcount(json.getInt("WordCount"));
                gameLevel.setSentencelength(json.getInt("SentenceLength"));
                gameLevel.setWordfrequency(json.getInt("WordFrequency"));
                // Only the level list passes LastUpdate through DateUtil.getMilliToDate. The game
                // list stores the string as received.
                gameLevel.setLastupdate(DateUtil.getMilliToDate(json.getString("LastUpdate")));
                gameLevel.setRank(json.getInt("Rank"));
                gameLevel.setGamename(json.getString("GameName"));
                gameLevel.setGamelogo(json.getString("GameLogo"));
                gameLevelList.add(gameLevel);
            }
        }catch (JSONException ex){
            message="解析json时发生错误："+ex.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnFail;
            MainHandler.sendMessage(msg);
            return null;
        }
        return gameLevelList;
    }

}
