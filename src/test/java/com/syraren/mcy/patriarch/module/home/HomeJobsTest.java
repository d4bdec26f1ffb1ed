package com.syraren.mcy.patriarch.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syraren.common.utils.Md5;
import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.account.activity.LoginActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.home.fragment.HomePageFragment;
import com.syraren.mcy.patriarch.module.mine.activity.SettingActivity;
import com.syraren.mcy.patriarch.module.mine.fragment.MineFragment;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HOME-1 the four-tab main screen and MINE-5 log out, for a returning parent. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String PHONE = "13800002222";
    private Store.User parent;

    /** A parent who logged in before: the guide was seen, the user and token are kept. */
    @Before
    public void returningParent() {
        AppHost.connect();
        parent = BackendServer.store().addUser(PHONE, Md5.encode("secret1"), null);
        MCYApplication app = MCYApplication.getInstance();
        app.preferences.edit().putBoolean("is_first_enter", false).apply();
        User user = new User();
        user.setId(parent.id);
        user.setPhone(PHONE);
        app.saveUser(user);
        SignBuilder.saveJwtKey(app, BackendServer.store().newToken(parent));
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static Activity waitForScreen(Class<? extends Activity> type) {
        final Activity[] next = new Activity[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.startNext()) != null);
        assertEquals(type, next[0].getClass());
        return next[0];
    }

    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapTab(Activity home, String title) {
        View view = viewWithText(home.findViewById(R.id.tabLayout), title);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
    }

    private static Fragment shown(AppCompatActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void aReturningParentStartsOnTheFourTabsAndSwitchesBetweenThem() {
        Activity start = AppHost.launch();
        assertTrue(start.isFinishing());
        AppCompatActivity home = (AppCompatActivity) waitForScreen(HomeActivity.class);

        List<String> texts = new ArrayList<>();
        AppHost.visibleTexts(home.findViewById(R.id.tabLayout), texts);
        assertEquals("[首页, 饮食记录, 春芽乐园, 我的]", texts.toString());
        AppHost.waitUntil(() -> !parent.pushToken.isEmpty());

        tapTab(home, "我的");
        AppHost.waitUntil(() -> shown(home) instanceof MineFragment);
        tapTab(home, "首页");
        AppHost.waitUntil(() -> shown(home) instanceof HomePageFragment);
    }

    @Test
    public void logOutReturnsToLoginAndTheNextStartGoesThereToo() {
        AppCompatActivity home = (AppCompatActivity) AppHost.launch();
        home = (AppCompatActivity) waitForScreen(HomeActivity.class);
        tapTab(home, "我的");
        assertTrue(home.findViewById(R.id.rySet).performClick());
        AppCompatActivity settings = (AppCompatActivity) waitForScreen(SettingActivity.class);

        assertTrue(settings.findViewById(R.id.btnLogout).performClick());
        AppHost.waitUntil(() -> settings.getSupportFragmentManager().getFragments().size() > 0);
        CommonDialog confirm = (CommonDialog) settings.getSupportFragmentManager().getFragments().get(0);
        String token = SignBuilder.getJwtKey(settings);
        assertTrue(confirm.getView().findViewById(R.id.tv_ok).performClick());

        waitForScreen(LoginActivity.class);
        assertFalse(MCYApplication.getInstance().hasLoginUser());
        AppHost.waitUntil(() -> BackendServer.store().userByToken(token) == null);

        AppHost.launch();
        waitForScreen(LoginActivity.class);
        assertNull(MCYApplication.getInstance().findLastLoginUser());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSendsTheParentBackToLogin() {
        BackendServer.store().dropTokens(parent);
        AppHost.launch();
        waitForScreen(HomeActivity.class);

        waitForScreen(LoginActivity.class);
        assertFalse(MCYApplication.getInstance().hasLoginUser());
        assertEquals("", SignBuilder.getJwtKey(MCYApplication.getInstance()));
    }
}
