/*
 * Robolectric tests of the Spring Buds points screens (growth, goods exchange with an SMS code,
 * records, history, tasks, sign-in calendar) and of the referral centre and QR code, run against
 * the in-process BackendServer on a fixed 411x891 dp screen. Each test signs in the parent with
 * PHONE, seeds the store, enters through a row of the Mine tab, and polls with AppHost.waitUntil
 * until a screen, toast or stored value appears. Small helpers read view text, tap rows, wait for
 * dialogs and toasts, and walk the calendar's view tree for marked days and text colours. The
 * order of steps matters: earlier screens stay in the back stack and are reused.
 */
package com.syraren.mcy.patriarch.module.mine;

import static com.syraren.mcy.patriarch.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.account.activity.LoginActivity;
import com.syraren.mcy.patriarch.module.account.activity.RegisterActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.BudChangeDetailActivity;
import com.syraren.mcy.patriarch.module.mine.activity.BudChangeRecordeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.BudDetailActivity;
import com.syraren.mcy.patriarch.module.mine.activity.BudGrowthActivity;
import com.syraren.mcy.patriarch.module.mine.activity.BudTaskActivity;
import com.syraren.mcy.patriarch.module.mine.activity.CommodityExchangeActivity;
import com.syraren.mcy.patriarch.module.common.util.PhotoPathHelper;
import com.syraren.mcy.patriarch.module.mine.activity.My2dCodeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.MySpreadActivity;
import com.syraren.mcy.patriarch.module.mine.activity.MySpreadScoreActivity;
import com.syraren.mcy.patriarch.module.mine.activity.MySpreadScoreDetailActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SpreadWinScoreActivity;
import com.syraren.mcy.patriarch.module.mine.activity.PersonalDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SignCalendarActivity;
import com.syraren.mcy.patriarch.module.mine.event.SetDefaultAddressUpdateEvent;
import com.syraren.mcy.patriarch.module.mine.widget.SignCalendarItemView;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.Store;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Spring Buds and referral through the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BudsJobsTest {
    /**
     * Doubles as the login, the backend key for userByPhone and the number whose last SMS code is
     * read.
     */
    private static final String PHONE = "13800004747";
    private Store.User parent;

    @Before
    public void returningParent() {
        AppHost.connect();
        // A frame is drawn as soon as it is asked for, before a network answer arrives, as on a device.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // The Choreographer frame delay is set to zero before sign-in, so frames requested during
        // it draw at once.
        parent = AppHost.returningParent(PHONE);
    }

    @After
    public void stopBackend() {
        AppHost.disconnect();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a row that shows the text and taps it. */
    private static void tapRow(RecyclerView list, String text) {
        // Waits for a row with the text to be bound before tapping it, since rows fill in after
        // network answers.
        AppHost.waitUntil(() -> AppHost.viewWithText(list, text) != null);
        AppHost.tapText(list, text);
    }

    /** Launches the app and taps the row of the Mine tab. */
    private static void fromMineTab(int row) {
        AppHost.launch();
        HomeActivity home = AppHost.waitForScreen(HomeActivity.class);
        AppHost.tapText(home.findViewById(R.id.tabLayout), "我的");
        // The row of the Mine tab is only tapped once it is attached and shown.
        AppHost.waitUntil(() -> home.findViewById(row) != null && home.findViewById(row).isShown());
        // Waits until the store holds a sign-in date for the user; where a test seeded dates
        // beforehand, this passes at once.
        AppHost.waitUntil(() -> !BackendServer.store().userByPhone(PHONE).signinDates.isEmpty());
        assertTrue(home.findViewById(row).performClick());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Dialog latestDialog() {
        // Returns the latest dialog once one is showing; a dialog from an earlier step that is
        // still showing would also satisfy it.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void toast(String text) {
        // Idles first so a toast posted to the main looper is shown before waiting for its exact
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void exchangeBudsForGoodsWithAnSmsCodeThenSeeTheRecordAndHistory() throws Exception {
        // After this the growth screen shows 100 buds, the starting balance of the exchange below.
        BackendServer.store().addBuds(parent, 0, 95, "每日签到");
        MCYApplication mcy = MCYApplication.getInstance();
        // Gives the locally saved user a name before any screen opens, so the screens read it from
        // local storage.
        User user = mcy.findLastLoginUser();
        user.setName("王芳");
        mcy.saveUser(user);

        fromMineTab(R.id.ryBudGrowth);
        BudGrowthActivity growth = AppHost.waitForScreen(BudGrowthActivity.class);
        AppHost.waitUntil(() -> "100".equals(text(growth, R.id.tvBudNum)));
        assertEquals("2", text(growth, R.id.tvLevelCount));
        assertEquals("0/100", text(growth, R.id.tvBudCount));
        tapRow(growth.findViewById(R.id.recyclerView), "儿童保温水杯");

        CommodityExchangeActivity goods = AppHost.waitForScreen(CommodityExchangeActivity.class);
        // The item costs 30 buds against a balance of 100.
        AppHost.waitUntil(() -> "30".equals(text(goods, R.id.tvBudCount)));
        assertEquals("100", text(goods, R.id.tvCurrentCount));
        assertTrue(goods.findViewById(R.id.btnExchange).performClick());
        // The exchange popup is a private field, read by reflection to reach its content view.
        java.lang.reflect.Field field = CommodityExchangeActivity.class.getDeclaredField("budExchangePopup");
        field.setAccessible(true);
        View popup = ((android.widget.PopupWindow) field.get(goods)).getContentView();
        // the address screen, opened from the popup, announces the address just made default
        org.greenrobot.eventbus.EventBus.getDefault().post(new SetDefaultAddressUpdateEvent("王芳", PHONE, "杭州市西湖区文三路1号"));
        assertEquals("杭州市西湖区文三路1号", ((TextView) popup.findViewById(R.id.tvAddress)).getText().toString());
        // Raising the quantity to 2 doubles the price: 2 × 30 = 60, as the popup shows.
        assertTrue(popup.findViewById(R.id.tvAdd).performClick());
        assertEquals("60", ((TextView) popup.findViewById(R.id.tvBudCount)).getText().toString());
        assertTrue(popup.findViewById(R.id.btnConfirm).performClick());

        Dialog sms = latestDialog();
        assertTrue(sms.findViewById(R.id.btnSend).performClick());
        // Waits until the backend has issued a code for PHONE before typing a wrong one.
        AppHost.waitUntil(() -> BackendServer.lastSmsCode(PHONE) != null);
        ((EditText) sms.findViewById(R.id.etCode)).setText("000000".equals(BackendServer.lastSmsCode(PHONE)) ? "111111" : "000000");
        assertTrue(sms.findViewById(R.id.btnDetermine).performClick());
        toast("验证码错误");
        // The wrong code leaves the balance at 100.
        assertEquals(100, parent.springBuds);

        // Confirming again opens a fresh dialog, and the code issued before is entered this time.
        assertTrue(popup.findViewById(R.id.btnConfirm).performClick());
        Dialog again = latestDialog();
        ((EditText) again.findViewById(R.id.etCode)).setText(BackendServer.lastSmsCode(PHONE));
        assertTrue(again.findViewById(R.id.btnDetermine).performClick());
        BudChangeRecordeActivity records = AppHost.waitForScreen(BudChangeRecordeActivity.class);
        // The right code charges 60: 100 − 60 = 40, and one order is stored with quantity 2 and
        // the address from the event.
        assertEquals(40, parent.springBuds);
        Store.GoodsOrder order = BackendServer.store().goodsOrders.get(0);
        assertEquals(2, order.num);
        assertEquals("杭州市西湖区文三路1号", order.addr);

        tapRow(records.findViewById(R.id.recyclerView), "儿童保温水杯");
        BudChangeDetailActivity detail = AppHost.waitForScreen(BudChangeDetailActivity.class);
        // The detail screen loads its order by number, checked against the stored order.
        AppHost.waitUntil(() -> order.orderNo.equals(text(detail, R.id.tvOrderNo)));
        assertEquals("60", text(detail, R.id.tvPayBud));
        assertEquals("杭州市西湖区文三路1号", text(detail, R.id.tvAddress));

        // The growth screen is still in the back stack, so its history entry can be tapped
        // directly.
        assertTrue(growth.findViewById(R.id.llyBudExchange).performClick());
        BudDetailActivity history = AppHost.waitForScreen(BudDetailActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> AppHost.viewWithText(list, "每日签到") != null);
        List<String> rows = texts(list);
        // The spend of 60 appears above the earlier earning of 95.
        assertTrue(rows.toString(), rows.indexOf("- 60") < rows.indexOf("+ 95"));
        tapRow(list, "- 60");
        AppHost.waitForScreen(BudChangeDetailActivity.class);

        tapRow(growth.findViewById(R.id.recyclerView), "绘本《好饿的毛毛虫》");
        CommodityExchangeActivity book = AppHost.waitForScreen(CommodityExchangeActivity.class);
        // The book costs 80, more than the 40 left.
        AppHost.waitUntil(() -> "40".equals(text(book, R.id.tvCurrentCount)) && "80".equals(text(book, R.id.tvBudCount)));
        assertTrue(book.findViewById(R.id.btnExchange).performClick());
        // Too few buds stops the exchange with a toast, and no second order is stored.
        toast("您的春芽数不足哦!");
        assertEquals(1, BackendServer.store().goodsOrders.size());
    }

    @Test
    public void anExchangeOnTheSecondPageOfTheRecordOpensItsOwnOrder() {
        // 21 orders fill more than one page of the record list, whose first load holds 20.
        for (int i = 1; i <= 21; i++) {
            Store.GoodsOrder order = new Store.GoodsOrder();
            order.userId = parent.id;
            order.orderNo = "NO" + i;
            order.commodityCode = "";
            order.commodityName = "兑换" + i;
            order.time = Store.now();
            BackendServer.store().goodsOrders.add(order);
        }
        fromMineTab(R.id.ryBudGrowth);
        assertTrue(AppHost.waitForScreen(BudGrowthActivity.class).findViewById(R.id.llGreenShoots).performClick());
        RecyclerView list = AppHost.waitForScreen(BudChangeRecordeActivity.class).findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() > 20);
        // Scrolling to the last item makes the list load its second page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        tapRow(list, "兑换1");
        // The row "兑换1" must open order NO1; the intent extra shows the tapped row maps to its own
        // order, not a row of the first page.
        assertEquals("NO1", AppHost.waitForScreen(BudChangeDetailActivity.class).getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void budTasksShowProgressRewardAReferralAndJumpToTheScreenThatCompletesThem() {
        Store store = BackendServer.store();
        // Stores one referral by the parent; afterwards the balance is 25.
        store.referred(parent, store.addUser("13900004848", parent.pass, parent.id));
        fromMineTab(R.id.ryBudGrowth);
        BudGrowthActivity growth = AppHost.waitForScreen(BudGrowthActivity.class);
        assertTrue(growth.findViewById(R.id.tvTask).performClick());
        BudTaskActivity tasks = AppHost.waitForScreen(BudTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.ryViwBudTask);
        tapRow(list, "完善个人资料");
        List<String> rows = texts(list);
        // Each task row's texts run name, then another text, then progress, hence index + 2.
        assertEquals("0/1", rows.get(rows.indexOf("完善个人资料") + 2));
        // One sign-in day out of a 7-day streak.
        assertEquals("1/7", rows.get(rows.indexOf("连续签到") + 2));
        // The header shows the same balance the store holds.
        assertEquals(String.valueOf(parent.springBuds), text(tasks, R.id.tvBudCount));
        assertEquals(25, parent.springBuds);

        Dialog task = latestDialog();
        assertEquals("填写姓名、性别和生日", ((TextView) task.findViewById(R.id.tvTaskContent)).getText().toString());
        // The task dialog's button opens the screen that completes the task, here personal data.
        assertTrue(task.findViewById(R.id.btnTaskAccomplish).performClick());
        AppHost.waitForScreen(PersonalDataActivity.class);
        // Scrolls so the invite row is laid out before it is looked for.
        list.scrollToPosition(2);
        tapRow(list, "邀请好友");
        assertTrue(latestDialog().findViewById(R.id.btnTaskAccomplish).performClick());
        AppHost.waitForScreen(My2dCodeActivity.class);
    }

    @Test
    public void signInCalendarShowsTheDaysSignedInAndTheStreaks() {
        // Seeds the 10th and 11th of two months ago plus yesterday; with today's sign-in, the
        // streak is 2 days (yesterday, today), the longest run is 2 and the total is 4.
        LocalDate today = LocalDate.now();
        parent.signinDates.add(today.minusMonths(2).withDayOfMonth(10).toString());
        parent.signinDates.add(today.minusMonths(2).withDayOfMonth(11).toString());
        parent.signinDates.add(today.minusDays(1).toString());
        fromMineTab(R.id.ryBudGrowth);
        BudGrowthActivity growth = AppHost.waitForScreen(BudGrowthActivity.class);
        assertTrue(growth.findViewById(R.id.tvSignCalendar).performClick());
        SignCalendarActivity calendar = AppHost.waitForScreen(SignCalendarActivity.class);
        AppHost.waitUntil(() -> "2天".equals(text(calendar, R.id.tvContinueSignDays)));
        assertEquals("2天", text(calendar, R.id.tvMaxRecorde));
        assertEquals("4天", text(calendar, R.id.tvTotalSign));
        // today's sign-in offered cards that are not turned yet: its reward waits, shown as the gift
        List<String> thisDay = Collections.singletonList(String.valueOf(today.getDayOfMonth()));
        assertEquals(thisDay, marked(calendar.findViewById(R.id.calendarView), R.id.imgGiftIcon));

        // the cards come up on home once the sign-in popup closes; the turned card is claimed (ScoreAdd)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The card dialog comes up once the popup closes, hence the three seconds idled before it.
        AdapterView<?> cards = latestDialog().findViewById(R.id.gvSign);
        AppHost.waitUntil(() -> cards.getChildCount() == 3);
        // the flip is an animation: frames must take time for it to end
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        cards.performItemClick(cards.getChildAt(0), 0, 0);
        // Idles 2.1 s with 16 ms frames so the flip runs to its end, then frames go back to
        // immediate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // Once the turned card is claimed, the store holds no offered cards.
        AppHost.waitUntil(parent.offeredCards::isEmpty);
        assertTrue(growth.findViewById(R.id.tvSignCalendar).performClick());
        SignCalendarActivity checked = AppHost.waitForScreen(SignCalendarActivity.class);
        // Reopened after the claim, today shows the signed tick and no gift.
        AppHost.waitUntil(() -> marked(checked.findViewById(R.id.calendarView), R.id.imgSignIcon).containsAll(thisDay));
        assertEquals(Collections.emptyList(), marked(checked.findViewById(R.id.calendarView), R.id.imgGiftIcon));

        assertTrue(checked.findViewById(R.id.ivPrevious).performClick());
        // The header ends in the month padded to two digits, e.g. month 3 gives "03月".
        AppHost.waitUntil(() -> text(checked, R.id.tvDate).endsWith(String.format("%02d月", today.minusMonths(1).getMonthValue())));
        assertTrue(checked.findViewById(R.id.ivPrevious).performClick());
        AppHost.waitUntil(() -> text(checked, R.id.tvDate).endsWith(String.format("%02d月", today.minusMonths(2).getMonthValue())));
        // Two months back, exactly the seeded 10th and 11th carry a mark.
        assertEquals("[10, 11]", marked(checked.findViewById(R.id.calendarView), R.id.imgSignIcon, R.id.imgGiftIcon).toString());

        // a month without sign-ins still shows its weekends orange and its other days dark
        assertTrue(checked.findViewById(R.id.ivPrevious).performClick());
        AppHost.waitUntil(() -> text(checked, R.id.tvDate).endsWith(String.format("%02d月", today.minusMonths(3).getMonthValue())));
        // The month three back has no sign-ins, and both colours must still appear among its days.
        assertTrue(dayColours(checked.findViewById(R.id.calendarView)).containsAll(Arrays.asList(
                checked.getResources().getColor(R.color.text_color_fe790d), checked.getResources().getColor(R.color.text_found_323232))));
    }

    /** The text colours of the calendar's day numbers. */
    private static List<Integer> dayColours(View view) {
        List<Integer> out = new ArrayList<>();
        if (view instanceof SignCalendarItemView) {
            out.add(((TextView) view.findViewById(R.id.tvDay)).getCurrentTextColor());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(dayColours(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The days of the calendar that show one of the marks: the signed tick or the gift of a reward not yet checked. */
    private static List<String> marked(View view, int... marks) {
        List<String> out = new ArrayList<>();
        if (view instanceof SignCalendarItemView) {
            for (int mark : marks) {
                if (view.findViewById(mark).getVisibility() == View.VISIBLE) {
                    out.add(((TextView) view.findViewById(R.id.tvDay)).getText().toString());
                    break;
                }
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(marked(((android.view.ViewGroup) view).getChildAt(i), marks));
            }
        }
        return out;
    }

    @Test
    public void referralCentreCountsWhomIReferredTheirSearchAndMyPoints() {
        // A friend registers on their phone with my referral code.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.findViewById(R.id.tvRegister).performClick());
        Activity register = AppHost.waitForScreen(RegisterActivity.class);
        type(register, R.id.etPhoneNum, "13900005353");
        assertTrue(register.findViewById(R.id.tvSendVerifyCode).performClick());
        // The code is read from the backend only once the send button has turned disabled.
        AppHost.waitUntil(() -> !register.findViewById(R.id.tvSendVerifyCode).isEnabled());
        type(register, R.id.etVerifyCode, BackendServer.lastSmsCode("13900005353"));
        assertTrue(register.findViewById(R.id.btnValidate).performClick());
        // The password and referral code fields are filled only once validation has revealed them.
        AppHost.waitUntil(() -> register.findViewById(R.id.etSpreadCode) != null && register.findViewById(R.id.etSpreadCode).isShown());
        type(register, R.id.etPassword, "friend1");
        // The parent's openId serves as the referral code.
        type(register, R.id.etSpreadCode, parent.openId);
        assertTrue(register.findViewById(R.id.btnOk).performClick());
        AppHost.waitForScreen(HomeActivity.class);
        Store store = BackendServer.store();
        Store.User lei = store.userByPhone("13900005353");
        lei.name = "李雷";
        // The parent gets a second referral and the friend one of his own, so the parent's centre
        // counts 2 and 李雷's row shows 1.
        store.referred(parent, store.addUser("13900005354", parent.pass, parent.id));
        store.referred(lei, store.addUser("13900005355", parent.pass, lei.id));

        // Back on my phone.
        Activity mine = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(mine, R.id.etPhoneNum, PHONE);
        type(mine, R.id.etPassword, "secret1");
        assertTrue(mine.findViewById(R.id.btnLogin).performClick());
        AppHost.waitForScreen(HomeActivity.class);
        fromMineTab(R.id.rySpread);
        SpreadWinScoreActivity centre = AppHost.waitForScreen(SpreadWinScoreActivity.class);
        AppHost.waitUntil(() -> "2".equals(text(centre, R.id.tvPeopleNumber)));
        assertTrue(centre.findViewById(R.id.llScoreStore).performClick());
        toast("积分兑换商品即将上线哦，敬请期待~");

        assertTrue(centre.findViewById(R.id.llPeopleNum).performClick());
        MySpreadActivity spread = AppHost.waitForScreen(MySpreadActivity.class);
        RecyclerView people = spread.findViewById(R.id.recyclerView);
        tapRow(people, "李雷");
        // The list shows 匿名 for a user without a name, and phone numbers as the first three and
        // last four digits.
        assertTrue(texts(people).toString(), texts(people).containsAll(Arrays.asList("匿名", "139****5353", "推广用户数\n1")));
        ((EditText) spread.findViewById(R.id.etSearch1)).setText("5354");
        assertTrue(spread.findViewById(R.id.ivSearch1).performClick());
        AppHost.waitUntil(() -> AppHost.viewWithText(people, "李雷") == null);
        assertTrue(texts(people).contains("139****5354"));

        // The centre is still in the back stack, so its score entry is tapped directly.
        assertTrue(centre.findViewById(R.id.llMyScore).performClick());
        MySpreadScoreActivity score = AppHost.waitForScreen(MySpreadScoreActivity.class);
        AppHost.waitUntil(() -> "20".equals(text(score, R.id.tvBalance)));
        assertTrue(score.findViewById(R.id.llDetail).performClick());
        MySpreadScoreDetailActivity detail = AppHost.waitForScreen(MySpreadScoreDetailActivity.class);
        // Counts "+10" texts over every page the pager has laid out.
        AppHost.waitUntil(() -> Collections.frequency(texts(detail.findViewById(R.id.viewPager)), "+10") == 4);
        assertTrue(texts(detail.findViewById(R.id.viewPager)).toString(), texts(detail.findViewById(R.id.viewPager)).contains("推广积分"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myReferralQrCodeHoldsMyCodeAndSaves() throws Exception {
        fromMineTab(R.id.rySpread);
        SpreadWinScoreActivity centre = AppHost.waitForScreen(SpreadWinScoreActivity.class);
        assertTrue(centre.findViewById(R.id.ll2dCode).performClick());
        My2dCodeActivity code = AppHost.waitForScreen(My2dCodeActivity.class);
        // The code text is "推广码 " followed by the parent's openId.
        AppHost.waitUntil(() -> ("推广码 " + parent.openId).equals(text(code, R.id.tvSpreadCode)));
        assertTrue(((ImageView) code.findViewById(R.id.ivMy2dCode)).getDrawable() != null);

        // The storage permission is granted before saving.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(code.findViewById(R.id.ivRight).performClick());
        // The share popup is a private field, read by reflection.
        java.lang.reflect.Field field = My2dCodeActivity.class.getDeclaredField("sharePopup");
        field.setAccessible(true);
        View share = ((android.widget.PopupWindow) field.get(code)).getContentView();
        assertTrue(share.findViewById(R.id.tvSave).performClick());
        toast("二维码保存成功");
        // The image is written to the photo directory as the nickname followed by "的二维码.jpg", and
        // must not be empty.
        assertTrue(new File(PhotoPathHelper.getPhotoDir(), MCYApplication.getInstance().findLastLoginUser().getNickName() + "的二维码.jpg").length() > 0);
        // Saving also makes exactly one insert through the content resolver.
        assertEquals(1, shadowOf(code.getContentResolver()).getInsertStatements().size());
    }
}
