/*
 * Wraps one Aliyun instance built from the context. uploadFile starts an upload and relays its
 * success, progress and failure events to the caller's listener. fileExits asks whether an object
 * already exists in a bucket.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Common.Aliyun;

public class AliyunNAL {
    private Context context;
    private Aliyun aliyun;
    private int reupload = 0;

    public AliyunNAL(Context context) {
        this.context = context;
        aliyun = new Aliyun(context);
    }

    public void uploadFile(final String filePath, final String filename, final String bucket, final Aliyun.OnAliyunListener listener) {
        aliyun.uploadFile(bucket, filename, filePath);
        // Every callback is passed straight through with its arguments, so callers see Aliyun's
        // own progress values and failure message unchanged.
        aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {
            @Override
            public void onUploadSuccess() {
                listener.onUploadSuccess();
            }

            @Override
            public void onProgress(int progress, long max, long currentSize) {
                listener.onProgress(progress, max, currentSize);
            }

            @Override
            public void onFail(String msg) {
                listener.onFail(msg);
            }
        });
    }

    /**
     * Returns Aliyun's answer directly, with no extra handling here.
     */
    public boolean fileExits(String bucket, String filename) {
        return aliyun.fileExits(bucket, filename);
    }
}
