/*
 * Stand-in for the app's backend (com.syraren.mcy.server): BackendServer.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: a plain JDK HttpServer on 127.0.0.1 that speaks the app's
 * protocol (form POSTs signed as SignBuilder signs them, a token in the Authorization header, the
 * SWTResponse envelope). State lives in memory ({@link Store}); catalogue data is read at start
 * from stubs/server/seed.json. Each area registers its endpoints in {@link #handlers}.
 */
public class BackendServer {

    /** The key SignBuilder appends before digesting. */
    static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    /** Error codes the app reacts to. */
    public static final int ERROR_TOKEN = 3010;
    public static final int ERROR_PACKAGE = 8008;
    /** Other refusals: bad input, wrong sign. */
    public static final int ERROR_INPUT = 1001;
    public static final int ERROR_SIGN = 1002;

    /** Does the work of one endpoint: reads the request, returns the envelope's data (or null). */
    public interface Handler {
        Object handle(Request request) throws ApiException;
    }

    private static BackendServer running;

    private final Map<String, Handler> handlers = new HashMap<>();
    /** Paths that answer without a token (log-in, registration and what comes before them). */
    private final Set<String> open = new HashSet<>();
    private final Store store;
    private HttpServer http;

    public BackendServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        HomeApi.register(this);
        MenuApi.register(this);
        FileApi.register(this);
        HealthApi.register(this);
        DietApi.register(this);
        MineApi.register(this);
        FamilyApi.register(this);
        MessageApi.register(this);
        PayApi.register(this);
        BudsApi.register(this);
        ParadiseApi.register(this);
    }

    /** Registers an endpoint that needs the token. */
    void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Registers an endpoint that answers without a token. */
    void handleOpen(String path, Handler handler) {
        handlers.put(path, handler);
        open.add(path);
    }

    public Store getStore() {
        return store;
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free one. Returns the port. */
    public int listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return http.getAddress().getPort();
    }

    public void close() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---- the shared instance, for tests and the start command ----

    /** Starts a fresh server (new state, seed read again) and returns its port. */
    public static synchronized int start(int port) {
        stop();
        try {
            BackendServer server = new BackendServer(new Store(Seed.load()));
            int bound = server.listen(port);
            running = server;
            return bound;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start: " + e, e);
        }
    }

    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    /** The base URL to put in SysConfig.baseUrl, e.g. http://127.0.0.1:41234 */
    public static synchronized String baseUrl() {
        return running.url();
    }

    /** The last SMS code sent to this phone (any type), or null. */
    public static synchronized String lastSmsCode(String phone) {
        return running.store.lastSmsCode(phone);
    }

    /** The last push sent to this phone's device (XGMessage JSON), or null. */
    public static synchronized String lastPush(String phone) {
        return running.store.lastPush(phone);
    }

    /** The running server's state, for a test to check what was stored. */
    public static synchronized Store store() {
        return running.store;
    }

    /** Start command: port as the first argument (default 8080, 0 for a free one). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Backend stand-in listening on " + baseUrl());
        System.out.println("Last SMS code for a phone: " + baseUrl() + "/stub/lastSmsCode?phone=13800000001");
    }

    // ---- protocol ----

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, byte[]> files = new HashMap<>();
            if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
            }
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring(7));
                }
                exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (file != null) {
                        out.write(file);
                    }
                }
                return;
            }
            if (path.equals("/stub/lastSmsCode") || path.equals("/stub/lastPush")) {
                boolean push = path.equals("/stub/lastPush");
                JSONObject data = new JSONObject();
                data.put("phone", params.get("phone"));
                synchronized (store) {
                    data.put(push ? "push" : "code", push ? store.lastPush(params.get("phone")) : store.lastSmsCode(params.get("phone")));
                }
                reply(exchange, 200, envelope(200, 0, "ok", data), null);
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                reply(exchange, 404, envelope(404, 404, "接口不存在：" + path, null), null);
                return;
            }
            Request request = new Request(path, params, exchange.getRequestHeaders().getFirst("Authorization"));
            request.files = files;
            request.baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String json;
            synchronized (store) {
                json = answer(request, handler);
            }
            reply(exchange, 200, json, request.issuedToken);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 200, envelope(500, 500, "服务器错误：" + e, null), null);
        }
    }

    private String answer(Request request, Handler handler) {
        try {
            checkSign(request.params);
            if (!open.contains(request.path)) {
                request.user = store.userByToken(request.token);
                if (request.user == null) {
                    throw new ApiException(401, ERROR_TOKEN, "登录已过期，请重新登录");
                }
            }
            Object data = handler.handle(request);
            return envelope(200, 0, "成功", data);
        } catch (ApiException e) {
            return envelope(e.status, e.error, e.getMessage(), e.data);
        }
    }

    /** Recomputes the sign over every received parameter but sign, as SignBuilder makes it. */
    private static void checkSign(Map<String, String> params) throws ApiException {
        String sign = params.get("sign");
        if (sign == null || sign.isEmpty()) {
            throw new ApiException(400, ERROR_SIGN, "缺少签名");
        }
        List<String> keys = new ArrayList<>(params.keySet());
        keys.remove("sign");
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                sb.append('&');
            }
            sb.append(keys.get(i)).append('=').append(params.get(keys.get(i)));
        }
        sb.append("&key=").append(SIGN_KEY);
        if (!md5(sb.toString()).toUpperCase().equals(sign)) {
            throw new ApiException(400, ERROR_SIGN, "签名错误");
        }
    }

    static String envelope(int status, int error, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("error", error);
        o.put("message", message);
        o.put("data", data);
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static void reply(HttpExchange exchange, int code, String json, String token) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        if (token != null) {
            exchange.getResponseHeaders().set("Authorization", token);
        }
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Splits a multipart/form-data body: text parts go to params, file parts to files by field. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.end() > head) {
                continue;
            }
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Lowercase hex MD5 of the UTF-8 string, as the app's Md5 makes it. */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
