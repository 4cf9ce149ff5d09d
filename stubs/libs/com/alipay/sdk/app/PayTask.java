// Stand-in for the Alipay SDK (a payment service, not served): no Alipay client is linked, so payV2 answers a failure map, never a payment.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    private static final Pattern TRADE = Pattern.compile("\"out_trade_no\":\"([^\"]+)\".*\"total_amount\":\"([^\"]+)\"");

    private final Activity activity;

    public PayTask(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity must not be null");
        }
        this.activity = activity;
    }

    /**
     * Reads the signed order string and answers in the SDK's result-map form (resultStatus, result,
     * memo): "4000" for an order string without a signed trade, otherwise "6002" naming the trade and
     * amount, since there is no Alipay client to pay with.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Uri order = Uri.parse("alipay://pay?" + (orderInfo == null ? "" : orderInfo));
        String biz = order.getQueryParameter("biz_content");
        Matcher trade = TRADE.matcher(biz == null ? "" : biz);
        boolean valid = trade.find() && order.getQueryParameter("sign") != null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", valid ? "6002" : "4000");
        result.put("result", "");
        result.put("memo", valid ? "支付宝未接入（" + activity.getPackageName() + "），订单" + trade.group(1) + "（¥" + trade.group(2) + "）未支付" : "订单信息错误");
        return result;
    }
}
