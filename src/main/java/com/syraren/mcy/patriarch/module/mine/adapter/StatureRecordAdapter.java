package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.HeightWeightRec;

/**
 * 功能描述：身高更新记录
 */
public class StatureRecordAdapter extends BaseQuickAdapter<HeightWeightRec, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HeightWeightRec item) {
        // Only the record date and the child's age text are bound here. No other HeightWeightRec field
        // is shown by this row.
        helper.setText(R.id.tvRecordDate,item.getRecDate())
                .setText(R.id.tvRecordAge,item.getChildAgeInfo());
    }

    public StatureRecordAdapter() {
        super(R.layout.mine_item_stature_record,null);
    }
}
