/*
 * Shows a month calendar in a popup under an anchor view so the user can pick one past or present
 * day. The field month holds the month on screen and selectedDate holds the marked day. show()
 * sets both and then draws through showMonth(0). The arrows call showMonth(-1) or showMonth(1),
 * which moves month and points the calendar view at it. The calendar view asks the adapter for
 * every day cell; a tap on a pickable cell stores the date, closes the popup and then calls the
 * listener.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syraren.common.view.MCYCalendarWithHeaderView;
import com.syraren.common.view.adapter.MCYCalendarAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A month calendar under a view, to pick one day: the arrows change the month, a tap on a day of
 * the month shown (today or earlier) tells the listener and closes the popup.
 */
public class SingleDayPickCalendarPopup extends PopupWindow {

    public interface OnDateClickListener {
        void onDateClick(Date date);
    }

    /**
     * Public and possibly null; the click handler checks it before each call, so a popup without a
     * listener still closes on a pick.
     */
    public OnDateClickListener onDateClickListener;

    private final Context context;
    /** The caller's kind of picker (every caller passes 2). */
    private final int type;
    private final TextView monthText;
    private final MCYCalendarWithHeaderView calendarView;
    /**
     * Only its year and month are used, since showMonth moves it by whole months. show()
     * overwrites the starting value before anything is drawn.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Read by every day cell to decide the marked day. It is replaced by show() and by a tap on a
     * cell.
     */
    private Date selectedDate = new Date();

    public SingleDayPickCalendarPopup(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow("<");
        monthText = new TextView(context);
        monthText.setGravity(Gravity.CENTER);
        monthText.setTextColor(0xFF323232);
        TextView next = arrow(">");
        // The two arrows are fixed 120 by 120 pixel squares, and with weight 1 the month title
        // takes all the width left between them.
        bar.addView(previous, new LinearLayout.LayoutParams(120, 120));
        bar.addView(monthText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(next, new LinearLayout.LayoutParams(120, 120));
        content.addView(bar);

        calendarView = new MCYCalendarWithHeaderView(context);
        content.addView(calendarView);
        // Called once per cell of the month grid. Cells where isCurrent is false get no number,
        // grey text and no click listener, so padding days of the neighbouring months stay blank.
        calendarView.getCalendarView().setCalendarAdapter(new MCYCalendarAdapter() {
            @Override
            public View getDayView(final Date date, int day, boolean isCurrent, boolean isToday) {
                TextView cell = new TextView(SingleDayPickCalendarPopup.this.context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 20, 0, 20);
                cell.setText(isCurrent ? String.valueOf(day) : "");
                // Compares against the moment the cell is built. Any day whose Date is later than
                // now is grey and never gets a click listener.
                boolean pickable = isCurrent && !date.after(new Date());
                // Compared by calendar day through sameDay, so a different time of day on the same
                // date still counts as selected.
                boolean selected = isCurrent && sameDay(date, selectedDate);
                // The text colour takes the first case that holds: white when selected, dark when
                // pickable, light grey otherwise.
                cell.setTextColor(selected ? Color.WHITE : pickable ? 0xFF323232 : Color.LTGRAY);
                if (selected) {
                    cell.setBackgroundColor(0xFF35C296);
                } else if (isToday) {
                    cell.setBackgroundColor(0xFFE9F4F1);
                }
                if (pickable) {
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The date is stored and the popup is dismissed before the listener
                            // runs, so the listener sees a closed popup. A later show() replaces
                            // selectedDate again.
                            selectedDate = date;
                            dismiss();
                            if (onDateClickListener != null) {
                                onDateClickListener.onDateClick(date);
                            }
                        }
                    });
                }
                return cell;
            }
        });
        // The arrows have no lower or upper bound; any number of months can be stepped through.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(-1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(1);
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with the background drawable set below let a
        // touch outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private TextView arrow(String text) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextColor(0xFF35C296);
        arrow.setTextSize(18);
        return arrow;
    }

    /**
     * Formats both dates as year, month and day digits in the default time zone and compares the
     * strings. For example, 09:00 and 23:30 on the same date give equal strings.
     */
    private static boolean sameDay(Date a, Date b) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return format.format(a).equals(format.format(b));
    }

    /**
     * Calendar.add carries into the year, so stepping back from January gives December of the year
     * before. With a delta of 0 it only redraws the title and the grid for the current month.
     */
    private void showMonth(int delta) {
        month.add(Calendar.MONTH, delta);
        monthText.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime()));
        calendarView.setCurrentDate(month.getTime());
    }

    /**
     * Opens below the anchor on the month of the given date, with that date marked.
     */
    public void show(View anchor, Date date) {
        // A null date falls back to now, so the popup opens on the current month with today
        // marked.
        selectedDate = date == null ? new Date() : date;
        month.setTime(selectedDate);
        // Must run before showAsDropDown so the title and the grid already match the new
        // selectedDate when the popup appears.
        showMonth(0);
        showAsDropDown(anchor);
    }
}
