package com.welsalio.eqibao.module.order.list;

import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.RetrofitClient;
import app.util.UserInfoStore;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The order list (Mine order buttons → MyOrdersActivity) and the actions on its rows. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        enableClicks();
        UserInfoStore.getInstance().clear2();
    }

    /** ButterKnife drops clicks until a looper message re-enables them; a test may end before it runs. */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Places an order of one service as checkout does; paid only through the server's test hook. */
    public static String placeOrder(String token, boolean paid) {
        String id = RetrofitClient.getInstance().prepareOrder(token, "1", "1020", "", "0", "", "", "", "", "0")
                .blockingFirst().getData().getOrderId();
        if (paid) AppTestSupport.server().setOrderPaid(id);
        return id;
    }

    public static String sn(String orderId) {
        return RetrofitClient.getInstance().getOrderDetail(orderId).blockingFirst().getData().getOrderSn();
    }

    /** Opens the orders screen on a tab, as the Mine tab's order buttons do. */
    public static MyOrdersActivity openOrders(int tab) {
        ARouter.getInstance().build("/app/my_order_activity").withInt("current_tab_index", tab)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MyOrdersActivity.class, intent).setup().get();
    }

    /** The list of the tab now shown. */
    public static View list(MyOrdersActivity orders) {
        OrderListFragment page = (OrderListFragment) orders.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.vp_activity_my_orders + ":" + orders.vpMyOrders.getCurrentItem());
        return page.rvOrderList;
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    public static View button(View list, String text) {
        for (View v : list.getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError(text);
    }

    @Test
    public void tabsListOrdersByStatus() {
        String token = AppTestSupport.loginNewUser("13910100001", "secret1").getToken();
        String unpaid = sn(placeOrder(token, false));
        String paid = sn(placeOrder(token, true));

        MyOrdersActivity orders = openOrders(2);
        assertEquals("服务中", orders.tlMyOrders.getTabAt(orders.tlMyOrders.getSelectedTabPosition()).getText());
        assertTrue(waitUntil(() -> texts(list(orders)).contains(paid), 5000));
        assertTrue(texts(list(orders)).contains("订单号：" + paid + "|服务中|"));
        assertFalse(texts(list(orders)).contains(unpaid));

        orders.tlMyOrders.getTabAt(1).select();
        assertTrue(waitUntil(() -> texts(list(orders)).contains(unpaid), 5000));
        assertTrue(texts(list(orders)).contains("待支付|"));
        assertFalse(texts(list(orders)).contains(paid));
    }

    @Test
    public void cancelUnpaidOrderFromList() {
        String token = AppTestSupport.loginNewUser("13910100002", "secret1").getToken();
        String sn = sn(placeOrder(token, false));

        MyOrdersActivity orders = openOrders(1);
        assertTrue(waitUntil(() -> texts(list(orders)).contains(sn), 5000));
        button(list(orders), "取消").performClick();

        assertTrue(waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(waitUntil(() -> !texts(list(orders)).contains(sn), 5000));
        orders.tlMyOrders.getTabAt(0).select();
        assertTrue(waitUntil(() -> texts(list(orders)).contains(sn + "|已取消|"), 5000));
    }

    @Test
    public void cancelAnswerWithErrorShowsItsMessage() {
        String token = AppTestSupport.loginNewUser("13910100003", "secret1").getToken();
        String id = placeOrder(token, false);
        String sn = sn(id);

        MyOrdersActivity orders = openOrders(1);
        assertTrue(waitUntil(() -> texts(list(orders)).contains(sn), 5000));
        AppTestSupport.server().setOrderPaid(id);
        button(list(orders), "取消").performClick();

        assertTrue(waitUntil(() -> "当前订单状态不可操作".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
