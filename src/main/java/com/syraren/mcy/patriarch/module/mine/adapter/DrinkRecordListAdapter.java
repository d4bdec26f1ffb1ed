/*
 * Binds each water entry to a row with its time and its amount in 毫升. It registers the delete icon
 * for the adapter's child-click listener and stripes rows by position.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.DietDayWaterRsp;

public class DrinkRecordListAdapter extends BaseQuickAdapter<DietDayWaterRsp.Water, BaseViewHolder> {

    public DrinkRecordListAdapter() {
        super(R.layout.mine_item_water_record_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietDayWaterRsp.Water item) {
        helper
                .setText(R.id.tvTime, item.getRecTime())
                .setText(R.id.tvML, item.getWater() + "毫升")
                .addOnClickListener(R.id.ivDelete);
        // Even adapter positions (0, 2, 4) get the tinted background and odd ones white. Both
        // branches set a color, so a recycled view never keeps the other stripe.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(0xFFEDF3F7);
        } else {
            helper.itemView.setBackgroundColor(0xFFFFFFFF);
        }
    }
}
