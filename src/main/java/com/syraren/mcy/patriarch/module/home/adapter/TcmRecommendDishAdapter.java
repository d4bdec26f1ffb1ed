/*
 * Binds diet dishes into rows of the mine_item_collection layout. Each row shows the dish name,
 * its calories per 100 grams and a circular picture loaded through Glide.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.TMCDish;

import de.hdodenhof.circleimageview.CircleImageView;

public class TcmRecommendDishAdapter extends BaseQuickAdapter {

    public TcmRecommendDishAdapter() {
        // Starts with a null data list, so items arrive later through the base adapter's data
        // methods.
        super(R.layout.mine_item_collection, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TMCDish dish = (TMCDish) item;

        helper.setText(R.id.tvFoodName, dish.getName())
                .setText(R.id.tvFoodUnit, dish.getKcalPer100g() + "千卡/100克");

        CircleImageView iv = (CircleImageView) helper.getView(R.id.ivFoodPic);
        // The picture is cropped to a circle and cached on disk and in memory, with a placeholder
        // shown until it loads.
        Glide.with(mContext)
                .load(dish.getPicURL())
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.common_ic_default_picture_circle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false))
                .into(iv);
    }
}
