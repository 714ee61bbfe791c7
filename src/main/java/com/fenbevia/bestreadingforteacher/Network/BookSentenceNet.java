/*
 * Fetches the sentence list for one book from the server, saves it locally, then downloads the
 * book level's audio file and every distinct sentence picture one at a time. The OkHttp callbacks
 * run on a worker thread. They write the shared fields (message, messageType, BookSentencelist)
 * and post an arg1 code to MainHandler, which does the follow-up work and calls the listener.
 * Downloads chain through downloadlistener: each success starts the next file until the queue is
 * used up. Then a date is stored under the key "booksentence-homebookid-bookid" and the listener
 * receives the list.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Biz.AppConfigBiz;
import com.fenbevia.bestreadingforteacher.Biz.BookSentenceBiz;
import com.fenbevia.bestreadingforteacher.Biz.HomeBookLevelBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.DownloadUtil;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.BookSentenceModel;
import com.fenbevia.bestreadingforteacher.Model.DownloadFile;
import com.fenbevia.bestreadingforteacher.Model.HomeBookLevelModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获取书籍句子，并下载相关的图片和音频
public class BookSentenceNet extends OkHttpUtil {
    /**
     * Passed to the Biz constructors inside MainHandler, so set it before any response can arrive.
     */
    public Context context=null;
    /**
     * Values carried in msg.arg1 that tell MainHandler which step or callback to run.
     */
    final int OnSystemFail=0,OnGetBookSentenceListDetailSuccess=1
            ,OnGetBookSentenceListFail=2,  OnGetBookSentenceListFileSuccess=3,OnGetBookSentenceProgress=4;

    /**
     * onFail gets either the server's errorType or 0 for network, parse and download errors.
     */
    public interface OnBookSentenceListener{
        public void onFail(int errortype,String message);
        public void onGetBookSentenceListSuccess(List<BookSentenceModel> returnlist);
        public void onBookSentenceProgress(int progress);
    }

    /**
     * bookid and homebookid are kept from the last getBookSentenceList call so the handler can
     * build the config key and look up the book level.
     */
    int bookid=0;
    int homebookid=0;
    String message="";
    int messageType=0;
    /**
     * Set by jsonToBookSentence so onResponse can tell whether a success message may be posted.
     */
    private boolean parseFailed=false;

    /**
     * Replaced only after a parse with no errors; a failed parse leaves the previous list in
     * place.
     */
    List<BookSentenceModel> BookSentencelist=new ArrayList<BookSentenceModel>();
    /**
     * Download queue, cleared at the start of each request; the position in it is tracked by
     * downloadedcount.
     */
    List<DownloadFile> downloadfilelist=new ArrayList<DownloadFile>();
    OnBookSentenceListener lis=null;

    public void setOnBookSentenceNetListener(OnBookSentenceListener listener){
        lis=listener;
    }


    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds this object, and all listener calls happen there.
     */
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1){
                case OnSystemFail:
                    lis.onFail(0,message);
                    break;
                case OnGetBookSentenceListFail:
                    lis.onFail(messageType,message);
                    break;
                case OnGetBookSentenceListDetailSuccess://接收到绘本句子内容信息
                    new BookSentenceBiz(context).setBookSentenceList(bookid,BookSentencelist);
                    int downloadcount=0;
                    //读取音频
                    HomeBookLevelModel homeBookLevel= new HomeBookLevelBiz(context).getHomeBookLevelByBookID(homebookid, bookid);
                    // Audio is queued only when the returned level has a positive book id and an
                    // audio name longer than three characters.
                    if (homeBookLevel.getBookid()>0 && !homeBookLevel.getAudio().equals("") && homeBookLevel.getAudio().length()>3){
                        downloadcount++;
                        DownloadFile file = new DownloadFile();
                        file.setId(downloadcount);
                        String url = "http://book-cdn.example/";//url要以/结尾
                        file.setUrl(url);
                        file.setFilename(homeBookLevel.getAudio());
                        downloadfilelist.add(file);
                    }
                    //读取图片
                    for (BookSentenceModel sentence:BookSentencelist) {
                        // Empty picture names are skipped, and hasPicture skips names already
                        // queued, so a picture shared by several sentences is downloaded once.
                        if (!sentence.getPicture().equals("") && !hasPicture(sentence.getPicture())){
                            downloadcount++;
                            DownloadFile file = new DownloadFile();
                            file.setId(downloadcount);
                            String url = "http://book-cdn.example/";//url要以/结尾
                            file.setUrl(url);
                            file.setFilename(sentence.getPicture());
                            downloadfilelist.add(file);
                        }
                    }
                    // downloadBook starts only the first file; each later one is started from
                    // downloadlistener.onDownloadSuccess.
                    if (downloadcount>0) {
                        downloadBook();
                    }
                    else {
                        // With nothing to download, the date is recorded and success is reported
                        // at once.
                        new AppConfigBiz(context).setAppConfig("booksentence-"+homebookid+"-"+bookid,DateUtil.getDate());
                        lis.onGetBookSentenceListSuccess(BookSentencelist);
                    }
                    break;
                case OnGetBookSentenceListFileSuccess:
                    new AppConfigBiz(context).setAppConfig("booksentence-"+homebookid+"-"+bookid, DateUtil.getDate());
                    lis.onGetBookSentenceListSuccess(BookSentencelist);
                    break;
                case OnGetBookSentenceProgress:
                    // downloadedcount is read when the message is handled. With 3 files, the first
                    // progress message arrives with count 2, giving 2/(3+1)*100 = 50, and the
                    // second gives 75. Completion is reported by OnGetBookSentenceListFileSuccess,
                    // not by a progress value.
                    int progress=(int)(downloadedcount*1.0f/(downloadfilelist.size()+1)*100.0f);

                    lis.onBookSentenceProgress(progress);
                    break;
                default:
                    break;
            }
        }
    };
    //获取绘本句子列表
    public void getBookSentenceList(int homebookid_p,int bookid_p){
        // The ids, counter and queue are reset before the request, because the handler and
        // download chain read them later.
        homebookid=homebookid_p;
        bookid=bookid_p;
        downloadedcount=0;
        downloadfilelist.clear();
        Request request = new Request.Builder()
                .url(BookSentenceAPI.getBookSentenceListURL+ "?bookid=" + bookid)
                .get()
                .build();

        // enqueue is asynchronous. The callbacks below run off the Handler's thread, so they store
        // results in fields and post a code instead of calling the listener directly.
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                messageType = 0;
                message = e.getMessage();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnSystemFail;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json=new JSONObject(response.body().string());
                    // The response envelope has isError; on error it has errorMessage and
                    // errorType, otherwise a "result" string holding a JSON array.
                    if(json.getBoolean("isError")){
                        message=json.getString("errorMessage");
                        messageType=json.getInt("errorType");
                        Message msg = MainHandler.obtainMessage();
                        msg.arg1 = OnGetBookSentenceListFail;
                        MainHandler.sendMessage(msg);
                    }
                    else
                    {
                        parseFailed=false;
                        // parseFailed is cleared first. If jsonToBookSentence already posted
                        // OnSystemFail, no success message follows.
                        List<BookSentenceModel> parsed=jsonToBookSentence(json.getString("result"));
                        if (!parseFailed) {
                            BookSentencelist=parsed;
                            //到下一步同时下载文件
                            Message msg = MainHandler.obtainMessage();
                            msg.arg1 = OnGetBookSentenceListDetailSuccess;
                            MainHandler.sendMessage(msg);
                        }
                    }
                }
                catch (JSONException e){
                    // Covers a malformed body or a missing envelope key.
                    message="解析json时发生错误："+e.getMessage();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = OnSystemFail;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    //json转成绘本句子
    public List<BookSentenceModel> jsonToBookSentence(String json) {
        List<BookSentenceModel> retSentencelist=new ArrayList<BookSentenceModel>();
        try {
            JSONArray tempjsonarray = new JSONArray(json);
            // Any element missing a field throws. That ends the loop, and the partial list is
            // returned with parseFailed set.
            for (int i = 0; i < tempjsonarray.length(); i++) {
                BookSentenceModel sentence=new BookSentenceModel();
                JSONObject tempjson = tempjsonarray.getJSONObject(i);
                sentence.setBooksentenceid(tempjson.getInt("BookSentenceID"));
                sentence.setBookid(tempjson.getInt("BookID"));
                sentence.setSentenceid(tempjson.getInt("SentenceID"));
                sentence.setDetail(tempjson.getString("Detail"));
                sentence.setChinese(tempjson.getString("Chinese"));
                sentence.setPicture(tempjson.getString("Picture"));
                sentence.setVideopoint(tempjson.getString("VideoPoint"));
                sentence.setAudiopoint(tempjson.getString("AudioPoint"));
                sentence.setPicwidth(tempjson.getInt("PictureWidth"));
                sentence.setPicheight(tempjson.getInt("PictureHeight"));
                retSentencelist.add(sentence);
            }
        } catch (JSONException e) {
            parseFailed=true;
            message="解析json时发生错误："+e.getMessage();
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnSystemFail;
            MainHandler.sendMessage(msg);
        }
        return retSentencelist;
    }
    //以下是下载书本有关内容
    int downloadedcount=0;
    /**
     * Starts the file at index downloadedcount, then advances the counter, so the counter equals
     * the number of downloads started.
     */
    private void downloadBook(){
        if (downloadedcount<downloadfilelist.size()){
            DownloadFile file=downloadfilelist.get(downloadedcount);
            DownloadUtil.get().download(file.getDownloadFilePath(), AppPath.getAppbookcache(), new downloadlistener());
        }
        downloadedcount++;
    }
    /**
     * One instance is made per download. Success starts the next file, or reports completion once
     * the counter has reached the queue size.
     */
    public class downloadlistener implements DownloadUtil.OnDownloadListener{
        @Override
        public void onDownloadSuccess() {
            // Because downloadBook has already advanced the counter, equality here means the file
            // just finished was the last one.
            if (downloadedcount<downloadfilelist.size()){
                downloadBook();
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnGetBookSentenceProgress;
                MainHandler.sendMessage(msg);
            }
            else{
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnGetBookSentenceListFileSuccess;
                MainHandler.sendMessage(msg);
            }
        }

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onDownloadFailed() {
            messageType = 0;
            message = "下载文件失败";
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = OnSystemFail;
            MainHandler.sendMessage(msg);
        }
    }

    /**
     * Linear scan comparing exact file names against everything queued so far, including the audio
     * entry.
     */
    private boolean hasPicture(String fileName){
        for (DownloadFile df:downloadfilelist){
            if (df.getFilename().equals(fileName)){
                return true;
            }
        }
        return false;
    }
}
