/*
 * Shows collected Dish items, each row with the dish name, its energy per 100 grams and a round
 * icon loaded through Glide. Data starts empty and is set later through the base adapter.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;

import de.hdodenhof.circleimageview.CircleImageView;

public class CollectionAdapter extends BaseQuickAdapter<Dish, BaseViewHolder> {

    public CollectionAdapter() {
        super(R.layout.mine_item_collection, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dish item) {
        // getKcalContent is concatenated as-is, so a value of 85 shows as "85千卡/100克".
        helper.setText(R.id.tvFoodName, item.getDishName())
                .setText(R.id.tvFoodUnit, item.getKcalContent() + "千卡/100克");
        CircleImageView circleImageView = helper.getView(R.id.ivFoodPic);
        // Caching every variant on disk and keeping memory caching on lets rebinds of recycled
        // rows reuse the icon instead of fetching it again.
        Glide.with(mContext).load(item.getIconURL())
                .apply(new RequestOptions().dontAnimate()
                        .placeholder(R.drawable.common_ic_default_picture_circle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)).into(circleImageView);
    }
}
