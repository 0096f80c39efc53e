// Stand-in for the Alipay SDK, which can't be had: a billing service that never takes money. Every
// payment ends as one the user cancelled (resultStatus "6001"), so nothing is ever paid through it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers like a payment the user cancelled: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付已取消");
        return result;
    }
}
