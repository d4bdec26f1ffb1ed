/*
 * Robolectric tests that drive the real chat, class-activity feed, photo preview, school page and
 * activity-detail screens against the in-process BackendServer, with no mocks in between. Each
 * test seeds the backend store through MessageApi, opens a screen by tapping from the home tab,
 * then polls with AppHost.waitUntil until the view or the store reaches the expected state. The
 * @Before and @After methods bracket every test with a connected backend, a returning parent and
 * one child. Posts, messages and pushes are all addressed to that child's id.
 */
package com.syraren.mcy.patriarch.module.message;

import static com.syraren.mcy.patriarch.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.syraren.mcy.message.model.Message;
import com.syraren.mcy.message.view.MessageListView;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.business.push.PushJobsTest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.message.ActivityDetail;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.message.activity.ActivityNoticeActivity;
import com.syraren.mcy.patriarch.module.message.activity.ChatActivity;
import com.syraren.mcy.patriarch.module.message.activity.DynamicDetailsActivity;
import com.syraren.mcy.patriarch.module.message.activity.PicturePreviewActivity;
import com.syraren.mcy.patriarch.module.school.fragment.HomeSchoolFragment;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.MessageApi;
import com.syraren.mcy.server.Store;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Chat with the class teacher, the class activity feed, its detail, the school page. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private Store.User parent;
    private Store.Child child;

    /**
     * Runs before each test: it connects, signs in the parent, and adds one child whose id later
     * keys every message and post.
     */
    @Before
    public void parentWithAChild() {
        AppHost.connect();
        parent = AppHost.returningParent("13800003333");
        // The relation "妈妈" and the child's name make up the sender name the backend stores for
        // the parent, as checked later against "李小禾妈妈".
        child = BackendServer.store().addChild(parent, "李小禾", "1", "2020-03-15", "2", "妈妈");
    }

    /**
     * Disconnects after every test, even a failed one, so no backend outlives its test.
     */
    @After
    public void stopBackend() {
        AppHost.disconnect();
    }

    /** The home tab with the child loaded, then a tap on its entry. */
    private static <T extends Activity> T openFromHome(int entry, Class<T> screen) {
        // The wait for a current child keeps the tap from reaching an entry before the home screen
        // has loaded the child the target screen reads.
        AppHost.launch();
        HomeActivity home = AppHost.waitForScreen(HomeActivity.class);
        AppHost.waitUntil(() -> MCYApplication.getInstance().currentChild != null);
        assertTrue(home.findViewById(entry).performClick());
        return AppHost.waitForScreen(screen);
    }

    @Test
    public void theParentReadsWritesAndGetsNewTeacherMessages() {
        // Seeds 21 messages so that one more exists than the chat loads at first, which leaves one
        // for pull-to-refresh to fetch.
        for (int i = 1; i <= 21; i++) {
            MessageApi.teacherMessage(child.id, "王老师", "第" + i + "条");
        }
        ChatActivity chat = openFromHome(R.id.iconMessage, ChatActivity.class);
        MessageListView list = chat.findViewById(R.id.rvMessage);
        // The first load holds 20 messages, and the oldest shown is "第2条". So the page is the
        // newest 20, messages 2 to 21.
        AppHost.waitUntil(() -> list.getMessageList().size() == 20);
        assertEquals("第2条", list.getMessageList().get(0).getContent());

        // Sending with empty input only shows a toast; the store keeps its 21 messages.
        assertTrue(chat.findViewById(R.id.tvSendMessage).performClick());
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        // Drains the main-thread work queued by the first tap before typing and tapping again.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) chat.findViewById(R.id.etMessageInput)).setText("谢谢老师");
        assertTrue(chat.findViewById(R.id.tvSendMessage).performClick());
        // 22 stored messages = the 21 seeded plus the one just sent, so index 21 is the parent's.
        AppHost.waitUntil(() -> BackendServer.store().chatMessages.size() == 22);
        Store.ChatMessage sent = BackendServer.store().chatMessages.get(21);
        assertEquals("谢谢老师 李小禾妈妈", sent.content + " " + sent.senderName);
        // Item 20 follows the 20 loaded messages. Its msgId is set once the send is answered, and
        // only then is its state checked.
        AppHost.waitUntil(() -> list.getMessageList().get(20).getMsgId() != null);
        assertEquals(Message.MessageState.SUCCESS, list.getMessageList().get(20).getState());

        // The pushed reply joins the open chat without a reload, making 22 items.
        PushJobsTest.deliver(MessageApi.teacherMessage(child.id, "王老师", "不客气"), true);
        AppHost.waitUntil(() -> list.getMessageList().size() == 22);
        assertEquals("不客气", list.getMessageList().get(21).getContent());
        assertTrue(texts(list).contains("不客气"));

        PtrFrameLayout pull = chat.findViewById(R.id.ptrFrameLayout);
        pull.setDurationToClose(0); // animations off, as on a test device
        pull.setDurationToCloseHeader(0);
        // Loading older messages adds only "第1条" at the top: 20 loaded, 1 sent, 1 pushed and 1
        // older make 23.
        pull.autoRefresh();
        AppHost.waitUntil(() -> list.getMessageList().size() == 23);
        assertEquals("第1条", list.getMessageList().get(0).getContent());
    }

    @Test
    public void todaysFirstMessageShowsOnlyItsTime() {
        MessageApi.teacherMessage(child.id, "王老师", "明天带水杯");
        ChatActivity chat = openFromHome(R.id.iconMessage, ChatActivity.class);
        MessageListView list = chat.findViewById(R.id.rvMessage);
        // With one message from today, the list lays out a single row, whose time label must be
        // just HH:MM.
        AppHost.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d")));
    }

    @Test
    public void theParentSeesClassPostsLikesAndComments() {
        // Two photo URLs are attached, so the photo grid later lays out two cells and the preview
        // counts "2/2".
        long post = MessageApi.postClassActivity(child.id, "王老师", "今天我们去春游啦", "http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg");
        ActivityNoticeActivity feed = openFromHome(R.id.iconDynamics, ActivityNoticeActivity.class);
        RecyclerView rows = feed.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> texts(rows).contains("王老师"));
        // Keeps the store's own record so the like and comment taps can be checked on the backend,
        // not only on screen.
        Store.ClassActivity stored = BackendServer.store().classActivities.get(0);

        View row = rows.getChildAt(0);
        assertTrue(row.findViewById(R.id.ivLike).performClick());
        AppHost.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[李小禾妈妈]", stored.likes.values().toString());
        // Waits for the row to be rebound with the like before tapping again, so the second tap is
        // taken as cancelling the like.
        AppHost.waitUntil(() -> texts(rows.getChildAt(0)).contains("李小禾妈妈"));
        assertTrue(rows.getChildAt(0).findViewById(R.id.ivLike).performClick());
        AppHost.waitUntil(() -> "取消点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored.likes.isEmpty());

        assertTrue(rows.getChildAt(0).findViewById(R.id.ivComment).performClick());
        // The comment box is a PopupWindow, reached through the application shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Sending an empty comment only toasts; the store gets no comment.
        assertTrue(popup.getContentView().findViewById(R.id.tvSendComment).performClick());
        assertEquals("请输入评论的内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.getContentView().findViewById(R.id.etChat)).setText("孩子玩得真开心");
        assertTrue(popup.getContentView().findViewById(R.id.tvSendComment).performClick());
        AppHost.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("孩子玩得真开心", stored.comments.get(0).comment);
        // The popup closes after a successful comment.
        assertTrue(!popup.isShowing());

        PushJobsTest.deliver(MessageApi.teacherComment(post, "王老师", "谢谢家长支持"), true);
        AppHost.waitUntil(() -> texts(rows).contains("谢谢家长支持"));
        // Comment count 2 = the parent's comment plus the pushed teacher comment, read from the
        // adapter's model item.
        assertEquals(2, ((ActivityDetail) ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getItem(0)).getCommentNum());

        RecyclerView photos = rows.getChildAt(0).findViewById(R.id.photoGridView);
        AppHost.waitUntil(() -> photos.getChildCount() == 2);
        // Tapping the second photo opens the preview on that photo, hence "2/2".
        assertTrue(photos.getChildAt(1).performClick());
        PicturePreviewActivity preview = AppHost.waitForScreen(PicturePreviewActivity.class);
        assertTrue(texts(preview.getWindow().getDecorView()).contains("2/2"));
        View picture = preview.findViewById(R.id.imgPicture), page = (View) picture.getParent();
        // The picture's height must equal its parent's height less vertical padding, so it fills
        // the page.
        assertEquals(page.getHeight() - page.getPaddingTop() - page.getPaddingBottom(), picture.getHeight());
    }

    @Test
    public void aLikeOnTheNewestPostShowsAfterOlderPostsLoaded() {
        // 21 posts make the feed page: 20 on first load, then the 21st once the list scrolls to
        // its end.
        for (int i = 1; i <= 21; i++) {
            MessageApi.postClassActivity(child.id, "王老师", "第" + i + "条动态");
        }
        ActivityNoticeActivity feed = openFromHome(R.id.iconDynamics, ActivityNoticeActivity.class);
        RecyclerView rows = feed.findViewById(R.id.recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter posts = (com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter();
        AppHost.waitUntil(() -> posts.getData().size() == 20);
        rows.scrollToPosition(20);
        AppHost.waitUntil(() -> posts.getData().size() == 21);
        // After paging, the list returns to the top and the looper is idled so row 0 is laid out
        // before its like button is tapped.
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows.getChildAt(0).findViewById(R.id.ivLike).performClick());
        // Row 0 must still be the newest post and show the like after older posts were appended.
        AppHost.waitUntil(() -> texts(rows.getChildAt(0)).contains("李小禾妈妈"));
    }

    @Test
    public void theSchoolPageShowsTheChildTheNewestPostsAndItsEntries() {
        MessageApi.postClassActivity(child.id, "王老师", "今天学习了折纸");
        AppHost.launch();
        HomeActivity home = AppHost.waitForScreen(HomeActivity.class);
        AppHost.waitUntil(() -> MCYApplication.getInstance().currentChild != null);
        HomeSchoolFragment school = new HomeSchoolFragment();
        // The fragment is added straight onto home's content with commitNow, so its view exists
        // when the next line reads it.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, school).commitNow();
        RecyclerView newest = school.getView().findViewById(R.id.rvNewestDynamic);
        AppHost.waitUntil(() -> newest.getChildCount() == 1);
        assertTrue(texts(school.getView()).containsAll(List.of("李小禾", "王老师")));

        View tip = school.getView().findViewById(R.id.tvNoFunctionTip);
        // An entry with no function shows the tip.
        assertTrue(school.getView().findViewById(R.id.llLeave).performClick());
        assertEquals(View.VISIBLE, tip.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The message entry hides the tip again and opens the chat.
        assertTrue(school.getView().findViewById(R.id.llMsg).performClick());
        assertEquals(View.GONE, tip.getVisibility());
        AppHost.waitForScreen(ChatActivity.class);
        // The looper is idled after opening the chat before the fragment's feed entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(school.getView().findViewById(R.id.rlDynamic).performClick());
        AppHost.waitForScreen(ActivityNoticeActivity.class);
    }

    @Test
    public void theActivityDetailOpensThroughItsManifestEntry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class);
        // A non-null resolve shows the manifest declares the activity, before it is built from the
        // same intent.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null);
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        assertTrue(texts(details.getWindow().getDecorView()).contains("动态详情"));
    }
}
