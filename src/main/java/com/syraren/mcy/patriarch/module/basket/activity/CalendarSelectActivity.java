/*
 * Shows a calendar grid for picking shopping dates, with a confirm text in the title bar. The
 * calendar draws each day through an adapter that inflates a fresh cell layout and writes the day
 * of the month into it.
 */
package com.syraren.mcy.patriarch.module.basket.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.common.view.MCYCalendarWithHeaderView;
import com.syraren.common.view.adapter.MCYCalendarAdapter;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

import java.util.Date;

public class CalendarSelectActivity extends NavBarActivity {

    @BindView(R.id.gridView)
    MCYCalendarWithHeaderView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basket_activity_calendar_select);
        ButterKnife.bind(this);

        setTitleText("选择买菜日期");
        titleBar.setRightText("确定");
        titleBar.rightTextClickListener = () -> {

        };

        gridView.getCalendarView().setCalendarAdapter(new MCYCalendarAdapter() {
            @Override
            public final View getDayView(Date date, int day, boolean isToday, boolean isWeekend) {
                // A new cell is inflated on every call with no parent, so no cell view is reused
                // between days.
                View cellView = LayoutInflater.from(CalendarSelectActivity.this).inflate(R.layout.common_calendar_day_layout, null);

                TextView tvDate = cellView.findViewById(R.id.tvDate);
                // Only the day-of-month number is shown; the date, today and weekend flags are not
                // used for the cell.
                tvDate.setText(String.valueOf(day));

                return cellView;
            }
        });
    }
}
