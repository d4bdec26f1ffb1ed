/*
 * Draws a height line chart with MPAndroidChart. onCreate fixes the x axis to 0 to 12 and the left
 * y axis to 0 to 300, hides the right axis and description, and enables touch, drag and pinch zoom
 * with a MyMarkerView marker. It then fills the chart with 45 random points and animates it in. No
 * record data is loaded, and the right title icon only closes the screen.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.widget.MyMarkerView;

import java.util.ArrayList;

public class StatureRecordCurveActivity extends NavBarActivity implements OnChartValueSelectedListener {
    /**
     * Found in onCreate from R.id.chart1; every later setup step uses it.
     */
    private LineChart chart;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StatureRecordCurveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_stature_record_curve);
        setTitleText("身高");
        titleBar.setRightIcon(R.drawable.mine_explain_icon_img);
        // The title icon here finishes the activity, returning to the record list that opened it.
        titleBar.rightIconClickListener = () -> finish();
        chart = (LineChart) findViewById(R.id.chart1);
        // Registered so selections reach onValueSelected and onNothingSelected below.
        chart.setOnChartValueSelectedListener(this);
        //不绘制网格背景
        chart.setDrawGridBackground(false);
        //隐藏描述
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        // setChartView ties the marker to this chart before it is set as the chart's marker.
        MyMarkerView mv = new MyMarkerView(this);
        mv.setChartView(chart);
        chart.setMarker(mv);

        XAxis xAxis = chart.getXAxis();
        xAxis.removeAllLimitLines();//清空限制线
        // With both bounds fixed, the axis does not rescale to the data; x values above 12 fall
        // outside the visible range until the user drags.
        xAxis.setAxisMaximum(12f);//上限
        xAxis.setAxisMinimum(0f);//下限
        xAxis.enableGridDashedLine(10f, 10f, 1f);//虚线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // Fixed 0 to 300 range on the left axis; the random values below all fall well inside it.
        leftAxis.setAxisMaximum(300f);//上限
        leftAxis.setAxisMinimum(0f);//下限
        leftAxis.enableGridDashedLine(10f, 10f, 1f);//虚线
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis shows values, so the series is read against it alone.
        rightAxis.setEnabled(false);
        //模拟一组数据
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < 45; i++) {
            // Math.random gives a value in [0, 1), so each point lies in [3, 103): for example 0.5
            // gives 0.5 × 100 + 3 = 53.
            float val = (float) (Math.random() * 100) + 3;
            // x equals the loop index 0 to 44; the attached drawable is never drawn because
            // setDrawIcons(false) is set on the dataset below.
            values.add(new Entry(i, val, getResources().getDrawable(R.mipmap.ic_launcher)));
        }
        // In onCreate the chart has no data yet, so getData is null and the else branch builds a
        // new dataset; the first branch would only reuse dataset 0 if data were already set.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            //折线是否开启虚线
            set1.enableDashedLine(10f, 5f, 0f);
            //选择高亮线是否开启虚线
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            //线的颜色
            set1.setColor(Color.BLACK);
            //折点的颜色
            set1.setCircleColor(Color.BLACK);
            //设置曲线宽度
            set1.setLineWidth(1f);
            //设置圆的大小
            set1.setCircleRadius(3f);
            //是否空心
            set1.setDrawCircleHole(false);
            //设置文字大小
            set1.setValueTextSize(9f);
            //开启填充区域
            set1.setDrawFilled(true);
            //设置Form的宽度
            set1.setFormLineWidth(-100f);
            //设置Form的虚线长度
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            // A form size of 0 leaves no visible legend symbol for this dataset, whose label is
            // also empty.
            set1.setFormSize(0.0f);
            //设置开启填充区域的颜色
            if (Utils.getSDKInt() < 18) {
                // The explicit fill color is set only below API 18; on newer versions the
                // dataset's default fill is used.
                set1.setFillColor(Color.BLACK);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            chart.setData(data);
        }
        // Plays a 2500 ms left-to-right drawing animation each time the screen is created.
        chart.animateX(2500);
        // get the legend
        Legend l = chart.getLegend();
        // draw legend entries as lines
        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Selecting a point or clearing the selection triggers no extra action here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
