package com.fenbevia.bestreadingforteacher.Network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app at a replacement back end: the system property
 * "bestreading.backend", e.g. "http://127.0.0.1:8080". When it is set, every request of
 * OkHttpUtil's client goes to that server, keeping the path and query and sending the URL's own
 * host in the Host header, and Common.Aliyun uses that server as its OSS endpoint. When it is not
 * set, the URLs in the *API classes stand. The property is read on every request.
 */
public class BackendSetting implements Interceptor {
    public static final String PROPERTY = "bestreading.backend";

    //返回设置的服务器地址，没有设置时返回null
    public static String getBackend() {
        String backend = System.getProperty(PROPERTY);
        // A blank or whitespace-only value counts as unset; surrounding spaces are dropped.
        return backend == null || backend.trim().equals("") ? null : backend.trim();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String backend = getBackend();
        HttpUrl server = backend == null ? null : HttpUrl.parse(backend);
        // A value HttpUrl.parse rejects, such as one without a scheme, acts like unset, and the
        // request goes out unchanged.
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        // The port is kept only when it isn't the scheme default, e.g. https on 443 gives "host",
        // http on 8080 gives "host:8080".
        String host = url.port() == HttpUrl.defaultPort(url.scheme()) ? url.host() : url.host() + ":" + url.port();
        // Only the scheme, host and port change; the path and query stay.
        HttpUrl target = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(target).header("Host", host).build());
    }
}
