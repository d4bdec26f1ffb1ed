/*
 * A chart marker that shows a text bubble above the highlighted entry. It shows the candle's high
 * value for candle entries, or the entry's data as a string for other entries.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.syraren.mcy.patriarch.R;

public class MyMarkerView extends MarkerView {

    private TextView contentText;  // 内容文本

    public MyMarkerView(Context context) {
        super(context, R.layout.mine_custom_marker_view);
        contentText = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // The high value is formatted with zero decimal places and with digit grouping turned
            // on.
            contentText.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        }
        else
            contentText.setText((String) e.getData());
        // For entries that are not candles, the entry data must be a String or the cast throws
        // ClassCastException; the base call then lays out the updated view.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height centres the marker
        // horizontally with its bottom edge on the touched point.
        return new MPPointF(-(getWidth()/2), -getHeight());
    }
}
