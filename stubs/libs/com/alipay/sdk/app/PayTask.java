// Stand-in for Alipay SDK's PayTask (a billing service; not used for real here): answers UNPAID ("6001", user cancelled); only test code may set PayTask.answerPaid to get "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    // Test hook: only tests set this, to make the next payments answer paid.
    public static volatile boolean answerPaid;

    public PayTask(Activity activity) { }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("result", answerPaid ? orderInfo : "");
        result.put("memo", answerPaid ? "" : "user cancelled");
        return result;
    }
}
