/*
 * Exercises the account screens against the in-process backend rather than calling their code
 * directly. Tests launch or build the real activities, type into fields by id, click, and then
 * wait for the next screen or a toast through AppHost. The backend store is seeded before a step
 * or read back after it, for example the password hash saved on register and the token issued for
 * a login.
 */
package com.syraren.mcy.patriarch.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.syraren.common.utils.Md5;
import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.module.account.activity.LoginActivity;
import com.syraren.mcy.patriarch.module.account.activity.RegisterActivity;
import com.syraren.mcy.patriarch.module.guide.GuideActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The guide, log in, register and reset a password, through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String PHONE = "13800001111";

    @Before
    public void connect() {
        AppHost.connect();
    }

    @After
    public void stopBackend() {
        AppHost.disconnect();
    }

    /**
     * Sets the field's text in one call rather than through key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * performClick returns true only when a click listener is attached. The assertion therefore
     * fails at once on a view that ignores taps, instead of leaving a later wait with nothing to
     * wait for.
     */
    private static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
    }

    @Test
    public void firstRunShowsTheGuideThenLoginAndLaterStartsAtLogin() {
        Activity guide = AppHost.launch();
        assertEquals(GuideActivity.class, guide.getClass());
        View enter = guide.findViewById(R.id.btnGuide);
        // The enter button is hidden on the first pages. Moving the pager to index 3 makes it
        // visible, and only then is it clicked.
        assertTrue(enter.getVisibility() != View.VISIBLE);
        ((ViewPager) guide.findViewById(R.id.vpGuide)).setCurrentItem(3);
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertTrue(enter.performClick());
        AppHost.waitForScreen(LoginActivity.class);
        // The default true in getBoolean means a missing key would count as a first run. So this
        // passes only if going through the guide stored false.
        assertFalse(MCYApplication.getInstance().preferences.getBoolean("is_first_enter", true));

        // On the second launch the guide is skipped: the launched activity is already finishing,
        // and the login screen follows.
        Activity again = AppHost.launch();
        assertTrue(again.isFinishing());
        AppHost.waitForScreen(LoginActivity.class);
    }

    @Test
    public void logInRefusesAWrongPasswordWithTheServersMessageThenOpensHome() {
        BackendServer.store().addUser(PHONE, Md5.encode("secret1"), null);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.etPhoneNum, PHONE);
        type(login, R.id.etPassword, "wrong");
        click(login, R.id.btnLogin);
        // The server's answer arrives asynchronously, so this waits for any toast. ShadowToast's
        // latest toast stays null until one is shown.
        AppHost.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(MCYApplication.getInstance().hasLoginUser());

        type(login, R.id.etPassword, "secret1");
        click(login, R.id.btnLogin);
        AppHost.waitForScreen(HomeActivity.class);
        // After the right password, the last login user has the phone just used. The JWT the app
        // stored is one the backend issued and still maps to a user.
        assertEquals(PHONE, MCYApplication.getInstance().findLastLoginUser().getPhone());
        assertNotNull(BackendServer.store().userByToken(SignBuilder.getJwtKey(login)));
    }

    @Test
    public void logInWorksOnADeviceWithoutAnAndroidId() {
        // Storing null for ANDROID_ID leaves the device without an Android id. Login must still
        // reach Home.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        BackendServer.store().addUser(PHONE, Md5.encode("secret1"), null);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.etPhoneNum, PHONE);
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.btnLogin);
        AppHost.waitForScreen(HomeActivity.class);
    }

    @Test
    public void registerWithAnSmsCodeLogsTheNewParentIn() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvRegister);
        Activity register = AppHost.waitForScreen(RegisterActivity.class);

        type(register, R.id.etPhoneNum, PHONE);
        click(register, R.id.tvSendVerifyCode);
        // The send button is disabled only once the code request has been handled. Waiting for
        // that makes sure the backend has a code before lastSmsCode reads it.
        AppHost.waitUntil(() -> !register.findViewById(R.id.tvSendVerifyCode).isEnabled());
        type(register, R.id.etVerifyCode, BackendServer.lastSmsCode(PHONE));
        click(register, R.id.btnValidate);
        // Idling runs what the validation click posted before the password field is typed into.
        shadowOf(Looper.getMainLooper()).idle();

        type(register, R.id.etPassword, "newpass1");
        click(register, R.id.btnOk);
        AppHost.waitForScreen(HomeActivity.class);
        Store.User user = BackendServer.store().userByPhone(PHONE);
        assertNotNull(user);
        // The backend keeps the MD5 of the password, so the new password is compared through
        // Md5.encode.
        assertEquals(Md5.encode("newpass1"), user.pass);
        assertEquals(PHONE, MCYApplication.getInstance().findLastLoginUser().getPhone());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        BackendServer.store().addUser(PHONE, Md5.encode("oldpass1"), null);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvForgetPwd);
        Activity reset = AppHost.waitForScreen(RegisterActivity.class);
        // The forgot-password link opens the same RegisterActivity, but with the user-protocol row
        // gone.
        assertEquals(View.GONE, reset.findViewById(R.id.llUserProtocol).getVisibility());

        type(reset, R.id.etPhoneNum, PHONE);
        click(reset, R.id.tvSendVerifyCode);
        AppHost.waitUntil(() -> !reset.findViewById(R.id.tvSendVerifyCode).isEnabled());
        type(reset, R.id.etVerifyCode, BackendServer.lastSmsCode(PHONE));
        click(reset, R.id.btnValidate);
        shadowOf(Looper.getMainLooper()).idle();

        // After validation on the reset path, the spread-code row is gone too. Only the new
        // password is asked for.
        assertEquals(View.GONE, reset.findViewById(R.id.rlSpreadCode).getVisibility());
        type(reset, R.id.etPassword, "newpass2");
        click(reset, R.id.btnOk);
        AppHost.waitForScreen(HomeActivity.class);
        assertEquals(Md5.encode("newpass2"), BackendServer.store().userByPhone(PHONE).pass);
    }
}
