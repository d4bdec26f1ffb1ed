/*
 * Builds a request signature by appending a fixed key parameter to the sorted, unencoded query
 * string of a JSONObject, then upper-casing Md5.digest of the result. It also stores and reads a
 * value under "jwt_key" in the "SWTRequest" preferences.
 */
package com.syraren.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class SignBuilder {

    public static String generateSignature(JSONObject jsonObject) {
        String troUri = HttpUtils.buildQueryString(jsonObject, false);
        StringBuffer sb = new StringBuffer(troUri).append("&key=SIGN_KEY_PLACEHOLDER");
        return Md5.digest(sb.toString()).toUpperCase();
    }

    public static void saveJwtKey(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("SWTRequest", Context.MODE_PRIVATE);
        preferences.edit().putString("jwt_key", key).commit();
    }

    public static String getJwtKey(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SWTRequest", Context.MODE_PRIVATE);
        // Returns an empty string, not null, when nothing has been saved.
        return preferences.getString("jwt_key", "");
    }
}
