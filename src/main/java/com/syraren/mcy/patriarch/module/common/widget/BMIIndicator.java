/*
 * Draws a row of coloured blocks of equal width, separated by dashed lines, with optional text
 * labels below, and a triangular pointer whose horizontal position maps a value onto the blocks.
 * The boundaries in dividerValues, one more than blockCount, give each block its value range. The
 * pointer is interpolated linearly inside the block that holds the value, so blocks with unequal
 * value ranges still get equal widths. Layout attributes set the block count, label visibility,
 * colours and sizes, and the setters replace the boundaries, the value or the colours and then
 * invalidate.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.syraren.mcy.patriarch.R;

import java.util.ArrayList;
import java.util.List;

public class BMIIndicator extends View {

    private int viewWidth;
    private int viewHeight;

    /**
     * Colours are taken from this array cyclically by index when the default block colour list is
     * built.
     */
    private int[] defaultBlockColors = {-284843, -11612320, -442827, -442827, -29509, -7772544, -1656832, -10066330, -13198167, -12228727};
    /**
     * Labels are indexed by block, so showLabels needs blockCount no larger than this array's
     * length.
     */
    private String[] defaultLabels = {"偏瘦", "标准", "超重", "肥胖"};

    private List<Integer> blockColors = new ArrayList<>();
    /**
     * Entry i is the left edge of block i and entry blockCount is the right edge of the last
     * block; the pointer search assumes ascending order.
     */
    private List<Float> dividerValues = new ArrayList<>();
    private boolean showLabels = false;


    private RectF blockRect;
    private Paint blockPaint;


    private float indicateValue = 0;

    private Paint pointerPaint;
    private Path pointerPath;

    private Paint dividerPaint;
    private Paint labelPaint;
    private Rect textBounds;

    private String unitText = "";

    private int blockCount = 3;
    private int barHeight;
    private int blockInset = 8;

    private int fillColor = 0xFF9D9D9D;
    private int dividerColor = 0xFF9D9D9D;
    private int textColor = 0xFF9D9D9D;

    private float textSize;

    public BMIIndicator(Context context) {
        this(context, null);
    }

    public BMIIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMIIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index within the BMIIndicator styleable; the defaults are 3
        // blocks, no labels, 12sp text and a 4dp bar.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BMIIndicator);

        unitText = a.getString(6);

        blockCount = a.getInt(1, 3);
        showLabels = a.getBoolean(3, false);

        int defaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        textSize = a.getDimensionPixelSize(5, defaultTextSize);
        textColor = a.getColor(4, 0xFF666666);

        dividerColor = a.getColor(2, 0xFF666666);

        int defaultBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        barHeight = a.getDimensionPixelSize(0, defaultBarHeight);

        a.recycle();

        // TypedArray.getString returns null when the attribute is absent, so an empty string is
        // used instead.
        if (unitText == null) {
            unitText = "";
        }

        initPaints();
    }



    private void initPaints() {

        // Fills blockCount + 1 entries so the defaults pass checkDividerSize; blockCount 3 gives
        // boundaries 0, 10, 20, 30.
        for (int i = 0; i <= blockCount; i++) {
            blockColors.add(defaultBlockColors[i % defaultBlockColors.length]);
            dividerValues.add(10f * i);
        }
        blockPaint = new Paint();
        blockPaint.setAntiAlias(true);
        blockPaint.setStyle(Paint.Style.FILL);
        blockRect = new RectF();

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(fillColor);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(3f);
        dividerPaint.setPathEffect(new DashPathEffect(new float[]{6, 3}, 0));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(textColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(textSize);
        textBounds = new Rect();

        pointerPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // draw in a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // center coord system to left center
        canvas.translate(0, viewHeight / 2);

        float halfBarHeight = barHeight * 1f / 2;
        // Every block gets the same pixel width whatever its value range, and blockInset trims
        // both ends so each divider sits in a gap between blocks.
        float barLength = viewWidth * 1f / blockCount;

        for (int i = 0; i < blockCount; i++) {
            blockRect.set(i * barLength + blockInset, -halfBarHeight, (i + 1) * barLength - blockInset, halfBarHeight);
            blockPaint.setColor(blockColors.get(i));
            canvas.drawRect(blockRect, blockPaint);

            // separators
            if (i > 0) {
                // Dividers are drawn only at shared edges between blocks and extend 10px past the
                // bar on each side.
                canvas.drawLine(i * barLength, -(halfBarHeight + 10), i * barLength, halfBarHeight + 10, dividerPaint);
            }

            if (showLabels) {
                String blockLabelStr = defaultLabels[i];
                labelPaint.getTextBounds(blockLabelStr, 0, blockLabelStr.length(), textBounds);
                // The label baseline is 40px below the bar plus the text height, centred under its
                // block.
                canvas.drawText(blockLabelStr, barLength * (i + 0.5f), halfBarHeight + 40 + textBounds.height(), labelPaint);
            }
        }

        // Moves the origin to 20px above the top of the bar, so the pointer's apex sits there and
        // its base lands 30px below the bar.
        canvas.translate(0, -halfBarHeight - 20);
        pointerPath.reset();
        pointerPath.lineTo(-8, barHeight + 50);
        pointerPath.lineTo(8, barHeight + 50);
        pointerPath.close();

        // position of the pointer along the bar, interpolated inside the matching block
        checkDividerSize();
        float pointerOffset;
        // Values at or below the first boundary pin the pointer to the left edge, and values at or
        // above the last boundary pin it to the right edge.
        if (indicateValue <= dividerValues.get(0)) {
            pointerOffset = 0f;
        } else if (indicateValue >= dividerValues.get(blockCount)) {
            pointerOffset = viewWidth;
        } else {
            // Finds the first boundary not below the value; the block to its left holds the value.
            // Since the first branch excluded values at or below entry 0, i is at least 1 here.
            int findIndex = 0;
            for (int i = 0; i <= blockCount; i++) {
                if (indicateValue <= dividerValues.get(i)) {
                    findIndex = i - 1;
                    break;
                }
            }
            float value1 = dividerValues.get(findIndex);
            float range = dividerValues.get(findIndex + 1) - value1;
            // Boundaries 0, 18.5, 24, 28 on a 300px view give barLength 100; a value of 21 falls
            // in block 1 (18.5 to 24), so the offset is (21 - 18.5) * 100 / 5.5 + 100, about
            // 145.5.
            pointerOffset = (indicateValue - value1) * barLength / range + findIndex * barLength;
        }
        pointerPath.offset(pointerOffset, 0);
        canvas.drawPath(pointerPath, pointerPaint);

    }

    /**
     * 绘制数据集合中的数据
     */
    public final void setDividersAndIndicateValue(List<Float> datas, float indicateValue) {
        checkDividerSize();
        // The list is kept by reference, so later changes by the caller show up on the next draw.
        this.dividerValues = datas;
        this.indicateValue = indicateValue;
        invalidate();
    }

    /**
     * 绘制指定的刻度
     */
    public void setIndicateValue(float indicateValue) {
        this.indicateValue = indicateValue;
        invalidate();
    }

    /**
     * 原始值
     */
    public void setDividerDatas(List<Float> dividerValues) {
        checkDividerSize();
        this.dividerValues = dividerValues;
        invalidate();
    }


    /**
     * Kept by reference; onDraw reads the first blockCount entries.
     */
    public void setBlockColors(List<Integer> colors) {
        this.blockColors = colors;
        invalidate();
    }

    /**
     * Throws when there are fewer than blockCount + 1 boundaries, which onDraw needs in order to
     * read the last boundary at index blockCount.
     */
    private void checkDividerSize() {
        if (dividerValues.size() < blockCount + 1) {
            throw new RuntimeException("数据集合的长度不能少于颜色块的数量+1");
        }
    }
}
