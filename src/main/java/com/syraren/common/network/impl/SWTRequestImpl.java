/*
 * Builds, signs and sends HTTP requests through the OkHttpUtils wrapper, then passes the outcome
 * to weakly held listeners. A request starts with common parameters added at construction and
 * collects more string parameters. send or upload then adds a signature over them, attaches any
 * stored Authorization token and executes the call. The shared callback stores any Authorization
 * header the server returns, so later requests carry it. Because listeners sit behind
 * WeakReference and are cleared after an outcome, callers must keep their own strong reference
 * until the reply arrives.
 */
package com.syraren.common.network.impl;

import android.content.Context;

import com.syraren.common.network.SWTRequest;
import com.syraren.common.network.SWTRequestListener;
import com.syraren.common.network.SWTUploadListener;
import com.syraren.common.utils.HttpUtils;
import com.syraren.common.utils.SignBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SWTRequestImpl implements SWTRequest {
    private static final String TAG = SWTRequestImpl.class.getSimpleName();
    /**
     * Held weakly so a pending request does not keep its listener alive; if the caller drops it,
     * results are skipped without notice.
     */
    private WeakReference<SWTRequestListener> listener;
    private WeakReference<SWTUploadListener> uploadListener;
    private String path;
    private Object tag;
    /**
     * The call most recently built by send or upload; send executes it only when it is non-null.
     */
    private RequestCall call;

    private String method;
    private Context context;
    /**
     * 60 000 ms, one minute, applied to the read, write and connect timeouts in send; upload does
     * not set them.
     */
    private int timeout = 1000 * 60;
    private boolean logEnabled = true;

    private String baseUrl;
    /**
     * Every value is a string; the signature is computed from this map and then stored back into
     * it under "sign".
     */
    private Map<String, String> params;

    public SWTRequestImpl(Context context, String baseUrl, String path) {
        this.baseUrl = baseUrl;
        this.params = new HashMap<>();
        this.path = path;
        this.context = context;
        // Common parameters go in first so the signature computed later in send or upload covers
        // them.
        HttpUtils.putCommonParams(this.params, context);
    }

    public SWTRequestImpl(Context context, String baseUrl, String path, Map params) {
        this.baseUrl = baseUrl;
        this.params = new HashMap<>();
        // The caller's map itself becomes the parameter store, so the common parameters and later
        // the sign entry are written into that map.
        this.params = params;
        this.path = path;
        this.context = context;
        HttpUtils.putCommonParams(this.params, context);
    }


    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public String getMethod() {
        return this.method;
    }

    @Override
    public void addTextParam(String key, String value) {
        // The value is trimmed, so " abc " is sent as "abc"; a null value throws
        // NullPointerException.
        this.params.put(key, value.trim());
    }

    @Override
    public void addParam(String key, Object value) {
        // Stored via toString(), so 3 is sent as "3"; a null value throws NullPointerException.
        this.params.put(key, value.toString());
    }

    @Override
    public void upload(File file) {
        // BitmapUtil gives null when the image could not be read or written: reported as an error.
        if (file == null) {
            if (getUploadListener() != null) {
                getUploadListener().onError(this, new FileNotFoundException());
            }
            return;
        }
        // Uploads are always POST; the method is recorded so getMethod reports it to listeners.
        this.method = "post";
        // Signing runs before the file part is added, so the signature covers only the text
        // parameters.
        signParams();
        PostFormBuilder builder = OkHttpUtils.post();
        this.addAuthHeader(builder);
        builder = builder.url(baseUrl + path);
        String filename = file.getName();
        // The multipart field is named "file" and keeps the file's own name.
        builder.addFile("file", filename, file);
        call = builder.params(params).build();
        // Uses a plain Callback rather than the shared StringCallback, so an Authorization header
        // in the upload response is not stored.
        call.execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response) throws IOException {
                // Reads the whole body into a string, which onResponse casts back from Object.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e) {
                if (SWTRequestImpl.this.getUploadListener() != null) {
                    SWTRequestImpl.this.getUploadListener().onError(SWTRequestImpl.this, e);
                    if (uploadListener != null) {
                        // Clearing the reference means no later callback from this call reaches
                        // the upload listener.
                        uploadListener.clear();
                    }
                }
            }

            @Override
            public void onResponse(Call call, Object response) {
                String body = (String) response;
                if (SWTRequestImpl.this.logEnabled) {
                    // Formats the request details; malformed JSON only prints a stack trace
                    try {
                        new StringBuilder("请求地址：").append(call.request().url().toString());
                        new StringBuilder("请求方法：").append(call.request().method());
                        JSONObject logParams = new JSONObject(SWTRequestImpl.this.params);
                        new StringBuilder("请求参数：\n").append(logParams.toString(4));
                        JSONObject oJson = new JSONObject(body);
                        new StringBuilder("请求结果:\n").append(oJson.toString(4));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (SWTRequestImpl.this.getListener() != null) {
                    SWTRequestImpl.this.getListener().onSuccess(SWTRequestImpl.this, body);
                    if (uploadListener != null) {
                        uploadListener.clear();
                    }
                }
            }

            @Override
            public void inProgress(float progress) {
                // Each progress update from the library is forwarded unchanged to the upload
                // listener.
                super.inProgress(progress);
                if (SWTRequestImpl.this.getUploadListener() != null) {
                    SWTRequestImpl.this.getUploadListener().onProgress(SWTRequestImpl.this, progress);
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // onBefore runs before the request is sent, which gives the upload listener its
                // start notice.
                if (SWTRequestImpl.this.getUploadListener() != null) {
                    SWTRequestImpl.this.getUploadListener().onRequestStart(SWTRequestImpl.this);
                }
            }
        });
    }

    @Override
    public void post() {
        // Shorthand for send with "post".
        send("post");
    }

    @Override
    public void send(String method) {
        // Method names are matched case-insensitively, so "POST" and "post" build the same
        // request.
        this.method = method;
        // Signing must come before building so the sign entry travels with the other parameters.
        this.signParams();
        String url = baseUrl + path;
        if (method.equalsIgnoreCase("post")) {
            // Each branch follows the same order: URL, then the parameter map, then the stored
            // Authorization token.
            PostFormBuilder builder = OkHttpUtils.post().url(url).params(this.params);
            this.addAuthHeader(builder);
            call = builder.build();
        } else if (method.equalsIgnoreCase("get")) {
            GetBuilder builder = OkHttpUtils.get().url(url).params(this.params);
            this.addAuthHeader(builder);
            call = builder.build();
        } else if (method.equalsIgnoreCase("patch")) {
            OtherRequestBuilder builder = OkHttpUtils.patch().url(url).params(this.params);
            this.addAuthHeader(builder);
            call = builder.build();
        } else if (method.equalsIgnoreCase("delete")) {
            OtherRequestBuilder builder = OkHttpUtils.delete().url(url).params(this.params);
            this.addAuthHeader(builder);
            call = builder.build();
        } else if (method.equalsIgnoreCase("put")) {
            OtherRequestBuilder builder = OkHttpUtils.put().url(url).params(this.params);
            this.addAuthHeader(builder);
            call = builder.build();
        } else if (method.equalsIgnoreCase("head")) {
            GetBuilder builder = OkHttpUtils.head().url(url).params(this.params);
            this.addAuthHeader(builder);
            call = builder.build();
        }
        if (call != null) {
            // All three timeouts get the same one-minute value before execution.
            call.readTimeOut(timeout);
            call.writeTimeOut(timeout);
            call.connTimeOut(timeout);
            // The outcome arrives through the shared StringCallback field below.
            call.execute(callback);
        }
    }

    /**
     * The token comes from SignBuilder, which parseNetworkResponse fills from earlier replies; a
     * null or empty token means no header is sent.
     */
    private void addAuthHeader(OkHttpRequestBuilder builder) {
        String jwtKey = SignBuilder.getJwtKey(context);
        if (jwtKey != null && jwtKey.length() > 0) {
            builder.addHeader("Authorization", jwtKey);
        }
    }

    /**
     * The map is turned into JSON and SignBuilder derives the signature from it. The result is
     * then added as "sign", so on a first call the signature is not part of its own input.
     */
    private void signParams() {
        JSONObject o = new JSONObject(params);
        String s = SignBuilder.generateSignature(o);
        params.put("sign", s);
    }

    public SWTRequestListener getListener() {
        // Returns null both when no listener was set and when the weakly held one has been
        // garbage-collected.
        return this.listener == null ? null : this.listener.get();
    }

    @Override
    public void setListener(SWTRequestListener listener) {
        // Passing null produces a reference whose get() is null, so callbacks are skipped.
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void setUploadListener(SWTUploadListener listener) {
        this.uploadListener = new WeakReference<>(listener);
    }

    public SWTUploadListener getUploadListener() {
        return this.uploadListener == null ? null : this.uploadListener.get();
    }

    /**
     * Shared by every send. Each callback looks up the listener when it fires, so a listener
     * collected mid-request is simply not called.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onBefore(Request request) {
            super.onBefore(request);
            if (SWTRequestImpl.this.getListener() != null) {
                // onBefore fires before the request goes out, giving the listener its start
                // notice.
                SWTRequestImpl.this.getListener().onRequestStart(SWTRequestImpl.this);
            }
        }

        @Override
        public void onResponse(Call call, Object response) {
            String body = (String) response;
            if (SWTRequestImpl.this.logEnabled) {
                // Formats the request details; malformed JSON only prints a stack trace
                try {
                    new StringBuilder("请求地址：").append(call.request().url().toString());
                    new StringBuilder("请求方法：").append(call.request().method());
                    JSONObject logParams = new JSONObject(SWTRequestImpl.this.params);
                    new StringBuilder("请求参数：\n").append(logParams.toString(4));
                    JSONObject oJson = new JSONObject(body);
                    new StringBuilder("请求结果:\n").append(oJson.toString(4));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (SWTRequestImpl.this.getListener() != null) {
                SWTRequestImpl.this.getListener().onSuccess(SWTRequestImpl.this, body);
                if (listener != null) {
                    // Cleared after one success so this request never calls the same listener
                    // again.
                    listener.clear();
                }
            }
        }

        @Override
        public String parseNetworkResponse(Response response) throws IOException {
            // Runs before onResponse. A non-empty Authorization header replaces the stored token,
            // which addAuthHeader then attaches to later requests.
            String jwtKey = response.header("Authorization");
            if (jwtKey != null && jwtKey.length() > 0) {
                SignBuilder.saveJwtKey(context, jwtKey);
            }
            // The superclass reads the body as a string, and that string is what onResponse
            // receives.
            return super.parseNetworkResponse(response);
        }

        @Override
        public void onError(Call call, Exception e) {
            if (SWTRequestImpl.this.logEnabled) {
                // Formats the request details; malformed JSON only prints a stack trace
                try {
                    new StringBuilder("请求地址：").append(call.request().url().toString());
                    new StringBuilder("请求方法：").append(call.request().method());
                    JSONObject logParams = new JSONObject(SWTRequestImpl.this.params);
                    new StringBuilder("请求参数：\n").append(logParams.toString(4));
                    JSONObject oJson = new JSONObject(e.toString());
                    new StringBuilder("请求结果:\n").append(oJson.toString(4));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            if (SWTRequestImpl.this.getListener() != null) {
                SWTRequestImpl.this.getListener().onError(SWTRequestImpl.this, e);
                if (listener != null) {
                    // Errors also clear the listener, so a sent request delivers at most one final
                    // outcome.
                    listener.clear();
                }
            }
        }
    };
}
