/*
 * Stand-in for ShareSDK (cn.sharesdk): WechatHandlerActivity.
 * A plain stand-in with no sharing or sign-in service behind it; own code written from the app's calls.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat opens with a request for the app. The WeChat SDK reads WeChat's request from
 * the intent; a request for content or one that shows the app's message is handed to the
 * callbacks, with an app message's extra text; then the screen closes.
 */
public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                if (req instanceof GetMessageFromWX.Req) {
                    onGetMessageFromWXReq(new WXMediaMessage());
                } else if (req instanceof ShowMessageFromWX.Req) {
                    WXMediaMessage message = new WXMediaMessage();
                    com.tencent.mm.opensdk.modelmsg.WXMediaMessage shown = ((ShowMessageFromWX.Req) req).message;
                    if (shown != null && shown.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
                        WXAppExtendObject app = new WXAppExtendObject();
                        app.extInfo = ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) shown.mediaObject).extInfo;
                        message.mediaObject = app;
                    }
                    onShowMessageFromWXReq(message);
                }
            }

            @Override
            public void onResp(BaseResp resp) {
            }
        });
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
