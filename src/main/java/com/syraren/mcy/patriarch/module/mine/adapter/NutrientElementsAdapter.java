/*
 * Lists nutrient elements by name and content, showing a dash instead of the amount when the value
 * parses to zero.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.NutrientElems;

import java.util.List;

/**
 * 功能描述：营养素元素列表
 */
public class NutrientElementsAdapter extends BaseQuickAdapter<NutrientElems, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, NutrientElems item) {
        helper.setText(R.id.tvNutrient, item.getName());
        // The value is a string parsed on each bind, so "0" or "0.00" shows "-". A null or
        // non-numeric value makes parseDouble throw.
        if(Double.parseDouble(item.getValue())==0){
            helper.setText(R.id.tvContain, "-");
        }else {
            helper.setText(R.id.tvContain, item.getValue() + item.getUnit());
        }
    }

    public NutrientElementsAdapter(List data) {
        super(R.layout.mine_item_nutrient_elements_list,data);
    }
}
