package com.syraren.common.network.Model;

import com.alibaba.fastjson.JSON;

/**
 * The envelope of every reply: {"status":200,"error":0,"message":"...","data":{...}}. status 200 is
 * success; data is kept as JSON text and parsed into the caller's response class.
 */
public class SWTResponse {
    private int status;
    private int error;
    private String message;
    private String data;
    private String api;
    private String method;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /** Whether this is the reply to the request sent to api with method (case ignored). */
    public boolean matchAPI(String api, String method) {
        return api.equals(this.api) && method.equalsIgnoreCase(this.method);
    }

    public <T> T parseObject(Class<T> clazz) {
        return parseObject(data, clazz);
    }

    public <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
