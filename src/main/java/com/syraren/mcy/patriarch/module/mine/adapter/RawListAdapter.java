/*
 * Lists food raw materials with alternating white and pale backgrounds, showing each material's
 * name and its value with unit.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.FoodMaterialAndMake;

import java.util.List;

/**
 * 功能描述：原材料列表
 */
public class RawListAdapter extends BaseQuickAdapter<FoodMaterialAndMake.FoodRawMaterials, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FoodMaterialAndMake.FoodRawMaterials item) {
        // Both branches set a colour by position parity, so a recycled row never keeps the other
        // stripe.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(Color.WHITE);
        } else {
            helper.itemView.setBackgroundColor(0xfff6f9f9);
        }
        // A null item still gets its stripe but keeps the text of whatever row last used the
        // holder.
        if(item!=null){
            helper.setText(R.id.tvName, item.getName())
                    .setText(R.id.tvWeight, item.getValue() + item.getUnit());
        }
    }

    public RawListAdapter(List data) {
        super(R.layout.mine_item_raw_list,data);
    }
}
