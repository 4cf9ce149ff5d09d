/*
 * Robolectric tests of the payment screen (ConfirmPayActivity) opened from an unpaid order's
 * detail page. Each setUp logs in a new user and prepares one order. openPay routes to the detail,
 * waits for 待支付, taps pay, and checks the amount. Each payment button is tapped and judged by the
 * toast it produces, and reopening the detail confirms that the order is still unpaid. A second
 * test marks the order paid on the server while the payment screen is open, and the WeChat button
 * is then refused.
 */
package com.welsalio.eqibao.module.order.pay;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import app.net.RetrofitClient;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.MineActivity;
import com.welsalio.eqibao.module.order.list.MyOrdersTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.PaidOrders;

/** Paying an order from its detail page: the payment SDKs get the server's parameters and report no payment, and the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPayTest {

    /**
     * Static, so successive setUp calls register 13909040000, 13909040001 and onward, a new
     * account per test.
     */
    private static int phone;
    private String orderId;

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        String token = AppTestSupport.loginNewUser("139090" + (40000 + phone++), "secret1").getToken();
        // Prepares the order directly through the API, with nulls where MyOrdersTest.placeOrder
        // passes empty strings.
        orderId = RetrofitClient.getInstance()
                .prepareOrder(token, "1", "1020", null, "0", null, "", "", "", "0").blockingFirst().getData().getOrderId();
    }

    /** Opens the order's detail page as the order list does. */
    private Activity openDetail() {
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 239)
                .withString("param_order_id", orderId).navigation(RuntimeEnvironment.getApplication());
        Activity detail = Robolectric.buildActivity(MineActivity.class, nextStarted()).setup().get();
        // The test fails unless the detail shows 待支付 within 5000 ms. Reopening the detail later
        // uses the same check to show that the order is still unpaid.
        assertTrue(waitUntil(() -> "待支付".contentEquals(
                ((TextView) detail.findViewById(R.id.tv_status_fragment_order_detail)).getText()), 5000));
        return detail;
    }

    private ConfirmPayActivity openPay() {
        // On an unpaid order, the detail's confirm button leads to the payment screen, which shows
        // the order's ¥150.00.
        openDetail().findViewById(R.id.btn_confirm_fragment_order_detail).performClick();
        ConfirmPayActivity pay = Robolectric.buildActivity(ConfirmPayActivity.class, nextStarted()).setup().get();
        assertEquals("¥150.00", ((TextView) pay.findViewById(R.id.tv_cost_activity_confirm_pay)).getText().toString());
        return pay;
    }

    private static void payAndExpect(Activity pay, int button, String toast) {
        // Drops earlier toasts so the check below can only match the toast this click produces.
        ShadowToast.reset();
        pay.findViewById(button).performClick();
        assertTrue(toastShows(toast));
    }

    /** The server prepares each payment from the order; the SDKs find no WeChat or Alipay client here, so the order stays unpaid. */
    @Test
    public void bothChannelsReachTheirSdkAndTheOrderStaysUnpaid() {
        ConfirmPayActivity pay = openPay();
        payAndExpect(pay, R.id.btn_wechat_activity_confirm_pay, "无法调起微信支付，订单未支付");
        payAndExpect(pay, R.id.btn_alipay_activity_confirm_pay,
                "支付未完成：支付宝未接入（com.welsalio.eqibao），订单" + MyOrdersTest.sn(orderId) + "（¥150.00）未支付");
        openDetail();
    }

    @Test
    public void anOrderPaidMeanwhileCannotBePaidAgain() {
        ConfirmPayActivity pay = openPay();
        // The order is marked paid after the payment screen opened, so the next payment request
        // meets a state the server will not operate on.
        PaidOrders.setPaid(AppTestSupport.server(), orderId);
        payAndExpect(pay, R.id.btn_wechat_activity_confirm_pay, "当前订单状态不可操作");
    }
}
