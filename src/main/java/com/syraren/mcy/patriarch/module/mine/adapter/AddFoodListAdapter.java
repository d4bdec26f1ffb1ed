/*
 * Binds Mater food rows into the same row layout the dish list uses. Each row shows the name,
 * calories per 100 grams and a picture loaded by Glide.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Mater;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFoodListAdapter  extends BaseQuickAdapter<Mater, BaseViewHolder> {


    public AddFoodListAdapter() {
        super(R.layout.mine_item_add_diet_record_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mater item) {
        // Unlike the dish list, every food is labelled per 100 grams, with no type check.
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvUnit, item.getKcal() + "千卡/100克");
        CircleImageView picView = helper.getView(R.id.ivPic);
        // Loads getPic() with the round default placeholder, all variants cached on disk, memory
        // cache on and animation off.
        Glide.with(mContext)
                .load(item.getPic())
                .apply(new RequestOptions()
                        .dontAnimate().placeholder(R.drawable.common_ic_default_picture_circle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false))
                .into(picView);
    }
}
