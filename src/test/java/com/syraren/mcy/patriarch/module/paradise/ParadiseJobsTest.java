/*
 * Exercises the paradise tab, its web pages and the Bud School audio under Robolectric, on a fixed
 * screen size. Setup pauses the Choreographer and registers a real PlayService binder for binding,
 * so the screens play through that one service. The waitFor helper advances the main looper in 20
 * ms steps, so frames and playback move on while a test polls. Before a track is tapped,
 * ShadowMediaPlayer is given the clip URL on the backend along with its duration. The tests cover
 * a web page and its JavaScript bridge, playback, unlocking a track with buds, a dropped stream, a
 * category page and the demo screen.
 */
package com.syraren.mcy.patriarch.module.paradise;

import static com.syraren.mcy.patriarch.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.JSCallAndroid;
import com.syraren.mcy.patriarch.module.common.activity.CommonWebViewActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.home.fragment.ParadiseFragment;
import com.syraren.mcy.patriarch.module.paradise.activity.BudSchoolActivity;
import com.syraren.mcy.patriarch.module.paradise.activity.BudSchoolDemoActivity;
import com.syraren.mcy.patriarch.module.paradise.activity.BudSchoolPlayerActivity;
import com.syraren.mcy.patriarch.module.paradise.activity.ParadiseViewPageActivity;
import com.syraren.mcy.patriarch.module.paradise.service.PlayService;
import com.syraren.mcy.patriarch.module.paradise.service.PlayServiceManager;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.Store;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The paradise tab and its web pages, Bud School audio, unlocking a track, the category page and the Bud School demo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ParadiseJobsTest {
    /**
     * Kept so tests can add buds to this parent and read its springBuds and unlocked tracks by its
     * id.
     */
    private Store.User parent;

    @Before
    public void returningParent() {
        AppHost.connect();
        parent = AppHost.returningParent("13800002020");
        // Frames come only as time passes (waitFor), so the endless spin of the disc view ends an idle.
        ShadowChoreographer.setPaused(true);
        // The host's part: a new process has no player yet; Android creates the service that the screens bind to.
        PlayServiceManager.getInstance().playService = null;
        // Whenever a screen binds to PlayService, it gets this service's binder, so the test and
        // the screens share the same player.
        android.app.Application app = RuntimeEnvironment.getApplication();
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
    }

    @After
    public void stopBackend() {
        AppHost.disconnect();
    }

    /** Waits as AppHost.waitUntil does, letting the screen draw its frames meanwhile. */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        AppHost.waitUntil(() -> {
            // Each poll moves the clock on 20 ms; with the Choreographer paused, frames arrive
            // only as the clock advances.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** Taps the view once the screen has drawn (a tap re-arms after the frame). */
    private static void tap(View view) {
        // A condition that is already true runs exactly one 20 ms step, which lets the screen draw
        // before the tap.
        waitFor(() -> true);
        assertTrue(view.performClick());
    }

    /** Launches the app, opens the paradise tab and waits for its icons. */
    private static RecyclerView paradiseIcons() {
        AppHost.launch();
        HomeActivity home = AppHost.waitForScreen(HomeActivity.class);
        AppHost.tapText(home.findViewById(R.id.tabLayout), "春芽乐园");
        // If several ParadiseFragment instances are attached, the last one found is used.
        android.support.v4.app.Fragment tab = null;
        for (android.support.v4.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ParadiseFragment) {
                tab = fragment;
            }
        }
        RecyclerView icons = tab.getView().findViewById(R.id.recyclerView);
        // The Bud School icon appearing shows that the icon list has loaded.
        waitFor(() -> AppHost.viewWithText(icons, "春芽学堂") != null);
        return icons;
    }

    @Test
    public void aWebIconOpensItsPageWithTheDeviceAndTokenAndBudSchoolOpensByName() throws Exception {
        RecyclerView icons = paradiseIcons();
        AppHost.tapText(icons, "食育天地");
        Activity web = AppHost.waitForScreen(CommonWebViewActivity.class);
        Uri page = Uri.parse(web.getIntent().getStringExtra("WEB_URL"));
        // The page URL carries the same JWT that SignBuilder gives, plus a udid of 36 characters,
        // the length of a hyphenated UUID string.
        assertEquals(SignBuilder.getJwtKey(web), page.getQueryParameter("jwt"));
        assertEquals(36, page.getQueryParameter("udid").length());
        WebView view = web.findViewById(R.id.webView);
        assertEquals(page.toString(), shadowOf(view).getLastLoadedUrl());
        // The page reaches the bridge under the name app; calling it directly acts as the page
        // would.
        JSCallAndroid bridge = (JSCallAndroid) shadowOf(view).getJavascriptInterface("app");
        bridge.onTitleChanged("食育游戏");
        waitFor(() -> texts(web.getWindow().getDecorView()).contains("食育游戏"));
        // The close call finishes the web screen, which waitFor then observes.
        bridge.onClose();
        waitFor(web::isFinishing);

        AppHost.tapText(icons, "春芽学堂");
        BudSchoolActivity school = AppHost.waitForScreen(BudSchoolActivity.class);
        assertTrue(texts(school.getWindow().getDecorView()).contains("春芽学堂"));
    }

    @Test
    public void budSchoolPlaysAnOwnedTrackInTheBackgroundAndUnlocksAnotherWithBuds() throws Exception {
        AppHost.tapText(paradiseIcons(), "春芽学堂");
        BudSchoolActivity school = AppHost.waitForScreen(BudSchoolActivity.class);
        waitFor(() -> AppHost.viewWithText(school.findViewById(R.id.viewPager), "数鸭子") != null);
        // The row is a direct child of the track list, so its parent is the RecyclerView of the
        // page shown.
        RecyclerView tracks = (RecyclerView) row(school.findViewById(R.id.viewPager), "数鸭子").getParent();
        // Each row gives a label and a title, so titles sit at odd positions: three tracks in
        // order.
        assertEquals("[春芽学堂, 小星星, 春芽学堂, 两只老虎, 春芽学堂, 数鸭子]", texts(tracks).toString());

        // The device's part: the media player prepares the clip the stand-in serves.
        String clip = BackendServer.baseUrl() + "/files/bud-school-tone.wav";
        // A duration of 600000 ms, ten minutes, and no preparation delay, so playback starts as
        // soon as the track is tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(clip)),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        AppHost.tapText(tracks, "小星星");
        waitFor(() -> PlayServiceManager.getInstance().playService.isPlaying());
        assertEquals("小星星", ((TextView) school.findViewById(R.id.txtTitle)).getText().toString());
        tap(school.findViewById(R.id.llPlayLayout));
        BudSchoolPlayerActivity player = AppHost.waitForScreen(BudSchoolPlayerActivity.class);
        assertEquals("小星星", ((TextView) player.findViewById(R.id.tvTitle)).getText().toString());
        // Next moves from the first track to the second, which the player title then shows.
        tap(player.findViewById(R.id.iv_next));

        waitFor(() -> "两只老虎".equals(((TextView) player.findViewById(R.id.tvTitle)).getText().toString()));
        tap(player.findViewById(R.id.iv_music_list));
        waitFor(() -> player.playListFragment.isVisible());
        assertTrue(texts(player.playListFragment.getView()).containsAll(java.util.Arrays.asList("小星星", "两只老虎")));

        // The first unlock fails for want of buds, and the track's lock icon stays visible.
        unlock(school, tracks, "数鸭子");
        waitFor(() -> "您的春芽数不足哦!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, row(tracks, "数鸭子").findViewById(R.id.ivLock).getVisibility());

        // Twenty buds are added; an unlock costs 15, so a parent holding only these 20 would keep
        // 5. The track's code is then stored as unlocked for this parent.
        BackendServer.store().addBuds(parent, 0, 20, "每日签到");
        int before = parent.springBuds;
        unlock(school, tracks, "数鸭子");
        waitFor(() -> row(tracks, "数鸭子").findViewById(R.id.ivLock).getVisibility() == View.GONE);
        assertEquals(before - 15, parent.springBuds);
        assertTrue(BackendServer.store().unlockedTracks.get(parent.id).contains("P103"));
    }

    @Test
    public void aTrackWhoseStreamDropsStaysStoppedWhenTheHeadphonesComeOut() {
        AppHost.tapText(paradiseIcons(), "春芽学堂");
        BudSchoolActivity school = AppHost.waitForScreen(BudSchoolActivity.class);
        waitFor(() -> AppHost.viewWithText(school.findViewById(R.id.viewPager), "小星星") != null);
        // The device's part: the stream of the clip drops a second in.
        ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(600000, 0);
        // The clip fails one second in with an I/O error, so playback stops by itself.
        clip.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(BackendServer.baseUrl() + "/files/bud-school-tone.wav")), clip);
        AppHost.tapText(school.findViewById(R.id.viewPager), "小星星");
        PlayService service = PlayServiceManager.getInstance().playService;
        waitFor(service::isPlaying);
        // Waits until the error has stopped playback before the headphones are unplugged.
        waitFor(() -> !service.isPlaying());

        // The host's part: the headphones come out, and each service start the app asks for reaches the player.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The noisy broadcast makes the app request service starts; Robolectric only records them,
        // so the loop hands each one to the service.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            service.onStartCommand(start, 0, 0);
        }
        // After the noisy event, a player stopped by an error must neither restart nor start
        // preparing.
        assertFalse(service.isPlaying() || service.isPreparing());
    }

    @Test
    public void theCategoryPageListsEachTitleOfItsCategory() {
        // The category page takes its title and type code from extras; type 10 lists its sub-tabs
        // and titles.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParadiseViewPageActivity.class)
                .putExtra("TITLE", "食育天地").putExtra("KEY_TYPE_CODE", 10);
        ParadiseViewPageActivity page = Robolectric.buildActivity(ParadiseViewPageActivity.class, intent).setup().get();
        waitFor(() -> AppHost.viewWithText(page.findViewById(R.id.viewPager), "三只小猪") != null);
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("食育天地", "听故事", "营养课堂", "小兔子乖乖")));
    }

    @Test
    public void theBudSchoolDemoListsItsControls() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BudSchoolDemoActivity.class);
        // Resolving the intent checks that the manifest declares the demo screen.
        assertEquals(BudSchoolDemoActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        BudSchoolDemoActivity demo = Robolectric.buildActivity(BudSchoolDemoActivity.class, intent).setup().get();
        assertEquals("[春芽学堂, 播放, 上一首, 下一首, 停止, 播放器]", texts(demo.getWindow().getDecorView()).toString());
    }

    /** Taps a locked track and confirms spending its buds. */
    private static void unlock(BudSchoolActivity school, RecyclerView tracks, String title) {
        AppHost.tapText(tracks, title);
        waitFor(() -> lastDialog(school) != null && lastDialog(school).getView() != null);
        CommonDialog confirm = lastDialog(school);
        assertTrue(((TextView) confirm.getView().findViewById(R.id.tv_tip)).getText().toString().contains("15春芽"));
        assertTrue(confirm.getView().findViewById(R.id.tv_ok).performClick());
        waitFor(() -> lastDialog(school) == null);
    }

    /**
     * Returns the last CommonDialog attached to the Bud School screen, or null when none is
     * attached.
     */
    private static CommonDialog lastDialog(BudSchoolActivity school) {
        CommonDialog found = null;
        for (android.support.v4.app.Fragment fragment : school.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog) {
                found = (CommonDialog) fragment;
            }
        }
        return found;
    }

    /**
     * Finds the child holding the text. Through plain view groups such as the pager and its pages
     * it recurses into that child. Once the list is a RecyclerView, it returns the matching item
     * view, which is the row. It returns null if no child holds the text.
     */
    private static View row(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.viewWithText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i) instanceof android.view.ViewGroup && !(list instanceof RecyclerView)
                        ? row((android.view.ViewGroup) list.getChildAt(i), text) : list.getChildAt(i);
            }
        }
        return null;
    }
}
