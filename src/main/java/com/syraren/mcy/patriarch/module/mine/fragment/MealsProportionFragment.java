/*
 * Sets up a ring-shaped pie chart for meal proportions, a suggestion text and a vertical list, and
 * opens a knowledge screen from a button. Only appearance is set here; no chart entries or list
 * adapter are supplied.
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
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.mine.activity.ProportionKnowledgeActivity;

public class MealsProportionFragment extends BaseFragment {
    @BindView(R.id.pieChart)
    public PieChart mChart;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvSuggetion)
    public TextView tvSuggetion;

    @Override

    protected final int getLayoutId() {
        return R.layout.mine_fragment_meals_proportion;
    }

    /**
     * 初始化三餐比例圆环
     */

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Slices show their share of the total as percentages instead of raw values.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        // The arguments are left, top, right and bottom padding. The 38 on each side leaves room
        // beside the ring for entry labels.
        mChart.setExtraOffsets(38f, 10f, 38f, 0);
        mChart.setEntryLabelColor(0xFF97959E);
        mChart.setEntryLabelTextSize(14f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.TRANSPARENT);
        // The hole and the translucent circle share 65 percent, so no translucent band shows
        // around the hole.
        mChart.setHoleRadius(65f);
        mChart.setTransparentCircleRadius(65f);
        mChart.setRotationAngle(0);
        // With rotation and tap highlighting both off, the ring neither spins nor highlights a
        // tapped slice.
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        // Shown, in this grey, while the chart has no data.
        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(0xFF9C9AA0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @OnClick(R.id.btnProportionKnowledge)
    public void onViewClicked() {
        ProportionKnowledgeActivity.start(context, "三餐比例知识");
    }

}
