/*
 * Fetches an image as an InputStream for Glide over an OkHttp call. loadData enqueues an
 * asynchronous request carrying the GlideUrl's headers. It then hands Glide either a
 * length-checked stream of the body or a failure. Glide later calls cleanup to close what was
 * opened, and may call cancel from another thread while the call is in flight.
 */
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
    /**
     * Volatile because cancel can run on a different thread from the one that set the call in
     * loadData.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
        this.callFactory = client;
        this.url = url;
    }

    @Override
    public void loadData(Priority priority,
                  final DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
        // Every header attached to the GlideUrl is copied onto the outgoing request.
        for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            String value = headerEntry.getValue();
            requestBuilder.addHeader(key, value);
        }
        Request request = requestBuilder.build();
        this.call = callFactory.newCall(request);
        this.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.isLoggable("OkHttpFetcher", 3);
                callback.onLoadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                responseBody = response.body();
                // Only status codes 200 to 299 count as success; a 404, for example, is reported
                // as an HttpException carrying the response message and code 404.
                if (response.code() >= 200 && response.code() < 300) {
                    long contentLength = responseBody.contentLength();
                    // ContentLengthInputStream wraps the body so a stream that ends before the
                    // declared length fails with an IOException instead of yielding a truncated
                    // image.
                    stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
                    callback.onDataReady(stream);
                } else {
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                }
            }
        });
    }

    @Override
    public void cleanup() {
        // The stream is closed before the body. An IOException from the stream is ignored, so the
        // body is still closed afterwards.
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
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cancel() {
        // Reads the volatile field once so the null check and the cancel act on the same call.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public DataSource getDataSource() {
        // Tells Glide the data was fetched over the network.
        return DataSource.REMOTE;
    }


}
