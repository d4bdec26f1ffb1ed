/*
 * Formats how long ago a date was, blanks out placeholder strings, checks the format of mobile
 * numbers and limits what an EditText accepts. formatTimeAgo measures the gap between two dates.
 * It then either builds a relative text itself or hands the date to formatByStyle, which chooses a
 * pattern by comparing fields of the two dates.
 */
package com.syraren.mcy.patriarch.module.common.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 根据时间差生成时间文本
     *
     * @param date    发生时间
     * @param nowDate 当前时间
     * @return 时间文本
     */
    public static String formatTimeAgo(Date date, Date nowDate) {
        String result;
        if (date == null) {
            return null;
        }
        // 毫秒ms
        long diff = nowDate.getTime() - date.getTime();
        // 秒
        long diffSeconds = diff / 1000;
        // 分钟
        long diffMinutes = diff / 1000 / 60;
        // 小时
        long diffHours = diff / 1000 / 60 / 60;
        // 天
        long diffDays = diff / 1000 / 60 / 60 / 24;
        // 月
        long diffMonth = diff / 1000 / 60 / 60 / 24 / 7 / 4;
        // A month here is four weeks, or 28 days, so more than 11 such months means at least 336
        // days. A date after nowDate gives a negative gap and ends in "刚刚".
        if (diffMonth > 11) {   // 1年前
            result = formatByStyle(nowDate, date, 3);
        } else if (diffDays > 1) {  // 1天前
            result = formatByStyle(nowDate, date, 2);
        } else if (diffHours > 0) { // 1小时前
            result = formatByStyle(nowDate, date, 1);
        } else if (diffMinutes > 0) {   // 1分钟前
            result = diffMinutes + "分钟前";
        } else if (diffSeconds > 5) {   // 5秒前
            result = "刚刚";
        } else if (diffSeconds < 6) {   // 5秒内
            result = "刚刚";
        } else {
            result = null;
        }
        return result;
    }

    /**
     * 根据样式返回时间文本
     * style    日期时间样式
     * 1        [当天]HH:mm/[非当天]MM-dd HH:mm
     * 2        [今年]MM-dd HH:mm/[非今年]yy-MM-dd HH:mm
     * 3        yy-MM-dd HH:mm
     *
     * @param nowDate 当前日期
     * @param date    要格式化的日期
     * @param style   指定转换的类型
     * @return 时间文本，未知样式返回空字符串
     */
    private static String formatByStyle(Date nowDate, Date date, int style) {
        String result = "";

        SimpleDateFormat sdf;

        switch (style) {
            case 1:
                // 同一天只显示时间，否则显示月日和时间
                sdf = new SimpleDateFormat("dd");
                // Only the day-of-month strings are compared, so the time alone is shown whenever
                // both dates fall on the same day number.
                if (sdf.format(nowDate).equals(sdf.format(date))) {
                    sdf = new SimpleDateFormat("HH:mm");
                    result = sdf.format(date);
                } else {
                    sdf = new SimpleDateFormat("MM-dd HH:mm");
                    result = sdf.format(date);
                }
                break;
            case 2:
                sdf = new SimpleDateFormat("yy");
                // Years are compared by their two-digit form.
                if (sdf.format(date).equals(sdf.format(nowDate))) { // 本年
                    sdf = new SimpleDateFormat("MM-dd HH:mm");
                    result = sdf.format(date);
                } else {
                    sdf = new SimpleDateFormat("yy-MM-dd HH:mm");
                    result = sdf.format(date);
                }
                break;
            case 3:
                sdf = new SimpleDateFormat("yy-MM-dd HH:mm");
                result = sdf.format(date);
                break;
        }
        return result;
    }

    /**
     * 字符串过滤
     *
     * @param stringToFilter 要被过滤的字符
     * @return 过滤后的字符
     */
    public static String normalizeString(String stringToFilter) {
        if (stringToFilter == null) {
            return "";
        }

        // 过滤空字符串或空对象字符串
        if (stringToFilter.length() == 0) {
            return "";
        }

        if (stringToFilter.trim().length() == 0) {
            return "";
        }

        if (stringToFilter.equals("null")) {
            return "";
        }

        // Removing every "null" and comparing the rest with the comma count catches lists made
        // only of "null" entries: "null,null" shrinks to "," of length 1, while split gives 2
        // parts, minus 1 is 1, so the empty string is returned.
        if (stringToFilter.replace("null", "").length() == stringToFilter.split(",").length - 1) {
            return "";
        }

        return stringToFilter;
    }

    /**
     * 验证手机号码
     *
     * @param mobile 手机号码
     * @return true合法的号码
     */
    public static boolean isMobileNumber(String mobile) {
        // Requires exactly 11 digits that begin with 13, 15, 17 or 18. After 15 any digit but 4
        // may follow, because [^4,\\D] excludes 4, the comma and every non-digit. mobile must not
        // be null, as matcher would throw.
        String regex = "^((13[0-9])|(17[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    /**
     * 有长度限制的输入框，且不允许输入空格
     */
    public static void limitInputLength(final EditText editText, final int maxLength) {
        // setFilters replaces any filters the EditText already had, and pasted text that would
        // overflow is dropped whole rather than cut down.
        editText.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public final CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Returning "" drops the new input, while null keeps it unchanged. With maxLength
                // 11, an edit that would leave more than 11 characters is dropped.
                if (source.subSequence(start, end).toString().contains(" ")
                        || dest.length() - (dend - dstart) + (end - start) > maxLength) { // 输入长度不能超过maxLength
                    // Also reached for any inserted text that contains a space, so a space can
                    // never be typed or pasted.
                    return "";
                } else {
                    return null;
                }
            }
        }});
    }
}
