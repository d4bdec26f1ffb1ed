/*
 * Draws nutrient ratios as a donut pie chart and opens two detail screens from its buttons.
 * onViewCreated styles the chart once; a caller then passes the ratios to showNutriRatios, which
 * builds the data set and redraws. The public nutritionElems list is read on click and handed to
 * the nutrient content screen.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.ThreeNutriRatio;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.mine.activity.NutrientContentActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ProportionKnowledgeActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 营养元素比例
 */
public class NutrientsProportionFragment extends BaseFragment {

    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvProteinPercent)
    public TextView tvProteinPercent;
    @BindView(R.id.tvProteinFrom)
    public TextView tvProteinFrom;
    @BindView(R.id.tvSuggetion)
    public TextView tvSuggetion;

    /**
     * Passed unchanged to NutrientContentActivity when the content row is tapped.
     */
    public ArrayList<ThreeNutriRatio.NutritionElem> nutritionElems;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_nutrients_proportion;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With percent values on, each slice shows its share of the total rather than its raw
        // ratio, e.g. ratios 3 and 1 become 75 and 25.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        // The wide left and right offsets leave room for labels drawn outside the slices.
        mChart.setExtraOffsets(38f, 10f, 38f, 0f);

        mChart.setEntryLabelColor(0xFF97959E);
        mChart.setEntryLabelTextSize(14f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.TRANSPARENT);
        // The hole and the transparent circle share a radius of 65, so no translucent ring shows
        // around the hole.
        mChart.setHoleRadius(65f);
        mChart.setTransparentCircleRadius(65f);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        // Together with the selection shift of 0 set in showNutriRatios, tapping a slice neither
        // highlights it nor moves it out.
        mChart.setHighlightPerTapEnabled(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        // Shown until showNutriRatios supplies data.
        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(0xFF9C9AA0);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void showNutriRatios(List<ThreeNutriRatio.NutriRatio> nutriRatios) {
        // A null list leaves the chart as it was.
        if (nutriRatios != null) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            for (ThreeNutriRatio.NutriRatio ratio : nutriRatios) {
                // Each ratio becomes one slice, labelled with its element name.
                entries.add(new PieEntry(ratio.getRaio(), ratio.getElemName()));
            }
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(0f);
            // Slice colors are taken in order from the array resource.
            dataSet.setColors(getResources().getIntArray(R.array.NutrientsRatioColors));

            dataSet.setValueLineWidth(0f);
            dataSet.setValueLineColor(Color.TRANSPARENT);
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            PieData data = new PieData(dataSet);
            // The "#" pattern prints whole percentages, so a share of 33.3 is shown as 33.
            data.setValueFormatter(new PercentFormatter(new DecimalFormat("#")));
            data.setValueTextSize(12f);
            data.setValueTextColor(0xFF434343);

            mChart.setData(data);
            // Clears any highlight left from earlier data before the redraw.
            mChart.highlightValues(null);
            mChart.invalidate();
        }
    }

    @OnClick({R.id.btnProportionKnowledge, R.id.llNutrientContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnProportionKnowledge:
                ProportionKnowledgeActivity.start(context, "营养比例知识");
                break;
            case R.id.llNutrientContent:
                NutrientContentActivity.start(context, nutritionElems);
                break;
        }
    }

}
