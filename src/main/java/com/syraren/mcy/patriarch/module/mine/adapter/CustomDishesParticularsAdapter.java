/*
 * Lists the Mater entries of a custom dish, each row showing its name and weight in grams.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Mater;

import java.util.List;

public class CustomDishesParticularsAdapter extends BaseQuickAdapter<Mater, BaseViewHolder> {

    public CustomDishesParticularsAdapter(List<Mater> data) {
        super(R.layout.custom_dishes_particulars_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mater item) {

        // The weight goes into the view with id tvChildrenGrade. For example, getWgt of 50 gives
        // "50克".
        helper.setText(R.id.tvCustomDietName, item.getName())
                .setText(R.id.tvChildrenGrade, item.getWgt() + "克");

    }
}
