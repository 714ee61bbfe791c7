/*
 * Fetches a file unless it is already on disk and reports the outcome to an OnDownloadListener
 * through an internal Handler. Download_File builds the target path from the save directory and
 * the name taken from the URL. It starts a DownloadUtil download when that file is missing and
 * turns each callback into a Message whose arg1 holds Success, Loading or Fail and whose arg2
 * holds the progress. A file that already exists is reported as success through the same Handler,
 * so the listener is always called from a queued message, never inside Download_File itself.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Common.DownloadUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;

public class DownloadBiz {

    private Context context;
    /**
     * Each Download_File call replaces this field, and handleMessage reads it when a message
     * arrives, so overlapping downloads all report to the most recent listener.
     */
    private OnDownloadListener onDownloadListener;

    public DownloadBiz(Context context){
        this.context = context;
    }


    /**
     * These values are written to Message.arg1 by the download callbacks and matched in
     * handleMessage.
     */
    private final int Success=1;
    private final int Loading=0;
    private final int Fail=-1;


    //将下载回调转发到创建本对象的线程上
    private final Handler MainHandler = new Handler() {
        @Override
        public void handleMessage(Message arg0) {
            // An arg1 value other than the three codes is ignored.
            switch (arg0.arg1) {
                case Fail:
                    onDownloadListener.onFail();
                    break;
                case Loading:
                    onDownloadListener.onLoading(arg0.arg2);
                    break;
                case Success:
                    onDownloadListener.onSuccess();
                    break;
            }
        }
    };

    public void Download_File(String url, String fileSaveDirPath,
                              OnDownloadListener onDownloadListener) {


        this.onDownloadListener = onDownloadListener;
        // The path is a plain concatenation, so fileSaveDirPath needs a trailing separator: a
        // directory of "/books/" and a name of "a.mp3" give "/books/a.mp3", but "/books" gives
        // "/booksa.mp3", the existence check looks in the wrong place and the file is downloaded
        // again.
        String filePath=fileSaveDirPath+Tool.getNameFromUrl(url);
        if(!Tool.hasFile(filePath)) {
            // Every DownloadUtil callback is posted to MainHandler instead of calling the listener
            // directly, so the listener always runs on the handler's thread.
            DownloadUtil.get().download(url, fileSaveDirPath, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    Message message = MainHandler.obtainMessage();
                    message.arg1 = Success;
                    MainHandler.sendMessage(message);
                }

                @Override
                public void onDownloading(int progress) {
                    Message message = MainHandler.obtainMessage();
                    message.arg1 = Loading;
                    message.arg2 = progress;
                    MainHandler.sendMessage(message);
                }

                @Override
                public void onDownloadFailed() {
                    Message message = MainHandler.obtainMessage();
                    message.arg1 = Fail;
                    MainHandler.sendMessage(message);
                }
            });
        }
        else {
            // An existing file skips the download and is reported as success straight away, with
            // no onLoading calls.
            Message message = MainHandler.obtainMessage();
            message.arg1 = Success;
            MainHandler.sendMessage(message);
        }
    }

    /**
     * Implemented by callers of Download_File; onLoading receives the progress value exactly as
     * DownloadUtil reports it.
     */
    public interface OnDownloadListener {
        public void onLoading(int progress);

        public void onFail();

        public void onSuccess();
    }

}
