/*
 * Lists custom diet items (Mater), showing each name and its weight in grams, and reports row and
 * delete-icon taps as child clicks.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Mater;

/**
 * 添加自定义饮食列表
 */
public class AddCustomDietListAdapter extends BaseQuickAdapter<Mater, BaseViewHolder> {

    public AddCustomDietListAdapter() {
        super(R.layout.add_custom_diet_item_layout, null);
    }

    @Override protected void convert(BaseViewHolder helper, Mater item) {
        // Weight is cast to int, which truncates: 150.9 shows as "150克". Clicks on content and
        // ivDeletingCustomDiet reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.content)
                .addOnClickListener(R.id.ivDeletingCustomDiet)
                .setText(R.id.tvCustomDietName, item.getName())
                .setText(R.id.tvWeight, (int) item.getWgt() + "克");
    }
}
