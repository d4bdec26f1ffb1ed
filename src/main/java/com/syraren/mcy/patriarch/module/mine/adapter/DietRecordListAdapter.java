/*
 * Binds a daily diet record to a row showing date, weekday and total kcal.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.DietRecItem;

public class DietRecordListAdapter extends BaseQuickAdapter<DietRecItem, BaseViewHolder> {

    public DietRecordListAdapter() {
        super(R.layout.mine_item_diet_records, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietRecItem item) {
        // The kcal value is joined to an empty string so it is set as text. A bare int would be
        // taken by the holder as a string resource id.
        helper.setText(R.id.tvDate, item.getDateStr())
                .setText(R.id.tvWeek, item.getWeekStr())
                .setText(R.id.tvHeat, item.getKcal() + "");
    }
}
