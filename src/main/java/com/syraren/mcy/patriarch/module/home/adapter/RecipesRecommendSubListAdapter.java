/*
 * Renders one dish row with its name, weight rounded to whole grams, energy to two decimals and a
 * picture, and shows the switch button only for meals of type 0.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;

public class RecipesRecommendSubListAdapter extends BaseQuickAdapter {

    /**
     * Package-private and set by the parent adapter before data arrives; it defaults to 0, which
     * shows the switch.
     */
    int mealType;

    public RecipesRecommendSubListAdapter() {
        super(R.layout.home_item_recipes_recommend_sub_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Dish dish = (Dish) item;

        // Weight is rounded by adding 0.5 and truncating, so 12.6 gives 13 and 12.4 gives 12.
        helper.setText(R.id.tvFoodName, dish.getDishName())
                .setText(R.id.tvFoodWeight, (int) (dish.getWgt() + 0.5) + "克")
                .setText(R.id.tvFoodHeat, String.format("%.2f", dish.getKcal()).toString() + "千卡")
                .addOnClickListener(R.id.ivSwitch);
        SWTImageView foodPic = (SWTImageView) helper.getView(R.id.ivPic);
        foodPic.setPlaceholderResourceId(R.drawable.common_ic_default_picture_rec);
        foodPic.loadRoundImage(dish.getIconURL(), 5);

        if (mealType == 0) {
            helper.getView(R.id.ivSwitch).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivSwitch).setVisibility(View.GONE);
            // This runs after addOnClickListener above, so clearing the listener here removes the
            // child click registered for this row.
            helper.getView(R.id.ivSwitch).setOnClickListener(null);
        }
    }

}
