/*
 * Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): XGPushBaseReceiver.
 * A plain stand-in with no push service behind it; own code written from the app's calls.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's push receiver extends this and is registered in the manifest for the two actions
 * below. A broadcast of either action is handed to the matching callback:
 * <ul>
 * <li>{@link #ACTION_PUSH_MESSAGE}, extras "title", "content", "custom_content": onTextMessage;</li>
 * <li>{@link #ACTION_FEEDBACK}, extra "feedback_type" (int) with "error_code" (int):
 * 1 registered (extra "token"), the only feedback that XGPushConfig sends.</li>
 * </ul>
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    static final int FEEDBACK_REGISTER = 1;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent));
        } else if (ACTION_FEEDBACK.equals(intent.getAction()) && intent.getIntExtra("feedback_type", 0) == FEEDBACK_REGISTER) {
            onRegisterResult(context, intent.getIntExtra("error_code", 0), new XGPushRegisterResult(intent.getStringExtra("token")));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
