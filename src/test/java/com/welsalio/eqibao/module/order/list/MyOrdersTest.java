/*
 * Robolectric tests of the order list screen (MyOrdersActivity) and the actions on its rows, plus
 * public static helpers used by the detail, mail, upload and payment tests. placeOrder creates an
 * order through the API and can mark it paid with the stub server's hook. openOrders routes to the
 * list on a chosen tab. list() finds the RecyclerView of the tab now shown, and button() finds a
 * row button by its label.
 */
package com.welsalio.eqibao.module.order.list;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.texts;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.net.RetrofitClient;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.PaidOrders;

/** The order list (Mine order buttons → MyOrdersActivity) and the actions on its rows. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
    }

    /** Places an order of one service as checkout does; paid only through the server's test hook. */
    public static String placeOrder(String token, boolean paid) {
        // Creates the order the way checkout does and returns its id. A paid order is marked
        // through PaidOrders on the test server, because no payment runs.
        String id = RetrofitClient.getInstance().prepareOrder(token, "1", "1020", "", "0", "", "", "", "", "0")
                .blockingFirst().getData().getOrderId();
        if (paid) PaidOrders.setPaid(AppTestSupport.server(), id);
        return id;
    }

    public static String sn(String orderId) {
        // Fetches the order number (sn) that the list and detail display, which differs from the
        // order id.
        return RetrofitClient.getInstance().getOrderDetail(orderId).blockingFirst().getData().getOrderSn();
    }

    /** Opens the orders screen on a tab, as the Mine tab's order buttons do. */
    public static MyOrdersActivity openOrders(int tab) {
        // The tab index is passed as the current_tab_index extra, the same way the Mine tab's
        // order buttons open the screen.
        ARouter.getInstance().build("/app/my_order_activity").withInt("current_tab_index", tab)
                .navigation(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MyOrdersActivity.class, nextStarted()).setup().get();
    }

    /** The list of the tab now shown. */
    public static View list(MyOrdersActivity orders) {
        // The pager keeps its pages under tags of the form "android:switcher:<pager
        // id>:<position>", so the tag of the current position finds the shown page. If that page
        // has not been created, page is null and the next line throws.
        OrderListFragment page = (OrderListFragment) orders.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.vp_activity_my_orders + ":" + orders.vpMyOrders.getCurrentItem());
        return page.rvOrderList;
    }

    public static View button(View list, String text) {
        // Searches the touchable views only and returns the first TextView with exactly this
        // label. Throws AssertionError naming the label if none matches.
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
        // Tab 2 is labelled 服务中. It lists the paid order and leaves out the unpaid one.
        assertEquals("服务中", orders.tlMyOrders.getTabAt(orders.tlMyOrders.getSelectedTabPosition()).getText());
        assertTrue(waitUntil(() -> texts(list(orders)).contains(paid), 5000));
        assertTrue(texts(list(orders)).contains("订单号：" + paid + "|服务中|"));
        assertFalse(texts(list(orders)).contains(unpaid));

        // Tab 1 lists the unpaid order as 待支付 but not the paid one.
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
        // Only one unpaid order exists, so the first 取消 button found belongs to it.
        button(list(orders), "取消").performClick();

        assertTrue(toastShows("订单已取消"));
        // The cancelled order leaves the unpaid tab. Tab 0 then lists it with status 已取消.
        assertTrue(waitUntil(() -> !texts(list(orders)).contains(sn), 5000));
        orders.tlMyOrders.getTabAt(0).select();
        assertTrue(waitUntil(() -> texts(list(orders)).contains(sn + "|已取消|"), 5000));
    }
}
