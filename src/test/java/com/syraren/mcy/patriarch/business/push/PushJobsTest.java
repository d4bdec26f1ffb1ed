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

import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.module.account.activity.LoginActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenManageActivity;
import com.syraren.mcy.patriarch.module.mine.activity.FoundKiddoDataActivity;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.Store;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushConfig;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * PUSH-1..5: the push service hands each push to the app's receiver, with the app in front or
 * behind another app, as Android's activity manager reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private Store.User parent;

    @Before
    public void returningParent() {
        AppHost.connect();
        parent = AppHost.returningParent("13800004444");
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * The host's part: the task on top belongs to the app (inFront) or to another one, then the
     * push service broadcasts the push with the server's custom content to the app's receiver.
     */
    public static void deliver(String customContent, boolean inFront) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(inFront ? app.getPackageName() : "com.android.launcher", "Top");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE);
        intent.setPackage(app.getPackageName());
        intent.putExtra("content", "老师回复了你的留言");
        intent.putExtra("custom_content", customContent);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The notification on show (id 1) and the screen its tap opens. */
    private static String shownNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        if (notification == null) {
            return null;
        }
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        return shadowOf(notification).getContentText() + " → " + tap.getComponent().getClassName();
    }

    @Test
    public void theSchoolsNewStudentAndAFamilyInviteAreNotifiedEvenInFront() {
        deliver("{\"cmd\":\"NEW_STUDENT\",\"id\":\"ST0001\",\"unReadCnt\":1}", true);
        assertEquals("发现了孩子学校信息，请点击查看。 → " + FoundKiddoDataActivity.class.getName(), shownNotification());

        deliver("{\"cmd\":\"CHILD_INVITE\",\"id\":\"1\",\"unReadCnt\":1}", true);
        assertEquals("【您的家人邀请您一同关注孩子的健康成长！】点击直接进入”邀请提醒页面“ → "
                + ChildrenManageActivity.class.getName(), shownNotification());
    }

    @Test
    public void otherPushesAreNotifiedOnlyBehindAnotherApp() {
        deliver("{\"cmd\":\"WORK\",\"id\":\"7\"}", true);
        assertEquals(null, shownNotification());
        deliver("{\"cmd\":\"WORK\",\"id\":\"7\"}", false);
        assertEquals("老师回复了你的留言 → " + HomeActivity.class.getName(), shownNotification());
    }

    @Test
    public void theTokenIsReportedAndALoginElsewhereLogsTheParentOut() {
        AppHost.launch();
        AppHost.waitForScreen(HomeActivity.class);
        AppHost.waitUntil(() -> parent.pushToken.equals(XGPushConfig.getToken(RuntimeEnvironment.getApplication())));
        deliver("{\"cmd\":\"KiCK\"}", true);
        assertTrue(MCYApplication.getInstance().hasLoginUser());

        deliver("{\"cmd\":\"KiCK\"}", false);
        assertEquals("您的账号在别处登录，如非本人，请即时修改密码！", ShadowToast.getTextOfLatestToast());
        assertFalse(MCYApplication.getInstance().hasLoginUser());
        AppHost.waitForScreen(LoginActivity.class);
    }
}
