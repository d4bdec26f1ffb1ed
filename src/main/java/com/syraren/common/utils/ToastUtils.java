/*
 * Shows messages through one shared Toast created lazily from the application context. A new
 * message updates and re-shows that same Toast instead of adding another. The *Now methods build a
 * separate Toast on each call instead.
 */
package com.syraren.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    private static final Object lock = new Object();
    private static Toast toast;

    @SuppressLint("ShowToast")
    private static Toast getToast(Context context) {
        // The check is repeated under lock so the Toast is built once. The application context
        // keeps it from holding on to an Activity.
        if (toast == null) {
            synchronized (lock) {
                if (toast == null) {
                    toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
            }
        }
        return toast;
    }

    public static void showShortToast(Context context, String text) {
        if (context == null) return;
        // A null context or empty text is ignored rather than shown.
        if (TextUtils.isEmpty(text)) return;
        if (toast == null) {
            getToast(context);
        }
        // Duration is set on every show because the shared Toast may last have been used for a
        // long message.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

    public static void showLongToast(Context context, String text) {
        if (context == null) return;
        if (TextUtils.isEmpty(text)) return;

        if (toast == null) {
            getToast(context);
        }

        getToast(context).setDuration(Toast.LENGTH_LONG);
        toast.setText(text);
        toast.show();
    }

    public static void showShortToastNow(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToastNow(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
