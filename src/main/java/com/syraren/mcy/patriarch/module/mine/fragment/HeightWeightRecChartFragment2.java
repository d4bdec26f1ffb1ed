/*
 * Shows a child's height or weight history as a line chart only, without the value, status and
 * date header. Both the chart type and the child ID arrive as arguments, so it needs no particular
 * host activity. onViewCreated sets the unit label, configures the chart and posts the request.
 * onResponseSuccess builds the upper curve, the lower curve and the record data sets, but only
 * when the response has records.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.CharAxis;
import com.syraren.mcy.patriarch.business.model.children.CusIndexInfo;
import com.syraren.mcy.patriarch.business.model.rsp.ChildHeightWeightChartRsp;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.mine.widget.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

public class HeightWeightRecChartFragment2 extends BaseFragment {

    @BindView(R.id.tvUnit)
    TextView tvUnit;

    @BindView(R.id.chartView)
    LineChart mChart;

    private ChildHeightWeightChartRsp chartRsp;

    private int chartType;
    /**
     * Read from the arguments and sent as childId; it stays null if the arguments lack the key.
     */
    private String childId;

    /**
     * Both values go into the arguments Bundle, so they survive the system recreating the
     * fragment.
     */
    public static HeightWeightRecChartFragment2 newInstance(int chartType, String childId) {
        HeightWeightRecChartFragment2 fragment = new HeightWeightRecChartFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", chartType);
        bundle.putString("KEY_CHILD_ID", childId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing type key falls back to 1 (height); with no arguments at all, chartType
            // stays 0 and is treated as weight.
            chartType = arguments.getInt("KEY_TYPE", 1);
            childId = arguments.getString("KEY_CHILD_ID");

        }
    }

    @Override
    public final void onDestroy() {
        // Passing nulls to the chart library's job pool releases the chart view held by the last
        // MoveViewJob, so it does not outlive the fragment.
        super.onDestroy();

        //解决内存泄漏问题
        MoveViewJob.getInstance(null, 0f, 0f, null, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Type 1 is height; every other value, including 0, is treated as weight.
        if (chartType == 1) {//身高
            tvUnit.setText("单位(cm)");
        } else {//体重
            tvUnit.setText("单位(kg)");
        }

        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        // The marker shows the text attached to a record entry when it is tapped.
        MyMarkerView mv = new MyMarkerView(context);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart


        XAxis xAxis = mChart.getXAxis();
        xAxis.removeAllLimitLines();
        // The x axis is fixed at month ages 0 to 240 whatever the data holds.
        xAxis.setAxisMaximum(240f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(0xFFC5C5CC);
        // A 10-pixel dash with a 0-pixel gap makes the grid lines continuous.
        xAxis.enableGridDashedLine(10f, 0f, 0f);
        xAxis.setGridColor(0xFFC5C5CC);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(0xFF9C9AA0);
        xAxis.setTextSize(14f);

        //x轴坐标格式化
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so 12.7 is labelled "12月"; granularity 1 keeps labels on
                // whole months.
                return (int) value + "月";
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // The y axis starts at 0, so values keep their true scale.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 0f, 0f);
        leftAxis.setGridColor(0xFFC5C5CC);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(0xFFC5C5CC);
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setTextColor(0xFF9C9AA0);
        leftAxis.setTextSize(14f);


        //关闭右侧Y轴
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);


        Legend legend = mChart.getLegend();
        legend.setEnabled(false);//关闭图例

        mChart.setExtraOffsets(0f, 0f, 0f, 10f);

        // Animates the x direction over 1000 ms. The zoom that follows scales x by 8, leaving
        // about 240 / 8 = 30 months in view.
        mChart.animateX(1000);
        // 放大倍数
        mChart.zoom(8f, 1f, 1f, 1f);
        //设置空数据文字
        mChart.setNoDataText("暂无数据");
        // This text shows until setData runs, which never happens when the response has no
        // records.
        mChart.setNoDataTextColor(0xFF9C9AA0);

        // Sent after all chart settings so the response callback finds the chart ready.
        requestChartData();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.mine_fragment_height_weight_rec_chart2;
    }

    //请求身高或体重的图表数据
    final void requestChartData() {
        // Posts childId and operType (the chart type) to the chart endpoint; the reply arrives in
        // onResponseSuccess.
        SWTRequest req = newRequest("/parent/ChildHeightWeightChart");
        req.addTextParam("childId", childId);
        req.addParam("operType", chartType);
        req.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        chartRsp = response.parseObject(ChildHeightWeightChartRsp.class);

        List<CusIndexInfo> cusIndexInfo = chartRsp.getCusIndexInfo();
        // An empty or missing record list leaves the chart showing its no-data text.
        if (cusIndexInfo != null && cusIndexInfo.size() > 0) {
            List<CharAxis> charAxis = chartRsp.getCharAxis();
            ArrayList<Entry> maxVals = new ArrayList<Entry>();
            ArrayList<Entry> minVals = new ArrayList<Entry>();
            for (CharAxis ca : charAxis) {
                // The third argument boxes 0 as the entry's data object, so the reference points
                // carry no marker text.
                maxVals.add(new Entry(ca.getMonth(), ca.getMax(), 0));
                minVals.add(new Entry(ca.getMonth(), ca.getMin(), 0));
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            // Upper curve first, then lower, then records, so the record line is drawn on top.
            addAxisDataSet(dataSets, maxVals, "#ea68a2", "");
            addAxisDataSet(dataSets, minVals, "#00a0e9", "");
            addRecordDataSet(dataSets, chartRsp.getCusIndexInfo());
            LineData data = new LineData(dataSets);
            mChart.setData(data);//设置数据


            //以第一个记录点为中心显示
            List<CusIndexInfo> cus = chartRsp.getCusIndexInfo();
            CusIndexInfo cusInfo = cus.get(0);
            // Centers the viewport horizontally on the month age of the response's first record.
            mChart.centerViewTo(cusInfo.getMonthAge(), 0, null);
        }
    }

    //添加上下限参考线的数据列表
    private static void addAxisDataSet(List<ILineDataSet> sets, List<Entry> vals, String color, String lable) {
        // Dashed 1-pixel line with no circles, values or fill. Highlighting is off, so the marker
        // never opens for these curves.
        LineDataSet set = new LineDataSet(vals, lable);
        set.setDrawIcons(false);
        set.setColor(Color.parseColor(color));
        set.setLineWidth(1f);
        set.enableDashedLine(10f, 10f, 0);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setDrawFilled(false);
        set.setHighlightEnabled(false);

        // legend form dashed line
        set.setFormLineWidth(1f);
        set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set.setFormSize(0);

        sets.add(set);
    }

    //添加数据记录的数据列表
    private void addRecordDataSet(List<ILineDataSet> sets, List<CusIndexInfo> list) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        String lable = "";
        String unit = "";
        if (chartType == 1) {//身高
            lable = "身高:";
            unit = "cm";
        } else {//体重
            lable = "体重:";
            unit = "kg";
        }
        //倒序添加数据点
        for (int i = list.size() - 1; i >= 0; i--) {
            CusIndexInfo c = list.get(i);
            // Null elements are skipped, so the record set can hold fewer entries than the
            // response list.
            if (c != null) {
                // Entries are added from the list's last element to its first. LineDataSet
                // searches entries by x, so this order suits a list that runs from the largest
                // month age down.
                Entry e = new Entry(c.getMonthAge(), c.getValue(), getResources().getDrawable(R.drawable.mine_ic_height_weight_chart_point));
                //设置点击标签的数据
                String content = lable + c.getValue() + unit + "\n" + c.getDateInfo();
                // For a weight record of 16.2 the text is "体重:16.2kg", then a newline and the
                // record's date text.
                e.setData(content);
                values.add(e);
            }
        }

        LineDataSet set = new LineDataSet(values, "");
        // A later setDrawIcons(true) overrides this, so record points show their drawable.
        set.setDrawIcons(false);
        // 设置线的颜色.
        set.setColor(Color.parseColor("#35c296"));
        set.setLineWidth(3f);
        // 显示圆点
        set.setDrawCircles(true);
        // 设置圆点半径
        set.setCircleRadius(5f);
        // 显示图标
        set.setDrawIcons(true);
        // 不显示点值
        set.setDrawValues(false);
        set.setFormLineWidth(1f);
        // Highlighted points show no crosshair lines, only the marker.
        set.setDrawHighlightIndicators(false);
        // 显示阴影区域
        set.setDrawFilled(true);
        set.setFillColor(0xFFE5F7F2);
        // An alpha of 200 out of 255 leaves the area fill under the record line slightly
        // translucent.
        set.setFillAlpha(200);

        // legend form dashed line
        set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set.setFormSize(0);

        sets.add(set);
    }
}
