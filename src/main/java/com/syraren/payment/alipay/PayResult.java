package com.syraren.payment.alipay;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map that PayTask.payV2 returns.
 */
public class PayResult {

    /**
     * "9000" means the payment succeeded.
     */
    public String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }
}
