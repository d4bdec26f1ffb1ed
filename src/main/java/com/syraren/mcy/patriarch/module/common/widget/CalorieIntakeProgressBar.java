/*
 * Draws a calorie intake bar made of a track, a filled part whose length and colour compare an
 * intake value with a recommended range, two dashed marks at a quarter and three quarters of the
 * track, and a status icon at the right end. The range is widened by half its width on each side,
 * so the recommended range itself covers the middle half of the track, between the dashed marks.
 * setRangeAndValue stores the inputs and redraws. onSizeChanged reserves 40dp on the right, where
 * the icon is drawn.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;

/**
 * 热量摄入进度条
 */
public class CalorieIntakeProgressBar extends View {

    private int viewWidth;
    private int viewHeight;

    // 当前指定的范围以及对应的进度值
    private float rangeStart;
    private float rangeEnd;
    private float value;

    private int barHalfHeight;
    private int barLength;

    // 各结果对应的指示图标
    private int[] indicatorIcons = new int[]{
            R.drawable.mine_ic_nutrition_report_indicator_yellow,
            R.drawable.mine_ic_nutrition_report_indicator_green,
            R.drawable.mine_ic_nutrition_report_indicator_red
    };

    private RectF barRect = new RectF();
    private RectF progressRect = new RectF();

    private Paint progressPaint = new Paint();
    private Paint trackPaint;
    private Paint dashPaint;
    private Paint iconPaint;

    // 实际显示的指示器图标大小
    private int indicatorIconSize;

    public CalorieIntakeProgressBar(Context context) {
        this(context, null);
    }

    public CalorieIntakeProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalorieIntakeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(0xFFFF0000);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(0xFFE7EBEE);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dashPaint.setColor(0xFFAAAAAA);
        dashPaint.setStrokeWidth(3f);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{9, 5}, 0));

        iconPaint = new Paint();

        // Icons are scaled to this square size in pixels before drawing.
        indicatorIconSize = ViewUtil.dpToPx(getContext(), 20f);
    }

    public final void setRangeAndValue(float rangeStart, float rangeEnd, float value) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.value = value;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;

        barLength = viewWidth - ViewUtil.dpToPx(getContext(), 40f);
        // The bar fills the view height less 4dp.
        barHalfHeight = (viewHeight - ViewUtil.dpToPx(getContext(), 4f)) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw in a software layer
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // move the origin to the left center of the view
        canvas.translate(0, viewHeight / 2);

        // draw progress track
        barRect.set(0, -barHalfHeight, barLength, barHalfHeight);
        canvas.drawRect(barRect, trackPaint);

        // 根据当前的参数确定进度
        // 比较实际摄入量与推荐摄入量
        float real = 0;
        // When all three inputs are zero, nothing has been set and the bar stays empty.
        if (rangeEnd != 0 || rangeStart != 0 || value != 0) {
            float delta = rangeEnd - rangeStart;
            // A range of 1500 to 2000 gives delta 500, min 1250 and max 2250, so a value of 1800
            // maps to (1800 - 1250) / 1000 = 0.55 of the track.
            float min = rangeStart - delta / 2;
            float max = rangeEnd + delta / 2;
            if (value <= min) {
                real = 0;
            } else if (value >= max) {
                real = 1;
            } else {
                float span = max - min;
                if (span > 0) {
                    real = (value - min) / span;
                } else {
                    real = 0;
                }
            }
        }

        // Any positive intake is shown with at least 2% of the track so that a small value stays
        // visible.
        if (value > 0 && real < 0.02f) {
            real = 0.02f;
        }

        // The result category.
        // 0: 摄入不足 1：摄入正常 2：摄入过量
        int resultCategory = 0;
        // Colour and icon compare the value with the original range, not the widened one. When
        // real is 0 the category stays 0 and the paint keeps its previous colour, but the filled
        // part has zero length.
        if (real > 0) {
            if (value < rangeStart) {
                progressPaint.setColor(0xFFFFCB31);
                resultCategory = 0;
            } else if (value > rangeEnd) {
                progressPaint.setColor(0xFFFF757F);
                resultCategory = 2;
            } else {
                progressPaint.setColor(0xFF45CB78);
                resultCategory = 1;
            }
        }

        float progressLine = barLength * real;
        progressRect.set(0, -barHalfHeight, progressLine, barHalfHeight);
        canvas.drawRect(progressRect, progressPaint);

        // 画分割线
        canvas.drawLine(0.25f * barLength, -viewHeight, 0.25f * barLength, viewHeight, dashPaint);
        canvas.drawLine(0.75f * barLength, -viewHeight, 0.75f * barLength, viewHeight, dashPaint);

        // The icon resource is decoded and scaled on every draw, then drawn flush with the right
        // edge and centred vertically.
        Bitmap iconBitmap = BitmapFactory.decodeResource(getContext().getResources(), indicatorIcons[resultCategory]);
        int bitmapWidth = iconBitmap.getWidth();
        int bitmapHeight = iconBitmap.getHeight();
        int newSize = indicatorIconSize;
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newSize / bitmapWidth);
        float scaleHeight = ((float) newSize / bitmapHeight);
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap targetIcon = Bitmap.createBitmap(iconBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

        canvas.drawBitmap(targetIcon, viewWidth - targetIcon.getWidth(), -targetIcon.getHeight() / 2, iconPaint);
    }


}
