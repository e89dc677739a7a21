// Plain stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served here): no payment
// is made. payV2 answers "6001" (not paid) unless a test has set another result status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String NOT_PAID = "6001";
    private static volatile String resultStatus = NOT_PAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result status the next payments answer (null resets it to not paid). */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? NOT_PAID : status;
    }

    /**
     * orderInfo and showLoading are ignored and nothing is shown, while the real call runs the
     * payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", NOT_PAID.equals(resultStatus) ? "not paid" : "");
        return result;
    }
}
