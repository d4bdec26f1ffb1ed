/*
 * Fetches a child's height or weight chart data from the server and shows it as the latest value
 * with a status badge, a normal range and a line chart. The chart has an upper and a lower
 * reference curve plus the child's recorded points. newInstance stores the chart type, and
 * onCreate reads it back. onViewCreated sets the labels, configures the chart and sends the
 * request. onResponseSuccess then fills the text views and calls renderChart only when records
 * exist. The host activity must be HeightWeightRecordActivity, which supplies childName and
 * childId.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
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
import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.CharAxis;
import com.syraren.mcy.patriarch.business.model.children.CusIndexInfo;
import com.syraren.mcy.patriarch.business.model.rsp.ChildHeightWeightChartRsp;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.mine.activity.HeightWeightRecordActivity;
import com.syraren.mcy.patriarch.module.mine.widget.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 身高体重图表Fragment
 */
public class HeightWeightRecChartFragment extends BaseFragment{

    @BindView(R.id.viewCenterDivider)View viewCenterDivider;

    @BindView(R.id.tvValue) TextView tvValue;

    @BindView(R.id.tvStatus) TextView tvStatus;

    @BindView(R.id.tvRange) TextView tvRange;

    @BindView(R.id.tvDate) TextView tvDate;

    @BindView(R.id.tvUnit) TextView tvUnit;

    @BindView(R.id.chartView) LineChart mChart;

    @BindView(R.id.tvStatusLogo)TextView tvStatusLogo;

    @BindView(R.id.tvUnitTop) TextView tvUnitTop;

    private ChildHeightWeightChartRsp chartRsp;//身高体重图表数据


    private int chartType;//图表类型(1.身高 2.体重)
    //常量
    private final static String[] heightLabels = new String[]{"正常","偏矮","偏高"};
    private final static String[] weightLabels = new String[]{"正常","偏轻","偏重"};
    /**
     * Backgrounds for the status badge, indexed by the response's statusIndex: 0 maps to normal, 1
     * to low and 2 to high; any index above 2 hides the badge instead.
     */
    private final static int[] statusBackgrounds = new int[]{R.drawable.home_bg_normal, R.drawable.home_bg_low,R.drawable.home_bg_high};

    /**
     * Set in onViewCreated and read again by requestChartData and onResponseSuccess, so neither
     * may run before the view is created.
     */
    private HeightWeightRecordActivity activity;

    /**
     * The type travels through the arguments Bundle, so it is restored when the system recreates
     * the fragment; pass 1 for height and any other value for weight.
     */
    public static HeightWeightRecChartFragment newInstance(int chartType) {
        HeightWeightRecChartFragment fragment = new HeightWeightRecChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", chartType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null){//将传参取出,在自己的类中使用
            // A missing key falls back to 1 (height); if there are no arguments at all, chartType
            // keeps its default 0 and every branch treats it as weight.
            chartType = arguments.getInt("KEY_TYPE",1);
        }
    }

    @Override public final void onDestroy() {
        // Passing nulls to the chart library's job pool releases the chart view held by the last
        // MoveViewJob, so the fragment is not kept alive after it is destroyed.
        super.onDestroy();
        //解决内存泄漏问题
        MoveViewJob.getInstance(null, 0f, 0f, null, null);
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast fails with ClassCastException if this fragment is hosted by any other activity.
        activity = (HeightWeightRecordActivity) getActivity();

        // Sets the labels before data arrives, so the header reads correctly while the request is
        // pending; onResponseSuccess writes tvStatus again.
        if(chartType == 1){//身高
            tvStatus.setText(activity.childName+"身高");
            tvUnitTop.setText("cm");
            tvUnit.setText("单位(cm)");
        }else{//体重
            tvStatus.setText(activity.childName+"体重");
            tvUnitTop.setText("kg");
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
        // The marker view is what shows the text stored on each record entry when the user taps a
        // point.
        MyMarkerView mv = new MyMarkerView(context);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart


        XAxis xAxis = mChart.getXAxis();
        xAxis.removeAllLimitLines();
        // The x axis spans month ages from 0 to 240, whatever the data holds, so the zoom and
        // centering below work in the same fixed range.
        xAxis.setAxisMaximum(240f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(0xFFC5C5CC);
        // With a 10-pixel dash and a 0-pixel gap, the grid lines come out continuous.
        xAxis.enableGridDashedLine(10f, 0f, 0f);
        xAxis.setGridColor(0xFFC5C5CC);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole months, which matches the formatter's integer cast.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(0xFF9C9AA0);
        xAxis.setTextSize(14f);

        //x轴坐标格式化
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so 12.7 is labelled "12月".
                return (int)value + "月";
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // The y axis starts at 0 rather than near the smallest value, so the curves keep their
        // true scale.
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

        // Animates the x direction over 1000 ms. The zoom that follows scales x by 8 and y by 1,
        // so about 240 / 8 = 30 months are visible at once and the user drags to see the rest.
        mChart.animateX(1000);
        // 放大倍数
        mChart.zoom(8f, 1f, 1f, 1f);
        //设置空数据文字
        mChart.setNoDataText("暂无数据");
        // The no-data text stays visible until renderChart calls setData, which also happens when
        // the response has no records.
        mChart.setNoDataTextColor(0xFF9C9AA0);

        // Sent last, so every view and chart setting is in place before the response callback uses
        // them.
        requestChartData();
    }

    @Override protected final int getLayoutId() {
        return R.layout.mine_fragment_height_weight_rec_chart;
    }



    //请求身高或体重记录图表数据
    public final void requestChartData(){
        // The request posts childId and operType, where operType is the same chart type, 1 for
        // height and otherwise weight; the reply comes back in onResponseSuccess.
        SWTRequest req = newRequest("/parent/ChildHeightWeightChart");
        req.addTextParam("childId", activity.childId);
        req.addParam("operType",chartType);
        req.send("post");
    }

    /**
     * Updates the header texts on every response, but rebuilds the chart only when the record list
     * is non-empty.
     */
    @Override protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        chartRsp = response.parseObject(ChildHeightWeightChartRsp.class);

        //整数部分和小数部分字体大小不同
        float f1 = Math.round(chartRsp.getNowValue()*10)/10f;
        // The value is first rounded to one decimal place: 12.345 becomes Math.round(123.45) =
        // 123, divided by 10 gives 12.3, so resultVal is "12.3".
        String resultVal = f1+"";
        Spannable SpannableStr = new SpannableStringBuilder(resultVal);

        // For "12.3" the first span covers indexes 0 to 3 ("12.") at 64 dp. The second covers
        // index 2 to the end (".3") at 40 dp, so the integer part is drawn larger than the
        // decimals.
        SpannableStr.setSpan(new AbsoluteSizeSpan(ViewUtil.dp2px(context, 64)), 0, resultVal.indexOf(".")+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableStr.setSpan(new AbsoluteSizeSpan(ViewUtil.dp2px(context, 40)), resultVal.indexOf("."), resultVal.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvValue.setText(SpannableStr);
        // The normal-range text is shown exactly as the server sends it.
        tvRange.setText(chartRsp.getNormaReach());

        if (chartType == 1){//身高
            tvStatus.setText(activity.childName+"身高");
            // Both branches set the badge text the same way; only the header word differs.
            tvStatusLogo.setText(chartRsp.getStatus());
        }else{//体重
            tvStatus.setText(activity.childName+"体重");
            tvStatusLogo.setText(chartRsp.getStatus());
        }

        String resDateTime = chartRsp.getResDateTime();
        // This date string marks a response with no measurement, so the badge is hidden and the
        // date cleared. INVISIBLE keeps the badge's space in the layout.
        if ("0001-01-01".equals(resDateTime)) {
            tvStatusLogo.setVisibility(View.INVISIBLE);
            tvDate.setText("");
        } else {
            // Only indexes 0 to 2 have a background in statusBackgrounds; anything higher hides
            // the badge.
            if (chartRsp.getStatusIndex()>2) {
                tvStatusLogo.setVisibility(View.INVISIBLE);
            } else {
                tvStatusLogo.setVisibility(View.VISIBLE);
                tvStatusLogo.setBackgroundResource(statusBackgrounds[chartRsp.getStatusIndex()]);
            }
            tvDate.setText(resDateTime);
        }

        List<CusIndexInfo> cusIndexInfo = chartRsp.getCusIndexInfo();
        // Without records the chart gets no data and keeps showing its no-data text.
        if (cusIndexInfo != null && cusIndexInfo.size() > 0) {
            renderChart(chartRsp);
        }
    }

    /**
     * Builds three data sets in a fixed order (upper curve, lower curve, then records), so the
     * record line is drawn over the reference curves.
     */
    private void renderChart(ChildHeightWeightChartRsp chartRsp) {
        List<CharAxis> charAxis = chartRsp.getCharAxis();
        ArrayList<Entry> maxVals = new ArrayList<Entry>();
        ArrayList<Entry> minVals = new ArrayList<Entry>();
        for (CharAxis ca : charAxis) {
            // Each axis point gets an icon, but addAxisDataSet turns icon drawing off, so none is
            // shown.
            maxVals.add(new Entry(ca.getMonth(), ca.getMax(), getResources().getDrawable(R.mipmap.ic_launcher)));
            minVals.add(new Entry(ca.getMonth(), ca.getMin(), getResources().getDrawable(R.mipmap.ic_launcher)));
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        // The two reference curves differ only in colour; both pass an empty label because the
        // legend is disabled.
        addAxisDataSet(dataSets, maxVals,"#ea68a2","");
        addAxisDataSet(dataSets, minVals,"#00a0e9","");
        addRecordDataSet(dataSets,chartRsp.getCusIndexInfo());
        LineData data = new LineData(dataSets);
        // Setting data replaces the no-data text and redraws with the zoom that is already
        // applied.
        mChart.setData(data);//设置数据


        //以第一个记录点为中心显示
        List<CusIndexInfo> cus = chartRsp.getCusIndexInfo();
        CusIndexInfo cusInfo = cus.get(0);
        // Centers the zoomed viewport horizontally on the month age of the response's first
        // record. For example, a first record at month 36 puts month 36 in the middle of the
        // roughly 30-month window.
        mChart.centerViewTo(cusInfo.getMonthAge(),0,null);
    }

    //添加上下限参考线的数据列表
    private static void addAxisDataSet(List<ILineDataSet> sets,List<Entry> vals,String color,String lable){
        // Dashed 1-pixel reference line, with no circles, values or fill.
        LineDataSet set = new LineDataSet(vals, lable);
        set.setDrawIcons(false);
        set.setColor(Color.parseColor(color));
        set.setLineWidth(1f);
        set.enableDashedLine(10f,10f,0);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setDrawFilled(false);
        // With highlighting off, taps never select these curves, so the marker only appears for
        // record points.
        set.setHighlightEnabled(false);

        // legend form dashed line
        set.setFormLineWidth(1f);
        set.setFormLineDashEffect(new DashPathEffect(new float[] { 10f, 5f }, 0f));
        // Legend form settings have no visible effect while the legend is disabled.
        set.setFormSize(0);

        sets.add(set);
    }

    //添加数据记录的数据列表
    private void addRecordDataSet(List<ILineDataSet> sets,List<CusIndexInfo> list){
        // Builds the record line, attaching to each entry the text the tap marker shows.
        ArrayList<Entry> values = new ArrayList<Entry>();
        String lable = "";
        String unit = "";
        if (chartType == 1){//身高
            lable = "身高:";
            unit = "cm";
        }else{//体重
            lable = "体重:";
            unit = "kg";
        }
        //倒序添加数据点
        for (int i = list.size()-1; i >= 0; i --) {
            // The list is walked from its last element to its first. LineDataSet looks entries up
            // by x with a binary search, so this order fits a response that lists records from the
            // largest month age down.
            CusIndexInfo c = list.get(i);
            Entry e = new Entry(c.getMonthAge(), c.getValue(),getResources().getDrawable(R.drawable.mine_ic_height_weight_chart_point));
            //设置点击标签的数据
            String content = lable+c.getValue()+unit+"\n"+c.getDateInfo();
            // For a height record of 102.5 the text is "身高:102.5cm", then a newline and the
            // record's date text.
            e.setData(content);
            values.add(e);
        }

        LineDataSet set = new LineDataSet(values, "");
        // A later setDrawIcons(true) overrides this, so each record point shows its point
        // drawable.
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
        // Highlighted points show no crosshair lines; only the marker appears.
        set.setDrawHighlightIndicators(false);
        // 显示阴影区域
        set.setDrawFilled(true);
        set.setFillColor(0xFFE5F7F2);
        // An alpha of 200 out of 255 draws the fill under the record line slightly translucent.
        set.setFillAlpha(200);

        // legend form dashed line
        set.setFormLineDashEffect(new DashPathEffect(new float[] { 10f, 5f }, 0f));
        set.setFormSize(0);

        sets.add(set);
    }

}
