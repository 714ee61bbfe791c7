/*
 * Fetches one home book's level list, sending the date last recorded for that book as lastdate. On
 * the creating thread it then saves the levels, records a new date, queues the non-empty book
 * logos for download and notifies an OnHomeBookLevelListener. The OkHttp callback passes results
 * through shared fields and a MainHandler message whose arg1 names the outcome. Logos download one
 * after another, each started from the download listener. context and the listener must be set
 * before requesting, and the object must be built on a thread with a Looper.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Biz.AppConfigBiz;
import com.fenbevia.bestreadingforteacher.Biz.HomeBookLevelBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.DownloadUtil;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.DownloadFile;
import com.fenbevia.bestreadingforteacher.Model.HomeBookLevelModel;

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

public class HomeBookLevelNet extends OkHttpUtil {
    /**
     * arg1 values for MainHandler. OnFail marks network failures and OnGetHomeBookLevelListFail
     * marks server or parse errors, but both reach the listener's OnFail.
     */
    final int OnFail = 1;
    final int OnSuccess = 2;
    final int OnGetHomeBookLevelListSuccess = 3;
    final int OnGetHomeBookLevelListFail = 4;
    public Context context;

    /**
     * Replaced on each successful response; downloadfilelist and downloadedcount are reset at the
     * start of each call, so a second call on the same object starts a fresh download queue.
     */
    List<HomeBookLevelModel> homebookLevellist = new ArrayList<>();
    List<DownloadFile> downloadfilelist = new ArrayList<>();
    /**
     * Set by each request and read later by the parser, which copies it into each level, and by
     * MainHandler, which uses it in the config key.
     */
    int homebookid = 0;
    int messageType = 0;
    String message = "";
    OnHomeBookLevelListener lis = null;

    //定义对外监听事件
    public interface OnHomeBookLevelListener {
        void OnFail(int errorType, String errorMessage);

        void OnSuccess();

        void OnGetHomeBookLevelListSuccess(List<HomeBookLevelModel> homeBookLevelModelList);
    }

    //设置监听事件
    public void setOnHomeBookLevelListener(OnHomeBookLevelListener listener) {
        this.lis = listener;
    }

    //更新UI的Handler
    private final Handler MainHandler = new Handler() {
        // Bound to the constructing thread's Looper, so the success branch saves levels and starts
        // downloads on that thread.
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case OnFail:
                case OnGetHomeBookLevelListFail:
                    lis.OnFail(messageType, message);
                    break;
                case OnGetHomeBookLevelListSuccess:
                    // Levels are saved before the date is recorded. If saving throws, the old date
                    // stays and the next request sends it again.
                    HomeBookLevelBiz homeBookLevelBiz = new HomeBookLevelBiz(context);
                    for (HomeBookLevelModel homeBookLevelModel : homebookLevellist) {
                        homeBookLevelBiz.setHomeBookLevel(homeBookLevelModel);
                    }
                    AppConfigBiz appConfigBiz = new AppConfigBiz(context);
                    // This is the same key getHomeBookLevelList reads, e.g. homebooklevel-7 for
                    // homebookid 7. The next request for that book sends this value as lastdate
                    // instead of the default.
                    appConfigBiz.setAppConfig("homebooklevel-" + homebookid, DateUtil.getDate());

                    // Ids count only queued logos, starting at 1. Levels with logos a, empty and b
                    // get ids 1 and 2.
                    int dowmloadcount = 0;
                    for (HomeBookLevelModel homeBookLevelModel : homebookLevellist) {
                        if (!homeBookLevelModel.getBooklogo().equals("")) {
                            dowmloadcount += 1;
                            DownloadFile downloadFile = new DownloadFile();
                            downloadFile.setId(dowmloadcount);
                            downloadFile.setUrl("http://cdn.readingapp.example/");
                            downloadFile.setFilename(homeBookLevelModel.getBooklogo());
                            downloadfilelist.add(downloadFile);
                        }
                    }
                    // Starts only the first download, and downloadlistener chains the rest. The
                    // listener is notified after that first download has been started.
                    downloadLevelFile();

                    lis.OnGetHomeBookLevelListSuccess(homebookLevellist);

                    break;
            }
        }
    };

    /**
     * Resets the download queue and stores homebookid before the request, so the callback, parser
     * and handler all work with this call's book.
     */
    public void getHomeBookLevelList(final int homebookid) {
        this.homebookid = homebookid;
        downloadedcount = 0;
        downloadfilelist.clear();
        AppConfigBiz appConfigBiz = new AppConfigBiz(context);
        String lastdate = appConfigBiz.getByItem("homebooklevel-" + homebookid).getValue();
        // An empty stored value falls back to a fixed early date for a book's first request.
        // OkHttp's URL parser percent-encodes the space in it.
        if (lastdate.isEmpty())
            lastdate = "2015-1-1 00:00:00";
        Request request = new Request.Builder()
                .url(HomeBookLevelAPI.getHomeBookLevelListURL + "?homebookid=" + homebookid + "&lastdate=" + lastdate)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //失败返回
                messageType = 0;
                // messageType is set to 0 just above, so network failures report errorType 0.
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonob = new JSONObject(response.body().string());
                    boolean isError = jsonob.getBoolean("isError");
                    if (isError) {
                        message = jsonob.getString("errorMessage");
                        messageType = jsonob.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetHomeBookLevelListFail;
                        MainHandler.sendMessage(msg);
                    } else {
                        // If parsing fails partway, the fail message is already posted and the
                        // partial list is neither sent nor saved.
                        List<HomeBookLevelModel> levelList = jsonTohomebookList(jsonob.getString("result"));
                        // jsonTohomebookList returns a list even on failure, so this flag, not the
                        // return value, shows whether parsing finished.
                        if (!parseFailed) {
                            homebookLevellist = levelList;
                            Message msg = MainHandler.obtainMessage();
                            msg.arg1 = OnGetHomeBookLevelListSuccess;
                            MainHandler.sendMessage(msg);
                        }
                    }
                } catch (JSONException ex) {
                    message = "解析json时发生错误：" + ex.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnGetHomeBookLevelListFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    private boolean parseFailed = false;

    /**
     * Public, yet it still posts OnGetHomeBookLevelListFail on a parse error. It tags every level
     * with the current homebookid field and resets parseFailed first.
     */
    public List<HomeBookLevelModel> jsonTohomebookList(String result) {
        parseFailed = false;
        List<HomeBookLevelModel> homeBookUnitModelList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                HomeBookLevelModel homeBookLevelModel = new HomeBookLevelModel();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                homeBookLevelModel.setHomebookid(homebookid);
                homeBookLevelModel.setGamelevelid(jsonObject.getInt("GameLevelID"));
                homeBookLevelModel.setGameid(jsonObject.getInt("GameID"));
                homeBookLevelModel.setLevelid(jsonObject.getInt("LevelID"));
                homeBookLevelModel.setBookid(jsonObject.getInt("BookID"));
                homeBookLevelModel.setBookname(jsonObject.getString("Name"));
                homeBookLevelModel.setBooklogo(jsonObject.getString("BookLogo"));
                homeBookLevelModel.setAudio(jsonObject.getString("Audio"));
                homeBookLevelModel.setVideo(jsonObject.getString("Video"));
                homeBookLevelModel.setAz(jsonObject.getString("AZ"));
                homeBookLevelModel.setLexile(jsonObject.getInt("Lexile"));
                homeBookLevelModel.setWord(jsonObject.getInt("Word"));
                homeBookLevelModel.setRedberry(jsonObject.getInt("RedBerry"));
                homeBookLevelModel.setReaders(jsonObject.getInt("ReadersCount"));
                homeBookLevelModel.setLastupdate(DateUtil.getMilliToDate(jsonObject.getString("LastUpdate")));
                homeBookUnitModelList.add(homeBookLevelModel);
            }
        } catch (JSONException ex) {
            parseFailed = true;
            message = "解析json时发生错误：" + ex.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnGetHomeBookLevelListFail;
            MainHandler.sendMessage(msg);
        }
        return homeBookUnitModelList;
    }

    /**
     * Index of the next file in downloadfilelist. It also counts attempts, so it can end up past
     * the list size after the last file.
     */
    int downloadedcount = 0;

    /**
     * With two files, the first call starts index 0 and sets the count to 1. A success then starts
     * index 1 and sets it to 2, and the next success finds 2 < 2 false and stops.
     */
    private void downloadLevelFile() {
        if (downloadedcount < downloadfilelist.size()) {
            DownloadFile downloadFile = downloadfilelist.get(downloadedcount);
            DownloadUtil.get().download(downloadFile.getDownloadFilePath(), AppPath.getAppbookcache(), new downloadlistener());
        }
        downloadedcount++;

    }

    public class downloadlistener implements DownloadUtil.OnDownloadListener {
        @Override
        public void onDownloadSuccess() {
            if (downloadedcount < downloadfilelist.size()) {
                downloadLevelFile();
            }
        }

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onDownloadFailed() {
            // A failed file is skipped and the next one started. When none remain, the size check
            // inside downloadLevelFile leaves only the count increment.
            downloadLevelFile();
        }
    }

}
