/*
 * Blurs by shrinking the bitmap by SAMPLING in each direction and scaling the small copy back to
 * the requested size with filtering, so the lost detail returns as smooth blur. Every instance is
 * equal to every other and shares one id, which feeds both hashCode and the disk cache key. Glide
 * can therefore treat any two of them as the same transformation.
 */
package com.syraren.mcy.patriarch.module.paradise.util;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide变换：把图片缩小后再放大，得到模糊的背景图
 */
public class GlideBlurformation extends BitmapTransformation {

    private static final String ID = "com.syraren.mcy.patriarch.module.paradise.util.GlideBlurformation";
    /** 缩小倍数，越大越模糊 */
    private static final int SAMPLING = 16;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: 1080x720 becomes 67x45. The max(1, …) keeps images under 16 px from a zero
        // size, which createScaledBitmap rejects.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
        // createScaledBitmap can hand back its source when the size already matches; recycling
        // then would free the result being returned.
        if (small != blurred) {
            small.recycle();
        }
        return blurred;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is the id alone, matching equals, which compares no fields.
        messageDigest.update(ID.getBytes());
    }
}
