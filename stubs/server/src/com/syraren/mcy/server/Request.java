/*
 * Stand-in for the app's backend (com.syraren.mcy.server): Request.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import java.util.Map;

/**
 * Backend stand-in: one received request, its form parameters and the caller's account.
 */
public class Request {
    public final String path;
    public final Map<String, String> params;
    final String token;
    /** The account the token belongs to; null on the open endpoints. */
    public Store.User user;
    /** Uploaded files of a multipart request, by form field. */
    public java.util.Map<String, byte[]> files;
    /** Where the caller reached this server, e.g. http://127.0.0.1:41234 */
    public String baseUrl;
    /** A token to send in the Authorization response header (log-in, registration). */
    String issuedToken;

    Request(String path, Map<String, String> params, String token) {
        this.path = path;
        this.params = params;
        this.token = token;
    }

    /** The parameter, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /** The parameter; refused with the message when it is missing or empty. */
    public String required(String name, String message) throws ApiException {
        String value = param(name);
        if (value.isEmpty()) {
            throw ApiException.input(message);
        }
        return value;
    }

    /** Every account-level call says userType=1 (a parent). */
    public void requireParent() throws ApiException {
        if (!"1".equals(param("userType"))) {
            throw ApiException.input("用户类型错误");
        }
    }

    /** Sends a new token for this user in the Authorization header of the answer. */
    public void issueToken(String token) {
        this.issuedToken = token;
    }
}
