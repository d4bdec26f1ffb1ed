/*
 * Lists user-defined Dish items with a name, energy per serving weight and a round icon. ivDelete
 * and content are exposed as child click targets so the owner can handle delete and open. Data
 * starts empty.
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

public class CustomFoodListAdapter extends BaseQuickAdapter<Dish, BaseViewHolder> {

    public CustomFoodListAdapter() {
        super(R.layout.mine_item_custom_food_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dish item) {
        // The unit text joins kcal, unit, "/" and the weight cast to int, which drops any
        // fraction. For example, kcal 120, unit "千卡" and weight 150.5 give "120千卡/150克".
        helper.setText(R.id.tvName, item.getDishName())
                .addOnClickListener(R.id.ivDelete)
                .addOnClickListener(R.id.content)
                .setText(R.id.tvUnit, item.getKcal() + item.getUnit() + "/" + (int) item.getWgt() + "克");
        CircleImageView circleImageView = helper.getView(R.id.ivPic);
        // Uses the same Glide options as the collection list: no animation, a circular
        // placeholder, disk caching of all variants, and memory caching left on.
        Glide.with(mContext).load(item.getIconURL())
                .apply(new RequestOptions().dontAnimate()
                        .placeholder(R.drawable.common_ic_default_picture_circle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)).into(circleImageView);
    }
}
