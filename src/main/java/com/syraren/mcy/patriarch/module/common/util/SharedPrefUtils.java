/*
 * Wraps one private SharedPreferences file of the application and caches one wrapper per file name
 * in a static map. getInstance always uses the name "spUtils", so every call after the first
 * returns the same wrapper.
 */
package com.syraren.mcy.patriarch.module.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.syraren.mcy.patriarch.business.MCYApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences操作工具类
 */
public final class SharedPrefUtils {

    private static Map<String, SharedPrefUtils> instances = new HashMap<>();
    public SharedPreferences preferences;

    public static SharedPrefUtils getInstance() {
        String spName = "";
        if (spName.isEmpty()) {
            spName = "spUtils";
        }
        SharedPrefUtils instance = instances.get(spName);
        if (instance == null) {
            instance = new SharedPrefUtils(spName);
            instances.put(spName, instance);
        }
        return instance;
    }

    private SharedPrefUtils(String spName) {
        this.preferences = MCYApplication.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public final void putString2(String key, String value) {
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        preferences.edit().putString(key, value).apply();
    }

    public final String getString(String key) {
        // A missing key reads as the empty string.
        return preferences.getString(key, "");
    }

}
