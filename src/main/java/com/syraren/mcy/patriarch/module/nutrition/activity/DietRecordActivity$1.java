package com.syraren.mcy.patriarch.module.nutrition.activity;

import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.activity.DietRecordDetailActivity;

/**
 * Title-bar add action: opens the detail screen with an empty date, or the add-child dialog when
 * there is no child.
 */
class DietRecordActivity$1 implements CommonTitleBar.OnRightIconClickListener {
    final DietRecordActivity this$0;

    DietRecordActivity$1(DietRecordActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onRightIconClick() {
        if (DietRecordActivity.hasNoChild()) {
            this.this$0.showNoChildDialog();
        } else {
            DietRecordDetailActivity.start(this.this$0, "");
        }
    }
}
