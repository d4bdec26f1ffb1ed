/*
 * Stand-in for the app's backend (com.syraren.mcy.server): ApiException.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

/**
 * Backend stand-in: a refused request. Its message goes into the envelope, which the app shows.
 */
public class ApiException extends Exception {
    final int status;
    final int error;
    /** Optional data sent with the refusal (e.g. the childId of error 8008). */
    final Object data;

    public ApiException(int status, int error, String message, Object data) {
        super(message);
        this.status = status;
        this.error = error;
        this.data = data;
    }

    public ApiException(int status, int error, String message) {
        this(status, error, message, null);
    }

    /** Refuses bad input with the message the app shows. */
    public static ApiException input(String message) {
        return new ApiException(400, BackendServer.ERROR_INPUT, message);
    }

    /** Refuses a member feature for a child without a paid service package (error 8008). */
    public static ApiException packageNeeded(Store.Child child) {
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        data.put("childId", child.id);
        return new ApiException(400, BackendServer.ERROR_PACKAGE, "该功能需要订购服务套餐", data);
    }
}
