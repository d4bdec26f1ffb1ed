/*
 * A seven-column GridView that lays out whole weeks, Sunday first, around the month of
 * currentDate. refreshDays rebuilds dateList and installs a new inner Adapter; it runs from each
 * constructor and again whenever currentDate or the MCYCalendarAdapter is set. Each cell is drawn
 * by the MCYCalendarAdapter when one is set, otherwise by a default day layout.
 */
package com.syraren.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.syraren.common.R;
import com.syraren.common.utils.DateUtil;
import com.syraren.common.view.adapter.MCYCalendarAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MCYCalendarView extends GridView {
    static class ViewHolder {
        public TextView dayText;
    }

    Date currentDate = new Date();
    /**
     * getDateList hands out this live list, and refreshDays clears and refills it in place.
     */
    List<Date> dateList = new ArrayList<>();
    private int maxDay;
    private int lastWeekday, firstWeekday;
    private MCYCalendarAdapter calendarAdapter;

    public MCYCalendarView(Context context) {
        super(context);
        init();
    }

    public MCYCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MCYCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MCYCalendarAdapter getCalendarAdapter() {
        return calendarAdapter;
    }

    public void setCalendarAdapter(MCYCalendarAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter;
        refreshDays();
    }

    public List<Date> getDateList() {
        return dateList;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
        refreshDays();
    }

    private void init() {
        refreshDays();
    }

    private void refreshDays() {
        dateList.clear();
        setNumColumns(7);
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // Moves to the first of the month at 00:00:00. DAY_OF_WEEK runs from Sunday=1 to
        // Saturday=7, so firstWeekday-1 is the number of leading days taken from the previous
        // month.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);
        maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH); // 当月天数
        firstWeekday = cal.get(Calendar.DAY_OF_WEEK);        //第一天是周几（周几具体定义大家可以百度）
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), maxDay);
        lastWeekday = cal.get(Calendar.DAY_OF_WEEK);        //最后一天是周几
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back firstWeekday days. The loop adds a day before each insert, so the first cell
        // is the Sunday on or before the 1st.
        cal.add(Calendar.DAY_OF_MONTH, -firstWeekday);
        // 开始装value
        int dayCount = firstWeekday - 1 + maxDay + (7 - lastWeekday);
        // The count is leading days plus days in the month plus trailing days up to Saturday,
        // always a multiple of 7. A 31-day month running from Wednesday (4) to Friday (6) gives
        // 3+31+1=35 cells, or five rows.
        for (int i = 0; i < dayCount; i++) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            dateList.add(cal.getTime());
        }
        setAdapter(new Adapter());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec can hold (its top two bits carry the mode)
        // lets the grid measure to the height of all its rows instead of a bounded height.
        int height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height);
    }

    class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dateList.size();
        }

        @Override
        public Object getItem(int position) {
            return dateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Calendar dateCal = Calendar.getInstance();
            dateCal.setTime(dateList.get(position));
            // The custom adapter is not given convertView, so it supplies its own view for each
            // cell. isCurrent compares only the MONTH field with currentDate, and day must be read
            // before dateCal is reset to currentDate.
            if (calendarAdapter != null) {
                int day = dateCal.get(Calendar.DATE);
                int currentMonth = dateCal.get(Calendar.MONTH);
                dateCal.setTime(currentDate);
                boolean isCurrent = currentMonth == dateCal.get(Calendar.MONTH);
                boolean isToday = DateUtil.isToday(dateList.get(position));
                return calendarAdapter.getDayView(dateList.get(position), day, isCurrent, isToday);
            } else {
                MCYCalendarView.ViewHolder holder;
                if (convertView == null) {
                    holder = new MCYCalendarView.ViewHolder();
                    convertView = LayoutInflater.from(MCYCalendarView.this.getContext()).inflate(R.layout.mcy_calendar_day_layout, null);
                    holder.dayText = (TextView) convertView.findViewById(R.id.tvDay);
                    convertView.setTag(holder);
                } else {
                    holder = (MCYCalendarView.ViewHolder) convertView.getTag();
                }
                // The day number and month are read before dateCal is overwritten with
                // currentDate. GRAY marks days of the shown month, and LTGRAY marks days of the
                // neighbouring months.
                holder.dayText.setText("" + dateCal.get(Calendar.DAY_OF_MONTH));
                int dateM = dateCal.get(Calendar.MONTH);
                dateCal.setTime(MCYCalendarView.this.currentDate);
                if (dateM == dateCal.get(Calendar.MONTH)) {
                    holder.dayText.setTextColor(Color.GRAY);
                } else {
                    holder.dayText.setTextColor(Color.LTGRAY);
                }
                return convertView;
            }

        }
    }
}
