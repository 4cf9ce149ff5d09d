/*
 * Robolectric tests of an order's detail page, which MineActivity shows for fragment flag 239, and
 * of the actions on it. Orders are placed with MyOrdersTest.placeOrder, which can mark them paid.
 * The detail opens through the same ARouter route an order row uses. The public static helpers
 * (started, openDetail, progress, topWindow, click) are shared with the mail and upload tests.
 * Page contents are compared through texts(), whose expected values here join successive view
 * texts, each followed by "|".
 */
package com.welsalio.eqibao.module.order.detail;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.startActivity;
import static com.welsalio.eqibao.AppTestSupport.texts;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static com.welsalio.eqibao.module.order.list.MyOrdersTest.list;
import static com.welsalio.eqibao.module.order.list.MyOrdersTest.openOrders;
import static com.welsalio.eqibao.module.order.list.MyOrdersTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.model.OrderDetail;
import app.net.RetrofitClient;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.MineActivity;
import com.welsalio.eqibao.module.order.list.MyOrdersActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The order detail (a tap on an order row → MineActivity flag 239) and the actions on it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
    }

    /** The MineActivity the last tap or route started, with the extras its caller set. */
    public static MineActivity started(int flag, String orderId) {
        // Takes the intent the last tap or route queued and checks its flag and order id before
        // building the activity, so a wrong destination fails here rather than later.
        Intent intent = nextStarted();
        assertEquals(flag, intent.getIntExtra("fragment_flag", 0));
        assertEquals(orderId, intent.getStringExtra("param_order_id"));
        return startActivity(MineActivity.class, intent);
    }

    static MineActivity route(String orderId) {
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 239)
                .withString("param_order_id", orderId).navigation(RuntimeEnvironment.getApplication());
        return started(239, orderId);
    }

    /** Opens an order's detail the way an order row does, and waits until it shows. */
    public static MineActivity openDetail(String orderId) {
        MineActivity detail = route(orderId);
        // The status text stays empty until the detail has loaded. The wait's result is not
        // asserted, so a slow load shows up in the caller's later checks.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_status_fragment_order_detail)).length() > 0, 5000);
        return detail;
    }

    /** Taps the detail's progress button and returns the texts of the popup it opens. */
    public static String progress(MineActivity detail) {
        TextView button = detail.findViewById(R.id.btn_order_cancel_fragment_order_detail);
        // This button's label follows the order state: 进度 for a paid order, 删除 for a cancelled
        // one. The assertion makes sure the popup is only opened for the progress case.
        assertEquals("进度", button.getText().toString());
        button.performClick();
        return texts(topWindow(detail));
    }

    /** The window opened last over the screen, such as a popup. */
    public static View topWindow(Activity screen) {
        // The condition is never true, so this runs the full 300 ms limit and gives the popup time
        // to be added.
        waitUntil(() -> false, 300);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
        // The window manager lists views in the order they were added, so the last one is the
        // newest window. With no windows the index is -1 and get throws.
        return windows.get(windows.size() - 1);
    }

    /**
     * No wait follows the click. Callers wait for its effects themselves.
     */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void tappingAnOrderShowsItsDetail() {
        String token = AppTestSupport.loginNewUser("13910200001", "secret1").getToken();
        String id = placeOrder(token, false);
        OrderDetail order = RetrofitClient.getInstance().getOrderDetail(id).blockingFirst().getData();
        MyOrdersActivity orders = openOrders(0);
        // The order appears in the list by its order number, which differs from the order id used
        // for lookups.
        assertTrue(waitUntil(() -> texts(list(orders)).contains(order.getOrderSn()), 5000));

        ((androidx.recyclerview.widget.RecyclerView) list(orders)).getChildAt(0).performClick();
        MineActivity detail = started(239, id);

        View page = detail.findViewById(R.id.rv_fragment_order_detail).getRootView();
        // For an unpaid order, the header shows number, time and status 待支付 in that order.
        assertTrue(waitUntil(() -> texts(page).contains(order.getOrderSn() + "|" + order.getAddTime() + "|待支付|"), 5000));
        assertTrue(waitUntil(() -> texts(page).contains(order.getSubOrders().get(0).getGoodsName()), 5000));
        // An unpaid order's footer shows the amount followed by cancel, pay and customer-service
        // buttons.
        assertTrue(texts(page).contains("¥" + order.getOrderAmount() + "|取消订单|支付|客服|"));
    }

    @Test
    public void confirmOrderInServiceFromDetail() {
        String token = AppTestSupport.loginNewUser("13910200002", "secret1").getToken();
        MineActivity detail = openDetail(placeOrder(token, true));

        // On a paid order in service, the confirm button completes the order. The status text then
        // turns to 已完成.
        click(detail, R.id.btn_confirm_fragment_order_detail);

        assertTrue(toastShows("订单已完成"));
        TextView status = detail.findViewById(R.id.tv_status_fragment_order_detail);
        assertTrue(waitUntil(() -> "已完成".contentEquals(status.getText()), 5000));
    }

    @Test
    public void deleteCancelledOrderFromDetail() {
        String token = AppTestSupport.loginNewUser("13910200003", "secret1").getToken();
        String id = placeOrder(token, false);
        // The order is cancelled through the API first, so the detail opens in the cancelled state
        // with a delete button.
        RetrofitClient.getInstance().cancelOrder(token, id).blockingFirst();
        MineActivity detail = openDetail(id);
        assertEquals("删除", ((TextView) detail.findViewById(R.id.btn_order_cancel_fragment_order_detail)).getText());

        click(detail, R.id.btn_order_cancel_fragment_order_detail);

        assertTrue(toastShows("订单已删除"));
        // Deleting finishes the detail page. Routing to the same id afterwards finds no order and
        // shows 订单不存在.
        assertTrue(detail.isFinishing());
        MineActivity gone = route(id);
        assertTrue(toastShows("订单不存在"));
        // With no detail loaded, the two action buttons do nothing.
        click(gone, R.id.btn_order_cancel_fragment_order_detail);
        // Runs the main looper dry between the two taps, so anything the first tap posted has run
        // before the second.
        shadowOf(Looper.getMainLooper()).idle();
        click(gone, R.id.btn_confirm_fragment_order_detail);
    }

    @Test
    public void progressPopupListsTheSteps() {
        String token = AppTestSupport.loginNewUser("13910200004", "secret1").getToken();
        MineActivity detail = openDetail(placeOrder(token, true));

        String steps = progress(detail);

        // The popup lists the submitted step and then the paid step. The message argument prints
        // the actual text if the pattern fails.
        assertTrue(steps, steps.matches(".*订单已提交，等待支付\\|.*订单已支付，服务中\\|"));
    }

    /** The customer-service button hands the service phone the server gives to the dialer. */
    @Test
    public void customerServiceDialsTheServicePhone() {
        String token = AppTestSupport.loginNewUser("13906200001", "secret1").getToken();
        String id = placeOrder(token, false);
        // This test opens the detail by itself rather than through route(). It only waits for the
        // status text and skips the flag and order-id checks.
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 239)
                .withString("param_order_id", id).navigation(RuntimeEnvironment.getApplication());
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MineActivity detail = Robolectric.buildActivity(MineActivity.class, route).setup().get();
        TextView status = detail.findViewById(R.id.tv_status_fragment_order_detail);
        assertTrue(waitUntil(() -> status.length() > 0, 5000));

        detail.findViewById(R.id.btn_customer_service_fragment_order_detail).performClick();
        // The tap starts an ACTION_DIAL intent whose tel: URI holds the service phone, so the
        // dialer opens without placing a call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
    }
}
