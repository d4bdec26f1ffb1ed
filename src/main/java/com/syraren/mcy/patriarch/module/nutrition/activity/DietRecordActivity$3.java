package com.syraren.mcy.patriarch.module.nutrition.activity;

import com.syraren.mcy.patriarch.module.common.widget.SingleDayPickCalendarPopup;

import java.util.Date;

class DietRecordActivity$3 implements SingleDayPickCalendarPopup.OnDateClickListener {
    final DietRecordActivity this$0;

    DietRecordActivity$3(DietRecordActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onDateClick(Date date) {
        this.this$0.tvDate.setText(this.this$0.dateFormat.format(date));
        this.this$0.selectedDate = date;
        this.this$0.refresh();
    }
}
