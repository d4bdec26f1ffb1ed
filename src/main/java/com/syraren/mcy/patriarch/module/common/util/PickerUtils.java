/*
 * Shows wheel pickers from the imported picker library, all with one shared look. showOptionPicker
 * chooses one of four fixed word lists by a numeric type, preselects the given text and reports
 * the choice to the caller's listener. showDatePicker shows a year-month-day wheel that ends today
 * and preselects a date kept within that range. Both hand their picker to styleWheelPicker before
 * show, so button texts, colors, sizes and the divider are set in one place; only the divider
 * width ratio differs.
 */
package com.syraren.mcy.patriarch.module.common.util;

import android.app.Activity;
import android.graphics.Color;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import java.util.Calendar;
import java.util.Date;

public class PickerUtils {

    private final static String[] genders = new String[]{"男", "女"};

    private final static String[] relations = new String[]{"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆"};

    private final static String[] ethnicities = new String[]{"汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族",
            "彝族", "壮族", "布依族", "朝鲜族", "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族",
            "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族",
            "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌兹别克族", "俄罗斯族", "鄂温克族", "德昂族",
            "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族"};

    private final static String[] bloodTypes = new String[]{"A型", "B型", "O型", "AB型"};

    /**
     * type 1 is gender, 2 ethnicity, 3 relation to the child and 4 blood type; any other value
     * returns without showing anything, and the listener is never called.
     */
    public static void showOptionPicker(Activity activity, int type, String selected, OptionPicker.OnOptionPickListener listener) {
        OptionPicker picker;
        switch (type) {
            case 1:
                // 性别
                picker = new OptionPicker(activity, genders);
                picker.setTitleText("");
                picker.setSelectedItem(selected);
                break;
            case 2:
                // 民族
                picker = new OptionPicker(activity, ethnicities);
                // The ethnicity list, the longest of the four, is the only one that calls
                // setCycleDisable(false).
                picker.setCycleDisable(false);
                picker.setTitleText("");
                picker.setSelectedItem(selected);
                break;
            case 3:
                // 与孩子关系
                picker = new OptionPicker(activity, relations);
                picker.setTitleText("");
                picker.setSelectedItem(selected);
                break;
            case 4:
                // 血型
                picker = new OptionPicker(activity, bloodTypes);
                picker.setTitleText("");
                picker.setSelectedItem(selected);
                break;
            default:
                return;
        }
        styleWheelPicker(picker, 1.0f);
        picker.setOnOptionPickListener(listener);
        picker.show();
    }

    public static void showDatePicker(Activity activity, Date date, DatePicker.OnYearMonthDayPickListener listener) {
        DatePicker picker = new DatePicker(activity);
        picker.setCanceledOnTouchOutside(true);
        Calendar calendarMin = Calendar.getInstance();
        // Calendar months are zero-based, so one is added to give the picker a month from 1 to 12;
        // the selectable range thus ends on today's date.
        picker.setRangeEnd(calendarMin.get(Calendar.YEAR), calendarMin.get(Calendar.MONTH) + 1, calendarMin.get(Calendar.DAY_OF_MONTH));
        // 日期为空、早于1900年或晚于当前时间时使用当前日期
        Calendar calendarMax = Calendar.getInstance();
        // With no date, or a date before the start of 1900 or after the current moment, today is
        // preselected instead, so the preselected day never lies past the range end.
        if (date==null||date.before(new Date("1900/01/01")) || date.after(calendarMax.getTime())) {
            date = new Date();
        }
        calendarMax.setTime(date);
        picker.setSelectedItem(calendarMax.get(Calendar.YEAR), calendarMax.get(Calendar.MONTH) + 1, calendarMax.get(Calendar.DAY_OF_MONTH));
        picker.setTitleText("");
        picker.setUseWeight(true);
        picker.setResetWhileWheel(false);
        styleWheelPicker(picker, 0.8f);
        picker.setOnDatePickListener(listener);
        picker.show();
    }

    /**
     * width is the divider line ratio, 1.0 for option lists and 0.8 for dates. Callers set their
     * listener and call show only after this styling is applied.
     */
    private static void styleWheelPicker(WheelPicker picker, float width) {
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setTopLineColor(Color.parseColor("#515151"));
        picker.setTopBackgroundColor(Color.parseColor("#ffffff"));

        picker.setTopLineVisible(true);
        picker.setShadowColor(Color.parseColor("#00000000"));
        picker.setTitleTextSize(16);
        picker.setTitleTextColor(Color.parseColor("#686868"));

        picker.setCancelTextSize(16);
        picker.setCancelTextColor(Color.parseColor("#39c99c"));
        picker.setSubmitTextSize(16);
        picker.setSubmitTextColor(Color.parseColor("#39c99c"));
        picker.setTextSize(18);
        picker.setTextColor(Color.parseColor("#53585a"), Color.parseColor("#b0b1b3"));

        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(Color.parseColor("#969696"));
        config.setVisible(true);
        config.setRatio(width);
        picker.setDividerConfig(config);

        picker.setBackgroundColor(Color.parseColor("#EDEDED"));
    }

}
