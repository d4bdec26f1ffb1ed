/*
 * Supplies a pager with full-size image pages built from a list of Advertisement entries.
 * instantiateItem creates a new ImageView for each position, attaches it to the container and
 * returns that view as the page key; isViewFromObject matches keys by identity and destroyItem
 * removes the same view. While the public advertisements list is null, getCount reports one page
 * and that page shows the bundled default banner. Otherwise each page loads its ad image through
 * Glide and opens the ad's URL in CommonWebViewActivity when tapped.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.paradise.Advertisement;
import com.syraren.mcy.patriarch.module.common.activity.CommonWebViewActivity;

import java.util.List;

/**
 * 广告图适配
 */

public class BannerAdapter extends PagerAdapter {
    /**
     * Assigned directly by callers. Null switches the adapter into single default-page mode, while
     * an empty list yields zero pages.
     */
    public List<Advertisement> advertisements;

    @Override
    public final int getCount() {
        // With no list, one page is still counted so the pager shows the default banner instead of
        // nothing.
        if (advertisements == null) {
            return 1;
        }
        return advertisements.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, int position) {
        ImageView defaultBanner = new ImageView(container.getContext());
        defaultBanner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        defaultBanner.setScaleType(ImageView.ScaleType.FIT_XY);
        // Matches the null case in getCount, so position is 0 here.
        if (advertisements == null) {
            defaultBanner.setImageResource(R.drawable.bg_paradise_default_banner);
        } else {
            final Advertisement advertisement = advertisements.get(position);
            RequestOptions options = new RequestOptions();
            // The default banner shows both while the image loads and when the load fails.
            options.error(R.drawable.bg_paradise_default_banner)
                    .placeholder(R.drawable.bg_paradise_default_banner);
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .dontAnimate();
            Glide.with(container.getContext()).load(advertisement.getAdImage()).apply(options).into(defaultBanner);
            // The final advertisement captured here ties each page's tap to the ad that page
            // displays.
            defaultBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonWebViewActivity.start(container.getContext(), advertisement.getAdUrl());
                }
            });
        }
        // The view is attached here and returned below, and destroyItem later removes it using
        // that same object.
        container.addView(defaultBanner);
        return defaultBanner;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
