/*
 * Checks the main screen a returning parent reaches. Launch hands over to HomeActivity, whose tab
 * bar shows four titles in order, and tapping a title makes the matching fragment the visible one.
 * Logging out, or a token the server no longer knows, brings back the login screen with the stored
 * login user cleared. Tabs are tapped by their visible text through AppHost.tapText, and shown
 * finds the current fragment by visibility.
 */
package com.syraren.mcy.patriarch.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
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

/** The four-tab main screen and log out, for a returning parent. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String PHONE = "13800002222";
    /**
     * Set before each test; the last test drops its tokens on the server.
     */
    private Store.User parent;

    @Before
    public void returningParent() {
        AppHost.connect();
        parent = AppHost.returningParent(PHONE);
    }

    @After
    public void stopBackend() {
        AppHost.disconnect();
    }

    private static void tapTab(Activity home, String title) {
        AppHost.tapText(home.findViewById(R.id.tabLayout), title);
    }

    /**
     * Returns the first visible fragment in the support fragment manager's list, or null while
     * none is visible. waitUntil retries it until the expected tab's fragment is the one shown.
     */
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
        // The launched start screen finishes at once because a login user is already stored.
        assertTrue(start.isFinishing());
        AppCompatActivity home = AppHost.waitForScreen(HomeActivity.class);

        List<String> texts = new ArrayList<>();
        AppHost.visibleTexts(home.findViewById(R.id.tabLayout), texts);
        // Lists the tab titles in view order, so any change in the count or order of tabs changes
        // this string.
        assertEquals("[首页, 饮食记录, 春芽乐园, 我的]", texts.toString());

        tapTab(home, "我的");
        AppHost.waitUntil(() -> shown(home) instanceof MineFragment);
        tapTab(home, "首页");
        AppHost.waitUntil(() -> shown(home) instanceof HomePageFragment);
    }

    @Test
    public void logOutReturnsToLoginAndTheNextStartGoesThereToo() {
        AppHost.launch();
        AppCompatActivity home = AppHost.waitForScreen(HomeActivity.class);
        tapTab(home, "我的");
        assertTrue(home.findViewById(R.id.rySet).performClick());
        AppCompatActivity settings = AppHost.waitForScreen(SettingActivity.class);

        assertTrue(settings.findViewById(R.id.btnLogout).performClick());
        // The logout confirmation is a dialog fragment. The wait ends once the fragment manager
        // holds any fragment, and the first one is taken as the confirmation.
        AppHost.waitUntil(() -> settings.getSupportFragmentManager().getFragments().size() > 0);
        CommonDialog confirm = (CommonDialog) settings.getSupportFragmentManager().getFragments().get(0);
        // The JWT is read before confirming because the stored key is cleared on logout; the last
        // test shows it becomes empty.
        String token = SignBuilder.getJwtKey(settings);
        assertTrue(confirm.getView().findViewById(R.id.tv_ok).performClick());

        AppHost.waitForScreen(LoginActivity.class);
        assertFalse(MCYApplication.getInstance().hasLoginUser());
        // The backend drops the token only when the app's logout call reaches it, which can happen
        // after the login screen shows, hence the wait.
        AppHost.waitUntil(() -> BackendServer.store().userByToken(token) == null);

        AppHost.launch();
        AppHost.waitForScreen(LoginActivity.class);
        // No last login user is left, which is why the next launch lands on login.
        assertNull(MCYApplication.getInstance().findLastLoginUser());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSendsTheParentBackToLogin() {
        // With the parent's tokens dropped on the server, Home still opens from the stored login.
        // The server's refusal then sends the app to login and empties the stored JWT key.
        BackendServer.store().dropTokens(parent);
        AppHost.launch();
        AppHost.waitForScreen(HomeActivity.class);

        AppHost.waitForScreen(LoginActivity.class);
        assertFalse(MCYApplication.getInstance().hasLoginUser());
        assertEquals("", SignBuilder.getJwtKey(MCYApplication.getInstance()));
    }
}
