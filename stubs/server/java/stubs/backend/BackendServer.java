// A stand-in for the app's back end (its .ashx API and the Aliyun OSS bucket it uploads to), for the
// tests and the start command: an HTTP server on 127.0.0.1 over an in-memory store loaded from backend-seed.json.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests arrive with the app's own path and query and the app's host in the Host header (see the
 * app's setting "bestreading.backend"). A path ending in ".ashx" is an API call, routed by its file
 * name; any other path is an OSS object (PUT to upload, HEAD to check, GET to download).
 */
public class BackendServer {
    public static final String PROPERTY = "bestreading.backend";

    /** One API endpoint: reads the request's parameters, answers the whole envelope. */
    interface Api {
        JsonObject answer(Params q);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Api> apis = new HashMap<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newCachedThreadPool();
        SchoolApis.register(apis, store);
        StudyApis.register(apis, store);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Binds a free loopback port, loads a fresh store from the seed and points the app at it. */
    public static BackendServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            BackendServer server = new BackendServer(http, Store.load());
            http.start();
            System.setProperty(PROPERTY, server.baseUrl());
            // Glide and Picasso fetch the file hosts with the JDK's HttpURLConnection: plain HTTP to
            // other hosts comes here as to a proxy (loopback stays direct by the JDK's default).
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (baseUrl().equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
        if (String.valueOf(http.getAddress().getPort()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * Test only, not reachable over HTTP: every school is answered as expired (Status 4) until a
     * test sets another status here. The school is named by its MemberID (what the app sends) or
     * its SchoolID.
     */
    public void setSchoolStatus(int schoolMemberId, int status) {
        synchronized (store) {
            for (JsonObject school : store.table("schools")) {
                if (Store.i(school, "MemberID") == schoolMemberId || Store.i(school, "SchoolID") == schoolMemberId) {
                    school.addProperty("Status", status);
                }
            }
        }
    }

    /** Test only: the live rows of one table of the store (e.g. "teachers", "homebooks", "likes"). */
    public List<JsonObject> rows(String table) {
        synchronized (store) {
            return store.table(table);
        }
    }

    /** Test only: the bytes of an uploaded or seeded object, or null. */
    public byte[] object(String bucket, String key) {
        synchronized (store) {
            Store.StoredObject o = store.objects.get(bucket + "/" + key);
            return o == null ? null : o.data;
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.toLowerCase(Locale.ROOT).endsWith(".ashx")) {
                String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
                name = name.substring(0, name.length() - ".ashx".length());
                Params q = new Params(ex.getRequestURI().getRawQuery(), readAll(ex.getRequestBody()));
                Api api = apis.get(name);
                JsonObject answer;
                synchronized (store) {
                    answer = api == null ? fail(404, "没有这个接口：" + name) : api.answer(q);
                }
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                serveObject(ex, path);
            }
        } catch (RuntimeException e) {
            send(ex, 200, "application/json; charset=utf-8",
                    fail(500, "服务器错误：" + e).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** OSS: path-style /bucket/key when the Host is this server's address, else bucket.host/key. */
    private void serveObject(HttpExchange ex, String path) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String rest = path.startsWith("/") ? path.substring(1) : path;
        String bucket;
        String key;
        if (host.isEmpty() || host.equals("localhost") || host.matches("[0-9.]+") || host.startsWith("[")) {
            int slash = rest.indexOf('/');
            bucket = slash < 0 ? rest : rest.substring(0, slash);
            key = slash < 0 ? "" : rest.substring(slash + 1);
        } else {
            bucket = host.substring(0, host.indexOf('.') < 0 ? host.length() : host.indexOf('.'));
            key = rest;
        }
        String method = ex.getRequestMethod();
        Store.StoredObject o;
        synchronized (store) {
            if (method.equals("PUT") && !key.isEmpty()) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                o = store.putObject(bucket, key, readAll(ex.getRequestBody()), type);
                ossHeaders(ex.getResponseHeaders(), o);
                send(ex, 200, null, new byte[0]);
                return;
            }
            o = store.objects.get(bucket + "/" + key);
            if (o == null && method.equals("GET")) {
                // Downloads go through CDN hosts that don't name the bucket: match by key alone.
                o = store.objectByKey(key.isEmpty() ? rest : key);
                if (o == null) {
                    o = store.objectByKey(rest);
                }
                if (o == null && key.endsWith("_small")) {
                    // The lists ask for the CDN's small version: the original stands in for it.
                    o = store.objectByKey(key.substring(0, key.length() - "_small".length()));
                }
            }
        }
        // Any method but PUT, GET or HEAD gets NoSuchKey here, even for a stored key, while OSS
        // deletes on DELETE and answers 204.
        if (o == null || !(method.equals("GET") || method.equals("HEAD"))) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>NoSuchKey</Code>\n"
                    + "  <Message>The specified key does not exist.</Message>\n  <RequestId>" + requestId()
                    + "</RequestId>\n  <HostId>" + host + "</HostId>\n  <Key>" + key + "</Key>\n</Error>\n";
            ex.getResponseHeaders().set("x-oss-request-id", requestId());
            send(ex, 404, "application/xml", method.equals("HEAD") ? null : xml.getBytes(StandardCharsets.UTF_8));
            return;
        }
        ossHeaders(ex.getResponseHeaders(), o);
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", o.type);
            ex.getResponseHeaders().set("Content-Length", String.valueOf(o.data.length));
            send(ex, 200, null, null);
        } else {
            send(ex, 200, o.type, o.data);
        }
    }

    private static void ossHeaders(Headers h, Store.StoredObject o) {
        h.set("ETag", "\"" + o.etag + "\"");
        h.set("x-oss-request-id", requestId());
        h.set("Last-Modified", o.lastModified);
        h.set("x-oss-object-type", "Normal");
    }

    private static String requestId() {
        return Long.toHexString(System.nanoTime()).toUpperCase(Locale.ROOT);
    }

    /** body null: headers only (HEAD). */
    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        if (body == null || ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ envelope

    static JsonObject ok(JsonElement result) {
        JsonObject o = envelope(false, "", 0);
        o.add("result", result);
        return o;
    }

    static JsonObject fail(int errorType, String message) {
        JsonObject o = envelope(true, message, errorType);
        o.addProperty("result", "");
        return o;
    }

    static JsonObject envelope(boolean isError, String message, int errorType) {
        JsonObject o = new JsonObject();
        o.addProperty("isError", isError);
        o.addProperty("errorMessage", message);
        o.addProperty("errorType", errorType);
        return o;
    }

    /** Query and form parameters, names matched case-insensitively (as ASP.NET's Request[...]). */
    static class Params {
        private final Map<String, String> values = new HashMap<>();

        Params(String rawQuery, byte[] body) {
            parse(rawQuery);
            parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq)).toLowerCase(Locale.ROOT);
                // A repeated name keeps its first value here, while ASP.NET's Request[...] joins
                // all of its values with commas.
                values.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        String str(String name) {
            String v = values.get(name.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        boolean has(String name) {
            return values.containsKey(name.toLowerCase(Locale.ROOT));
        }

        /** 0 when missing or not a number. */
        int num(String name) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
