/*
 * Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): XGPushTextMessage.
 * A plain stand-in; own code written from the app's calls.
 */
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * A pushed message, read from the broadcast's extras "content" and "custom_content".
 */
public class XGPushTextMessage {

    private final String content;
    private final String customContent;

    XGPushTextMessage(Intent intent) {
        content = intent.getStringExtra("content");
        customContent = intent.getStringExtra("custom_content");
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
