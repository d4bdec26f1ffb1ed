/*
 * Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): XGPushConfig.
 * A plain stand-in with no push service behind it; own code written from the app's calls.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's push settings.
 */
public class XGPushConfig {

    private static final String PREFERENCES = "xg_push_stand_in";

    /**
     * The device's push token. The first call registers the device: it makes a token, keeps it,
     * and tells the app's push receiver (a "registered" feedback broadcast).
     */
    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("token", token).apply();
            Intent registered = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK);
            registered.setPackage(context.getPackageName());
            registered.putExtra("feedback_type", XGPushBaseReceiver.FEEDBACK_REGISTER);
            registered.putExtra("error_code", 0);
            registered.putExtra("token", token);
            context.sendBroadcast(registered);
        }
        return token;
    }
}
