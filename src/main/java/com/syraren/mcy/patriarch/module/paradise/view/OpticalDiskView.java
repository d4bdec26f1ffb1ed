/*
 * Circular cover that turns like a record. loadImage loads it through Glide, with the round
 * default picture as both placeholder and error image. start builds one endless linear 0–360°
 * animator on first use, and later resumes or restarts it. pause freezes the current angle. The
 * animator is the only state, and start and pause share it; pause before any start does nothing.
 */
package com.syraren.mcy.patriarch.module.paradise.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.mcy.patriarch.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 播放时旋转的唱片式圆形封面
 */
public class OpticalDiskView extends CircleImageView {

    /**
     * Null until the first start creates it; pause checks for that.
     */
    private ObjectAnimator rotation;

    public OpticalDiskView(Context context) {
        super(context);
    }

    public OpticalDiskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpticalDiskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 加载封面图片 */
    public void loadImage(String url) {
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.common_ic_default_picture_circle)
                        .error(R.drawable.common_ic_default_picture_circle))
                .into(this);
    }

    /** 开始或继续旋转 */
    public void start() {
        if (rotation == null) {
            // Drives the view's own rotation property, turning it about its centre.
            rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            // 20000 ms per turn is 18° a second. The linear interpolator keeps that speed steady,
            // so each repeat joins the last without slowing at 0°/360°.
            rotation.setDuration(20000);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.start();
        } else if (rotation.isPaused()) {
            rotation.resume();
        } else if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    /** 暂停旋转，停在当前角度 */
    public void pause() {
        if (rotation != null) {
            rotation.pause();
        }
    }
}
