package com.syraren.mcy.patriarch.module.nutrition.activity;

import android.widget.PopupWindow;

import com.syraren.mcy.patriarch.R;

class DietRecordActivity$4 implements PopupWindow.OnDismissListener {
    final DietRecordActivity this$0;

    DietRecordActivity$4(DietRecordActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onDismiss() {
        this.this$0.ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_down);
    }
}
