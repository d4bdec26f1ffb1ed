package com.syraren.common.network.okhttp;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final Call.Factory callFactory;
    private final GlideUrl url;
    InputStream stream;
    ResponseBody responseBody;
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
        this.callFactory = client;
        this.url = url;
    }

    @Override
    public void a(Priority priority,
                  final DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().a(url.a());
        for (Map.Entry<String, String> headerEntry : url.b().entrySet()) {
            String key = headerEntry.getKey();
            String value = headerEntry.getValue();
            requestBuilder.a.a(key, value);
        }
        Request request = requestBuilder.a();
        this.call = callFactory.a(request);
        this.call.a(new Callback() {
            @Override
            public void a(Call call, IOException e) {
                Log.isLoggable("OkHttpFetcher", 3);
                callback.a(e);
            }

            @Override
            public void a(Call call, Response response) {
                responseBody = response.f;
                if (response.b >= 200 && response.b < 300) {
                    long contentLength = responseBody.b();
                    stream = ContentLengthInputStream.a(responseBody.c().e(), contentLength);
                    callback.a(stream);
                } else {
                    callback.a(new HttpException(response.c, response.b));
                }
            }
        });
    }

    @Override
    public void a() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public Class<InputStream> d() {
        return InputStream.class;
    }

    @Override
    public void b() {
        Call local = call;
        if (local != null) {
            local.b();
        }
    }

    @Override
    public DataSource c() {
        return DataSource.REMOTE;
    }


}
