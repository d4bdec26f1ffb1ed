/*
 * Drives the parent app's diet screens end to end under Robolectric against an in-process backend.
 * Each test seeds a parent and a child through AppHost and BackendServer.store(), opens screens by
 * tapping views, and then checks both the text on screen and the records in the store. The UI
 * helpers (fragment, texts, dialog, confirm, drag, type, open, pickPhoto) act on views. The store
 * helpers (record, meal, customs, recorded, codes) read or write the store while holding its
 * monitor. The app reaches the backend off the test thread, so checks that follow an action go
 * through AppHost.waitUntil rather than being read at once.
 */
package com.syraren.mcy.patriarch.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.home.activity.RecipesRecommendActivity;
import com.syraren.mcy.patriarch.module.home.fragment.SubRecipesRecommendFragment;
import com.syraren.mcy.patriarch.module.nutrition.activity.DietRecordActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.syraren.mcy.patriarch.module.common.activity.ImagePickerActivity;
import com.syraren.mcy.patriarch.module.common.util.PhotoPathHelper;
import com.syraren.mcy.patriarch.module.mine.activity.AddCustomDietActivity;
import com.syraren.mcy.patriarch.module.mine.activity.AddCustomFoodActivity;
import com.syraren.mcy.patriarch.module.mine.activity.AddDietRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.CoustomFoodActivity;
import com.syraren.mcy.patriarch.module.mine.activity.CustomDishesAndFoodActivity;
import com.syraren.mcy.patriarch.module.mine.activity.DishAndFoodDetailActivity;
import com.syraren.mcy.patriarch.module.mine.activity.MineCollectionActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SearchDishActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SearchFoodActivity;
import com.syraren.mcy.patriarch.module.mine.activity.AddDrinkRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.CopyDietHistoryActivity;
import com.syraren.mcy.patriarch.module.mine.activity.DietHistoryActivity;
import com.syraren.mcy.patriarch.module.mine.activity.NutritionReportActivity;
import com.syraren.mcy.patriarch.module.mine.activity.WeekHeatBarActivity;
import com.syraren.mcy.patriarch.module.mine.fragment.FoodTypeFragment;
import com.syraren.mcy.patriarch.module.mine.fragment.HeatInFragment;
import com.syraren.mcy.patriarch.module.mine.fragment.MealsProportionFragment;
import com.syraren.mcy.patriarch.module.mine.fragment.NutrientsProportionFragment;
import com.syraren.mcy.patriarch.module.mine.activity.DietRecordDetailActivity;
import com.syraren.mcy.patriarch.module.mine.fragment.DietRecordsFragment;
import com.syraren.mcy.server.BackendServer;
import com.syraren.photomanager.model.LocalPhoto;
import com.syraren.mcy.server.DietApi;
import com.syraren.mcy.server.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Diet records and the food library. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DietRecordJobsTest {
    /**
     * Computed once when the class loads, in ISO yyyy-MM-dd form. This is the same form used by
     * the store's day keys and by the tvDate label that one test compares against it.
     */
    private static final String TODAY = LocalDate.now().toString();
    /**
     * Reassigned before every test and used as the owner of favourites in the store.
     */
    private Store.User parent;
    /**
     * Reassigned before every test; the store helpers read and write this child's days by
     * reference.
     */
    private Store.Child child;

    /**
     * Runs before each test: connects the host, logs in as a returning parent and adds one child
     * to the store for the rest of the test to use.
     */
    @Before
    public void returningParentWithAChild() {
        AppHost.connect();
        parent = AppHost.returningParent("13800003535");
        child = BackendServer.store().addChild(parent, "李小禾", "1", "2020-03-15", "1", "爸爸");
    }

    /**
     * Disconnects the host after each test, pairing with the connect in the method run before it.
     */
    @After
    public void stopBackend() {
        AppHost.disconnect();
    }

    /**
     * Scans only the fragments attached directly to the activity's support manager, and the first
     * instance of the type wins. It returns null while none is attached, which is why callers wait
     * before using the result.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * Flattens the visible texts under root into List.toString form, so neighbouring labels in one
     * row read as "a, b, c". Tests can then match a whole row with contains, such as a dish's
     * name, kcal and weight together.
     */
    private static String texts(View root) {
        List<String> out = new ArrayList<>();
        AppHost.visibleTexts(root, out);
        return out.toString();
    }

    /** Drags the ruler left by the given number of ticks (grams), as a finger would. */
    private static void drag(View ruler, int grams) {
        // One ruler tick is 8 dp converted to pixels. The finger moves left by grams ticks plus
        // half a tick in the drag's direction. For 50, it ends 50.5 ticks left of x = 2000, past
        // the 50th tick rather than on a boundary. A negative count moves right instead, which
        // lowers the weight.
        float tick = 8 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2000, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2000 - tick * grams - Math.signum(grams) * tick / 2, 10, 0));
    }

    /**
     * Returns the list held in the day's meal map for one type, or null when the day has no entry
     * for that type. Tests poll on both states, for example expecting null once the last dish of a
     * type is deleted.
     */
    private List<Store.DishRecord> meal(String date, int type) {
        // The backend thread updates the store while the test reads it, so access goes through the
        // store's monitor.
        synchronized (BackendServer.store()) {
            return BackendServer.store().dietDay(child, date).meals.get(type);
        }
    }

    /** Opens the diet tab of the home screen for the current child. */
    private DietRecordsFragment dietTab() {
        AppHost.launch();
        HomeActivity home = AppHost.waitForScreen(HomeActivity.class);
        AppHost.tapText(home.findViewById(R.id.tabLayout), "饮食记录");
        DietRecordsFragment tab = fragment(home, DietRecordsFragment.class);
        // The tab is only used once it is visible and the application's current child id equals
        // the child added for this test. Waiting on both keeps later reads from running before the
        // app has picked up this child.
        AppHost.waitUntil(() -> tab.isVisible() && child.id.equals(com.syraren.mcy.patriarch.business.MCYApplication.getInstance().getCurrentChildId()));
        return tab;
    }

    /**
     * Appends one dish record straight into the store, with wgt in grams, so a test can seed days
     * without driving the UI. computeIfAbsent creates the meal's list on first use, and later
     * calls for the same type add to it.
     */
    private void record(String date, int type, String code, float wgt) {
        Store.DishRecord rec = new Store.DishRecord();
        rec.code = code;
        rec.wgt = wgt;
        synchronized (BackendServer.store()) {
            BackendServer.store().dietDay(child, date).meals.computeIfAbsent(type, k -> new ArrayList<>()).add(rec);
        }
    }

    /** The day Monday's school menu of the seed was eaten: 313.3 kcal in all. */
    private void recordSchoolMenu(String date) {
        // Fills meal types 1, 3 and 5; type 1 is the key the breakfast button writes to, as the
        // first test checks. D003 at 25 g is 90.3 kcal. Against the 313.3 total that is 28.8%,
        // which the report shows as 29%.
        record(date, 1, "D003", 25);
        record(date, 3, "D001", 150);
        record(date, 3, "D004", 120);
        record(date, 5, "D002", 80);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog fragment shown last in the activity, once it is there. */
    private static View dialog(FragmentActivity activity, String tag) {
        // Polls by tag because the sheet is added by a fragment transaction that commits later.
        // The view returned belongs to that fragment, so callers look up its ruler and save button
        // inside it.
        AppHost.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Confirms the CommonDialog the activity shows. */
    private static void confirm(FragmentActivity activity) {
        // Waits until a CommonDialog is attached, then clicks its OK view. performClick returns
        // true only when a click listener handled the click.
        AppHost.waitUntil(() -> fragment(activity, CommonDialog.class) != null);
        assertTrue(fragment(activity, CommonDialog.class).getView().findViewById(R.id.tv_ok).performClick());
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible. Idling the
     * main looper afterwards runs whatever the activity posted during those steps, before the
     * caller asserts.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void addADishToBreakfastAndSeeTheDayInTheList() {
        DietRecordsFragment tab = dietTab();
        assertTrue(tab.getView().findViewById(R.id.ivRight).performClick());
        DietRecordDetailActivity day = AppHost.waitForScreen(DietRecordDetailActivity.class);
        // The day screen shows the child's recommended range as 1260~1540 kcal. Waiting for it
        // shows the screen has loaded the day's targets.
        AppHost.waitUntil(() -> "1260~1540".equals(text(day, R.id.tvHeatRange)));

        assertTrue(day.findViewById(R.id.llAddBreakfast).performClick());
        AddDietRecordActivity add = AppHost.waitForScreen(AddDietRecordActivity.class);
        AppHost.waitUntil(() -> AppHost.viewWithText(add.findViewById(R.id.viewPager), "番茄炒蛋") != null);
        AppHost.tapText(add.findViewById(R.id.viewPager), "番茄炒蛋");
        View dialog = dialog(add, "DishDetail");
        // The sheet must read 200 g after 50 ticks, so it opens this dish at 150 g.
        drag(dialog.findViewById(R.id.rulerView), 50);
        assertEquals("200克", ((TextView) dialog.findViewById(R.id.tvCurWeight)).getText().toString());
        assertTrue(dialog.findViewById(R.id.btnSave).performClick());

        AppHost.waitUntil(() -> meal(TODAY, 1) != null);
        assertEquals(200f, meal(TODAY, 1).get(0).wgt, 0);
        // 200 g at 60.7 kcal per 100 g is about 121.4 kcal. The day's header shows it as the whole
        // number 121.
        AppHost.waitUntil(() -> "121".equals(text(day, R.id.tvAte)));

        // The search screen opens from the same add screen. Setting the text alone does not
        // search; the editor's search action submits the query.
        assertTrue(add.findViewById(R.id.llSearch).performClick());
        SearchDishActivity search = AppHost.waitForScreen(SearchDishActivity.class);
        type(search, R.id.etSearch1, "虾");
        ((EditText) search.findViewById(R.id.etSearch1)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> AppHost.viewWithText(search.findViewById(R.id.recyclerView), "西兰花炒虾仁") != null);
        AppHost.tapText(search.findViewById(R.id.recyclerView), "西兰花炒虾仁");
        assertTrue(dialog(search, "DishDetail").findViewById(R.id.btnSave).performClick());
        // The shrimp dish is saved at the weight its sheet opens with, which raises the day from
        // 121 to 169 kcal.
        AppHost.waitUntil(() -> "169".equals(text(day, R.id.tvAte)));
        // Both dishes land in breakfast, in the order they were added.
        assertEquals("[D001, D004]", codes(meal(TODAY, 1)));
        // 169 kcal is below the 1260 lower bound of the range, so the day is marked as not
        // reaching its target.
        assertEquals("未达标", text(day, R.id.tvEatStatus));
        assertTrue(texts(day.findViewById(R.id.recyclerView)).contains("番茄炒蛋, 121.3千卡, 200克"));

        // Going back must refresh the tab's row for today, which shows the total with one decimal
        // as 169.3.
        day.onBackPressed();
        AppHost.waitUntil(() -> texts(tab.getView().findViewById(R.id.recyclerView)).contains("169.3"));
    }

    @Test
    public void theDaysListFiltersByADay() {
        recordSchoolMenu(LocalDate.now().minusDays(1).toString());
        record(TODAY, 1, "D001", 150);
        DietRecordsFragment tab = dietTab();
        View rows = tab.getView().findViewById(R.id.recyclerView);
        // Yesterday's school menu shows 313.3 and today's 150 g of D001 shows 91.0, so both days
        // must be listed before filtering.
        AppHost.waitUntil(() -> texts(rows).contains("313.3") && texts(rows).contains("91.0"));

        assertTrue(tab.getView().findViewById(R.id.llChooseDate).performClick());
        // The date picker is a popup window, reached through the application shadow rather than
        // through the fragment's views. Tapping today's day number limits the list to that day.
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String day = String.valueOf(LocalDate.now().getDayOfMonth());
        AppHost.waitUntil(() -> AppHost.viewWithText(calendar, day) != null);
        AppHost.tapText(calendar, day);
        AppHost.waitUntil(() -> !texts(rows).contains("313.3"));
        assertTrue(texts(rows).contains("91.0"));
        assertEquals(TODAY, ((TextView) tab.getView().findViewById(R.id.tvDate)).getText().toString());

        // Going back to all days brings yesterday's 313.3 row back.
        assertTrue(tab.getView().findViewById(R.id.tvBackAll).performClick());
        AppHost.waitUntil(() -> texts(rows).contains("313.3"));
    }

    @Test
    public void importTheSchoolMenuThenChangeAndDeleteADish() {
        // Attaches the school menu to the child through the backend API. The import entry then
        // appears on the day screen for this week's Monday.
        DietApi.schoolMeals(child, "SC001");
        // Monday of the current week, which is today when today is Monday.
        String monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toString();
        DietRecordDetailActivity.start(dietTab().getActivity(), monday);
        DietRecordDetailActivity day = AppHost.waitForScreen(DietRecordDetailActivity.class);
        AppHost.waitUntil(() -> day.findViewById(R.id.tvLeadSchoolMeals).getVisibility() == View.VISIBLE);
        assertTrue(day.findViewById(R.id.tvLeadSchoolMeals).performClick());
        confirm(day);
        // The imported menu gives the same 313 kcal as recordSchoolMenu seeds.
        AppHost.waitUntil(() -> "313".equals(text(day, R.id.tvAte)));
        assertEquals("[D001, D004]", codes(meal(monday, 3)));
        assertTrue(texts(day.findViewById(R.id.recyclerView)).contains("小米粥, 90.3千卡, 25克"));

        AppHost.tapText(day.findViewById(R.id.recyclerView), "小米粥");
        View dialog = dialog(day, "DishDetail");
        // Moving 25 ticks from 25 g gives 50 g. Both kcal figures follow from about 3.61 kcal per
        // gram: 25 g gives about 90.3 and 50 g gives 180.5.
        drag(dialog.findViewById(R.id.rulerView), 25);
        assertTrue(dialog.findViewById(R.id.btnSave).performClick());
        AppHost.waitUntil(() -> meal(monday, 1).get(0).wgt == 50f);
        AppHost.waitUntil(() -> texts(day.findViewById(R.id.recyclerView)).contains("小米粥, 180.5千卡, 50克"));

        // Tapping the row's delete text and confirming removes the only breakfast dish, so the
        // store drops the type 1 entry entirely.
        AppHost.tapText(day.findViewById(R.id.recyclerView), "删除");
        confirm(day);
        AppHost.waitUntil(() -> meal(monday, 1) == null);
        AppHost.waitUntil(() -> !texts(day.findViewById(R.id.recyclerView)).contains("小米粥"));
    }

    @Test
    public void turningTheScreenWithADishSheetOpenClosesTheSheet() {
        record(TODAY, 1, "D003", 25);
        assertTrue(dietTab().getView().findViewById(R.id.ivRight).performClick());
        // Builds the detail activity from the intent the tab started, through a controller, so
        // that recreate() can replay a configuration change on it.
        ActivityController<DietRecordDetailActivity> controller = Robolectric.buildActivity(DietRecordDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AppHost.tapText(controller.get().findViewById(R.id.recyclerView), "小米粥");
        dialog(controller.get(), "DishDetail");
        // After recreation the sheet must not come back on its own. A new tap on the row must open
        // a fresh sheet for the same dish.
        DietRecordDetailActivity day = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(day.getSupportFragmentManager().findFragmentByTag("DishDetail"));
        AppHost.tapText(day.findViewById(R.id.recyclerView), "小米粥");
        assertEquals("小米粥", ((TextView) dialog(day, "DishDetail").findViewById(R.id.tvDishName)).getText().toString());
    }

    /**
     * Collects dish codes in list order, in List.toString form, so tests compare them with a
     * literal such as [D001, D004].
     */
    private static String codes(List<Store.DishRecord> meal) {
        List<String> codes = new ArrayList<>();
        for (Store.DishRecord rec : meal) {
            codes.add(rec.code);
        }
        return codes.toString();
    }

    @Test
    public void drinkACupOfWaterAndTakeItBack() {
        assertTrue(dietTab().getView().findViewById(R.id.ivRight).performClick());
        DietRecordDetailActivity day = AppHost.waitForScreen(DietRecordDetailActivity.class);
        assertTrue(day.findViewById(R.id.llAddWater).performClick());
        AddDrinkRecordActivity drink = AppHost.waitForScreen(AddDrinkRecordActivity.class);
        // The recommended water for the child is 1400 ml per day, which the later amounts are
        // measured against.
        AppHost.waitUntil(() -> text(drink, R.id.tvTarget).equals("推荐饮水量  1400.0毫升/天"));

        assertTrue(drink.findViewById(R.id.llSmallCup).performClick());
        confirm(drink);
        // One small cup adds 200 ml, leaving 1400 − 200 = 1200 ml still to drink.
        AppHost.waitUntil(() -> "200.0".equals(text(drink, R.id.tvDrinked)));
        assertEquals("待喝水量  1200.0毫升", text(drink, R.id.tvTodo));
        assertEquals(200f, BackendServer.store().dietDay(child, TODAY).waters.get(0).ml, 0);

        // The delete icon exists only once the new water record's row is drawn.
        AppHost.waitUntil(() -> drink.findViewById(R.id.ivDelete) != null);
        assertTrue(drink.findViewById(R.id.ivDelete).performClick());
        confirm(drink);
        // Deleting the only cup empties the day's water list in the store and resets the shown
        // amount to 0.0.
        AppHost.waitUntil(() -> BackendServer.store().dietDay(child, TODAY).waters.isEmpty());
        AppHost.waitUntil(() -> "0.0".equals(text(drink, R.id.tvDrinked)));
    }

    @Test
    public void copyTheMealsOfAnEarlierDay() {
        String yesterday = LocalDate.now().minusDays(1).toString();
        recordSchoolMenu(yesterday);
        assertTrue(dietTab().getView().findViewById(R.id.ivRight).performClick());
        DietRecordDetailActivity day = AppHost.waitForScreen(DietRecordDetailActivity.class);
        assertTrue(day.findViewById(R.id.ivRight).performClick());
        DietHistoryActivity history = AppHost.waitForScreen(DietHistoryActivity.class);
        // The copy action exists only once the history list has drawn yesterday's row.
        AppHost.waitUntil(() -> history.findViewById(R.id.tvCopy) != null);
        assertTrue(history.findViewById(R.id.tvCopy).performClick());
        CopyDietHistoryActivity copy = AppHost.waitForScreen(CopyDietHistoryActivity.class);
        AppHost.waitUntil(() -> AppHost.viewWithText(copy.findViewById(R.id.recyclerView), "小米粥") != null);

        // Copying yesterday puts D001 and D004 into today's type 3, and the copy screen finishes
        // itself once done. The still-open day screen must reach the same 313 kcal as the source
        // day.
        assertTrue(copy.findViewById(R.id.rlCopy).performClick());
        AppHost.waitUntil(copy::isFinishing);
        assertEquals("[D001, D004]", codes(meal(TODAY, 3)));
        AppHost.waitUntil(() -> "313".equals(text(day, R.id.tvAte)));
    }

    @Test
    public void theWeekChartShowsEachDaysCalories() {
        // The first day of last month, reached in the calendar through its previous-month arrow
        // and then day 1.
        LocalDate picked = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        recordSchoolMenu(picked.toString());
        DietRecordsFragment tab = dietTab();
        assertTrue(tab.getView().findViewById(R.id.llChooseDate).performClick());
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHost.tapText(calendar, "<");
        AppHost.tapText(calendar, "1");
        assertTrue(tab.getView().findViewById(R.id.ivHeatBarView).performClick());
        WeekHeatBarActivity week = AppHost.waitForScreen(WeekHeatBarActivity.class);
        // The chart screen's label shows only the year and month, the first seven characters of
        // the ISO date.
        assertEquals(picked.toString().substring(0, 7), text(week, R.id.tvDate));
        BarChart chart = week.findViewById(R.id.barChart);
        AppHost.waitUntil(() -> chart.getData() != null);
        List<BarEntry> bars = ((com.github.mikephil.charting.data.BarDataSet) chart.getData().getDataSetByIndex(0)).getValues();
        // The chart has one bar per day of the picked month. Only the recorded day has a value,
        // 313, where the list shows 313.3.
        assertEquals(picked.lengthOfMonth(), bars.size());
        for (int i = 0; i < bars.size(); i++) {
            assertEquals(i == picked.getDayOfMonth() - 1 ? 313f : 0f, bars.get(i).getY(), 0);
        }
        // The limit line sits at 1540, the upper end of the 1260~1540 range shown on the day
        // screen.
        assertEquals(1540f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0);
    }

    @Test
    public void theNutritionReportOfAMemberJudgesTheDay() {
        recordSchoolMenu(TODAY);
        // Granting the package makes the nutrition report entry on the day screen visible, which
        // the test waits for before clicking it.
        BackendServer.store().grantPackage(child, 30);
        assertTrue(dietTab().getView().findViewById(R.id.ivRight).performClick());
        DietRecordDetailActivity day = AppHost.waitForScreen(DietRecordDetailActivity.class);
        AppHost.waitUntil(() -> day.findViewById(R.id.llNutritionReport).getVisibility() == View.VISIBLE);
        assertTrue(day.findViewById(R.id.llNutritionReport).performClick());
        NutritionReportActivity report = AppHost.waitForScreen(NutritionReportActivity.class);
        AppHost.waitUntil(() -> "D+".equals(text(report, R.id.tvLevel)));
        HeatInFragment heat = fragment(report, HeatInFragment.class);
        assertEquals("313.3", heat.tvDayIn.getText().toString());
        assertEquals("偏低", heat.tvDayState.getText().toString());
        // Breakfast is 90.3 of 313.3 kcal, which is 29%, inside the 25%-30% band.
        assertTrue(texts(fragment(report, MealsProportionFragment.class).recyclerView).contains("早餐, 25%-30%, 29%, 适宜"));
        assertTrue(texts(fragment(report, NutrientsProportionFragment.class).recyclerView).contains("蛋白质, 12%-15%, 41%, 偏高"));
        assertTrue(texts(fragment(report, FoodTypeFragment.class).recyclerView).contains("谷物, 25克, 偏低"));
    }

    @Test
    public void favouriteADishAndFindItAmongMyFavourites() {
        HomeActivity home = (HomeActivity) dietTab().getActivity();
        // Opens the detail for food M001 first and then for dish D001 on top of it. Only the dish
        // is added to favourites.
        DishAndFoodDetailActivity.start(home, 31, "M001");
        DishAndFoodDetailActivity food = AppHost.waitForScreen(DishAndFoodDetailActivity.class);
        AppHost.waitUntil(() -> "鸡蛋".equals(text(food, R.id.tvDishName)));
        assertEquals("144.0千卡/ 100克", text(food, R.id.tvHeat));

        DishAndFoodDetailActivity.start(home, 371, "D001");
        DishAndFoodDetailActivity dish = AppHost.waitForScreen(DishAndFoodDetailActivity.class);
        AppHost.waitUntil(() -> "番茄炒蛋".equals(text(dish, R.id.tvDishName)));
        // The dish's energy per 100 g is the same 60.7 kcal that sets the breakfast figures in the
        // first test.
        assertEquals("60.7千卡/ 100克", text(dish, R.id.tvHeat));
        assertTrue(dish.findViewById(R.id.llFavorite).performClick());
        AppHost.waitUntil(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Favourites are stored per parent id as a set of dish codes.
        assertTrue(BackendServer.store().favouriteDishes.get(parent.id).contains("D001"));

        AppHost.tapText(home.findViewById(R.id.tabLayout), "我的");
        AppHost.waitUntil(() -> home.findViewById(R.id.ryMineCollection) != null);
        assertTrue(home.findViewById(R.id.ryMineCollection).performClick());
        MineCollectionActivity mine = AppHost.waitForScreen(MineCollectionActivity.class);
        AppHost.waitUntil(() -> texts(mine.findViewById(R.id.recyclerView)).contains("番茄炒蛋, 60.7千卡/100克"));

        // The dish screen is still alive under the collection screen, so clicking its favourite
        // button again removes the dish and empties the parent's set.
        assertTrue(dish.findViewById(R.id.llFavorite).performClick());
        AppHost.waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.store().favouriteDishes.get(parent.id).isEmpty());
    }

    /** Picks a photo from the gallery, as the photo popup of the custom food screens offers. */
    private static void pickPhoto(FragmentActivity activity) throws Exception {
        assertTrue(activity.findViewById(R.id.ivPhoto).performClick());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.getContentView().findViewById(R.id.tvAlbum).performClick());
        // Choosing the album must launch ImagePickerActivity for a result. The test then plays the
        // picker's part itself.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Writes a real 40×30 PNG into the app's photo directory, so the screen has a decodable
        // file to upload and preview.
        File photo = new File(PhotoPathHelper.getPhotoDir(), "meal.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalPhoto picked = new LocalPhoto();
        picked.setOriginalPath(photo.getPath());
        // Hands the photo back as a LocalPhoto in the localPhotoInfo extra with RESULT_OK,
        // matching the picker intent that was started.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("localPhotoInfo", picked));
        // The pick counts as done once the upload has reached the store's files and the preview
        // ImageView has a drawable.
        AppHost.waitUntil(() -> !BackendServer.store().files.isEmpty()
                && ((android.widget.ImageView) activity.findViewById(R.id.ivPhoto)).getDrawable() != null);
    }

    /**
     * Only sets the text; no editor action is sent, so screens that search on an action need that
     * action triggered separately.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns a copy of the custom foods taken under the lock, so callers can count and index it
     * without holding the store.
     */
    private List<Store.CustomFood> customs() {
        synchronized (BackendServer.store()) {
            return new ArrayList<>(BackendServer.store().customFoods.values());
        }
    }

    @Test
    public void createAFoodWithAPhotoThenEditAndDeleteIt() throws Exception {
        CoustomFoodActivity.start(dietTab().getActivity());
        CoustomFoodActivity list = AppHost.waitForScreen(CoustomFoodActivity.class);
        assertTrue(list.findViewById(R.id.ivRight).performClick());
        // The add menu is a popup window; its food entry opens the custom food form.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llFood).performClick());
        AddCustomFoodActivity add = AppHost.waitForScreen(AddCustomFoodActivity.class);
        type(add, R.id.etFoodName, "南瓜饼");
        type(add, R.id.etEnergy, "230");
        type(add, R.id.etProtein, "4");
        assertTrue(add.findViewById(R.id.tvRight).performClick());
        // Saving without a photo is refused with a toast, and nothing reaches the store.
        assertEquals("别忘了给美食晒个照哦~", ShadowToast.getTextOfLatestToast());
        assertTrue(customs().isEmpty());

        pickPhoto(add);
        assertTrue(add.findViewById(R.id.tvRight).performClick());
        AppHost.waitUntil(() -> customs().size() == 1);
        Store.CustomFood food = customs().get(0);
        assertEquals(230, food.kcal, 0);
        // The store keys uploaded files by name, so the last path segment of the food's picture
        // must be one of those keys.
        assertTrue(BackendServer.store().files.containsKey(food.pic.substring(food.pic.lastIndexOf('/') + 1)));
        AppHost.waitUntil(() -> texts(list.findViewById(R.id.recyclerView)).contains("南瓜饼, 230.0千卡/100克"));

        AppHost.tapText(list.findViewById(R.id.recyclerView), "南瓜饼");
        CustomDishesAndFoodActivity detail = AppHost.waitForScreen(CustomDishesAndFoodActivity.class);
        AppHost.waitUntil(() -> "4.0克".equals(text(detail, R.id.tvProtein)));
        assertTrue(detail.findViewById(R.id.tvRight).performClick());
        AddCustomFoodActivity edit = AppHost.waitForScreen(AddCustomFoodActivity.class);
        type(edit, R.id.etEnergy, "250");
        assertTrue(edit.findViewById(R.id.tvRight).performClick());
        // The food object captured earlier changes to 250 while the count stays at 1, so saving an
        // edit updates the existing entry rather than adding a new one.
        AppHost.waitUntil(() -> food.kcal == 250);
        assertEquals(1, customs().size());

        View rows = list.findViewById(R.id.recyclerView);
        // Each row carries its own delete icon; the first one found belongs to the only food.
        AppHost.waitUntil(() -> rows.findViewById(R.id.ivDelete) != null);
        assertTrue(rows.findViewById(R.id.ivDelete).performClick());
        confirm(list);
        AppHost.waitUntil(() -> customs().isEmpty());
    }

    @Test
    public void createADishFromIngredients() throws Exception {
        AddCustomDietActivity.launch(dietTab().getActivity());
        AddCustomDietActivity add = AppHost.waitForScreen(AddCustomDietActivity.class);
        type(add, R.id.etFoodName, "鸡蛋羹");
        pickPhoto(add);
        assertTrue(add.findViewById(R.id.tvRight).performClick());
        // With a name and a photo but no ingredient, saving is refused with a toast.
        assertEquals("至少要添加一种食材哦", ShadowToast.getTextOfLatestToast());

        assertTrue(add.findViewById(R.id.llCustomSearch).performClick());
        SearchFoodActivity search = AppHost.waitForScreen(SearchFoodActivity.class);
        type(search, R.id.etSearch1, "鸡");
        assertTrue(search.findViewById(R.id.ivSearch2).performClick());
        AppHost.waitUntil(() -> AppHost.viewWithText(search.findViewById(R.id.recyclerView), "鸡蛋") != null);
        AppHost.tapText(search.findViewById(R.id.recyclerView), "鸡蛋");
        // The ingredient sheet on the search screen is found under the tag 123.
        View dialog = dialog(search, "123");
        // Moving −40 ticks sets the egg to 60 g, so the sheet opens egg at 100 g. 60 g × 144 kcal
        // per 100 g = 86.4, shown with two decimals as 86.40.
        drag(dialog.findViewById(R.id.rulerView), -40);
        assertTrue(dialog.findViewById(R.id.btnSave).performClick());
        assertEquals("86.40", text(add, R.id.tvTotalKcal));

        assertTrue(add.findViewById(R.id.tvRight).performClick());
        AppHost.waitUntil(() -> customs().size() == 1);
        Store.CustomFood dish = customs().get(0);
        // The saved entry has type 1 and lists one ingredient, egg M001 at 60 g, in its maters
        // array.
        assertEquals(1, dish.type);
        assertEquals("M001", dish.maters.getJSONObject(0).getString("code"));
        assertEquals(60, dish.maters.getJSONObject(0).getDoubleValue("wgt"), 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void copyTheRecommendedDayIntoTheRecord() throws Exception {
        // Today already holds the school menu, so the final comparison also shows what the copy
        // does to existing records.
        recordSchoolMenu(TODAY);
        HomeActivity home = (HomeActivity) dietTab().getActivity();
        AppHost.tapText(home.findViewById(R.id.tabLayout), "首页");
        AppHost.waitUntil(() -> home.findViewById(R.id.llRecipeRecommend).isShown());
        assertTrue(home.findViewById(R.id.llRecipeRecommend).performClick());
        RecipesRecommendActivity recipes = AppHost.waitForScreen(RecipesRecommendActivity.class);
        // The day's recommendation, as /parent/DishRecomend gives it to the page.
        java.lang.reflect.Field field = SubRecipesRecommendFragment.class.getDeclaredField("adapter");
        // The fragment's adapter field is private, so reflection is used to read the meals the
        // page is showing.
        field.setAccessible(true);
        BaseQuickAdapter<Meal, ?> menu = (BaseQuickAdapter<Meal, ?>) field.get(fragment(recipes, SubRecipesRecommendFragment.class));
        AppHost.waitUntil(() -> !menu.getData().isEmpty());
        List<String> recommended = new ArrayList<>();
        float kcal = 0;
        for (Meal meal : menu.getData()) {
            for (Dish dish : meal.getDishes()) {
                // Each entry is the meal type followed by the dish code, the same form recorded()
                // builds, so the two lists compare directly. kcal adds up every recommended dish.
                recommended.add(meal.getMealType() + dish.getDishCode());
                kcal += dish.getKcal();
            }
        }

        // the report of the page judges the recommended day, not the recorded one
        BackendServer.store().grantPackage(child, 30);
        assertTrue(recipes.findViewById(R.id.ivMore).performClick());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llNutriReport).performClick());
        NutritionReportActivity report = AppHost.waitForScreen(NutritionReportActivity.class);
        AppHost.waitUntil(() -> fragment(report, HeatInFragment.class).tvDayIn.getText().length() > 0);
        // The one kcal tolerance allows for the report rounding the day's total in its text.
        assertEquals(kcal, Float.parseFloat(fragment(report, HeatInFragment.class).tvDayIn.getText().toString()), 1f);

        assertTrue(recipes.findViewById(R.id.ivMore).performClick());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llAddToRecord).performClick());
        confirm(recipes);
        // The day must end up holding exactly the recommended entries, in the same order, so the
        // school menu recorded first must no longer be there.
        AppHost.waitUntil(() -> recommended.equals(recorded(TODAY)));
    }

    /**
     * Lists meal type plus dish code for every dish of the day, in the meal map's iteration order,
     * while holding the store lock.
     */
    private List<String> recorded(String date) {
        List<String> recorded = new ArrayList<>();
        synchronized (BackendServer.store()) {
            BackendServer.store().dietDay(child, date).meals.forEach((type, dishes) -> dishes.forEach(d -> recorded.add(type + d.code)));
        }
        return recorded;
    }

    @Test
    public void theOlderDietAnalysisListShowsTheDays() {
        recordSchoolMenu(LocalDate.now().minusDays(1).toString());
        // Opening the tab first makes sure the app is logged in and has selected this child before
        // the older screen is built directly.
        dietTab();
        DietRecordActivity older = open(DietRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), DietRecordActivity.class));
        // The older list must show yesterday's school menu total, the same 313.3 that the tab's
        // list shows.
        AppHost.waitUntil(() -> texts(older.findViewById(R.id.recyclerView)).contains("313.3"));
    }
}
