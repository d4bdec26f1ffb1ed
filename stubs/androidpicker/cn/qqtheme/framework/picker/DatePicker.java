/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework): DatePicker.
 * Own code written from the app's calls; holds only the members the app uses.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Year, month and day wheels within a range (by default 1900-01-01 to today). Submit reports the
 * chosen date as year, two-digit month and two-digit day.
 */
public class DatePicker extends WheelPicker {

    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear, endMonth, endDay;
    private int selectedYear, selectedMonth, selectedDay;
    private boolean resetWhileWheel = true;
    private OnDatePickListener onDatePickListener;

    private WheelView yearView, monthView, dayView;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        endYear = today.get(Calendar.YEAR);
        endMonth = today.get(Calendar.MONTH) + 1;
        endDay = today.get(Calendar.DAY_OF_MONTH);
        setSelectedItem(endYear, endMonth, endDay);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /** Whether turning the year (or month) wheel goes back to the first month (or day). */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        yearView = createWheelView();
        monthView = createWheelView();
        dayView = createWheelView();
        layout.addView(yearView, wheelParams());
        layout.addView(monthView, wheelParams());
        layout.addView(dayView, wheelParams());
        int year = clamp(selectedYear, startYear, endYear);
        fill(yearView, startYear, endYear, year, "年");
        fillMonths(year, selectedMonth);
        fillDays(year, selectedMonth(), selectedDay);
        yearView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillMonths(selectedYear(), resetWhileWheel ? 0 : selectedMonth());
                fillDays(selectedYear(), selectedMonth(), resetWhileWheel ? 0 : selectedDay());
            }
        });
        monthView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(selectedYear(), selectedMonth(), resetWhileWheel ? 0 : selectedDay());
            }
        });
        return layout;
    }

    private void fillMonths(int year, int month) {
        int first = year == startYear ? startMonth : 1;
        int last = year == endYear ? endMonth : 12;
        fill(monthView, first, last, month, "月");
    }

    private void fillDays(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int first = year == startYear && month == startMonth ? startDay : 1;
        int last = year == endYear && month == endMonth ? endDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(dayView, first, last, day, "日");
    }

    /** Shows the numbers first..last and selects value (kept inside the range). */
    private static void fill(WheelView view, int first, int last, int value, String label) {
        List<String> items = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            items.add(i + label);
        }
        view.setTag(first);
        view.setItems(items, clamp(value, first, last) - first);
    }

    private static int selected(WheelView view) {
        return (Integer) view.getTag() + view.getSelectedIndex();
    }

    private int selectedYear() {
        return selected(yearView);
    }

    private int selectedMonth() {
        return selected(monthView);
    }

    private int selectedDay() {
        return selected(dayView);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onSubmit() {
        selectedYear = selectedYear();
        selectedMonth = selectedMonth();
        selectedDay = selectedDay();
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(selectedYear),
                    String.format(Locale.US, "%02d", selectedMonth), String.format(Locale.US, "%02d", selectedDay));
        }
    }

    /** Told the chosen date. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {

        void onDatePicked(String year, String month, String day);
    }
}
