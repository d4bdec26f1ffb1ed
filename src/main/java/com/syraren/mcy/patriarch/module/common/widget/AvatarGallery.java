/*
 * A Gallery whose fling and scroll gestures are consumed without moving its items, so dragging
 * does not scroll it.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class AvatarGallery extends Gallery {
    public AvatarGallery(Context context) {
        super(context);
    }

    public AvatarGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 屏蔽Gallery拖控
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returning true reports the fling as handled while skipping Gallery's own scrolling.
        return true;
    }

    // 屏蔽Gallery的滚动
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }


}
