package com.fenbevia.bestreadingforteacher.Common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenbevia.bestreadingforteacher.Network.BackendSetting;

import okhttp3.HttpUrl;

/**
 * Uploads a local file to an Aliyun OSS bucket and checks whether an object exists, through the
 * OSS Android SDK. The results reach the listener on the main thread, so it may be set after
 * uploadFile is called. When the setting "bestreading.backend" (Network/BackendSetting) is set,
 * every OSS request goes to that server as the client's HTTP proxy, still addressed
 * virtual-host style (Host: bucket.endpoint, path /key). The server can't be the endpoint itself:
 * for an IP endpoint SDK 2.9.5 leaves the bucket out of the path ("//key").
 */
public class Aliyun {
    /**
     * Plain HTTP endpoint. Requests go virtual-host style, so the Host header is
     * bucket.oss-cn-hangzhou.aliyuncs.com.
     */
    private static final String ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";
    //应用的OSS访问密钥不在源码中，这里是占位值
    private static final String ACCESS_KEY_ID = "placeholder-access-key-id";
    private static final String ACCESS_KEY_SECRET = "placeholder-access-key-secret";

    /**
     * These are the codes carried in msg.arg1. They must stay distinct because handleMessage
     * switches on them.
     */
    private final int OnUploadSuccess = 1;
    private final int OnProgress = 2;
    private final int OnFail = 3;

    private OSS oss;
    private OnAliyunListener onAliyunListener;

    public interface OnAliyunListener {
        void onUploadSuccess();

        void onProgress(int progress, long totalSize, long currentSize);

        void onFail(String msg);
    }

    public Aliyun(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setHttpDnsEnable(false);
        // HttpUrl.parse gives null for a string it cannot read, so a malformed setting means no
        // proxy. When the setting has no port, port() gives the scheme default (80 or 443).
        HttpUrl backend = BackendSetting.getBackend() == null ? null : HttpUrl.parse(BackendSetting.getBackend());
        if (backend != null) {
            conf.setProxyHost(backend.host());
            conf.setProxyPort(backend.port());
        }
        oss = new OSSClient(context.getApplicationContext(), ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
    }

    public void setOnUploadListener(OnAliyunListener onAliyunListener) {
        this.onAliyunListener = onAliyunListener;
    }

    /**
     * Bound to the main looper, so the listener runs on the UI thread whichever SDK thread posts.
     * The listener is read when each message is handled, and messages handled while it is null are
     * dropped.
     */
    private final Handler MainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (onAliyunListener == null) {
                return;
            }
            switch (msg.arg1) {
                case OnUploadSuccess:
                    onAliyunListener.onUploadSuccess();
                    break;
                case OnProgress:
                    long[] size = (long[]) msg.obj;
                    // obj is {currentSize, totalSize}, but the listener takes total before
                    // current, so the indices are swapped here on purpose.
                    onAliyunListener.onProgress(msg.arg2, size[1], size[0]);
                    break;
                case OnFail:
                    onAliyunListener.onFail((String) msg.obj);
                    break;
            }
        }
    };

    //上传本地文件到bucket，对象名为key
    public void uploadFile(String bucket, String key, String localPath) {
        PutObjectRequest put = new PutObjectRequest(bucket, key, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnProgress;
                // Multiplies before dividing, in long, so large files neither truncate to 0 nor
                // overflow int. For example, 512 of 2048 bytes gives 25. A total of 0 gives 0
                // instead of dividing by zero.
                msg.arg2 = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
                msg.obj = new long[]{currentSize, totalSize};
                MainHandler.sendMessage(msg);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnUploadSuccess;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = OnFail;
                // The server's message is preferred over the client's. The listener gets "" when
                // neither exception is present.
                msg.obj = serviceException != null ? serviceException.getMessage()
                        : clientException != null ? clientException.getMessage() : "";
                MainHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Asks OSS on a worker thread and waits for the answer, so it can be called from the main
     * thread. Any error counts as not existing.
     */
    public boolean fileExits(final String bucket, final String key) {
        // An array is used because the worker cannot assign a local. join() makes the worker's
        // write visible here.
        final boolean[] exists = {false};
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    exists[0] = oss.doesObjectExist(bucket, key);
                } catch (ClientException | ServiceException e) {
                    exists[0] = false;
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // An interrupted wait answers "does not exist". The worker may still be running.
            return false;
        }
        return exists[0];
    }
}
