package com.syraren.mcy.patriarch.module.common.util;

import android.content.Context;

/**
 * Small values kept across screens (for example the trade number of the running payment), in the
 * preferences file "mcy_preference".
 */
public class PreferenceUtils {

    private static final String FILE = "mcy_preference";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
