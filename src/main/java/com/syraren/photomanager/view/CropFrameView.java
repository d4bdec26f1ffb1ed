/*
 * Draws a dimmed overlay with a see-through rectangle, cropRect, that the user resizes by dragging
 * its four corners; other code reads it through the public field or getCurrentRectF. onMeasure
 * centres a frame of initWidth by initHeight. onTouchEvent moves the dragged corner while keeping
 * each side at least two corner lengths long. onDraw paints the mask, corner marks, border and,
 * during a drag, a three by three grid. updateHandles rebuilds the four square hit boxes from
 * cropRect after init, each measure and each draw, so the boxes follow a drag only once the
 * invalidated view redraws.
 */
package com.syraren.photomanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 用于裁剪的方框view
 *
 */
public class CropFrameView extends View {

	/**
	 * Set on ACTION_DOWN by the first handle containing the touch, so at most one is true; all are
	 * cleared on release or cancel.
	 */
	private boolean draggingTopLeft;
	private boolean draggingTopRight;
	private boolean draggingBottomRight;
	private boolean draggingBottomLeft;
	
	/**
	 * Measured size, written in onMeasure and used by clampTouchPoint to keep touches inside the
	 * view.
	 */
	private float viewWidth;
	private float viewHeight;
	
	/**
	 * True while a single finger moves, and cleared by the posted task about one second after
	 * release. gridTimer holds the timer of the pending hide, or null.
	 */
	private boolean showGrid = false;
	private Timer gridTimer;

	/**
	 * Length of each drawn corner mark and side of each handle; twice this, 200, is the smallest
	 * width and height a drag allows.
	 */
	private int cornerLength = 100;
	private float defaultFrameSize = 400f;
	private int cornerStrokeWidth = 8;

	private RectF viewBounds;
	private RectF topLeftHandle;
	private RectF bottomLeftHandle;
	private RectF topRightHandle;
	private RectF bottomRightHandle;

	private Paint borderPaint;
	private Paint cornerPaint;
	private Paint maskPaint;
	private Paint clearPaint;
	
	/**
	 * Read in init and on every onMeasure, so a new value shows at the next measure pass. They are
	 * initialised from defaultFrameSize, declared above, so they start at 400.
	 */
	public float initWidth = defaultFrameSize;
	public float initHeight = defaultFrameSize;
    public RectF cropRect;
    public RectF getCurrentRectF(){
        return cropRect;
    }
    
	public CropFrameView(Context context) {
		super(context);
		init();
	}

	public CropFrameView(Context context,AttributeSet attrs) {
		super(context,attrs);
		init();
	}

	public CropFrameView(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		init();
	}

	private void init() {

		viewBounds = new RectF();
		topLeftHandle = new RectF();
		topRightHandle = new RectF();
		bottomLeftHandle = new RectF();
		bottomRightHandle = new RectF();

		// The mask and the XOR rectangle are drawn into this view's own software layer, so the XOR
		// blends with the mask only and not with what lies beneath the view.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setStyle(Paint.Style.STROKE);
		cornerPaint.setStrokeWidth(cornerStrokeWidth);

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(1);
		borderPaint.setStyle(Paint.Style.STROKE);

		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setColor(Color.argb(221,0,0,0));

		clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// With the paint's default opaque black over the mask's alpha of 221 out of 255, XOR
		// leaves an alpha of 34 out of 255 inside cropRect, so the picture shows through.
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

		cropRect = new RectF();
		cropRect.left = 0;
		cropRect.right = initWidth;
		cropRect.top = 0;
		cropRect.bottom = initHeight;

		updateHandles();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// The return value is true only while a corner is being dragged; returning false on
		// ACTION_DOWN outside every handle means this view gets no further events of that gesture.
		boolean handled = false;

		final int action = e.getActionMasked();

		switch(action) {

		case MotionEvent.ACTION_DOWN:
			float x = e.getX();
			float y = e.getY();
			
			if(topLeftHandle.contains(x,y)) {
				draggingTopLeft = true;

			} else if(topRightHandle.contains(x,y)) {
				draggingTopRight = true;

			} else if(bottomRightHandle.contains(x,y)) {
				draggingBottomRight = true;

			} else if(bottomLeftHandle.contains(x,y)) {
				draggingBottomLeft = true;

			}

			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:	
			draggingTopLeft = false;
			draggingBottomLeft = false;
			draggingTopRight = false;
			draggingBottomRight = false;
			
			// The grid stays visible for 1 s after release. The timer posts to the main looper,
			// which clears the flag and invalidates, because views must be touched on the UI
			// thread. A newer release or a drag supersedes a pending hide.
			if(gridTimer != null) {
				gridTimer.cancel();
			}
			final Timer timer = new Timer();
			gridTimer = timer;
			timer.schedule(new TimerTask() {
				public void run() {
					// Ends the timer's background thread after its single run.
					timer.cancel();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
				        @Override   
				        public void run() {
				        	if(gridTimer == timer) {
				        		gridTimer = null;
				        		showGrid = false;
				        		invalidate();
				        	}
				        }
				    });    
				}
			}, 1000);

			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:

			// Moves with two or more fingers change nothing.
			if(e.getPointerCount() < 2) {

				showGrid = true;
				if(gridTimer != null) {
					gridTimer.cancel();
					gridTimer = null;
				}

				if(draggingTopLeft) {
					// Example with right 600 and bottom 800: a touch at (450, 500) is past right
					// minus 200, so left becomes 400, while top takes 500. The other three corners
					// apply the same rule against their opposite sides.
					PointF pInternal = clampTouchPoint(e);
					float xInternal = pInternal.x;
					float yInternal = pInternal.y;
					
					if(xInternal >=  cropRect.right - cornerLength * 2) {
						cropRect.left = cropRect.right - cornerLength * 2;
					} else {
						cropRect.left = xInternal;
					}

					if(yInternal >=  cropRect.bottom - cornerLength * 2) {
						cropRect.top = cropRect.bottom - cornerLength * 2;
					} else {
						cropRect.top = yInternal;
					}
					invalidate();
				}

				if(draggingTopRight) {
					PointF pInternal = clampTouchPoint(e);
					float xInternal = pInternal.x;
					float yInternal = pInternal.y;
					
					if(xInternal <= cropRect.left + cornerLength * 2) {
						cropRect.right = cropRect.left + cornerLength * 2;
					} else {
						cropRect.right = xInternal;
					}

					if(yInternal >=  cropRect.bottom - cornerLength * 2) {
						cropRect.top = cropRect.bottom - cornerLength * 2;
					} else {
						cropRect.top = yInternal;
					}
					invalidate();
				}

				if(draggingBottomRight) {
					PointF pInternal = clampTouchPoint(e);
					float xInternal = pInternal.x;
					float yInternal = pInternal.y;
					
					if(xInternal <= cropRect.left + cornerLength * 2) {
						cropRect.right = cropRect.left + cornerLength * 2;
					} else {
						cropRect.right = xInternal;
					}

					if(yInternal <= cropRect.top + cornerLength * 2) {
						cropRect.bottom = cropRect.top + cornerLength * 2;
					} else {
						cropRect.bottom = yInternal;
					}
					invalidate();
				}

				if(draggingBottomLeft) {
					PointF pInternal = clampTouchPoint(e);
					float xInternal = pInternal.x;
					float yInternal = pInternal.y;
					
					if(xInternal >= cropRect.right - cornerLength * 2) {
						cropRect.left = cropRect.right - cornerLength * 2;
					} else {
						cropRect.left = xInternal;
					}

					if(yInternal <= cropRect.top + cornerLength * 2) {
						cropRect.bottom = cropRect.top + cornerLength * 2;
					} else {
						cropRect.bottom = yInternal;
					}
					invalidate();
				}
			}

			break;
		}

		handled = draggingTopLeft ||
				draggingTopRight ||
				draggingBottomLeft ||
				draggingBottomRight;

		return handled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		// Each measure pass re-centres the frame and so discards any earlier drag. With a 1080 by
		// 1920 view and the default 400 size, the frame spans 340 to 740 across and 760 to 1160
		// down; the halving is integer division, so a width of 1081 also gives 540.
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);

		cropRect.left = getMeasuredWidth() / 2 - initWidth / 2;
		cropRect.top = getMeasuredHeight() / 2 - initHeight / 2;

		cropRect.right = cropRect.left + initWidth;
		cropRect.bottom = cropRect.top + initHeight;

		viewBounds.left = 0;
		viewBounds.top = 0;
		viewBounds.right = getMeasuredWidth();
		viewBounds.bottom = getMeasuredHeight();

		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();

		updateHandles();

		invalidate();
	}

	/**
	 * Only points at or beyond an edge are moved, to cornerStrokeWidth plus 4, that is 12, inside
	 * it. In a 1080 wide view x 1079.5 becomes 1068 and x -5 becomes 12; points between the edge
	 * and 12 pass unchanged.
	 */
	private PointF clampTouchPoint(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x <= 0f) {
			x = cornerStrokeWidth + 4;
		}
		if(x >= (viewWidth - 1.f)) {
			x = viewWidth - (cornerStrokeWidth + 4);
		}

		if(y <= 0f) {
			y = cornerStrokeWidth + 4;
		}
		if(y >= (viewHeight - 1.f)) {
			y = viewHeight - (cornerStrokeWidth + 4);
		}

		return new PointF(x,y);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The mask must be drawn first so the XOR rectangle has alpha to cancel.
		canvas.drawRect(viewBounds,maskPaint);
		canvas.drawRect(cropRect,clearPaint);

		// corners
		Path path = new Path();
		// Each corner mark is an L of cornerLength, shifted outward by cornerStrokeWidth so it
		// sits outside the border; the top-left one runs from (left-8, top+92) to (left-8, top-8)
		// to (left+92, top-8).
		path.moveTo(cropRect.left - cornerStrokeWidth,cropRect.top + cornerLength - cornerStrokeWidth);
		path.lineTo(cropRect.left - cornerStrokeWidth,cropRect.top - cornerStrokeWidth);
		path.lineTo(cropRect.left - cornerStrokeWidth + cornerLength,cropRect.top - cornerStrokeWidth);
		canvas.drawPath(path,cornerPaint);

		path = new Path();
		path.moveTo(cropRect.left - cornerStrokeWidth,cropRect.bottom - cornerLength);
		path.lineTo(cropRect.left - cornerStrokeWidth,cropRect.bottom + cornerStrokeWidth);
		path.lineTo(cropRect.left - cornerStrokeWidth + cornerLength,cropRect.bottom + cornerStrokeWidth);
		canvas.drawPath(path,cornerPaint);

		path = new Path();
		path.moveTo(cropRect.right - cornerLength,cropRect.top - cornerStrokeWidth);
		path.lineTo(cropRect.right + cornerStrokeWidth,cropRect.top - cornerStrokeWidth);
		path.lineTo(cropRect.right + cornerStrokeWidth,cropRect.top + cornerLength - cornerStrokeWidth);
		canvas.drawPath(path,cornerPaint);

		path = new Path();
		path.moveTo(cropRect.right - cornerLength,cropRect.bottom + cornerStrokeWidth);
		path.lineTo(cropRect.right + cornerStrokeWidth,cropRect.bottom + cornerStrokeWidth);
		path.lineTo(cropRect.right + cornerStrokeWidth,cropRect.bottom - cornerLength);
		canvas.drawPath(path,cornerPaint);

		// border
		borderPaint.setStrokeWidth(4);
		canvas.drawRect(cropRect.left,cropRect.top,cropRect.right,cropRect.bottom,borderPaint);

		// grid
		if(showGrid) {
			final float w = cropRect.width();
			final float h = cropRect.height();                             

			final float left = cropRect.left;
			final float right = cropRect.right;
			final float top = cropRect.top;
			final float bottom = cropRect.bottom;

			borderPaint.setStrokeWidth(1);
			// Lines split the frame into thirds: for top 100 and height 300 the rows fall at y 200
			// and 300.
			canvas.drawLine(left,h / 3.f + top,right,h / 3.f + top,borderPaint);
			canvas.drawLine(left,h / 3.f * 2.f + top,right,h / 3.f * 2.f + top,borderPaint);

			canvas.drawLine(w / 3.f + left,top,w / 3.f + left,bottom,borderPaint);
			canvas.drawLine(w / 3.f * 2.f + left,top,w / 3.f * 2.f + left,bottom,borderPaint);
		}

		updateHandles();
	}

	private void updateHandles() {

		// cornerLength / 2 is integer 50, so each handle is a 100 by 100 square centred on its
		// corner; a corner at (340, 760) gets the box 290 to 390 across and 710 to 810 down.
		topLeftHandle.left = cropRect.left - cornerLength / 2;
		topLeftHandle.top = cropRect.top - cornerLength / 2;
		topLeftHandle.right = cropRect.left + cornerLength / 2;
		topLeftHandle.bottom = cropRect.top + cornerLength / 2;

		bottomLeftHandle.left = cropRect.left - cornerLength / 2;
		bottomLeftHandle.top = cropRect.bottom - cornerLength / 2;
		bottomLeftHandle.right = cropRect.left + cornerLength / 2;
		bottomLeftHandle.bottom = cropRect.bottom + cornerLength / 2;

		topRightHandle.left = cropRect.right - cornerLength / 2;
		topRightHandle.top = cropRect.top - cornerLength / 2;
		topRightHandle.right = cropRect.right + cornerLength / 2;
		topRightHandle.bottom = cropRect.top + cornerLength / 2;

		bottomRightHandle.left = cropRect.right - cornerLength / 2;
		bottomRightHandle.top = cropRect.bottom - cornerLength / 2;
		bottomRightHandle.right = cropRect.right + cornerLength / 2;
		bottomRightHandle.bottom = cropRect.bottom + cornerLength / 2;
	}
}
