/*
 * Stand-in for ShareSDK (cn.sharesdk): WechatHandlerActivity.
 * A plain stand-in with no sharing or sign-in service behind it; own code written from the app's calls.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat opens with a request for the app. No WeChat request reaches the stand-in, so
 * it closes at once and its callbacks are not called.
 */
public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
