/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): Chart.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart view. It keeps its data and settings; it draws a plain frame with the number of data
 * sets, or the no-data text while it has no data.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFFF7BD33;
    private final float[] extraOffsets = new float[4];
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private Highlight[] highlighted;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /** Highlights these values; null highlights none. */
    public void highlightValues(Highlight[] highs) {
        this.highlighted = highs;
        invalidate();
    }

    /**
     * The marker is only stored in this stub and never drawn, unlike MPAndroidChart, which draws
     * it over each highlighted value.
     */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * The listener is stored but never called in this stub, since it handles no touches, unlike
     * MPAndroidChart, where tapping a value calls the listener's onValueSelected.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** There is no animation: the chart is shown at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFCCCCCC);
        canvas.drawRect(density, density, getWidth() - density, getHeight() - density, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF999999);
        canvas.drawText("chart: " + data.getDataSetCount() + " data set(s)", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
