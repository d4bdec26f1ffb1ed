/*
 * Drives the app's push receiver end to end. deliver sets which task is on top through the
 * shadowed activity manager, broadcasts a push-message intent to the app's package, and drains the
 * main looper so the receiver and everything it posts have run before the assertions. Pushes come
 * from the backend's last push for the parent's phone, caused either by a server-side call or by
 * postFromAnotherDevice, which acts as a second device against the same backend. shownNotification
 * then reads notification id 1 and the activity its tap would start, so the tests can check which
 * pushes notify in front, which only behind another app, and that a login elsewhere logs the
 * parent out.
 */
package com.syraren.mcy.patriarch.business.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.syraren.common.config.SysConfig;
import com.syraren.common.utils.Md5;
import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.module.account.activity.LoginActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenManageActivity;
import com.syraren.mcy.patriarch.module.mine.activity.FoundKiddoDataActivity;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.FamilyApi;
import com.syraren.mcy.server.Store;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushConfig;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The push service hands each push to the app's receiver, with the app in front or
 * behind another app, as Android's activity manager reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Set by AppHost.returningParent before each test. Its phone selects the pushes read back with
     * lastPush, and its pushToken is compared with the token the app holds.
     */
    private Store.User parent;

    @Before
    public void returningParent() {
        AppHost.connect();
        parent = AppHost.returningParent("13800004444");
    }

    @After
    public void stopBackend() {
        AppHost.disconnect();
    }

    /**
     * The host's part: the task on top belongs to the app (inFront) or to another one, then the
     * push service broadcasts the push with the server's custom content to the app's receiver.
     */
    public static void deliver(String customContent, boolean inFront) {
        Application app = RuntimeEnvironment.getApplication();
        // A single running task whose top activity belongs either to the app's own package or to a
        // launcher package. setTasks replaces the list the shadowed ActivityManager reports, so
        // any foreground check the receiver makes sees only this task.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(inFront ? app.getPackageName() : "com.android.launcher", "Top");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        // Only the content extra is fixed here; the custom content carries the command. That is
        // why the WORK notification in the behind-another-app test shows this same text.
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE);
        intent.setPackage(app.getPackageName());
        intent.putExtra("content", "老师回复了你的留言");
        intent.putExtra("custom_content", customContent);
        app.sendBroadcast(intent);
        // The broadcast is queued on the main looper. Without idling, the receiver would not run
        // before deliver returns, and the caller's assertions would see the state from before the
        // push.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app on another device sends a signed form POST, with that device's token if any. */
    private static void postFromAnotherDevice(String path, String token, String... keysAndValues) throws IOException {
        // udid is put first, so a udid pair in keysAndValues overwrites it.
        Map<String, String> form = new HashMap<>();
        form.put("udid", "another-device");
        // Pairs are read two at a time, so keysAndValues must have an even length. With an odd
        // length, keysAndValues[i + 1] runs past the end and throws.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The signature is computed over every field before sign is added, so sign is never part
        // of its own input. It is built from a JSONObject of the same map the body is made from.
        form.put("sign", SignBuilder.generateSignature(new org.json.JSONObject(form)));
        FormBody.Builder body = new FormBody.Builder();
        form.forEach(body::add);
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(SysConfig.baseUrl + path).post(body.build());
        // With a null token no Authorization header is sent, as for the login call. The response
        // is closed unread because the tests only check what the backend records and pushes.
        new OkHttpClient().newCall(token == null ? request.build() : request.header("Authorization", token).build()).execute().close();
    }

    /** The notification on show (id 1) and the screen its tap opens. */
    private static String shownNotification() {
        // Only id 1 is read; a null result means nothing has been posted under that id.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        if (notification == null) {
            return null;
        }
        // The content intent is a PendingIntent, and its saved intent tells which activity a tap
        // would start. For the school push, the result is the content text, an arrow, then the
        // FoundKiddoDataActivity class name.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        return shadowOf(notification).getContentText() + " → " + tap.getComponent().getClassName();
    }

    @Test
    public void theSchoolsNewStudentAndAFamilyInviteAreNotifiedEvenInFront() throws IOException {
        // Registering a student under the parent's phone makes the backend hold a push for that
        // phone. It is shown as a notification even though the app is in front.
        FamilyApi.registerStudent("SC001", "CL01", "ST0100", "周小米", "2", "2019-06-01", parent.phone);
        deliver(BackendServer.lastPush(parent.phone), true);
        assertEquals("发现了孩子学校信息，请点击查看。 → " + FoundKiddoDataActivity.class.getName(), shownNotification());

        Store.User grandma = BackendServer.store().addUser("13800005555", Md5.encode("secret1"), null);
        Store.Child child = BackendServer.store().addChild(grandma, "小禾", "1", "2020-03-15", "6", "外婆");
        // The grandmother invites the parent from her own device with her own token. The
        // invitation push is therefore read back under the parent's phone, not hers.
        postFromAnotherDevice("/parent/InviteRelatives", BackendServer.store().newToken(grandma), "toUserAccount", parent.phone,
                "relation", "1", "crudFlag", "1", "nickName", "小禾爸爸", "childIds", child.id);
        deliver(BackendServer.lastPush(parent.phone), true);
        assertEquals("【您的家人邀请您一同关注孩子的健康成长！】点击直接进入”邀请提醒页面“ → "
                + ChildrenManageActivity.class.getName(), shownNotification());
    }

    @Test
    public void otherPushesAreNotifiedOnlyBehindAnotherApp() {
        // The same WORK push is delivered twice. In front, no notification appears; behind another
        // app, one does, with the fixed content text and HomeActivity as its tap target.
        deliver("{\"cmd\":\"WORK\",\"id\":\"7\"}", true);
        assertEquals(null, shownNotification());
        deliver("{\"cmd\":\"WORK\",\"id\":\"7\"}", false);
        assertEquals("老师回复了你的留言 → " + HomeActivity.class.getName(), shownNotification());
    }

    @Test
    public void theTokenIsReportedAndALoginElsewhereLogsTheParentOut() throws IOException {
        AppHost.launch();
        AppHost.waitForScreen(HomeActivity.class);
        // Waits until the backend's pushToken for the parent equals the SDK's token for this app.
        // This shows the token was reported after login and before the other device logs in.
        AppHost.waitUntil(() -> parent.pushToken.equals(XGPushConfig.getToken(RuntimeEnvironment.getApplication())));
        postFromAnotherDevice("/parent/UserLoginParent", null, "userType", "1", "phoneNumber", parent.phone, "pass", Md5.encode("secret1"));
        // Delivered while the app is in front, this push leaves the parent logged in.
        deliver(BackendServer.lastPush(parent.phone), true);
        assertTrue(MCYApplication.getInstance().hasLoginUser());

        // The last push delivered behind another app shows the toast, drops the logged-in user and
        // brings back the login screen.
        deliver(BackendServer.lastPush(parent.phone), false);
        assertEquals("您的账号在别处登录，如非本人，请即时修改密码！", ShadowToast.getTextOfLatestToast());
        assertFalse(MCYApplication.getInstance().hasLoginUser());
        AppHost.waitForScreen(LoginActivity.class);
    }
}
