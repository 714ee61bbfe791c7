package com.fenbevia.bestreadingforteacher.Common;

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
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * 先写到 .tmp 文件，下载完整后再改名，所以没下完的文件不会被当成已缓存。
     */
    public void download(final String url, final String saveDir) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                File file = new File(saveDir, url.substring(url.lastIndexOf("/") + 1));
                File tmp = new File(saveDir, file.getName() + ".tmp");
                InputStream is = response.body().byteStream();
                OutputStream os = new FileOutputStream(tmp);
                try {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                    }
                } finally {
                    os.close();
                    response.close();
                }
                tmp.renameTo(file);
            }
        });
    }
}
