package com.syraren.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceInfo {
    /**
     * Process-wide cache. Once set, later calls return it without reading preferences.
     */
    protected static String deviceUuid;

    /**
     * Returns a UUID for the current android device, cached in SharedPreferences after the first call.
     * <p/>
     * The UUID is generated from ANDROID_ID unless ANDROID_ID has the known broken value. In that case
     * TelephonyManager.getDeviceId() is used if READ_PHONE_STATE is granted, falling back on a random UUID
     * if no device ID is available.
     * <p/>
     * Returns "uuid" if the context is null.
     */
    public static String getDeviceUuid(Context context) {
        if (context == null) return "uuid";

        // Only the first call per process reaches SharedPreferences. The stored value keeps the id
        // stable across restarts.
        if (deviceUuid == null) {
            synchronized (DeviceInfo.class) {
                final SharedPreferences prefs = context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
                final String id = prefs.getString("PREFS_DEVICE_ID", null);

                if (id != null) {
                    // use the cached value
                    deviceUuid = id;
                } else {

                    // check if ANDROID_ID is available and it's not known to be wrong
                    final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                    UUID uuid = null;
                    try {

                        // nameUUIDFromBytes is deterministic, so the same input always yields the
                        // same UUID.
                        if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                            uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            deviceUuid = uuid.toString();
                        } else {
                            // fall back on TelephonyManager.getDeviceId if the permission is granted
                            final int permissionState = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
                            // Without the permission, the excluded ANDROID_ID value is hashed as
                            // it is, so all such devices share one UUID.
                            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                                deviceUuid = androidId != null
                                        ? UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString()
                                        : UUID.randomUUID().toString();
                            } else {
                                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                final String deviceId = tm.getDeviceId();
                                // When there is no device id a random UUID is used, and only the
                                // stored copy keeps it stable.
                                if (deviceId != null) {
                                    deviceUuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")).toString();
                                } else {
                                    // settle for a random UUID
                                    deviceUuid = UUID.randomUUID().toString();
                                }
                            }
                        }

                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e); // impossible
                    }
                    // cache the value
                    prefs.edit().putString("PREFS_DEVICE_ID", deviceUuid).commit();
                }
            }
        }
        return deviceUuid;
    }

    /**
     * Returns "app" for a null context and "" when the package lookup fails.
     */
    public static String getAppName(Context context) {
        if (context == null) return "app";
        PackageManager pm = null;
        ApplicationInfo ai = null;
        try {
            pm = context.getPackageManager();
            ai = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ai != null ? (String) pm.getApplicationLabel(ai) : "";
    }

    /**
     * Returns "ver" for a null context and "1.0" when the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        if (context == null) return "ver";

        PackageManager pm = context.getPackageManager();
        String versionName = "1.0";
        try {
            versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns 1 for a null context or a failed package lookup.
     */
    public static int getAppVersionCode(Context context) {
        if (context == null) return 1;

        PackageManager pm = context.getPackageManager();
        int versionCode = 1;
        try {
            versionCode = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
