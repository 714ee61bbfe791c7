/*
 * Keeps a single OkHttpClient, built once at class load with a BackendSetting interceptor, which
 * all subclasses and enqueue() share for asynchronous calls.
 */
package com.fenbevia.bestreadingforteacher.Network;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtil {
    public static final OkHttpClient mOkHttpClient;

    static {
        mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new BackendSetting()).build();
        mOkHttpClient.connectTimeoutMillis();
    }

    public static void enqueue(Request request, Callback callback) {
        mOkHttpClient.newCall(request).enqueue(callback);
    }
}
