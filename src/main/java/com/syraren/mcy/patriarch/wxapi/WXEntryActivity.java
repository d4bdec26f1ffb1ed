/*
 * Handles requests that WeChat passes to the app through ShareSDK's WechatHandlerActivity: a
 * message from WeChat brings up the app's own launch activity, and an app-extension message shows
 * its extra info as a short toast.
 */
package com.syraren.mcy.patriarch.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Any non-null message triggers the launch; its content is not read.
        if (msg != null) {
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast toast = Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

}
