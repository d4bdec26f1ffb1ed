/*
 * Binds each food material in the search results to a row showing its name, its energy per hundred
 * grams and a circular picture loaded through Glide.
 */
package com.syraren.mcy.patriarch.module.diet.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.FootMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

public class FitAndTabooFoodAdapter extends BaseQuickAdapter<FootMaterial, BaseViewHolder> {

    public FitAndTabooFoodAdapter() {
        super(R.layout.diet_item_fit_taboo_food, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, FootMaterial item) {
        holder.setText(R.id.tvName,item.getName())
                .setText(R.id.tvUnit,item.getKcalInfo()+item.getUnit()+"/100克");
        CircleImageView ivPic = holder.getView(R.id.ivPic);
        // DiskCacheStrategy.ALL caches both the downloaded image and the cropped one, and the
        // memory cache stays on.
        Glide.with(mContext).load(item.getPicURL())
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.common_ic_default_picture_circle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false))
                .into(ivPic);

    }
}
