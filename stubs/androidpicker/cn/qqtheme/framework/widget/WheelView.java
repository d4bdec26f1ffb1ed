/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework): WheelView.
 * Own code written from the app's calls; the wheel itself is the platform's NumberPicker.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of text items of which one is selected.
 */
public class WheelView extends NumberPicker {

    private final Paint dividerPaint = new Paint();
    private DividerConfig dividerConfig = new DividerConfig();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Shows the items and selects one (an index outside the list selects the first). */
    public void setItems(List<String> items, int index) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size() - 1, 0));
        setDisplayedValues(items.toArray(new String[0]));
        setValue(index >= 0 && index < items.size() ? index : 0);
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public void setCycleDisable(boolean cycleDisable) {
        setWrapSelectorWheel(!cycleDisable);
    }

    /** The colour of the selected item's text (the platform wheel draws the others itself). */
    public void setTextColor(int focusColor) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setTextColor(focusColor);
            }
        }
    }

    /** The selected item's text size in sp. */
    public void setTextSize(float textSize) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }
    }

    public void setDividerConfig(DividerConfig dividerConfig) {
        this.dividerConfig = dividerConfig;
        invalidate();
    }

    /** Draws the divider lines around the middle one of the three items shown. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dividerConfig == null || !dividerConfig.visible) {
            return;
        }
        dividerPaint.setColor(dividerConfig.color);
        float inset = getWidth() * dividerConfig.ratio / 2;
        float itemHeight = getHeight() / 3f;
        canvas.drawRect(inset, itemHeight - 1, getWidth() - inset, itemHeight + 1, dividerPaint);
        canvas.drawRect(inset, 2 * itemHeight - 1, getWidth() - inset, 2 * itemHeight + 1, dividerPaint);
    }

    /**
     * The lines above and below the selected item.
     */
    public static class DividerConfig {

        boolean visible = true;
        int color = 0xFF83CDE6;
        float ratio = 0.1f;

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        /** How much of the wheel's width the lines leave out, 0 to 1. */
        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }
}
