/*
 * Helpers for request parameters. getCommonParams gathers app and device fields from DeviceInfo
 * and Build into a fresh string map, and putCommonParams merges them into a caller's map.
 * buildQueryString turns a JSONObject into a key-sorted key=value&... string.
 */
package com.syraren.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    public static void putCommonParams(Map params, Context context) {
        Map commonParams = getCommonParams(context);
        // putAll overwrites any caller entries with the same keys, such as timestamp.
        params.putAll(commonParams);
    }

    public static Map getCommonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        String appName = DeviceInfo.getAppName(context);
        params.put("appName", (appName == null ? "" : appName));
        params.put("appVer", DeviceInfo.getAppVersionCode(context) + "");
        params.put("sysPlatform", "Android");
        params.put("udid", DeviceInfo.getDeviceUuid(context));
        params.put("model", Build.MODEL);
        params.put("sysVersion", String.valueOf(Build.VERSION.SDK_INT));
        long timestamp = System.currentTimeMillis();
        // The timestamp is read in milliseconds at call time and is not cached between calls.
        params.put("timestamp", String.valueOf(timestamp));
        return params;
    }

    public static String buildQueryString(JSONObject js, boolean encode) {
        Iterator<String> it = js.keys();
        HashMap<String, Object> temp = new HashMap<String, Object>();
        while (it.hasNext()) {
            String key = it.next();
            try {
                // Numbers are kept as objects for the whole-number formatting below. Every other
                // value becomes its string form, URI-encoded only when encode is true. A key whose
                // lookup throws is logged and left out of the result.
                if (js.get(key) instanceof Number)
                    temp.put(key, js.get(key));
                else if (encode) {
                    temp.put(key, Uri.encode(js.getString(key)));
                } else
                    temp.put(key, js.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Set<String> KeySet = temp.keySet();
        List<String> keyList = new ArrayList<String>(KeySet);
        // Keys are sorted in natural, case-sensitive String order, with uppercase before
        // lowercase, so the output does not depend on JSONObject's key order.
        Collections.sort(keyList);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyList.size(); i++) {
            Object tempValue = temp.get(keyList.get(i));
            sb.append(keyList.get(i));
            sb.append("=");
            if (tempValue instanceof Number) {
                Number numValue = (Number) tempValue;
                // Whole numbers print without a fraction, so 3.0 gives "3" while 2.5 stays "2.5".
                if (numValue.longValue() == numValue.floatValue()) {
                    sb.append(numValue.longValue());
                } else
                    sb.append(tempValue);
            } else
                sb.append(tempValue);

            // The separator goes only between pairs, so an empty object yields an empty string.
            if (i < keyList.size() - 1)
                sb.append("&");
        }
        return sb.toString();
    }
}
