/*
 * A ZoomImageView subclass that adds only the three standard view constructors and an onDraw
 * deferring wholly to the parent, so it draws exactly as ZoomImageView does.
 */
package com.syraren.photomanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class CropImageView extends ZoomImageView {


    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	@Override  
    protected void onDraw(Canvas canvas){  
   	super.onDraw(canvas);  
	}
}
