/*
 * An ImageView that loads images through Glide with the application context, registering
 * OkHttpUrlLoader.Factory for GlideUrl-to-InputStream loading before every request. Each load
 * applies the optional error and placeholder drawables. loadImage, loadRoundImage and
 * loadPlainImage share imageUrl and skip the request when the path equals, ignoring case, the last
 * one any of them loaded. loadCircleImage always loads and leaves imageUrl untouched.
 */
package com.syraren.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.common.R;
import com.syraren.common.network.okhttp.OkHttpUrlLoader;
import com.syraren.common.view.transform.GlideCircleTransform;
import com.syraren.common.view.transform.GlideRoundTransform;

import java.io.InputStream;

public class SWTImageView extends AppCompatImageView {

    private String imageUrl;
    private Context appContext;
    /**
     * A value of -1 means no drawable. The error drawable starts unset, while the placeholder
     * starts with a default drawable.
     */
    private int errorResId = -1;
    private int placeholderResId = R.drawable.com_syraren_common_placeholder;

    public SWTImageView(Context context) {
        super(context);
        init();
    }

    public SWTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SWTImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setErrorResourceId(int resId) {
        errorResId = resId;
    }

    public void setPlaceholderResourceId(int resId) {
        placeholderResId = resId;
    }

    private void init() {
        // The application context outlives the view, so Glide requests made with it follow the
        // application lifecycle rather than an Activity's.
        appContext = getContext().getApplicationContext();
    }

    public final void loadImage(String path) {
        // 创建自定义圆形图像
        if (imageUrl == null) {
            // The first load always goes through. Later calls reload only for a different path, so
            // "A.jpg" after "a.jpg" is skipped.
            imageUrl = path;
            loadCircleImage(path, 0, 0);
        } else if (!imageUrl.equalsIgnoreCase(path)) {
            imageUrl = path;
            loadCircleImage(path, 0, 0);
        }
    }

    public final void loadCircleImage(String imgPath, float radius, int borderColor) {
        // replace swaps the loader in the shared Glide registry, so it affects every GlideUrl load
        // in the app, not just this view.
        Glide.get(appContext).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory());
        // DiskCacheStrategy.ALL keeps both the original download and the transformed result in the
        // disk cache.
        RequestOptions cropOptions = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform(radius, borderColor));
        if (errorResId != -1)
            cropOptions.error(errorResId);
        if (placeholderResId != -1)
            cropOptions.placeholder(placeholderResId);
        Glide.with(appContext).load(imgPath).apply(cropOptions).into(this);
    }

    public final void loadRoundImage(String path, int radius) {
        Glide.get(appContext).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory());
        // 创建自定义圆角图像
        RequestOptions cropOptions = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(radius));
        if (errorResId != -1)
            cropOptions.error(errorResId);
        if (placeholderResId != -1)
            cropOptions.placeholder(placeholderResId);
        // imageUrl changes only when a request is made. Because it is shared with loadImage and
        // loadPlainImage, a path already shown in another style is not reloaded.
        if (imageUrl == null) {
            imageUrl = path;
            Glide.with(appContext).load(path).apply(cropOptions).into(this);
        } else if (!imageUrl.equalsIgnoreCase(path)) {
            imageUrl = path;
            Glide.with(appContext).load(path).apply(cropOptions).into(this);
        }
    }

    public final void loadPlainImage(String imgPath) {
        Glide.get(appContext).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory());
        RequestOptions cropOptions = new RequestOptions();
        // No transformation is applied, so the image is shown as decoded, with only disk caching
        // and the optional drawables.
        cropOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (errorResId != -1)
            cropOptions.error(errorResId);
        if (placeholderResId != -1)
            cropOptions.placeholder(placeholderResId);
        if (imageUrl == null) {
            imageUrl = imgPath;
            Glide.with(appContext).load(imgPath).apply(cropOptions).into(this);
        } else if (!imageUrl.equalsIgnoreCase(imgPath)) {
            imageUrl = imgPath;
            Glide.with(appContext).load(imgPath).apply(cropOptions).into(this);
        }
    }
}
