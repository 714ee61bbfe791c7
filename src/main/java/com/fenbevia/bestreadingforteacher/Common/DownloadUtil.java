/*
 * Downloads a URL on OkHttp's worker threads into a directory, telling an optional listener about
 * progress, success or failure. The one shared instance comes from get, and every download uses
 * the same OkHttpClient. Each body is streamed into a temporary file named after the target and
 * renamed to the target only after it was read to its end.
 */
package com.fenbevia.bestreadingforteacher.Common;

import com.fenbevia.bestreadingforteacher.Network.OkHttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台下载文件到指定目录，文件名取网址最后一段，和 AppTools.fileExists 查的名字一致。
 * 用 OkHttpUtil 的客户端，所以下载也跟随 bestreading.backend 设置。
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    /**
     * Read once when the singleton is built, so the client held here is whichever
     * OkHttpUtil.mOkHttpClient referred to at that moment.
     */
    private final OkHttpClient okHttpClient = OkHttpUtil.mOkHttpClient;

    /**
     * synchronized so two threads calling get at the same time still end up with one instance.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    //下载回调，在下载线程上调用
    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public void download(final String url, final String saveDir) {
        // Without a listener the file is fetched and nobody is told how it went.
        download(url, saveDir, null);
    }

    /**
     * 先写到 .tmp 文件，下载完整后再改名，所以没下完的文件不会被当成已缓存。
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                    return;
                }
                File file = new File(saveDir, url.substring(url.lastIndexOf("/") + 1));
                File tmp = new File(saveDir, file.getName() + ".tmp");
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported at all.
                long total = response.body().contentLength();
                long sum = 0;
                InputStream is = response.body().byteStream();
                OutputStream os = null;
                try {
                    os = new FileOutputStream(tmp);
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        if (listener != null && total > 0) {
                            // Percent of bytes so far, e.g. 4096 of 16384 gives 25; the multiply
                            // is done in long, so large files do not overflow.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                    return;
                } finally {
                    if (os != null) {
                        os.close();
                    }
                    // Runs on the failure path as well, so the file and the body are closed before
                    // the early return takes effect.
                    response.close();
                }
                // Reached only when the read loop hit end of stream, so the final name appears
                // only for a complete body.
                tmp.renameTo(file);
                if (listener != null) {
                    listener.onDownloadSuccess();
                }
            }
        });
    }
}
