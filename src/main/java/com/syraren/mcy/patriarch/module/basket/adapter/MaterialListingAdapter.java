/*
 * Draws one ingredient row per Basket item: its name, its edible and market amounts in grams with
 * one decimal scale, and a rounded icon with a placeholder.
 */
package com.syraren.mcy.patriarch.module.basket.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.Basket;
import com.syraren.mcy.patriarch.module.common.util.MathOperation;

public class MaterialListingAdapter extends BaseQuickAdapter {

    public MaterialListingAdapter() {
        // Starts with no data; rows appear once a list is handed over through setNewData.
        super(R.layout.basket_item_material, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data must be a Basket, or this cast throws.
        Basket basket = (Basket) item;

        // Both amounts go through formatScale with scale 1 and get the gram suffix appended.
        helper.setText(R.id.tvMaterialName, basket.getName())
                .setText(R.id.tvCanEatAmount, MathOperation.formatScale(basket.getCanEatAmount(), 1) + "克")
                .setText(R.id.tvMarketAmount, MathOperation.formatScale(basket.getMarketAmount(), 1) + "克");

        SWTImageView ivMaterialIcon = helper.getView(R.id.ivMaterialIcon);
        // The placeholder is set before the load so it is in place while the image is fetched.
        ivMaterialIcon.setPlaceholderResourceId(R.drawable.common_ic_default_picture_rec);
        ivMaterialIcon.loadRoundImage(basket.getIconURL(), 5);
    }
}
