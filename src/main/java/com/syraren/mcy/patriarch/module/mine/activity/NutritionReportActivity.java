/*
 * Shows a day's nutrition report as four tabbed fragment pages plus a grade badge. onCreate builds
 * the pages and tabs, then posts a "/parent/DietRecReport" request for the current child and date.
 * onResponseSuccess parses the reply into DietRecReportRsp. It then writes straight into each
 * fragment's public views, using fixed list positions: 0 heat intake, 1 meal ratios, 2 nutrient
 * energy ratios, 3 food types. The order fragments are added in must therefore match those index
 * casts and the tab titles.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.FoodType;
import com.syraren.mcy.patriarch.business.model.diet.KcalEat;
import com.syraren.mcy.patriarch.business.model.diet.ThreeNutriRatio;
import com.syraren.mcy.patriarch.business.model.diet.ThreeRatio;
import com.syraren.mcy.patriarch.business.model.rsp.DietRecReportRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.MathOperation;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.adapter.FoodTypeAdapter;
import com.syraren.mcy.patriarch.module.mine.adapter.MealsProportionAdapter;
import com.syraren.mcy.patriarch.module.mine.adapter.NutrientsProportionAdapter;
import com.syraren.mcy.patriarch.module.mine.adapter.NutritionReportPagerAdapter;
import com.syraren.mcy.patriarch.module.mine.fragment.FoodTypeFragment;
import com.syraren.mcy.patriarch.module.mine.fragment.HeatInFragment;
import com.syraren.mcy.patriarch.module.mine.fragment.MealsProportionFragment;
import com.syraren.mcy.patriarch.module.mine.fragment.NutrientsProportionFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NutritionReportActivity extends NavBarActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    /**
     * Page order here is relied on by the casts in onResponseSuccess; reordering adds without
     * changing those indices would cause a ClassCastException.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private String date;

    private static final int[] tabIcons = {
            R.drawable.mine_ic_nutrition_report_tab_red,
            R.drawable.mine_ic_nutrition_report_tab_green,
            R.drawable.mine_ic_nutrition_report_tab_red,
    };

    /**
     * Shorthand that passes 0 for both query and operation type, the same values onCreate falls
     * back to when the extras are missing.
     */
    public static void start(Context context, String date) {
        start(context, date, 0, 0);
    }

    /**
     * Date, query type and operation type travel as extras and are later sent as request
     * parameters "recDate", "queryType" and "operType".
     */
    public static void start(Context context, String date, int queryType, int operType) {
        Intent intent = new Intent(context, NutritionReportActivity.class);
        intent.putExtra("DATE", date);
        intent.putExtra("KEY_QUERY_TYPE", queryType);
        intent.putExtra("KEY_OPER_TYPE", operType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_nutrition_report);
        ButterKnife.bind(this);
        setTitleText("营养报告");
        // The right title icon opens HealthKnowledgeActivity with argument 4.
        titleBar.setRightIcon(R.drawable.ic_health_tag_explain).rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public final void onRightIconClick() {
                HealthKnowledgeActivity.launch(NutritionReportActivity.this, 4);
            }
        };
        // The date string is shown as-is in tvDate and is also the recDate request parameter.
        date = getIntent().getStringExtra("DATE");
        tvDate.setText(date);
        // 把 Fragment 添加到List集合里面
        fragments.add(new HeatInFragment());
        // These three, with the HeatInFragment added just above, give four pages that match the
        // four tab titles below, one to one.
        fragments.add(new MealsProportionFragment());
        fragments.add(new NutrientsProportionFragment());
        fragments.add(new FoodTypeFragment());

        NutritionReportPagerAdapter adapter = new NutritionReportPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 100 far exceeds the four pages, so the pager keeps every fragment's view
        // alive. Without it the response handler could write into views of a page that has been
        // torn down.
        viewPager.setOffscreenPageLimit(100);
        viewPager.setAdapter(adapter);
        String[] tabTitles = new String[]{"热量摄入", "三餐比例", "营养素占能比", "食物种类"};
        tabLayout.setViewPager(viewPager, tabTitles);

        // Both default to 0 when the activity was started through the two-argument start.
        int queryType = getIntent().getIntExtra("KEY_QUERY_TYPE", 0);
        int operType = getIntent().getIntExtra("KEY_OPER_TYPE", 0);
        String url = "/parent/DietRecReport";
        // The reply arrives in onResponseSuccess below, which fills every page from its data.
        SWTRequest request = newRequest(url);
        // The child id comes from the application singleton at request time, so the report is for
        // whichever child is current when the screen opens.
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.addParam("recDate", date);
        request.addParam("queryType", queryType);
        request.addParam("operType", operType);
        // Sent once the pager has laid out its pages, whose views the reply fills.
        viewPager.post(() -> request.send("post"));
    }

    @Override
    protected final void onResponseSuccess(SWTRequest req, SWTResponse rsp) {
        super.onResponseSuccess(req, rsp);
        // The whole report arrives in one response; a missing section in the parsed object would
        // be null when accessed below.
        DietRecReportRsp pojo = JSON.parseObject(rsp.getData(), DietRecReportRsp.class);

        // 1.营养等级
        String level = pojo.getLevel();
        // Maps the ten grades, A+ through E, to ten badge backgrounds a to j in order; any other
        // value, including null, leaves tvLevel as it was.
        if ("A+".equals(level)) {
            showLevel(level, getResources().getDrawable(R.drawable.common_nutrition_grade_btn_bg_a));
        } else if ("A".equals(level)) {
            showLevel(level, getResources().getDrawable(R.drawable.common_nutrition_grade_btn_bg_b));
        } else if ("B+".equals(level)) {
            showLevel(level, getResources().getDrawable(R.drawable.common_nutrition_grade_btn_bg_c));
        } else if ("B".equals(level)) {
            showLevel(level, getResources().getDrawable(R.drawable.common_nutrition_grade_btn_bg_d));
        } else if ("C+".equals(level)) {
            showLevel(level, getResources().getDrawable(R.drawable.common_nutrition_grade_btn_bg_e));
        } else if ("C".equals(level)) {
            showLevel(level, getResources().getDrawable(R.drawable.common_nutrition_grade_btn_bg_f));
        } else if ("D+".equals(level)) {
            showLevel(level, getResources().getDrawable(R.drawable.common_nutrition_grade_btn_bg_g));
        } else if ("D".equals(level)) {
            showLevel(level, getResources().getDrawable(R.drawable.common_nutrition_grade_btn_bg_h));
        } else if ("E+".equals(level)) {
            showLevel(level, getResources().getDrawable(R.drawable.common_nutrition_grade_btn_bg_i));
        } else if ("E".equals(level)) {
            showLevel(level, getResources().getDrawable(R.drawable.common_nutrition_grade_btn_bg_j));
        }

        // 2.热量摄入
        HeatInFragment hf = (HeatInFragment) fragments.get(0);
        // Each meal and the whole day carry a low bound, high bound and actual intake, feeding
        // both the progress bars and the state labels.
        KcalEat kcalEat = pojo.getKcalEat();
        float breakfastKcalLow = kcalEat.getBreakfastKcalLow();
        float breakfastKcalHigh = kcalEat.getBreakfastKcalHigh();
        float breakfastKcal = kcalEat.getBreakfastKcal();
        float lunchKcalLow = kcalEat.getLunchKcalLow();
        float lunchKcalHigh = kcalEat.getLunchKcalHigh();
        float lunchKcal = kcalEat.getLunchKcal();
        float dinnerKcalLow = kcalEat.getDinnerKcalLow();
        float dinnerKcalHigh = kcalEat.getDinnerKcalHigh();
        float dinnerKcal = kcalEat.getDinnerKcal();
        float kcalLow = kcalEat.getKcalLow();
        float kcalHigh = kcalEat.getKcalHigh();
        float kcal = kcalEat.getEatKcal();
        // 设置千卡数据
        hf.pbBreakfast.setRangeAndValue(breakfastKcalLow, breakfastKcalHigh, breakfastKcal);
        // Each bar gets its own recommended range and the measured value in that order: low, high,
        // value.
        hf.pbLunch.setRangeAndValue(lunchKcalLow, lunchKcalHigh, lunchKcal);
        hf.pbDinner.setRangeAndValue(dinnerKcalLow, dinnerKcalHigh, dinnerKcal);
        hf.pbWholeDay.setRangeAndValue(kcalLow, kcalHigh, kcal);

        // String.valueOf on a float always shows a decimal part, so an intake of 520 displays as
        // "520.0".
        hf.tvBreakfastIn.setText(String.valueOf(breakfastKcal));
        hf.tvLunchIn.setText(String.valueOf(lunchKcal));
        hf.tvDinnerIn.setText(String.valueOf(dinnerKcal));
        hf.tvDayIn.setText(String.valueOf(kcal));

        // The state text for each label is chosen from the value against its low and high bounds.
        HeatInFragment.setHeatState(hf.tvBreakfastState, breakfastKcalLow, breakfastKcalHigh, breakfastKcal);
        HeatInFragment.setHeatState(hf.tvLunchState, lunchKcalLow, lunchKcalHigh, lunchKcal);
        HeatInFragment.setHeatState(hf.tvDinnerState, dinnerKcalLow, dinnerKcalHigh, dinnerKcal);
        HeatInFragment.setHeatState(hf.tvDayState, kcalLow, kcalHigh, kcal);

        hf.tvSuggetion.setText(kcalEat.getSuggetion());


        // 3.三餐比例
        MealsProportionFragment mpf = (MealsProportionFragment) fragments.get(1);
        // Meal ratios feed both the pie chart and the list adapter below.
        ThreeRatio threeRatio = pojo.getThreeRatio();
        mpf.tvSuggetion.setText(threeRatio.getSuggetion());
        List<ThreeRatio.MealRatio> mealRatioList = threeRatio.getMealRatioList();

        // Stays null when the list is missing; the chart is then left untouched and the adapter
        // receives null.
        ArrayList<PieEntry> entries = null;
        if (mealRatioList != null) {
            // NOTE: The order of the entries when being added to the entries array determines their position around the center of the chart.
            entries = new ArrayList<>();
            for (ThreeRatio.MealRatio mealRatio : mealRatioList) {
                // Drinking-water rows are left out of the pie but remain in mealRatioList for the
                // adapter. For example, breakfast, lunch, dinner and water give three slices and
                // four list rows.
                if (mealRatio.getMealName().equals("饮水")) {
                    continue;
                }
                entries.add(new PieEntry(mealRatio.getRaio(), mealRatio.getMealName()));
            }
            PieDataSet dataSet = new PieDataSet(entries, "");
            // A 3-pixel gap separates slices, and a selection shift of 0 keeps a tapped slice from
            // moving outward.
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(0f);

            // add a lot of colors
            dataSet.setColors(mpf.getResources().getIntArray(R.array.MealRatioColors));

            //  标签
            dataSet.setValueLineWidth(0f);
            // A zero-width, transparent value line hides the connectors while the labels still sit
            // outside the slices.
            dataSet.setValueLineColor(Color.TRANSPARENT);
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            PieData data = new PieData(dataSet);
            // DecimalFormat "#" rounds to a whole number, so a value of 33.6 is printed as 34
            // followed by the percent sign.
            data.setValueFormatter(new PercentFormatter(new DecimalFormat("#")));
            data.setValueTextSize(12f);
            // ARGB colour with full alpha, so the dark grey label text is fully opaque.
            data.setValueTextColor(0xff434343);
            mpf.mChart.setData(data);

            // undo all highlights
            mpf.mChart.highlightValues(null);

            // Forces the chart to redraw with the new data.
            mpf.mChart.invalidate();
        }
        // Runs even when mealRatioList is null, so the list adapter is always replaced.
        mpf.recyclerView.setAdapter(new MealsProportionAdapter(mealRatioList));

        // 4.营养素占能比
        NutrientsProportionFragment npf = (NutrientsProportionFragment) fragments.get(2);
        // The same ratio list drives both the fragment's own display and the list adapter.
        ThreeNutriRatio threeNutriRatio = pojo.getThreeNutriRatio();
        List<ThreeNutriRatio.NutriRatio> nutriRatioList = threeNutriRatio.getNutriRatioList();
        npf.showNutriRatios(nutriRatioList);
        npf.recyclerView.setAdapter(new NutrientsProportionAdapter(nutriRatioList));
        npf.tvSuggetion.setText(threeNutriRatio.getSuggetion());
        // The int cast truncates rather than rounds. For example, a ratio of 0.456 scaled by 100
        // gives 45.6, shown as "45%".
        npf.tvProteinPercent.setText((int) MathOperation.multiplyScaled(threeNutriRatio.getGoodProteinRatio(), 100f, 2) + "%");
        npf.tvProteinFrom.setText(threeNutriRatio.getSrcStr());
        npf.nutritionElems = threeNutriRatio.getNutritionElemList();   // 暂存营养素详情

        // 5.食物种类
        FoodTypeFragment ffy = (FoodTypeFragment) fragments.get(3);
        // Only the food classifications from this section are used, as the list's rows.
        FoodType foodType = pojo.getFoodType();
        ffy.recyclerView.setAdapter(new FoodTypeAdapter(foodType.getClassifies()));
    }

    /**
     * Sets the grade text and the background that matches that grade.
     */
    private void showLevel(String level, Drawable drawable) {
        tvLevel.setText(level);
        // setBackgroundDrawable is the older API for this; it takes the drawable already chosen by
        // the caller.
        tvLevel.setBackgroundDrawable(drawable);
    }

}
