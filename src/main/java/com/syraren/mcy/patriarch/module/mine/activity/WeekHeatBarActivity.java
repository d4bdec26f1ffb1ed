/*
 * Draws a bar chart of the current child's daily calorie intake for the month of a selected date,
 * fetched from the diet chart endpoint. onCreate parses the optional date into the shared
 * calendar, labels the month, configures the chart and sends the first request. The month arrows
 * move the calendar by one month and request again after a 500 ms debounce. onResponseSuccess
 * ignores replies to any request except latestRequest, then rebuilds the limit lines, bars and
 * axis maximum and scrolls toward the selected day. The itemRecs list from the reply also supplies
 * the x-axis labels.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.rsp.DietRecChartRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 热量柱状图
 */

public class WeekHeatBarActivity extends NavBarActivity {

    /**
     * Holds the selected date that the month label, the request date and the scroll position all
     * read; the month arrows change it in place.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Parses the incoming DATE_STR and formats recDate for the request, so both use yyyy-MM-dd.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Carries only the delayed reload, so removeCallbacksAndMessages(null) in reloadForMonth
     * cancels a pending one and nothing else.
     */
    private Handler handler = new Handler();


    /**
     * Replaced on each accepted reply; the x-axis formatter indexes it by bar position.
     */
    List<DietRecChartRsp.ItemRec> itemRecs;
    @BindView(R.id.barChart)
    BarChart mChart;

    @BindView(R.id.tvDate)
    TextView tvDate;


    private DietRecChartRsp chartRsp;

    /**
     * The most recent chart request; replies to earlier ones are ignored.
     */
    private SWTRequest latestRequest;

    public static void start(Context context, String recDate) {
        Intent intent = new Intent(context, WeekHeatBarActivity.class);
        intent.putExtra("DATE_STR", recDate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_week_heat_bar);
        ButterKnife.bind(this);
        setTitleText("热量柱状图");
        // The callers pass the day picked in their list; without one the chart opens on today.
        String dateStr = getIntent().getStringExtra("DATE_STR");
        if (dateStr != null) {
            try {
                // If parsing fails, the calendar keeps its initial value, the current time.
                calendar.setTime(dateFormat.parse(dateStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        updateMonthLabel();

        mChart.setScaleYEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        // When more than 20 entries are visible, the chart stops drawing the value labels above
        // the bars.
        mChart.setMaxVisibleValueCount(20);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 gives one label per integer x, matching the list indices used as bar x
        // values.
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                String date = "";
                // Bar x values are list indices, so an index at or past the list size gets an
                // empty label; a 10-character yyyy-MM-dd date keeps only its last five characters,
                // MM-dd.
                if ((int) value >= itemRecs.size()) {
                    date = "";
                } else {
                    date = itemRecs.get((int) value).getRecDate();
                    if (date.length() == 10) {
                        date = date.substring(5);
                    }
                }

                return date;
            }
        });
        xAxis.setTextSize(14);
        xAxis.setTextColor(0xff9c9aa0);


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(14);
        leftAxis.setSpaceTop(3f);
        leftAxis.setLabelCount(7);
        leftAxis.setGranularity(1f);
        leftAxis.setTextColor(0xff9c9aa0);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(0xff9c9aa0);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        mChart.setExtraOffsets(0, 0, 0, 10);

        mChart.animateY(1500);

        // Zooming x by 5 shows about a fifth of the bars at once, so a month of 30 bars shows
        // about 6; moveViewToX in onResponseSuccess then chooses which ones.
        mChart.zoom(5f, 1f, 1, 1);
        getRecommendTime();

    }

    private void getRecommendTime() {
        String recDate = dateFormat.format(calendar.getTime());
        SWTRequest req = newRequest("/parent/DietRecChart");
        req.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        req.addParam("recDate", recDate);
        // Recorded before send, so a reply can be matched by identity against the request that
        // produced it.
        latestRequest = req;
        req.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (request != latestRequest) {
            return;
        }
        chartRsp = response.parseObject(DietRecChartRsp.class);
        itemRecs = chartRsp.getItemRecList();
        // clear removes only the data; the limit lines live on the axis, so they are removed
        // separately before the three new ones are added.
        mChart.clear();
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // The upper and lower calorie bounds share an orange dashed style (10 on, 5 off); the
        // suggested value gets a green line.
        LimitLine l = new LimitLine(chartRsp.getKcalHeight(), "");
        l.setLineWidth(1f);
        l.setLineColor(0xccff7200);
        l.enableDashedLine(10f, 5f, 0f);
        leftAxis.addLimitLine(l);
        l = new LimitLine(chartRsp.getKcalLow(), "");
        l.setLineWidth(1f);
        l.setLineColor(0xccff7200);
        l.enableDashedLine(10f, 5f, 0f);
        leftAxis.addLimitLine(l);
        l = new LimitLine(chartRsp.getSuggest(), "");
        l.setLineWidth(1f);
        l.setLineColor(0xcc34d1a0);
        l.enableDashedLine(10f, 5f, 0f);
        leftAxis.addLimitLine(l);
        // The axis top starts at the upper bound so that line stays visible even when every bar is
        // lower; an upper bound of 1800 and a highest bar of 2100 give an axis maximum of 2200.
        float kcalHeight = chartRsp.getKcalHeight();
        float max = kcalHeight;
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        for (int i = 0; i < itemRecs.size(); i++) {
            // Intake is truncated to whole kcal before it is plotted and compared with max.
            int heat = (int) itemRecs.get(i).getEatKcal();
            if (heat > max) {
                max = heat;
            }
            values.add(new BarEntry(i, heat));
        }
        BarDataSet set1 = new BarDataSet(values, "");
        set1.setDrawIcons(false);
        set1.setColors(new int[]{0xff38cdba});
        set1.setValueTextColor(0xcc29c2b6);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(14);
        data.setBarWidth(0.6f);
        data.setHighlightEnabled(false);
        data.setDrawValues(true);
        leftAxis.setAxisMaximum(max + 100);
        mChart.setData(data);
        // Follows setData so the chart recomputes its ranges before moveViewToX relies on them.
        mChart.notifyDataSetChanged();
        // DAY_OF_MONTH of the selected date starts at 1. On day 10 the view starts at index 4.
        mChart.moveViewToX(calendar.get(Calendar.DAY_OF_MONTH) - 6);

    }

    /**
     * Shows only the year and month of the calendar; a new yyyy-MM format is created on each call.
     */
    private void updateMonthLabel() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        tvDate.setText(format.format(calendar.getTime()));
    }

    @OnClick({R.id.ivPreviousMonths, R.id.ivNextMonths})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPreviousMonths:
                // Calendar.add carries into the year, and a day missing from the target month is
                // clamped to that month's last day, so the 31st moved into a 30-day month becomes
                // the 30th.
                calendar.add(Calendar.MONTH, -1);
                reloadForMonth();
                break;
            case R.id.ivNextMonths:
                calendar.add(Calendar.MONTH, 1);
                reloadForMonth();
                break;
        }
    }

    private void reloadForMonth() {
        updateMonthLabel();
        // Clearing pending callbacks first means rapid arrow taps send one request, 500 ms after
        // the last tap, while the label updates at once.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getRecommendTime();
            }
        }, 500);
    }
}
