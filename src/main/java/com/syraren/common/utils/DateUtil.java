/*
 * Tells whether a date falls on the current day by comparing year and day-of-year in the default
 * calendar and time zone; a null date gives false.
 */
package com.syraren.common.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static boolean isToday(Date date) {
        boolean todayFlag = false;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int tempYear = calendar.get(Calendar.YEAR);
            int tempDay = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTime(new Date());
            int toYear = calendar.get(Calendar.YEAR);
            int toDay = calendar.get(Calendar.DAY_OF_YEAR);
            // Both fields must match, because the day-of-year alone repeats every year.
            if (tempYear == toYear && tempDay == toDay) {
                todayFlag = true;
            }
        }
        return todayFlag;
    }
}
