/*
 * Starts an Alipay payment for a signed order string on a new background thread, because
 * PayTask.payV2 blocks until the payment flow returns. The returned map is wrapped in PayResult,
 * and its resultStatus decides what is posted back to the activity's UI thread. Only status 9000
 * reaches the listener. A null order string ends the thread without starting a payment.
 */
package com.syraren.payment.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AliPayHelper {

    /**
     * Receives the payment outcome; onSuccess runs on the UI thread and only when resultStatus is
     * 9000.
     */
    public interface AliPayListener {

        void onSuccess();
    }

    public static void payOrder(final Activity activity, final String orderInfo, final AliPayListener listener) {

        // Held weakly so the waiting thread does not keep the activity reachable through this
        // reference while payV2 blocks.
        final WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                final Activity currentActivity = weakActivity.get();
                if (orderInfo != null) {

                    PayTask alipay = new PayTask(activity);

                    // Blocks this worker thread until the payment flow hands back its result map.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    PayResult payResult = new PayResult(result);

                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        });
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });

                        } else {
                            currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                    // Drops the weak reference once the result has been posted to the UI thread.
                    weakActivity.clear();
                }

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
