/*
 * Stand-in for okhttputils' PUT/DELETE/PATCH builder (see OkHttpUtils): the parameters as a url-encoded
 * form body (a DELETE without parameters has no body).
 */
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    protected Request createRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        RequestBody body = "DELETE".equals(method) && params.isEmpty() ? null : form.build();
        return requestBuilder().url(url).method(method, body).build();
    }
}
