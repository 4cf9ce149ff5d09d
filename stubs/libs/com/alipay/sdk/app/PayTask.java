// Stand-in for the Alipay SDK (a payment service, not served): no Alipay client is linked, so payV2 answers a failure map, never a payment.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity must not be null");
        }
        this.activity = activity;
    }

    /**
     * Checks the signed order string and answers in the SDK's result-map form (resultStatus, result,
     * memo): "4000" for an empty order, otherwise "6002", since there is no Alipay client to pay with.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean empty = TextUtils.isEmpty(orderInfo);
        result.put("resultStatus", empty ? "4000" : "6002");
        result.put("result", "");
        result.put("memo", empty ? "订单信息为空" : "支付宝未接入（" + activity.getPackageName() + "），订单未支付");
        return result;
    }
}
