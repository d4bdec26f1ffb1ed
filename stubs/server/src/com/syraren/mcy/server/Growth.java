/*
 * Stand-in for the app's backend (com.syraren.mcy.server): Growth.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;

/**
 * Backend stand-in: ages, and a child's height, weight and BMI against the seed's growth
 * standards (by sex and age in months).
 */
final class Growth {
    private Growth() {
    }

    static int months(String birthDay, String on) {
        if (birthDay == null || birthDay.isEmpty()) {
            return 0;
        }
        Period p = Period.between(LocalDate.parse(birthDay), LocalDate.parse(on));
        return Math.max(0, p.getYears() * 12 + p.getMonths());
    }

    /** "3岁2个月", or "5个月" under one year. */
    static String ageText(String birthDay, String on) {
        if (birthDay == null || birthDay.isEmpty()) {
            return "";
        }
        int months = months(birthDay, on);
        if (months < 12) {
            return months + "个月";
        }
        return months / 12 + "岁" + (months % 12 == 0 ? "" : months % 12 + "个月");
    }

    /** The standard band for the child's sex at that age: the last band whose age is reached. */
    static JSONObject band(Store store, String sex, int months) {
        JSONArray bands = store.seed.getJSONObject("growthStandards").getJSONArray("2".equals(sex) ? "2" : "1");
        JSONObject found = bands.getJSONObject(0);
        for (int i = 0; i < bands.size(); i++) {
            if (bands.getJSONObject(i).getIntValue("months") <= months) {
                found = bands.getJSONObject(i);
            }
        }
        return found;
    }

    /** ScopeInfo: the normal range and where the value stands (1 low, 2 normal, 3 high). */
    static JSONObject scope(JSONArray range, float value) {
        float low = range.getFloatValue(0);
        float high = range.getFloatValue(1);
        JSONObject o = new JSONObject(true);
        o.put("low", low);
        o.put("high", high);
        if (value < low) {
            o.put("status", "偏低");
            o.put("statusCode", 1);
        } else if (value > high) {
            o.put("status", "偏高");
            o.put("statusCode", 3);
        } else {
            o.put("status", "正常");
            o.put("statusCode", 2);
        }
        return o;
    }

    /** BmiInfo: weight / height², its status and the bounds thin / overweight / obese. */
    static JSONObject bmi(JSONArray bounds, float heightCm, float weightKg) {
        float metres = heightCm / 100f;
        float bmi = Math.round(weightKg / (metres * metres) * 10f) / 10f;
        JSONObject o = new JSONObject(true);
        o.put("bmi", bmi);
        o.put("bmiScope2", bounds);
        if (bmi < bounds.getFloatValue(0)) {
            o.put("bmiStatus", "偏低");
        } else if (bmi < bounds.getFloatValue(1)) {
            o.put("bmiStatus", "正常");
        } else {
            o.put("bmiStatus", "偏高");
        }
        return o;
    }
}
