/*
 * Handles XG push callbacks. After a successful registration it uploads the push token to the
 * server. For each text message it parses the custom content into an XGMessage, rebroadcasts it
 * locally for XGNotificationCenter listeners, and then decides whether to post a system
 * notification. NEW_STUDENT and CHILD_INVITE always notify with fixed text and open their own
 * screens. Other commands notify with the push's own content only when
 * ContextUtil.getForegroundState does not return 1, and in that case KiCK also shows a toast and
 * logs out.
 */
package com.syraren.mcy.patriarch.business.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.syraren.common.config.SysConfig;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.network.SWTRequestListener;
import com.syraren.common.network.impl.SWTRequestImpl;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.utils.ContextUtil;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenManageActivity;
import com.syraren.mcy.patriarch.module.mine.activity.FoundKiddoDataActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class XGMessageReceiver extends XGPushBaseReceiver {
    private static final String TAG = XGMessageReceiver.class.getSimpleName();
    /**
     * Created lazily from the first message's context and reused for later messages on the same
     * receiver instance.
     */
    private LocalBroadcastManager broadcastManager;

    @Override
    public void onRegisterResult(final Context context, int errorCode, XGPushRegisterResult xgPushRegisterResult) {
        //更新推送token
        if (errorCode != 0) {
            return;
        }
        // Reached only when errorCode is 0, so a failed registration never contacts the server.
        String pushToken = xgPushRegisterResult.getToken();
        // Sends the new push token to the server. All listener callbacks are empty, so a failed
        // upload is silently dropped.
        SWTRequest request = new SWTRequestImpl(MCYApplication.getInstance(), SysConfig.baseUrl, "/parent/PushRegist");
        request.addTextParam("pushToken",pushToken);
        request.setListener(new SWTRequestListener() {
            @Override
            public void onRequestStart(SWTRequest request) {

            }

            @Override
            public void onSuccess(SWTRequest request, String s) {

            }

            @Override
            public void onError(SWTRequest request, Exception e) {

            }
        });
        request.post();
    }

    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    @Override
    public void onTextMessage(final Context context, XGPushTextMessage xgPushTextMessage) {
        String customContent = xgPushTextMessage.getCustomContent();
        try {
            JSONObject jsonObject = new JSONObject(customContent);
            new StringBuilder("收到通知：").append(jsonObject.toString(4));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // fastjson maps the same raw string onto XGMessage through its setters, turning cmd into
        // the Cmd enum.
        XGMessage xgMessage = JSON.parseObject(customContent,XGMessage.class);
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(context);
        }
        Intent intent = new Intent();
        intent.putExtra(XGMessage.KEY, xgMessage);
        intent.setAction("com.syraren.mcy.parent.xg");
        // Sent for every message before any notification logic runs. A screen listening through
        // XGNotificationCenter therefore sees the message even when no notification is shown.
        broadcastManager.sendBroadcast(intent);

        if(xgMessage.getCmd()== XGMessage.Cmd.NEW_STUDENT){
            //收到新学生
            String s = "发现了孩子学校信息，请点击查看。";
            // The title is empty here, and the fixed sentence becomes the notification text.
            showNotification(context, "",xgMessage,s);
        }else if(xgMessage.getCmd()== XGMessage.Cmd.CHILD_INVITE){
            showNotification(context, "",xgMessage,"【您的家人邀请您一同关注孩子的健康成长！】点击直接进入”邀请提醒页面“");
        }else {
            // Any other command, including a null cmd, gets a notification only when
            // getForegroundState returns something other than 1. Otherwise the local broadcast
            // above is the only delivery.
            if (ContextUtil.getForegroundState(context) != 1) {
                showNotification(context, "你有新的消息", xgMessage, xgPushTextMessage.getContent());
                // The KiCK toast and logout sit inside the same foreground check, so they run only
                // when the notification branch runs.
                if (xgMessage.getCmd() == XGMessage.Cmd.KiCK) {
                    ToastUtils.showLongToastNow(context, "您的账号在别处登录，如非本人，请即时修改密码！");
                    MCYApplication.getInstance().logout();
                }
            }
        }
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {

    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {

    }

    /**
     * Chooses the screen the notification opens from cmd: FoundKiddoDataActivity for NEW_STUDENT,
     * ChildrenManageActivity for CHILD_INVITE, and HomeActivity for everything else. unReadCnt
     * becomes the number in every case.
     */
    private static void showNotification(Context context, String title,XGMessage xgMessage, String content) {
         NotificationBuilder builder = new NotificationBuilder();
        if(xgMessage.getCmd()== XGMessage.Cmd.NEW_STUDENT){
            Intent intent =new Intent(context, FoundKiddoDataActivity.class);
            Notification notification = builder.buildNotification(intent,context, title, content, xgMessage.getUnReadCnt());
            builder.postNotification(context, notification);
        }else if(xgMessage.getCmd()== XGMessage.Cmd.CHILD_INVITE){
            Intent intent =new Intent(context, ChildrenManageActivity.class);
            Notification notification = builder.buildNotification(intent,context, title, content, xgMessage.getUnReadCnt());
            builder.postNotification(context, notification);
        }else{
            Intent intent =new Intent(context, HomeActivity.class);
            Notification notification = builder.buildNotification(intent,context, title, content, xgMessage.getUnReadCnt());
            builder.postNotification(context, notification);
        }

    }

}
