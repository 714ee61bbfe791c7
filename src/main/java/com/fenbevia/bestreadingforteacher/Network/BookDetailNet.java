/*
 * Fetches the detail pages of one book by its id, stores them through BookDetailBiz, then
 * downloads the picture, audio and video files they name one at a time before telling the
 * listener. getBookDetailList resets the download state and enqueues an OkHttp GET. The reply is
 * parsed on the worker thread into shared fields and announced to MainHandler by a Message whose
 * arg1 is one of the tokens below. On OnGetBookDetailListDetailSuccess the handler queues the
 * files and starts downloadBook, and each downloadlistener success starts the next file until the
 * queue is exhausted.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenbevia.bestreadingforteacher.Biz.BookDetailBiz;
import com.fenbevia.bestreadingforteacher.Common.DownloadUtil;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.BookDetailModel;
import com.fenbevia.bestreadingforteacher.Model.DownloadFile;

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

//获取绘本细节，并下载绘本的资源文件
public class BookDetailNet  extends OkHttpUtil {
    //回调接口
    // onFail:失败，参数（结果代码，结果消息）
    //onGetBookDetailListSuccess:获取绘本细节并下载文件成功，参数(绘本细节列表)
    //onBookDetailProgress:下载进度
    public interface OnBookDetailListener {
        public void onFail(int messagetype, String message);
        public void onGetBookDetailListSuccess(List<BookDetailModel> bookdetaillist);
        public void onBookDetailProgress(int p);
    }


    //Handler消息传递，口令牌
    final int OnSystemFail = 0, //失败 参数（结果代码，结果消息）
            OnGetBookDetailListDetailSuccess = 1, //获取绘本细节信息成功
            OnGetBookDetailListFail = 2, //获取绘本细节失败
            OnGetBookDetailListFileSuccess = 3, //获取绘本细节包括下载文件成功
            OnGetBookDetailProgress = 4; //下载进度

    public Context context = null;

    //给上一层调用者返回消息的辅助变量
    int bookid = 0;
    String message = "";
    int messageType = 0;
    /**
     * Replaced by each parse; if parsing fails part-way, it holds the rows parsed before the
     * error.
     */
    List<BookDetailModel> bookdetaillist = new ArrayList<>();
    /**
     * Reset before each parse and set by jsonToBookDetail, which posts its own OnSystemFail; the
     * flag stops onResponse from also posting a success for the same reply.
     */
    boolean parseFailed = false;

    //初始化
    public BookDetailNet() { }

    //监听器声明，由wrapper初始化，当此类发现操作有错误或成功时调用lis的方法，
    OnBookDetailListener lis = null;
    public void setOnBookDetailNetListener(OnBookDetailListener lis)
    {
        this.lis = lis;
    }

    //Main主线程 handler，用于从下载的线程回到主现场，然后（可以）访问主要的界面。Android不许非主线程访问UI线程
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case OnSystemFail: //失败
                    // System failures, which cover network errors, parse errors and download
                    // failures, always report type 0.
                    lis.onFail(0, message);
                    break;
                case OnGetBookDetailListDetailSuccess:
                    //得到服务器上的BookDetail信息后，先将BookDetail存储到本地数据库中，然后再将所有的文件的路径存入ArrayList，然后下载第一个，当下载第一个成功后，再下载第二个
                    BookDetailBiz biz = new BookDetailBiz(context);
                    biz.setBookDetailList(bookid, bookdetaillist);
                    // i numbers the queued files from 1 across all pages in list order, picture
                    // before audio before video. For example, page one with a picture and a video,
                    // plus page two with only audio, gives ids 1, 2 and 3.
                    int i = 0;
                    for (BookDetailModel bookdetail : bookdetaillist) {
                        // Only non-empty names are queued, so a page with no media adds nothing.
                        if (!bookdetail.getPicture().equals("")) {
                            DownloadFile downloadfile = new DownloadFile();
                            i++;
                            downloadfile.setId(i);
                            downloadfile.setUrl("http://cdn.readingapp.example/");
                            downloadfile.setFilename(bookdetail.getPicture());
                            downloadfilelist.add(downloadfile);
                        }
                        if (!bookdetail.getAudio().equals("")) {
                            DownloadFile downloadfile = new DownloadFile();
                            i++;
                            downloadfile.setId(i);
                            downloadfile.setUrl("http://cdn.readingapp.example/");
                            downloadfile.setFilename(bookdetail.getAudio());
                            downloadfilelist.add(downloadfile);
                        }
                        if (!bookdetail.getVideo().equals("")) {
                            DownloadFile downloadfile = new DownloadFile();
                            i++;
                            downloadfile.setId(i);
                            downloadfile.setUrl("http://cdn.readingapp.example/");
                            downloadfile.setFilename(bookdetail.getVideo());
                            downloadfilelist.add(downloadfile);
                        }
                    }
                    // With nothing to download, the listener is told at once and downloadBook is
                    // never started.
                    if (downloadfilelist.isEmpty()) {
                        lis.onGetBookDetailListSuccess(bookdetaillist);
                    } else {
                        downloadBook();
                    }
                    break;
                case OnGetBookDetailListFail:
                    // Server-reported errors keep the server's errorType, unlike system failures.
                    lis.onFail(messageType, message);
                    break;
                case OnGetBookDetailListFileSuccess:
                    lis.onGetBookDetailListSuccess(bookdetaillist);
                    break;
                case OnGetBookDetailProgress:
                    // downloadedcount is read when the message is handled, not when it was posted.
                    // The denominator is the file count plus one, so with 3 files a count of 2
                    // gives (int)(2/4*100) = 50. Progress messages therefore stay below 100, and
                    // completion is signalled separately by OnGetBookDetailListFileSuccess.
                    int p = (int)((downloadedcount * 1.0F / (downloadfilelist.size() + 1)) * 100.0F);
                    lis.onBookDetailProgress(p);
                    break;
            }
        }

    };

    //根据绘本id获取绘本细节
    //传参绘本id
    public void getBookDetailList(int bookid) {
        Log.i("gameid", "" + bookid);
        // The id is kept because the handler later stores the parsed details under it.
        this.bookid = bookid;
        // Resetting the counter and queue lets one instance be reused for another book; without
        // the reset, files queued for the previous book would remain in the list.
        downloadedcount = 0;
        downloadfilelist.clear();
        //向服务器发送GET请求，由Call来发送请求，然后自动放到MAIN线程
        final Request request = new Request.Builder().url(BookDetailAPI.getBookDetailListURL+ "?bookid=" + bookid)
                .get().build();
        //服务器返回后，如有错误调用 onFailure()，如成功调用onResponse，
        //结果通过handler交给主线程，再调用lis的方法
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                messageType = 0;
                message = e.getMessage();
                //在子线程调用onFail也会有错误，所以用handler让主线程来做。
                Message m = MainHandler.obtainMessage();
                m.arg1 = OnSystemFail;
                MainHandler.sendMessage(m);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    final JSONObject json = new JSONObject(response.body().string());
                    if (json.getBoolean("isError")) { //如果报错
                        message = json.getString("errorMessage");
                        messageType = json.getInt("errorType");

                        //在子线程调用onFail也会有错误，所以用handler让主线程来做。
                        Message m = MainHandler.obtainMessage();
                        m.arg1 = OnGetBookDetailListFail;
                        MainHandler.sendMessage(m);
                    }
                    else
                    {
                        parseFailed = false;
                        // The result field is itself a JSON array string, parsed separately by
                        // jsonToBookDetail.
                        bookdetaillist = jsonToBookDetail(json.getString("result"));

                        //在主线程中，返回结果
                        if (!parseFailed) {
                            Message m = MainHandler.obtainMessage();
                            m.arg1 = OnGetBookDetailListDetailSuccess;
                            MainHandler.sendMessage(m);
                        }
                    }
                } catch (JSONException e) {
                    message = "\u89e3\u6790json\u65f6\u53d1\u751f\u9519\u8bef\uff1a" + e.getMessage();
                    //在子线程调用onFail也会有错误，所以用handler让主线程来做。
                    Message m = MainHandler.obtainMessage();
                    m.arg1 = OnSystemFail;
                    MainHandler.sendMessage(m);
                }
            }
        });
    }

    //将json字符串转为List<BookDetailModel>
    //传参json
    //返回List<BookDetailModel>
    public List<BookDetailModel> jsonToBookDetail(String strjson) {
        // Each array element must carry all nine keys; the first missing key, or an integer field
        // that cannot be read as a number, throws, and rows already built stay in the returned
        // list.
        List<BookDetailModel> bookdetailist = new ArrayList<BookDetailModel>();
        try {
            JSONArray jsonarray = new JSONArray(strjson);
            for (int i = 0; i < jsonarray.length(); i++) {

                BookDetailModel bookdetail = new BookDetailModel();
                JSONObject json = jsonarray.getJSONObject(i);
                bookdetail.setBookdetailid(json.getInt("BookDetailID"));
                bookdetail.setBookid(json.getInt("BookID"));
                bookdetail.setDetail(json.getString("Detail"));
                bookdetail.setPicture(json.getString("Picture"));
                bookdetail.setVideo(json.getString("Video"));
                bookdetail.setAudio(json.getString("Audio"));
                bookdetail.setPage(json.getInt("Page"));
                bookdetail.setPicwidth(json.getInt("PictureWidth"));
                bookdetail.setPicheight(json.getInt("PictureHeight"));
                bookdetailist.add(bookdetail);
            }
        } catch (JSONException e) {
            parseFailed = true;
            message = "\u89e3\u6790json\u65f6\u53d1\u751f\u9519\u8bef\uff1a" + e.getMessage();
            //在子线程调用onFail也会有错误，所以用handler让主线程来做。
            Message m = MainHandler.obtainMessage();
            m.arg1 = OnSystemFail;
            MainHandler.sendMessage(m);
        }
        return bookdetailist;
    }

    //依次下载绘本的资源文件
    List<DownloadFile> downloadfilelist = new ArrayList<DownloadFile>();
    /**
     * Starts the file at index downloadedcount, then advances the counter so it sits one past the
     * file just started. onDownloadSuccess compares the counter to the queue size to choose
     * between starting the next file and reporting completion.
     */
    private void downloadBook() {
        if (downloadedcount < downloadfilelist.size()) {
            DownloadFile downloadfile = downloadfilelist.get(downloadedcount);
            // Each file goes to the book cache directory from AppPath, with a new downloadlistener
            // for each file.
            DownloadUtil.get().download(downloadfile.getDownloadFilePath(), AppPath.getAppbookcache()
                    , new downloadlistener());
        }
        downloadedcount++;
    }

    //下载资源，照片，audio，video的回调
    int downloadedcount = 0;
    public class downloadlistener implements DownloadUtil.OnDownloadListener{
        @Override
        public void onDownloadSuccess() {
            // Trace with 2 files: starting the first download raises the count to 1. Its success
            // sees 1 < 2, starts file two and posts progress. The second success sees 2 < 2 is
            // false and posts OnGetBookDetailListFileSuccess.
            if (downloadedcount < downloadfilelist.size()) {
                downloadBook();
                //在子线程调用也会有错误，所以用handler让主线程来做。
                Message m = MainHandler.obtainMessage();
                m.arg1 = OnGetBookDetailProgress;
                MainHandler.sendMessage(m);
            } else {
                //在子线程调用也会有错误，所以用handler让主线程来做。
                Message m = MainHandler.obtainMessage();
                m.arg1 = OnGetBookDetailListFileSuccess;
                MainHandler.sendMessage(m);
            }
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onDownloadFailed() {
            // A failed file ends the chain, because downloadBook is not called again and no
            // completion message is posted.
            message = "\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25";
            Message m = MainHandler.obtainMessage();
            m.arg1 = OnSystemFail;
            MainHandler.sendMessage(m);
        }
    }
}
