package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.HeightRec;

/**
 * 功能描述：身高更新记录
 */
public class StatureRecordAdapter extends BaseQuickAdapter<HeightRec, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HeightRec item) {
        // Only the record date and the child's age text are bound here. No other HeightRec field
        // is shown by this row.
        helper.setText(R.id.tvRecordDate,item.getRecDate())
                .setText(R.id.tvRecordAge,item.getChildAgeInfo());
    }

    public StatureRecordAdapter() {
        super(R.layout.mine_item_stature_record,null);
    }
}
