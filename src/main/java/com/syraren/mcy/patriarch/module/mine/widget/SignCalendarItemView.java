/*
 * Draws one day cell of a sign-in calendar. It shows the day number, a highlight background and a
 * text colour for weekend, in-month or out-of-month days. It then scans the sign-in records for
 * one whose yyyy-MM-dd date matches the cell's date, and shows a sign mark, a multiple-sign mark
 * or a gift icon. All drawing happens once, in the constructor through initViews, so the setters
 * only store new values and do not redraw.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.user.CalenderRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 说明：签到日历View
 */
public class SignCalendarItemView extends LinearLayout {

    LinearLayout dayBackground;//日期背景
    ImageView pastIcon;//多次签到图标
    ImageView signIcon;//打钩的签到图标
    ImageView giftIcon;//签到礼物图标
    TextView dayText;//日期

    Activity activity;
    private Date date;
    private int day;
    private boolean inMonth;//不是当月,false;是当月true
    private boolean highlighted ;
    private List<CalenderRecord> signRecords; //签到记录

    public SignCalendarItemView(Activity activity, Date date, int day, boolean inMonth, boolean highlighted, List<CalenderRecord> signRecords) {
        super(activity);
        this.activity = activity;
        // Cuts the time to local midnight so the date can equal records parsed from yyyy-MM-dd,
        // which also fall at midnight in the default time zone.
        Calendar temp = Calendar.getInstance();
        temp.setTime(date);
        temp.set(Calendar.HOUR_OF_DAY, 0);     // 小时
        temp.set(Calendar.SECOND, 0);   // 秒
        temp.set(Calendar.MINUTE, 0);   // 分钟
        temp.set(Calendar.MILLISECOND, 0);//毫秒
        this.date = temp.getTime();
        this.day = day;
        this.inMonth = inMonth;
        this.highlighted = highlighted;
        this.signRecords = signRecords;
        initViews();
    }

    /**
     * Stores the date as given, without cutting it to midnight and without redrawing.
     */
    public void setDate(Date date){
        this.date = date;
    }

    /**
     * Replaces the stored list only; the icons already set are not updated.
     */
    public void setSignRecordList(List<CalenderRecord> signRecords) {
        this.signRecords = signRecords;
    }
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.mine_calendar_day_layout, this, true);

        pastIcon = (ImageView) findViewById(R.id.imgPastIcon);
        dayText = (TextView) findViewById(R.id.tvDay);
        // This starting colour is always overwritten by the weekday check below.
        dayText.setTextColor(getResources().getColor(R.color.text_tab_gray));
        giftIcon = (ImageView) findViewById(R.id.imgGiftIcon);
        signIcon = (ImageView) findViewById(R.id.imgSignIcon);
        dayBackground = (LinearLayout)findViewById(R.id.llDayBg);

        // Icons start hidden, and only a matching record makes them visible.
        pastIcon.setVisibility(View.INVISIBLE);
        giftIcon.setVisibility(View.GONE);
        signIcon.setVisibility(View.GONE);

        dayText.setText("" + day);

        if(highlighted) {
            dayBackground.setBackgroundResource(R.color.bg_color_FEF8E2);
        }
        else {
            dayBackground.setBackgroundResource(R.color.bg_fffffff);
        }

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat myFmt=new SimpleDateFormat("yyyy-MM-dd");

        Calendar cal = Calendar.getInstance();
        cal.setTime(this.date);
        // DAY_OF_WEEK 7 is Saturday and 1 is Sunday, so weekend days get this colour whether or
        // not they fall in the month.
        if (cal.get(Calendar.DAY_OF_WEEK) == 7 || cal.get(Calendar.DAY_OF_WEEK) == 1) {
            dayText.setTextColor(getResources().getColor(R.color.text_color_fe790d));
        } else if (this.inMonth) {
            dayText.setTextColor(activity.getResources().getColor(R.color.text_found_323232));
        } else {
            dayText.setTextColor(activity.getResources().getColor(R.color.text_tab_gray));
        }

        // signRecords must not be null.
        for(CalenderRecord record : this.signRecords) {//遍历所有签到日期
            // Each record that matches the date is applied in list order, so a later match can
            // change what an earlier one set.
            String signinDate = record.getSigninDate();
            Date date = null;
            try {
                date = myFmt.parse(signinDate);

                // Both times are midnight in the default time zone, so equal millisecond values
                // mean the same calendar day.
                if (this.date.getTime() == date.getTime()) {
                    signIcon.setVisibility(VISIBLE);
                    // More than one sign-in on that day shows the multiple-sign image as well as
                    // the sign mark.
                    if (record.getTimes() > 1){
                        pastIcon.setVisibility(VISIBLE);
                        pastIcon.setImageResource(R.drawable.mine_bud_signin_calender_multiple_bg);
                    }
                    // Buds won but not yet checked shows the gift icon and hides the sign mark;
                    // e.g. winBuds 5 with isChecked false shows only the gift icon.
                    if (record.getWinBuds() > 0 && ! record.getIsChecked()) {
                        giftIcon.setVisibility(VISIBLE);
                        signIcon.setVisibility(GONE);
                    }


                }
            } catch (ParseException e1) {
                // An unparseable record is skipped, and the loop goes on with the next one.
                e1.printStackTrace();
            }
        }
    }

}
