/*
 * Stand-in for okhttputils' GET/HEAD builder (see OkHttpUtils): parameters go into the query string.
 */
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private final String method;

    public GetBuilder(String method) {
        this.method = method;
    }

    @Override
    protected Request createRequest() {
        // HttpUrl.get throws IllegalArgumentException on a malformed url; each parameter is added
        // to the query string.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return requestBuilder().url(urlBuilder.build()).method(method, null).build();
    }
}
