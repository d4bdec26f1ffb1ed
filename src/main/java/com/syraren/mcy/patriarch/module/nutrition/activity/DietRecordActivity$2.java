package com.syraren.mcy.patriarch.module.nutrition.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.mcy.patriarch.business.model.diet.DietRecItem;
import com.syraren.mcy.patriarch.module.mine.activity.DietRecordDetailActivity;

class DietRecordActivity$2 implements BaseQuickAdapter.OnItemClickListener {
    final DietRecordActivity this$0;

    DietRecordActivity$2(DietRecordActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DietRecItem item = (DietRecItem) adapter.getItem(position);
        DietRecordDetailActivity.start(this.this$0, item.getRecDate());
    }
}
