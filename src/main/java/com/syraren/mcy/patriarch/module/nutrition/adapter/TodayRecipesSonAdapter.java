/*
 * Binds one dish inside a meal row: its name, its weight rounded to whole grams, its calories to
 * two decimals, and a picture with a default placeholder.
 */
package com.syraren.mcy.patriarch.module.nutrition.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;

public class TodayRecipesSonAdapter extends BaseQuickAdapter {


    public TodayRecipesSonAdapter() {
        super(R.layout.nutrition_item_recipes_son, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        Dish dish = (Dish) item;

        // Weight adds 0.5 before truncating to int, so 12.5 shows as 13 and 12.4 as 12. The switch
        // icon reports through the child-click listener, not the item click.
        helper.setText(R.id.tvFoodName, dish.getDishName())
                .setText(R.id.tvFoodWeight, (int) (dish.getWgt() + 0.5) + "克")
                .setText(R.id.tvFoodHeat, String.format("%.2f", dish.getKcal()).toString() + "千卡")
                .addOnClickListener(R.id.ivSwitch);

        SWTImageView ivPic = (SWTImageView) helper.getView(R.id.ivPic);
        ivPic.setPlaceholderResourceId(R.drawable.common_ic_default_picture_rec);
        ivPic.loadRoundImage(dish.getIconURL(), 5);
    }
}
