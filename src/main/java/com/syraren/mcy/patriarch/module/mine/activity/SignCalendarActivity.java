/*
 * Shows the user's check-in record for one month, with the continuous, best and total day counts.
 * The calendar field tracks the displayed month. onCreate loads the first view, and the previous
 * and next buttons move calendar by a month and request that month. Only the reply to
 * latestRequest is drawn: it fills the labels, sets the month header and installs an adapter that
 * builds each day cell from the reply's item record list.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.view.adapter.MCYCalendarAdapter;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.SigninCalendarRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.NestableMCYCalendarView;
import com.syraren.mcy.patriarch.module.mine.widget.SignCalendarItemView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 签到日历
 */
public class SignCalendarActivity extends NavBarActivity {
    @BindView(R.id.calendarView)
    NestableMCYCalendarView calendarView;       // 日历控件
    @BindView(R.id.tvContinueSignDays)
    TextView tvContinueSignDays;                // 连续签到天数
    @BindView(R.id.tvTotalSign)
    TextView tvTotalSign;                       // 累计签到天数
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvMaxRecorde)
    TextView tvMaxRecorde;                      // 最大打卡记录
    /**
     * Holds the value last sent as queryYearMonth. It is formatted as year-month-day, not as year
     * and month only.
     */
    private String yearMonth;                   // 年月

    /**
     * Starts at the current time. The buttons move it at once, before any reply arrives, and each
     * reply reads it for the header.
     */
    private Calendar calendar;                  // 日历

    /**
     * The most recent calendar request; replies to earlier ones are ignored.
     */
    private SWTRequest latestRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mine_activity_sign_calendar);
        ButterKnife.bind(this);

        calendar = Calendar.getInstance();
        setTitleText("签到日历");
        loadSigninCalendar("");
    }

    /**
     * 签到日历
     */
    private void loadSigninCalendar(String queryYearMonth) {
        SWTRequest request = newRequest("/parent/SigninCalendar");
        request.addParam("userType", "1");
        request.addParam("queryYearMonth", queryYearMonth); //年月
        // The request is stored before posting so that onResponseSuccess can match the reply by
        // identity.
        latestRequest = request;
        request.post();
    }

    /**
     * This is kept as a field because the adapter builds day views later and reads the item list
     * from it then.
     */
    SigninCalendarRsp signinCalendar;

    /**
     * 签到日历成功
     */
    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // After quick taps, a slower reply for an earlier month arrives after latestRequest has
        // moved on and is ignored, so it cannot overwrite the month now shown.
        if (request != latestRequest) {
            return;
        }

        signinCalendar = JSON.parseObject(response.getData(), SigninCalendarRsp.class);
        tvContinueSignDays.setText(signinCalendar.getContinuous() + "天");//连续签到
        tvMaxRecorde.setText(signinCalendar.getMaxDays()+"天");//最高记录
        tvTips.setText(signinCalendar.getSignInStr());
        tvTotalSign.setText(signinCalendar.getTotalSignDays() + "天");   //累计

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

        // The header and the calendar view use calendar as it is when the reply arrives. Because
        // only the latest request is drawn, that matches the month that was requested.
        tvDate.setText(sdf.format(calendar.getTime()));
        calendarView.setCurrentDate(calendar.getTime());
        calendarView.setSeparatorLineColorResId(R.color.line_background);
        calendarView.getCalendarView().setCalendarAdapter(new MCYCalendarAdapter() {
            @Override
            public View getDayView(Date date, int headerDay, boolean displayOnly, boolean isToday) {
                return new SignCalendarItemView(SignCalendarActivity.this, date, headerDay, displayOnly, isToday,
                        signinCalendar.getItemRecList());
            }
        });
    }

    @OnClick({R.id.ivPrevious, R.id.ivNext})
    public void onViewClicked(View view) {
        // Calendar.add clamps the day to the target month. For example, moving back one month from
        // the 31st of a month into a 30-day month gives the 30th, and that date is what gets sent.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        switch (view.getId()) {
            case R.id.ivPrevious:
                // calendar changes immediately, so a second tap before the reply steps one month
                // further from the new position.
                calendar.add(Calendar.MONTH, -1);
                yearMonth = format.format(calendar.getTime());
                loadSigninCalendar(yearMonth);
                break;
            case R.id.ivNext:
                calendar.add(Calendar.MONTH, 1);
                yearMonth = format.format(calendar.getTime());
                loadSigninCalendar(yearMonth);
                break;
        }
    }


}
