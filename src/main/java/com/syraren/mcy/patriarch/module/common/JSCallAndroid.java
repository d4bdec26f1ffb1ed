/*
 * Every bridge method forwards its arguments unchanged to the same-named callback method. A call
 * made while callback is null is dropped without error.
 */
package com.syraren.mcy.patriarch.module.common;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * Bridge that a web page calls (registered with addJavascriptInterface). Each call is handed to
 * callback on the main thread, since the page calls in on a thread of its own.
 */
public class JSCallAndroid {

    public interface JSCallAndroidCallback {
        void onResponse(int status, String content);

        void onClose();

        void onTitleChanged(String title);

        void onHome();
    }

    /**
     * Set by the host screen after construction. It is read when the posted task runs, not when
     * the page calls.
     */
    public JSCallAndroidCallback callback;
    /**
     * Bound to the main looper, so every posted task runs on the UI thread, in the order the calls
     * arrived.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @JavascriptInterface
    public void onResponse(final int status, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onResponse(status, content);
            }
        });
    }

    @JavascriptInterface
    public void onClose() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onClose();
            }
        });
    }

    @JavascriptInterface
    public void onTitleChanged(final String title) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onTitleChanged(title);
            }
        });
    }

    @JavascriptInterface
    public void onHome() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onHome();
            }
        });
    }
}
