/*
 * Tests the home tab's jobs against the in-process backend. Before each test it seeds a parent and
 * one child with a single physique record, and afterwards it reads the store to check what the app
 * sent. Each test opens home, waits for the child's name, then taps into a screen and waits on
 * visible text or adapter data. Helpers read what the user would see: visible texts via AppHost,
 * the data of BaseQuickAdapter lists, fragments of paged screens by index, and Robolectric's
 * latest dialog, popup and toast. Timed steps, such as the sign-in popup and the card steps,
 * advance the main looper's clock with idleFor rather than waiting for real.
 */
package com.syraren.mcy.patriarch.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.mcy.patriarch.business.model.Basket;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.FootMaterial;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.business.model.diet.TMCDish;
import com.syraren.mcy.patriarch.business.model.health.HealthReport;
import com.syraren.mcy.patriarch.module.basket.activity.BasketMergeListActivity;
import com.syraren.mcy.patriarch.module.basket.activity.CalendarSelectActivity;
import com.syraren.mcy.patriarch.module.diet.activity.DietAdjustActivity;
import com.syraren.mcy.patriarch.module.diet.activity.DietAdjustDetailActivity;
import com.syraren.mcy.patriarch.module.diet.activity.FitAndTabooFoodActivity;
import com.syraren.mcy.patriarch.module.diet.activity.SearchFitFoodActivity;
import com.syraren.mcy.patriarch.module.home.activity.AssessmentReportActivity;
import com.syraren.mcy.patriarch.module.home.activity.EvaluationWebActivity;
import com.syraren.mcy.patriarch.module.home.activity.RecipesRecommendActivity;
import com.syraren.mcy.patriarch.module.home.activity.TCMRecommendDishActivity;
import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.rsp.AutomaticSigninRsp;
import com.syraren.mcy.patriarch.module.common.JSCallAndroid;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.home.activity.HealthAssessmentActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.home.activity.MorningCheckDetailActivity;
import com.syraren.mcy.patriarch.module.home.activity.MorningCheckListActivity;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.HomeApi;
import com.syraren.mcy.server.Store;

import java.text.DecimalFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs of the home tab: the dashboard and current child, sign-in, menus, assessments, morning
 * checks, diet conditioning, shopping list and web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {
    /**
     * The parent and its first child, created before each test. Tests read fields the app changes
     * through the backend, such as springBuds and currentChildId, and set some directly, such as
     * schoolId.
     */
    private Store.User parent;
    private Store.Child child;

    @Before
    public void parentWithChild() {
        AppHost.connect();
        parent = AppHost.returningParent("13800003333");
        // five years and two months old: the growth band of 60 months, 1250 kcal a day
        child = BackendServer.store().addChild(parent, "小禾", "1", LocalDate.now().minusYears(5).minusMonths(2).toString(), "1", "爸爸");
        // One physique record dated today gives the dashboard its height, weight and BMI. The
        // second child added in one test has none.
        Store.Physique p = new Store.Physique();
        p.date = LocalDate.now().toString();
        p.height = 110f;
        p.weight = 15.5f;
        child.physiques.add(p);
    }

    @After
    public void stopBackend() {
        AppHost.disconnect();
    }

    /** The home tab, once it shows the current child. */
    private HomeActivity home(String childName) {
        // Launch passes through the start screen. The child's name is filled in only after data
        // loads, so waiting on it leaves the dashboard ready for the caller.
        AppHost.launch();
        HomeActivity home = AppHost.waitForScreen(HomeActivity.class);
        AppHost.waitUntil(() -> childName.equals(text(home, R.id.tvChildName)));
        return home;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        AppHost.visibleTexts(root, out);
        return out;
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static String text(Activity activity, int id) {
        // Assumes the id names a TextView; a missing view throws here.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets ButterKnife take the next tap (it re-enables taps from the looper). */
    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs every task due within that time. Delayed
        // posts, like the popup's timeout, run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitForText(View root, String text) {
        AppHost.waitUntil(() -> texts(root).contains(text));
    }

    /** The row of the list at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind a holder for a position that is off screen.
        // findViewHolderForAdapterPosition returns null until layout has run.
        list.scrollToPosition(position);
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names of the list's rows, as its adapter holds them. */
    private static List<String> names(RecyclerView list, Function<Object, String> name) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data, not the views, so rows that were never laid out are included.
        // The cast assumes the list uses a BaseQuickAdapter.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(name.apply(item));
        }
        return out;
    }

    /** Rows of data in the list (its empty view not counted). */
    private static int rows(RecyclerView list) {
        // Counts data items only. The empty view is not in getData, so an empty list gives 0 even
        // while its empty view shows.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The view of that id on the page (fragment) of that index. */
    private static <T extends View> T inPage(FragmentActivity activity, int index, int id) {
        // Relies on the fragment manager's list order matching the pager's page order, with index
        // 0 as the first page.
        return activity.getSupportFragmentManager().getFragments().get(index).getView().findViewById(id);
    }

    private static RecyclerView page(FragmentActivity activity, int index) {
        return inPage(activity, index, R.id.recyclerView);
    }

    @Test
    public void dashboardShowsTheChildAndExplainsBmi() {
        HomeActivity home = home("小禾");
        // BMI is weight over height in metres squared: 15.5 / (1.10 × 1.10) = 15.5 / 1.21 ≈ 12.81,
        // shown as 12.8.
        AppHost.waitUntil(() -> "110.0".equals(text(home, R.id.tvHeight)));
        assertEquals("15.5", text(home, R.id.tvWeight));
        assertEquals("12.8", text(home, R.id.tvBMIText));
        assertEquals("偏低", text(home, R.id.tvMBIType));
        // The birth date set five years and two months back gives this age text; the assertion
        // below shows the app took the server's child as current.
        assertEquals("5岁2个月", text(home, R.id.tvChildAge));
        assertEquals(child.id, MCYApplication.getInstance().getCurrentChildId());

        // Tapping the BMI block opens a dialog whose tip text is the bmi_explain string.
        assertTrue(home.findViewById(R.id.llMBI).performClick());
        TextView explained = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip);
        assertEquals(home.getString(R.string.bmi_explain), explained.getText().toString());
    }

    @Test
    public void switchingTheChildRetargetsTheHomeTab() {
        // The second child has a record of 100 of dish D003 under meal key 1 today, so the diet
        // tab has a day to list for it.
        Store.Child second = BackendServer.store().addChild(parent, "小苗", "2", "2023-05-01", "1", "爸爸");
        Store.DishRecord eaten = new Store.DishRecord();
        eaten.code = "D003";
        eaten.wgt = 100;
        BackendServer.store().dietDay(second, LocalDate.now().toString()).meals.put(1, new ArrayList<>(Arrays.asList(eaten)));
        HomeActivity home = home("小禾");
        AdapterView<?> gallery = home.findViewById(R.id.galleryAvatar);
        AppHost.waitUntil(() -> gallery.getAdapter().getCount() > 0);
        // Position 1 of the avatar gallery is the second child, after the first at 0.
        // AdapterView.performItemClick with a null view still reaches the item click listener.
        gallery.performItemClick(null, 1, 1);

        AppHost.waitUntil(() -> "小苗".equals(text(home, R.id.tvChildName)));
        // The switch is stored both on the server and in the application, each set to the second
        // child's id.
        assertEquals(second.id, parent.currentChildId);
        assertEquals(second.id, MCYApplication.getInstance().getCurrentChildId());
        // the diet tab, which follows CurrentChildChangeEvent, now lists the second child's day
        AppHost.tapText(home.findViewById(R.id.tabLayout), "饮食记录");
        // The diet tab is fragment 1. Its list shows today as month and day, for example 3月7日 on
        // the seventh of March.
        View days = home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        LocalDate today = LocalDate.now();
        AppHost.waitUntil(() -> texts(days).contains(today.getMonthValue() + "月" + today.getDayOfMonth() + "日"));
        // The second child has no physique record, so the BMI text falls back to --.
        assertEquals("--", text(home, R.id.tvBMIText));
    }

    @Test
    public void dailySignInOffersCardsAndTheTurnedCardAddsItsBuds() {
        home("小禾");
        // Signing in happens on opening home. The first popup shows the 5 buds granted, and the
        // parent's balance is 5 at that point.
        AppHost.waitUntil(() -> shadowOf(MCYApplication.getInstance()).getLatestPopupWindow() != null);
        PopupWindow signed = shadowOf(MCYApplication.getInstance()).getLatestPopupWindow();
        assertTrue(signed.isShowing());
        assertEquals(5, parent.springBuds);
        assertEquals("[5]", texts(signed.getContentView()).toString());

        // After 3000 ms the popup is gone and the dialog with three cards is showing.
        idleFor(3000);
        assertFalse(signed.isShowing());
        Dialog cards = ShadowDialog.getLatestDialog();
        assertTrue(cards.isShowing());
        AdapterView<?> grid = cards.findViewById(R.id.gvSign);
        assertEquals(3, grid.getAdapter().getCount());
        // The card's buds are read from the adapter before the tap, so the win dialog and the new
        // balance can be checked against it.
        int buds = ((AutomaticSigninRsp.CardInf) grid.getAdapter().getItem(1)).getSpringBuds();
        // Waits for the grid to lay out its three children; getChildAt returns null before that.
        AppHost.waitUntil(() -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Two clock steps, 600 ms then 1600 ms, let the delayed steps after the tap run before the
        // result dialog is read.
        idleFor(600);
        idleFor(1600);
        Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(won.isShowing());
        assertEquals(String.valueOf(buds), ((TextView) won.findViewById(R.id.tvWinningName)).getText().toString());
        // The server adds the card's buds to the 5; for example, a 3-bud card makes 8. It records
        // the gain as the last bud record with srcType 1 and clears the offered cards.
        AppHost.waitUntil(() -> parent.springBuds == 5 + buds);
        assertEquals(1, parent.budRecords.get(parent.budRecords.size() - 1).srcType);
        assertTrue(parent.offeredCards.isEmpty());
    }

    @Test
    public void aSecondCardTappedWhileTheFirstTurnsWinsNothing() {
        home("小禾");
        AppHost.waitUntil(() -> shadowOf(MCYApplication.getInstance()).getLatestPopupWindow() != null);
        idleFor(3000);
        AdapterView<?> grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvSign);
        int buds = ((AutomaticSigninRsp.CardInf) grid.getAdapter().getItem(0)).getSpringBuds();
        AppHost.waitUntil(() -> grid.getChildCount() == 3);
        // Card 0 is tapped and card 2 right after, before the clock moves. Only card 0's buds are
        // shown and added.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        idleFor(600);
        idleFor(1600);
        Dialog won = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(buds), ((TextView) won.findViewById(R.id.tvWinningName)).getText().toString());
        AppHost.waitUntil(() -> parent.springBuds == 5 + buds);
    }

    @Test
    public void aHomeClosedWhileTheSignInPopupShowsGetsNoCards() {
        HomeActivity home = home("小禾");
        AppHost.waitUntil(() -> shadowOf(MCYApplication.getInstance()).getLatestPopupWindow() != null);
        // Home is finished before the 3000 ms timeout. Afterwards the latest dialog is absent,
        // hidden or not the card grid, so no cards appear for a closed screen.
        home.finish();
        idleFor(3000);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing() || latest.findViewById(R.id.gvSign) == null);
    }

    @Test
    public void morningChecksOfTheSchoolAreListedWithTheirDetails() {
        // Records a school morning check of 37.6 with two symptoms. The list joins the symptoms
        // with 、 and adds ℃ to the temperature.
        HomeApi.recordMorningCheck(child.id, "37.6", "发热", "咳嗽");
        HomeActivity home = home("小禾");
        assertTrue(home.findViewById(R.id.iconMorningCheck).performClick());
        MorningCheckListActivity list = AppHost.waitForScreen(MorningCheckListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitForText(rows, "发热、咳嗽");
        assertTrue(texts(rows).containsAll(Arrays.asList("入园", "37.6℃")));

        // Row 0 is the only check, and it is already laid out because its text appeared.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        MorningCheckDetailActivity detail = AppHost.waitForScreen(MorningCheckDetailActivity.class);
        waitForText(detail.getWindow().getDecorView(), "37.6℃");
        List<String> shown = texts(detail);
        assertTrue(shown.containsAll(Arrays.asList(LocalDate.now().toString(), "体温", "37.6℃", "发热", "咳嗽")));
    }

    @Test
    public void menusOfTheDayForTheChildKeepSwapsAndGiveTheShoppingList() {
        HomeActivity home = home("小禾");
        assertTrue(home.findViewById(R.id.llRecipeRecommend).performClick());
        RecipesRecommendActivity menu = AppHost.waitForScreen(RecipesRecommendActivity.class);
        RecyclerView meals = page(menu, 0);
        waitForText(meals, "早餐（推荐）");
        // The expected total sums each meal's kcal from the adapter and formats it with #.##. For
        // example, 400.25 + 500 + 350.5 is shown as 1250.75, and 1250.0 as 1250.
        float kcal = 0;
        for (Object meal : ((BaseQuickAdapter<?, ?>) meals.getAdapter()).getData()) {
            kcal += ((Meal) meal).getKcal();
        }
        assertEquals("总计：" + new DecimalFormat("#.##").format(kcal) + "千卡", ((TextView) inPage(menu, 0, R.id.tvAmount)).getText().toString());

        // Swapping lunch, row 1, changes its dish names. The server keeps swaps per child and day
        // under the key id#date, here a list of size 3 under 午餐.
        List<String> lunch = dishNames(meals, 1);
        assertTrue(row(meals, 1).findViewById(R.id.tvChange).performClick());
        AppHost.waitUntil(() -> !lunch.equals(dishNames(meals, 1)));
        assertEquals(3, BackendServer.store().menuSwaps.get(child.id + "#" + LocalDate.now()).get("午餐").size());

        RecyclerView breakfast = row(meals, 0).findViewById(R.id.recyclerView);
        assertTrue(row(breakfast, 0).findViewById(R.id.ivSwitch).performClick());
        // The one-element array lets the lambda hand out the popup content it found, since a local
        // variable a lambda uses must be effectively final. The wait ends when the latest popup is
        // the dish chooser, the one with tvOK.
        View[] popup = new View[1];
        AppHost.waitUntil(() -> (popup[0] = shadowOf(MCYApplication.getInstance()).getLatestPopupWindow().getContentView()).findViewById(R.id.tvOK) != null);
        View choices = popup[0];
        // OK without a chosen dish only shows a toast.
        assertTrue(choices.findViewById(R.id.tvOK).performClick());
        assertEquals("请选择菜肴", ShadowToast.getTextOfLatestToast());
        RecyclerView options = choices.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> rows(options) > 0);
        // The first option's name is read from the adapter, the option is tapped, and OK puts it
        // into breakfast.
        String chosen = ((Dish) ((BaseQuickAdapter<?, ?>) options.getAdapter()).getItem(0)).getDishName();
        row(options, 0).performClick();
        assertTrue(choices.findViewById(R.id.tvOK).performClick());
        AppHost.waitUntil(() -> dishNames(meals, 0).contains(chosen));

        // Going to the next day and back reloads today's menu. The chosen dish is still in
        // breakfast, so the choice was kept and not only shown.
        tap(menu.findViewById(R.id.ivNextDay));
        tap(menu.findViewById(R.id.ivPreviousDay));
        idleFor(600);
        waitForText(meals, "早餐（推荐）");
        assertTrue(dishNames(meals, 0).contains(chosen));

        assertTrue(inPage(menu, 0, R.id.llBasket).performClick());
        BasketMergeListActivity basket = AppHost.waitForScreen(BasketMergeListActivity.class);
        // The basket has two pages of lists, and each waits for rows.
        RecyclerView mainList = inPage(basket, 0, R.id.rvBasket);
        RecyclerView auxList = inPage(basket, 1, R.id.rvBasket);
        AppHost.waitUntil(() -> rows(mainList) > 0 && rows(auxList) > 0);
        List<String> shown = texts(row(mainList, 0));
        assertEquals(((Basket) ((BaseQuickAdapter<?, ?>) mainList.getAdapter()).getItem(0)).getName(), shown.get(0));
        // Each row shows the item's name, then two weights with one decimal and 克, for example
        // 12.5克.
        assertTrue(shown.toString(), shown.get(1).matches("\\d+\\.\\d克") && shown.get(2).matches("\\d+\\.\\d克"));

        // Giving the child a school is what the school-menu page below needs.
        child.schoolId = "SC001";
        // The loop taps next day past a weekend: from Saturday (6) it taps twice to reach Monday
        // (1), and on a weekday it does not tap at all.
        for (LocalDate day = LocalDate.now(); day.getDayOfWeek().getValue() > 5; day = day.plusDays(1)) {
            tap(menu.findViewById(R.id.ivNextDay));
        }
        idleFor(600);
        ((ViewPager) menu.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 holds the school menu, with breakfast, lunch and dinner in that order.
        waitForText(page(menu, 1), "早餐（校餐）");
        assertEquals("[早餐, 午餐, 晚餐]", names(page(menu, 1), m -> ((Meal) m).getMealName()).toString());
    }

    /** The dish names of the meal in the row of the menu list. */
    private static List<String> dishNames(RecyclerView meals, int position) {
        List<String> out = new ArrayList<>();
        // Reads dishes from the meal data at that position, so it works while the row is off
        // screen.
        for (Dish dish : ((Meal) ((BaseQuickAdapter<?, ?>) meals.getAdapter()).getItem(position)).getDishes()) {
            out.add(dish.getDishName());
        }
        return out;
    }

    @Test
    public void assessmentPageGetsTheChildAndItsBridgeLinksToTcmRecipes() {
        HomeActivity home = home("小禾");
        assertTrue(home.findViewById(R.id.iconAppraisal).performClick());
        HealthAssessmentActivity assess = AppHost.waitForScreen(HealthAssessmentActivity.class);
        assertTrue(assess.findViewById(R.id.rlNutrition).performClick());
        EvaluationWebActivity web = AppHost.waitForScreen(EvaluationWebActivity.class);
        WebView page = web.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The web page is loaded with the child's id and a sign parameter, and with the stored JWT
        // as its Authorization header.
        assertTrue(url, url.startsWith("https://server.example/webapp/module/healthAssessment.html?"));
        assertTrue(url, url.contains("childId=" + child.id) && url.contains("&sign="));
        assertEquals(SignBuilder.getJwtKey(web), shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));

        // Back on the page opens a CommonDialog instead of leaving.
        web.onBackPressed();
        AppHost.waitUntil(() -> !web.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(web.getSupportFragmentManager().getFragments().get(0) instanceof CommonDialog);
        assertFalse(web.isFinishing());
        // The JavaScript interface registered as app is called directly. The title set through
        // onTitleChanged then shows on screen.
        JSCallAndroid bridge = (JSCallAndroid) shadowOf(page).getJavascriptInterface("app");
        bridge.onTitleChanged("营养评估结果");
        bridge.onClose();
        waitForText(web.getWindow().getDecorView(), "营养评估结果");
        ((CommonDialog) web.getSupportFragmentManager().getFragments().get(0)).dismiss();
        // With the dialog dismissed, back finishes the activity.
        web.onBackPressed();
        assertTrue(web.isFinishing());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mcy://linktoRecipeXX&" + child.id);
        TCMRecommendDishActivity wrong = AppHost.waitForScreen(TCMRecommendDishActivity.class);
        AppHost.waitUntil(() -> "体质类型不存在：XX".equals(ShadowToast.getTextOfLatestToast()));
        // Two types separated by a comma list these six dishes in this order.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mcy://linktoRecipeqixu,yinxu&" + child.id);
        TCMRecommendDishActivity recipes = AppHost.waitForScreen(TCMRecommendDishActivity.class);
        RecyclerView dishes = recipes.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> !names(dishes, d -> ((TMCDish) d).getName()).isEmpty());
        assertEquals("[牛奶燕麦粥, 蒸红薯, 清蒸鲈鱼, 香蕉苹果沙拉, 清炒菠菜, 西兰花炒虾仁]", names(dishes, d -> ((TMCDish) d).getName()).toString());
    }

    @Test
    public void reportsOfTheAssessmentServiceAreListedByTypeAndOpen() {
        // Reports of type 2 and type 1 are added. The list of all shows the type 1 report first,
        // page 1 holds only type 2, and page 2 holds the other.
        HomeApi.addHealthReport(child.id, 2, "营养健康评估报告");
        Store.HealthReport tcm = HomeApi.addHealthReport(child.id, 1, "中医体质测评报告");
        HomeActivity home = home("小禾");
        assertTrue(home.findViewById(R.id.iconAppraisal).performClick());
        HealthAssessmentActivity assess = AppHost.waitForScreen(HealthAssessmentActivity.class);
        assertTrue(assess.findViewById(R.id.ivRight).performClick());
        AssessmentReportActivity reports = AppHost.waitForScreen(AssessmentReportActivity.class);
        RecyclerView all = page(reports, 0);
        RecyclerView nutrition = page(reports, 1);
        RecyclerView constitution = page(reports, 2);
        AppHost.waitUntil(() -> rows(all) == 2 && rows(nutrition) == 1);
        assertEquals("[中医体质测评报告, 营养健康评估报告]", names(all, r -> ((HealthReport) r).getReportName()).toString());
        assertEquals("[营养健康评估报告]", names(nutrition, r -> ((HealthReport) r).getReportName()).toString());
        AppHost.waitUntil(() -> rows(constitution) == 1);

        row(all, 0).performClick();
        EvaluationWebActivity web = AppHost.waitForScreen(EvaluationWebActivity.class);
        // Opening a report loads its reportUrl with &childId= and the child's id appended.
        assertEquals(tcm.reportUrl + "&childId=" + child.id, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void dietAdviceForTheChildsTagListsAndSearchesItsFoods() {
        HomeActivity home = home("小禾");
        assertTrue(home.findViewById(R.id.iconDiet).performClick());
        DietAdjustActivity diet = AppHost.waitForScreen(DietAdjustActivity.class);
        // The advice screen shows the child's tags and diseases; tapping the tag opens its detail.
        waitForText(diet.findViewById(R.id.flowLabel), "体重偏低");
        assertEquals("小禾的标签", text(diet, R.id.tvLabel));
        assertTrue(texts(diet.findViewById(R.id.flowDisease)).contains("缺铁性贫血"));
        AppHost.tapText(diet.findViewById(R.id.flowLabel), "体重偏低");

        DietAdjustDetailActivity detail = AppHost.waitForScreen(DietAdjustDetailActivity.class);
        RecyclerView blocks = detail.findViewById(R.id.recyclerView);
        waitForText(blocks, "调理建议");
        assertTrue(texts(detail).containsAll(Arrays.asList("营养调理", "体重偏低", "增加主食和优质蛋白，每天加一次点心。")));
        // The current tag is switched through a popup, and the advice text changes to the other
        // tag's.
        tap(detail.findViewById(R.id.tvCurTag));
        AppHost.tapText(shadowOf(MCYApplication.getInstance()).getLatestPopupWindow().getContentView(), "体重偏高");
        waitForText(blocks, "控制油脂和甜食，主食粗细搭配，多吃蔬菜。");
        // The more button on row 1 opens the list of fitting foods.
        assertTrue(row(blocks, 1).findViewById(R.id.ivMore).performClick());

        FitAndTabooFoodActivity fit = AppHost.waitForScreen(FitAndTabooFoodActivity.class);
        RecyclerView foods = fit.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> !names(foods, f -> ((FootMaterial) f).getName()).isEmpty());
        assertTrue(texts(fit).contains("适宜食材"));
        assertEquals("[菠菜, 西兰花, 胡萝卜, 燕麦, 番茄]", names(foods, f -> ((FootMaterial) f).getName()).toString());

        assertTrue(fit.findViewById(R.id.llSearch).performClick());
        SearchFitFoodActivity search = AppHost.waitForScreen(SearchFitFoodActivity.class);
        EditText field = search.findViewById(R.id.etSearch1);
        // Searching with an empty field shows a toast.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入食物名称", ShadowToast.getTextOfLatestToast());
        // Of the five foods listed before, only 菠菜 contains 菜, so the search finds just that one.
        field.setText("菜");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> !names(found, f -> ((FootMaterial) f).getName()).isEmpty());
        assertEquals("[菠菜]", names(found, f -> ((FootMaterial) f).getName()).toString());
    }

    @Test
    public void shoppingDateCalendarShowsTheMonth() {
        // Built directly with an explicit intent and no extras. Days 1 and 28 exist in every
        // month, so the check holds whatever the current month is.
        Activity calendar = Robolectric.buildActivity(CalendarSelectActivity.class,
                new Intent(MCYApplication.getInstance(), CalendarSelectActivity.class)).setup().get();
        List<String> shown = texts(calendar);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("选择买菜日期", "确定", "1", "28")));
    }
}
