/*
 * Fills one cell of the food preview grid with a material's picture and name, using the list
 * handed in by the caller as the adapter's data.
 */
package com.syraren.mcy.patriarch.module.diet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.FootMaterial;

import java.util.List;

public class DietAdjustDetailFoodsAdapter extends BaseQuickAdapter<FootMaterial, BaseViewHolder> {

    public DietAdjustDetailFoodsAdapter(List<FootMaterial> list) {
        super(R.layout.diet_adjust_item_foods, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, FootMaterial item) {
        SWTImageView ivPic = holder.getView(R.id.ivFoodPic);
        // The placeholder is set before loadRoundImage so it shows until the picture at getPicURL
        // arrives.
        ivPic.setPlaceholderResourceId(R.drawable.common_ic_default_picture_rec);
        ivPic.loadRoundImage(item.getPicURL(), 5);
        holder.setText(R.id.tvName, item.getName());
    }
}
