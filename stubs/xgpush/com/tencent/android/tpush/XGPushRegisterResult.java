/*
 * Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): XGPushRegisterResult.
 * A plain stand-in; own code written from the app's calls.
 */
package com.tencent.android.tpush;

/**
 * The outcome of registering this device: its token.
 */
public class XGPushRegisterResult {

    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
