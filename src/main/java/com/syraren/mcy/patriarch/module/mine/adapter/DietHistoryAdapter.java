/*
 * Binds DietRecItem entries to history rows showing the date, the weekday text and the total
 * energy. The copy button is reported to the owner as a child click. Data starts empty and is set
 * later.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.DietRecItem;

public class DietHistoryAdapter extends BaseQuickAdapter<DietRecItem, BaseViewHolder> {

    public DietHistoryAdapter() {
        super(R.layout.mine_item_diet_history, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, DietRecItem item) {
        // getKcal is concatenated into a String before setText, so a number like 1350 is shown as
        // text rather than taken for a resource id.
        helper.setText(R.id.tvDate, item.getDateStr())
                .setText(R.id.tvWeek, item.getWeekStr())
                .setText(R.id.tvHeat, item.getKcal() + "")
                .addOnClickListener(R.id.tvCopy);
    }
}
