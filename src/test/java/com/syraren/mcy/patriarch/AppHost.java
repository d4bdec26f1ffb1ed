package com.syraren.mcy.patriarch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syraren.common.config.SysConfig;
import com.syraren.common.utils.Md5;
import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.Store;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, for the tests and the start driver: the backend stand-in on this machine, the
 * device's id, and starting each activity the app asks for, as Android would.
 */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Static state of the process, as class#field: singletons that hold a database, the cached device id, the event bus
     * and local broadcasts that screens of an earlier test stay subscribed to, and ButterKnife's tap lock (released
     * from the main looper). A new process starts with its initial values.
     */
    private static final String[][] PROCESS_STATE = {
            {"com.syraren.mcy.patriarch.business.persistence.dao.DaoExtBase", "instance", null},
            {"com.syraren.mcy.patriarch.business.persistence.dao.UserDaoExt", "instance", null},
            {"com.syraren.mcy.business.geo.dao.GeoHelper", "instance", null},
            {"com.syraren.common.utils.DeviceInfo", "deviceUuid", null},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance", null},
            {"android.support.v4.content.LocalBroadcastManager", "mInstance", null},
            {"butterknife.internal.DebouncingOnClickListener", "enabled", "true"}};

    /**
     * Points the app at the backend (the system property mcy.baseUrl, else the stand-in
     * in-process), as a fresh process on a device with an ANDROID_ID.
     */
    public static void connect() {
        for (String[] state : PROCESS_STATE) {
            try {
                java.lang.reflect.Field field = Class.forName(state[0]).getDeclaredField(state[1]);
                field.setAccessible(true);
                field.set(null, state[2] == null ? null : Boolean.valueOf(state[2]));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        String url = System.getProperty("mcy.baseUrl");
        if (url == null || url.isEmpty()) {
            BackendServer.start(0);
            url = BackendServer.baseUrl();
        }
        SysConfig.baseUrl = url;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /**
     * Lets the requests still running reach their callbacks in this test, then stops the stand-in,
     * so that no reply lands on the main looper of the next test.
     */
    public static void disconnect() {
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        BackendServer.stop();
    }

    /**
     * A parent who logged in before on this device: an account on the stand-in (password
     * "secret1"), the guide seen, the user and a live token kept as LoginActivity keeps them.
     */
    public static Store.User returningParent(String phone) {
        Store.User parent = BackendServer.store().addUser(phone, Md5.encode("secret1"), null);
        MCYApplication app = MCYApplication.getInstance();
        app.preferences.edit().putBoolean("is_first_enter", false).apply();
        User user = new User();
        user.setId(parent.id);
        user.setPhone(phone);
        app.saveUser(user);
        SignBuilder.saveJwtKey(app, BackendServer.store().newToken(parent));
        return parent;
    }

    /** Waits for the app to ask for the next activity, starts it and checks its type. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T waitForScreen(Class<T> type) {
        final Activity[] next = new Activity[1];
        waitUntil(() -> (next[0] = startNext()) != null);
        assertEquals(type, next[0].getClass());
        return (T) next[0];
    }

    /** The first TextView under root whose text is exactly text, or null. */
    public static View viewWithText(View root, String text) {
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

    /** Waits for the text under root, then taps it, or the nearest clickable view that holds it, as a finger would. */
    public static void tapText(View root, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = viewWithText(root, text)) != null);
        View view = found[0];
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
    }

    /** Runs the main looper until done holds (network replies arrive on it), 10 s at most. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        boolean held;
        while (!(held = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        assertTrue("timed out", held);
    }

    /** Starts the launcher activity through the manifest's MAIN intent. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity that the app asked for last, or returns null when it asked for none. */
    public static Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new java.util.ArrayList<>();
        visibleTexts(root, texts);
        return texts;
    }

    /** The texts of the visible TextViews (buttons and fields included), in layout order. */
    public static void visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("(" + hint + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File out) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
