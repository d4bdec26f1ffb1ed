/*
 * Drives the child's health archive and the growth-evaluation screens under Robolectric against an
 * in-process backend. Setup creates a parent and one child born three years and ten days ago, and
 * keeps the child's Store.Health record. Tests either seed that record before opening a screen or
 * read it after a save. Screens are reached through archive(), evaluation(), the home tag bar, or
 * manifestEntry for pages nothing else opens. Small helpers tap and idle, wait for visible texts
 * or toasts, find a showing DialogFragment, and peek at the next started activity. Many steps rely
 * on idling the main looper, because taps post their work.
 */
package com.syraren.mcy.patriarch.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.alibaba.fastjson.JSONObject;
import com.syraren.mcy.patriarch.AppHost;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.children.NutritionChildInfo;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.HeightView;
import com.syraren.mcy.patriarch.module.common.widget.InstrumentPanelView;
import com.syraren.mcy.patriarch.module.home.activity.ChildExplainActivity;
import com.syraren.mcy.patriarch.module.home.activity.HealthAssessmentActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.home.activity.TCMRecommendDishActivity;
import com.syraren.mcy.patriarch.module.mine.activity.AddHeightWeightRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildAllergiesMainActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildCommonTabInstructionsActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildCommonTagListActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildDietAndNutritionActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildDiseaseHistoryRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildDiseaseSymptomActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildGrowthActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildMedicinePhysicalActivity;
import com.syraren.mcy.patriarch.module.mine.activity.EyesRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.EyesSymptomsRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.HealthArchivesActivity;
import com.syraren.mcy.patriarch.module.mine.activity.HealthEvaluationActivity;
import com.syraren.mcy.patriarch.module.mine.activity.HealthKnowledgeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.HealthStateActivity;
import com.syraren.mcy.patriarch.module.mine.activity.HealthTagActivity;
import com.syraren.mcy.patriarch.module.mine.activity.HeightWeightRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.MedicalDetailsReportActivity;
import com.syraren.mcy.patriarch.module.mine.activity.MorningCheckReportActivity;
import com.syraren.mcy.patriarch.module.mine.activity.PerinatalActivity;
import com.syraren.mcy.patriarch.module.mine.activity.PhysicaReportActivity;
import com.syraren.mcy.patriarch.module.mine.activity.StatureRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.StatureRecordCurveActivity;
import com.syraren.mcy.patriarch.module.mine.activity.TeethRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.WeightRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.WeightRecordCurveActivity;
import com.syraren.mcy.patriarch.module.mine.widget.AddCustomHealthTagDialog;
import com.syraren.mcy.patriarch.module.mine.widget.AddHeightWeightRecDialog;
import com.syraren.mcy.patriarch.module.mine.widget.AddToothDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.syraren.mcy.server.BackendServer;
import com.syraren.mcy.server.HealthApi;
import com.syraren.mcy.server.Store;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The health archive: growth, perinatal, diet, allergies, symptoms, constitution, tags, eyes, teeth. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {
    /**
     * The parent is logged in by setup with a fixed phone.
     */
    private Store.User parent;
    /**
     * The only child. Its physiques list is read directly to check saved height and weight
     * records.
     */
    private Store.Child child;
    /**
     * The child's health data in the store. Tests seed it with conditions, history, and eye
     * records, then read back flags, ages and teeth.
     */
    private Store.Health health;

    @Before
    public void aParentWithAChild() {
        AppHost.connect();
        parent = AppHost.returningParent("13800005555");
        // Born three years and ten days ago, so the child is 36 whole months old. The growth curve
        // plots this as x = 36.
        child = BackendServer.store().addChild(parent, "小明", "1", LocalDate.now().minusYears(3).minusDays(10).toString(), "1", "爸爸");
        health = BackendServer.store().health(child);
    }

    @After
    public void stopBackend() {
        AppHost.disconnect();
    }

    /** The child's health archive, opened as the child's page opens it. */
    private AppCompatActivity archive() {
        // The wrapper adds FLAG_ACTIVITY_NEW_TASK because starting an activity from a non-activity
        // context requires it on Android.
        HealthArchivesActivity.start(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }, child.id, child.name);
        return AppHost.waitForScreen(HealthArchivesActivity.class);
    }

    /**
     * The list's toString joins texts as "[a, b]". A contains check can therefore match across
     * neighbouring texts, such as "营养状况, 缺钙".
     */
    private static String texts(Activity activity) {
        List<String> out = new ArrayList<>();
        AppHost.visibleTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void waitForText(Activity activity, String text) {
        try {
            AppHost.waitUntil(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            // On timeout, the failure reports what the screen did show and the latest toast,
            // instead of a bare assertion error.
            throw new AssertionError(text + " not in " + texts(activity) + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Runs what the taps posted (ButterKnife takes the next tap only after that). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id) {
        // performClick returns true only when a click listener exists, so a view that is not wired
        // fails here.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private static void tapText(Activity activity, String text) {
        AppHost.tapText(activity.getWindow().getDecorView(), text);
        idle();
    }

    /** Taps the view with the id inside the list row that shows text. */
    private static void tapInRow(Activity activity, String text, int id) {
        // Climbs from the view with the text up through its parents to the first one that contains
        // the id. Because of this, the tapped view belongs to the same row. No idle follows this
        // tap.
        View row = AppHost.viewWithText(activity.getWindow().getDecorView(), text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        assertTrue(row.findViewById(id).performClick());
    }

    private static void toast(String text) {
        AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The dialog of that type the screen shows last. */
    private static <T extends DialogFragment> T dialog(AppCompatActivity activity, Class<T> type) {
        // A one-element array holds the match because the lambda cannot assign a local variable.
        final Object[] found = new Object[1];
        // Idling first lets any pending fragment transaction commit before the fragments are
        // listed.
        idle();
        AppHost.waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only a fragment whose dialog exists and is showing counts. If several match, the
                // last one in the manager's order wins.
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** A screen nothing in the app starts, through its manifest entry. */
    private static <T extends Activity> T manifestEntry(Class<T> type) {
        // The application context needs FLAG_ACTIVITY_NEW_TASK to start an activity outside any
        // task.
        RuntimeEnvironment.getApplication().startActivity(
                new Intent(RuntimeEnvironment.getApplication(), type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return AppHost.waitForScreen(type);
    }

    private static boolean started(Class<?> type) {
        // Peeking leaves the intent in the queue. Only the class name of the next started activity
        // is compared, and a false result is not waited on.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(type.getName());
    }

    /** Picks the condition on the shared picker and confirms, as every condition category does. */
    private static void pick(ChildCommonTagListActivity picker, String name) {
        waitForText(picker, name);
        // The row's content image is tapped to select the condition. Confirming then finishes the
        // picker and hands the choice back to the category screen.
        tapInRow(picker, name, R.id.imgContent);
        tap(picker, R.id.tvRight);
        AppHost.waitUntil(picker::isFinishing);
    }

    @Test
    public void growthRecordChangesTheArchiveStatusListAndCurve() {
        AppCompatActivity archive = archive();
        tap(archive, R.id.tvGrow);
        ChildGrowthActivity growth = AppHost.waitForScreen(ChildGrowthActivity.class);
        waitForText(growth, "小明");

        tap(growth, R.id.ivRight);
        AddHeightWeightRecordActivity add = AppHost.waitForScreen(AddHeightWeightRecordActivity.class);
        ((HeightView) add.findViewById(R.id.rulerHeight)).setCurrentLineIndex(60);
        tap(add, R.id.tvRight);
        toast("身高不能低于65cm,体重不能低于8kg");

        ((HeightView) add.findViewById(R.id.rulerHeight)).setCurrentLineIndex(120);
        InstrumentPanelView weight = add.findViewById(R.id.rulerWeight);
        // The weight is set to 16 and the panel is drawn once on an off-screen canvas before
        // saving; 16 is the weight read back below.
        weight.setValue(16);
        weight.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        tap(add, R.id.tvRight);
        AppHost.waitUntil(add::isFinishing);
        assertEquals(1, child.physiques.size());
        assertEquals(120f, child.physiques.get(0).height, 0);
        assertEquals(16f, child.physiques.get(0).weight, 0);

        // 120 cm for a 36-month-old boy is judged "偏高", while 16 kg is "正常".
        AppHost.waitUntil(() -> "偏高".contentEquals(((TextView) growth.findViewById(R.id.tvHeightStatu)).getText()));
        assertEquals("120.0cm", ((TextView) growth.findViewById(R.id.tvHeight)).getText().toString());
        assertEquals("正常", ((TextView) growth.findViewById(R.id.tvWeightStatu)).getText().toString());
        waitForText(growth, LocalDate.now().toString());
        ShadowChoreographer.setPaused(true); // the record's reply comes before the first layout
        tapText(growth, LocalDate.now().toString());
        AddHeightWeightRecordActivity edit = AppHost.waitForScreen(AddHeightWeightRecordActivity.class);
        // Waits until no HTTP call is in flight, so the record's reply has been handled while
        // frames are still paused.
        AppHost.waitUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowChoreographer.setPaused(false);
        // Unpausing and advancing one frame delay lets the first layout run with the loaded
        // record.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        assertEquals("120", ((TextView) edit.findViewById(R.id.tvCurHeight)).getText().toString());
        ((HeightView) edit.findViewById(R.id.rulerHeight)).setCurrentLineIndex(121);
        tap(edit, R.id.tvRight);
        AppHost.waitUntil(edit::isFinishing);
        // Editing changes the existing record's height to 121 instead of adding a second record.
        assertEquals(1, child.physiques.size());
        assertEquals(121f, child.physiques.get(0).height, 0);
        AppHost.waitUntil(() -> "121.0cm".contentEquals(((TextView) growth.findViewById(R.id.tvHeight)).getText()));

        tap(growth, R.id.tvSwitch);
        LineChart curve = growth.findViewById(R.id.chartView);
        // The curve is drawn once its data holds three sets. The third set carries the child's
        // points, starting at 121 cm.
        AppHost.waitUntil(() -> curve.getData() != null && curve.getData().getDataSetCount() == 3
                && ((LineDataSet) curve.getData().getDataSetByIndex(2)).getValues().get(0).getY() == 121f);
        assertEquals(36f, ((LineDataSet) curve.getData().getDataSetByIndex(2)).getValues().get(0).getX(), 0);
        tap(growth, R.id.tvHeightStatu);
        ChildExplainActivity explain = AppHost.waitForScreen(ChildExplainActivity.class);
        // Tapping the height status opens its explanation. The text list is passed as the failure
        // message.
        assertTrue(texts(explain), texts(explain).contains("身高高于同龄同性别儿童正常范围。"));
    }

    @Test
    public void perinatalValuesAndDeliveryAreKept() {
        AppCompatActivity archive = archive();
        tap(archive, R.id.tvPerinatal);
        PerinatalActivity perinatal = AppHost.waitForScreen(PerinatalActivity.class);
        waitForText(perinatal, "小明");

        tap(perinatal, R.id.imgChildbirthEdit);
        android.app.Dialog edit = ShadowAlertDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etContent)).setText("8");
        assertTrue(edit.findViewById(R.id.tvOk).performClick());
        toast("妈妈分娩年龄应在14到60之间");
        tap(perinatal, R.id.imgChildbirthEdit);
        edit = ShadowAlertDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etContent)).setText("28");
        assertTrue(edit.findViewById(R.id.tvOk).performClick());
        // The value saved to the backend and the value shown on screen are checked separately.
        AppHost.waitUntil(() -> health.momAge == 28);
        AppHost.waitUntil(() -> "28".contentEquals(((TextView) perinatal.findViewById(R.id.tvChildbirthAge)).getText()));

        tap(perinatal, R.id.imgDeliveryWayEdit);
        ChildCommonTagListActivity picker = AppHost.waitForScreen(ChildCommonTagListActivity.class);
        waitForText(picker, "剖宫产");
        // Delivery ways are chosen with the row's checkbox, unlike the other condition categories.
        tapInRow(picker, "剖宫产", R.id.cb);
        tap(picker, R.id.tvRight);
        AppHost.waitUntil(picker::isFinishing);
        AppHost.waitUntil(() -> "剖宫产".contentEquals(((TextView) perinatal.findViewById(R.id.tvDeliveryWay)).getText()));

        // The title bar's right-icon listener is called directly to open the help page.
        perinatal.titleBar.rightIconClickListener.onRightIconClick();
        HealthKnowledgeActivity help = AppHost.waitForScreen(HealthKnowledgeActivity.class);
        assertTrue(texts(help).contains("围产期说明"));
    }

    @Test
    public void dietAndNutritionConditionsKeptForTheChildAreShown() {
        // Seeds one condition under the category key the diet screen reads; the screen shows its
        // name after the category label.
        health.conditions.put("10102", new ArrayList<>(List.of(JSONObject.parseObject("{\"id\":\"1010202\",\"name\":\"缺钙\"}"))));
        AppCompatActivity archive = archive();
        tap(archive, R.id.tvDiet);
        ChildDietAndNutritionActivity diet = AppHost.waitForScreen(ChildDietAndNutritionActivity.class);
        waitForText(diet, "缺钙");
        assertTrue(texts(diet), texts(diet).contains("营养状况, 缺钙"));
    }

    @Test
    public void allergiesArePickedOnTheSharedPickerWhichChecksTheOtherBox() {
        AppCompatActivity archive = archive();
        tap(archive, R.id.tvAllergy);
        ChildAllergiesMainActivity allergies = AppHost.waitForScreen(ChildAllergiesMainActivity.class);
        waitForText(allergies, "小明");
        tap(allergies, R.id.imgAllergyEdit1);
        ChildCommonTagListActivity picker = AppHost.waitForScreen(ChildCommonTagListActivity.class);
        waitForText(picker, "鸡蛋");
        ((EditText) picker.findViewById(R.id.etContent)).setText("芒果");
        tap(picker, R.id.tvRight);
        toast("请勾选其他");
        ((android.widget.CheckBox) picker.findViewById(R.id.cbOthers)).setChecked(true);
        // With "other" ticked, picking "鸡蛋" and confirming saves both the listed allergy and the
        // typed one.
        pick(picker, "鸡蛋");

        waitForText(allergies, "芒果");
        assertTrue(texts(allergies).contains("鸡蛋"));
        tapText(allergies, "鸡蛋");
        ChildExplainActivity explain = AppHost.waitForScreen(ChildExplainActivity.class);
        assertTrue(texts(explain).contains("多为蛋清过敏，烹调时注意避开。"));
    }

    @Test
    public void anAllergyOfTheParentsOwnWordsOpensNoExplanation() {
        // Seeds an allergy entered in the parent's own words: id "0", name "其他", with the words in
        // value.
        health.conditions.put("10201", new ArrayList<>(List.of(JSONObject.parseObject("{\"id\":\"0\",\"name\":\"其他\",\"value\":\"芒果\"}"))));
        AppCompatActivity archive = archive();
        tap(archive, R.id.tvAllergy);
        ChildAllergiesMainActivity allergies = AppHost.waitForScreen(ChildAllergiesMainActivity.class);
        waitForText(allergies, "芒果");
        AppHost.viewWithText(allergies.getWindow().getDecorView(), "芒果").performClick();
        idle();
        // Tapping such an entry must start no explanation page.
        assertFalse(started(ChildExplainActivity.class));
    }

    @Test
    public void eyeDiseaseIsPickedPerEyeAndItsChangeIsInTheHistory() {
        AppCompatActivity archive = archive();
        tap(archive, R.id.tvDisease);
        ChildDiseaseSymptomActivity symptoms = AppHost.waitForScreen(ChildDiseaseSymptomActivity.class);
        waitForText(symptoms, "小明");
        tap(symptoms, R.id.imgEyeEdit);
        ChildCommonTagListActivity picker = AppHost.waitForScreen(ChildCommonTagListActivity.class);
        waitForText(picker, "弱视");
        // The row's left-eye control records the disease for the left eye only, shown as "弱视（左眼）".
        tapInRow(picker, "弱视", R.id.imgLeftVision);
        tap(picker, R.id.tvRight);
        AppHost.waitUntil(picker::isFinishing);
        waitForText(symptoms, "弱视（左眼）");

        tap(symptoms, R.id.ivRight);
        ChildDiseaseHistoryRecordActivity history = AppHost.waitForScreen(ChildDiseaseHistoryRecordActivity.class);
        waitForText(history, "弱视");
        // Saving the disease adds exactly one entry to the history.
        assertEquals(1, health.symptomHistory.size());
    }

    @Test
    public void aConditionTakenAwayIsGreyInTheHistory() {
        // Seeds a history entry with one kept symptom, 咳嗽, and one removed symptom, 发热.
        health.symptomHistory.add(JSONObject.parseObject("{\"operDate\":\"2026-01-02 08:00:00\",\"explains\":[{\"id\":\"1030101\",\"name\":\"咳嗽\"}],\"delExplains\":[{\"id\":\"1030102\",\"name\":\"发热\"}]}"));
        AppCompatActivity archive = archive();
        tap(archive, R.id.tvDisease);
        ChildDiseaseSymptomActivity symptoms = AppHost.waitForScreen(ChildDiseaseSymptomActivity.class);
        waitForText(symptoms, "小明");
        tap(symptoms, R.id.ivRight);
        ChildDiseaseHistoryRecordActivity history = AppHost.waitForScreen(ChildDiseaseHistoryRecordActivity.class);
        // Kept and removed names are shown in one text, "咳嗽发热".
        waitForText(history, "咳嗽发热");
        CharSequence shown = ((TextView) AppHost.viewWithText(history.getWindow().getDecorView(), "咳嗽发热")).getText();
        assertTrue(shown instanceof Spanned);
        ForegroundColorSpan[] grey = ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class);
        // The first colour span must cover exactly the removed name, 发热.
        assertEquals("发热", shown.subSequence(((Spanned) shown).getSpanStart(grey[0]), ((Spanned) shown).getSpanEnd(grey[0])).toString());
    }

    @Test
    public void constitutionFromTheAssessmentIsShownAndExplained() {
        // Records a constitution result for the child through the backend before the archive
        // opens.
        HealthApi.assessConstitution(child.id, "qixu");
        AppCompatActivity archive = archive();
        tap(archive, R.id.tvConstitutionTcm);
        ChildMedicinePhysicalActivity tcm = AppHost.waitForScreen(ChildMedicinePhysicalActivity.class);
        waitForText(tcm, "气虚质");
        tapText(tcm, "气虚质");
        ChildCommonTabInstructionsActivity about = AppHost.waitForScreen(ChildCommonTabInstructionsActivity.class);
        waitForText(about, "易疲乏，出汗多，易感冒。宜食山药、大枣等益气之品。");
        tap(tcm, R.id.llRecommendCook);
        waitForText(AppHost.waitForScreen(TCMRecommendDishActivity.class), "蒸红薯");
        tap(tcm, R.id.btnAssessment);
        // The assessment screen is only checked as the next started activity; it is not waited
        // for.
        assertTrue(started(HealthAssessmentActivity.class));
    }

    @Test
    public void healthTagsFromTheHomeTagBar() {
        AppHost.launch();
        AppCompatActivity home = AppHost.waitForScreen(HomeActivity.class);
        // The home screen must show the child before the tag bar is used, since the tags belong to
        // that child.
        AppHost.waitUntil(() -> texts(home).contains("小明"));
        tap(home, R.id.llFlagBar);
        HealthTagActivity tags = AppHost.waitForScreen(HealthTagActivity.class);
        waitForText(tags, "小明的标签");
        waitForText(tags, "便秘");
        tapText(tags, "便秘");
        // Choosing a tag is confirmed in a dialog; confirming stores flag id "3" for "便秘".
        assertTrue(dialog(tags, CommonDialog.class).getView().findViewById(R.id.tv_ok).performClick());
        AppHost.waitUntil(() -> health.flagIds.contains("3"));

        tap(tags, R.id.rlAddTag);
        DialogFragment add = dialog(tags, AddCustomHealthTagDialog.class);
        // Confirming the add dialog with no text is refused with a toast.
        assertTrue(add.getView().findViewById(R.id.tv_ok).performClick());
        toast("请输入症状名");
        ((EditText) add.getView().findViewById(R.id.etInput)).setText("夜惊");
        assertTrue(add.getView().findViewById(R.id.tv_ok).performClick());
        // Adding a custom tag takes two dialogs: the input dialog, then a confirmation.
        assertTrue(dialog(tags, CommonDialog.class).getView().findViewById(R.id.tv_ok).performClick());
        waitForText(tags, "夜惊");
        assertEquals("夜惊", health.customFlags.get(0).getString("flag"));
        // The custom tag is stored with its own id, and that id is also added to the child's flag
        // ids.
        assertTrue(health.flagIds.contains(health.customFlags.get(0).getString("id")));

        tapText(tags, "便秘");
        assertTrue(dialog(tags, CommonDialog.class).getView().findViewById(R.id.tv_ok).performClick());
        // Tapping a chosen tag and confirming removes it again.
        AppHost.waitUntil(() -> !health.flagIds.contains("3"));
        waitForText(tags, "夜惊");
        tapInRow(tags, "夜惊", R.id.ivDelete);
        assertTrue(dialog(tags, CommonDialog.class).getView().findViewById(R.id.tv_ok).performClick());
        AppHost.waitUntil(() -> !texts(tags).contains("夜惊"));
        // Deleting the custom tag removes it from both lists, leaving them empty.
        assertTrue(health.customFlags.isEmpty() && health.flagIds.isEmpty());
    }

    /** The growth evaluation as bud task 24 opens it, for the current child of the home tab. */
    private AppCompatActivity evaluation() {
        AppHost.launch();
        AppCompatActivity home = AppHost.waitForScreen(HomeActivity.class);
        AppHost.waitUntil(() -> texts(home).contains("小明"));
        // Started from the home screen, so the evaluation uses the child the home tab has loaded.
        home.startActivity(new Intent(home, HealthEvaluationActivity.class));
        return AppHost.waitForScreen(HealthEvaluationActivity.class);
    }

    @Test
    public void growthEvaluationKeepsHeightRecords() {
        AppCompatActivity eval = evaluation();
        waitForText(eval, "健康测评");
        tap(eval, R.id.rlHeight);
        AppCompatActivity records = AppHost.waitForScreen(HeightWeightRecordActivity.class);
        waitForText(records, "记录身高");
        tapText(records, "记录身高");
        DialogFragment add = dialog(records, AddHeightWeightRecDialog.class);
        ((EditText) add.getView().findViewById(R.id.etHeight)).setText("300");
        assertTrue(add.getView().findViewById(R.id.tv_ok).performClick());
        // 300 lies outside the 65 to 180 range, so nothing is saved.
        toast("输入的值已超出范围（65~180）");
        ((EditText) add.getView().findViewById(R.id.etHeight)).setText("95");
        assertTrue(add.getView().findViewById(R.id.tv_ok).performClick());
        AppHost.waitUntil(() -> child.physiques.size() == 1);
        waitForText(records, "95.0cm");
        records.onBackPressed();
        // Going back shows the new record on the evaluation screen without reopening it.
        waitForText(eval, "95.0cm");
    }

    @Test
    public void eyeRecordsAreKeptPerDay() {
        AppCompatActivity eval = evaluation();
        tap(eval, R.id.llEyesBar);
        AppCompatActivity eyes = AppHost.waitForScreen(EyesRecordActivity.class);
        tap(eyes, R.id.tvEyesSymptoms);
        AppCompatActivity record = AppHost.waitForScreen(EyesSymptomsRecordActivity.class);
        ((android.widget.CheckBox) record.findViewById(R.id.cbxNearSightLeft)).setChecked(true);
        tap(record, R.id.llVision);
        android.view.ViewGroup visions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvVision);
        // Vision rows 1 and 2 set the left eye and the right eye separately; both clicks must find
        // listeners.
        assertTrue(visions.getChildAt(1).findViewById(R.id.llLeftEye).performClick() && visions.getChildAt(2).findViewById(R.id.llRightEye).performClick());
        assertTrue(((View) visions.getParent()).findViewById(R.id.tvOk).performClick());
        tap(record, R.id.tvRight);
        AppHost.waitUntil(record::isFinishing);
        assertEquals(1, health.eyeRecords.size());
        // JSONPath collects eyeSight from every eye entry in order: left "1.5(5.2)", then right
        // "1.2(5.1)".
        assertEquals("[\"1.5(5.2)\",\"1.2(5.1)\"]", com.alibaba.fastjson.JSONPath.eval(health.eyeRecords.get(0), "$.eyeInfoList.eyeSight").toString());
        waitForText(eyes, LocalDate.now().toString());
        eyes.onBackPressed();
        // The eye screen's result is handed to the evaluation by hand, so it can refresh and show
        // the left near-sight mark.
        shadowOf(eval).receiveResult(eyes.getIntent(), shadowOf(eyes).getResultCode(), shadowOf(eyes).getResultIntent());
        AppHost.waitUntil(() -> eval.findViewById(R.id.tvLeftNearSight).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anOpenedEyeRecordIsSavedWithItsEyesight() {
        // Seeds today's record with a left (eyeType 1) and a right (eyeType 2) entry.
        health.eyeRecords.add(com.alibaba.fastjson.JSON.parseObject("{\"recDate\":\"" + LocalDate.now() + "\",\"eyeInfoList\":["
                + "{\"eyeType\":1,\"eyeID\":\"7\",\"eyeSight\":\"1.5(5.2)\"},{\"eyeType\":2,\"eyeID\":\"8\",\"eyeSight\":\"1.2(5.1)\"}]}"));
        tap(evaluation(), R.id.llEyesBar);
        AppCompatActivity eyes = AppHost.waitForScreen(EyesRecordActivity.class);
        tapText(eyes, LocalDate.now().toString());
        AppCompatActivity record = AppHost.waitForScreen(EyesSymptomsRecordActivity.class);
        assertEquals("1.5(5.2)", ((TextView) record.findViewById(R.id.tvSightLeft)).getText().toString());
        tap(record, R.id.tvRight);
        AppHost.waitUntil(record::isFinishing);
        // Saving an opened record unchanged must keep both eyesight values as they were.
        assertEquals("[\"1.5(5.2)\",\"1.2(5.1)\"]", com.alibaba.fastjson.JSONPath.eval(health.eyeRecords.get(0), "$.eyeInfoList.eyeSight").toString());
    }

    @Test
    public void teethRecordsAndTheirKnowledgePages() {
        AppCompatActivity eval = evaluation();
        tap(eval, R.id.llTeeth);
        AppCompatActivity teeth = AppHost.waitForScreen(TeethRecordActivity.class);
        tap(teeth, R.id.tvDecayed);
        DialogFragment add = dialog(teeth, AddToothDialog.class);
        ((EditText) add.getView().findViewById(R.id.etInput)).setText("40");
        assertTrue(add.getView().findViewById(R.id.tv_ok).performClick());
        // 40 decayed teeth is refused as an unreasonable count, while 2 is saved.
        toast("请输入合理的数量");
        ((EditText) add.getView().findViewById(R.id.etInput)).setText("2");
        assertTrue(add.getView().findViewById(R.id.tv_ok).performClick());
        AppHost.waitUntil(() -> health.decayedTeeth == 2);
        AppHost.waitUntil(() -> "2".contentEquals(((TextView) teeth.findViewById(R.id.tvDecayed)).getText()));

        tap(teeth, R.id.ivDecayedTips);
        HealthKnowledgeActivity knowledge = AppHost.waitForScreen(HealthKnowledgeActivity.class);
        assertTrue(texts(knowledge).contains("龋齿知识"));
        // The knowledge page must show a title and non-empty body text.
        assertTrue(((TextView) knowledge.findViewById(R.id.tvKnowledge)).getText().length() > 0);
    }

    @Test
    public void olderReportAndRecordPagesStartFromTheirManifestEntries() {
        Activity report = manifestEntry(PhysicaReportActivity.class);
        // Each report button opens its own report screen from the same report page.
        tap(report, R.id.btCommon1);
        AppHost.waitForScreen(MorningCheckReportActivity.class);
        tap(report, R.id.btCommon2);
        AppHost.waitForScreen(MedicalDetailsReportActivity.class);

        manifestEntry(HealthStateActivity.class);
        // A height measured three days ago gives the stature list a dated row to show.
        Store.Physique measured = new Store.Physique();
        measured.date = LocalDate.now().minusDays(3).toString();
        measured.height = 96f;
        child.physiques.add(measured);
        NutritionChildInfo current = new NutritionChildInfo();
        current.setId(child.id);
        // The application's current child is set to this child before the record pages start, so
        // they load its records.
        MCYApplication.getInstance().setCurrentChild(current);
        StatureRecordActivity stature = manifestEntry(StatureRecordActivity.class);
        waitForText(stature, measured.date);
        // The right icon on each record page opens its curve page.
        stature.titleBar.rightIconClickListener.onRightIconClick();
        AppHost.waitForScreen(StatureRecordCurveActivity.class);
        WeightRecordActivity weight = manifestEntry(WeightRecordActivity.class);
        weight.titleBar.rightIconClickListener.onRightIconClick();
        AppHost.waitForScreen(WeightRecordCurveActivity.class);
    }
}
