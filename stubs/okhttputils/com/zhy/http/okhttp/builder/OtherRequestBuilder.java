/*
 * Stand-in for okhttputils' PUT/DELETE/PATCH builder (see OkHttpUtils): an empty body.
 */
package com.zhy.http.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    protected Request createRequest() {
        RequestBody body = "DELETE".equals(method) ? null : RequestBody.create(null, new byte[0]);
        return requestBuilder().url(url).method(method, body).build();
    }
}
