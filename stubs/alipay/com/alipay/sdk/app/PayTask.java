/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask).
 * A plain billing stand-in: no payment is made; own code written from the app's calls.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order. The stand-in always answers unpaid: the user cancelled (status "6001"), unless a
 * test has set another status with {@link #setResultStatusForTest}.
 */
public class PayTask {

    private static final String UNPAID = "6001";
    private static String resultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /** The payment's outcome: "resultStatus", "memo" and "result". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", UNPAID.equals(resultStatus) ? "用户中途取消" : "");
        result.put("result", "");
        return result;
    }

    /** For tests only: the status the next payments answer; null goes back to unpaid. */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? UNPAID : status;
    }
}
