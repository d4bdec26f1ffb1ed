/*
 * Stand-in for okhttputils' callback (see OkHttpUtils). onBefore, inProgress, onResponse and onError
 * run on the main thread; parseNetworkResponse runs on okhttp's thread.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback {
    public void onBefore(Request request) {
    }

    /** Share of the request body sent so far, 0..1. */
    public void inProgress(float progress) {
    }

    public abstract Object parseNetworkResponse(Response response) throws IOException;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(Call call, Object response);
}
