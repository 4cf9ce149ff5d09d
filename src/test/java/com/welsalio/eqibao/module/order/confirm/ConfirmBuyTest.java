/*
 * Robolectric tests of the checkout screen (ConfirmBuyActivity), opened through its ARouter route
 * with the extras each caller sets. Each setUp logs in a new user. open() navigates, builds the
 * activity from the queued intent, and waits for the total line. submit() ticks the terms box,
 * taps submit, and returns the payment intent. The tests check totals for cart lines, a coupon
 * picked on the MineActivity coupon screen, a company listing, and the refusal of a name check
 * that has no company name. A taller screen qualifier is set, most likely so the whole checkout
 * layout gets laid out.
 */
package com.welsalio.eqibao.module.order.confirm;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.RetrofitClient;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.MineActivity;
import com.welsalio.eqibao.module.order.pay.ConfirmPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Checkout as its callers open it: pricing, coupon and terms, and placing the order, which opens payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConfirmBuyTest {

    /**
     * Static, so it keeps counting across the tests of this class. The first setUp registers
     * "139090" + 30000 = 13909030000, the next 13909030001, and so on, giving each test a fresh
     * account.
     */
    private static int phone;
    private String token;
    private ConfirmBuyActivity confirm;

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        token = AppTestSupport.loginNewUser("139090" + (30000 + phone++), "secret1").getToken();
    }

    /** Opens checkout through its route with the caller's extras, and waits for the given total. */
    private void open(Postcard caller, String total) {
        // Navigating with the application context only records the intent, so the next line builds
        // the activity from it.
        caller.navigation(RuntimeEnvironment.getApplication());
        confirm = Robolectric.buildActivity(ConfirmBuyActivity.class, nextStarted()).setup().get();
        // A null total skips the wait. Otherwise the test fails unless the total text appears
        // within 5000 ms.
        if (total != null) assertTrue(waitUntil(() -> shows(R.id.tv_total_price_item_confirm_buy, total), 5000));
    }

    private boolean shows(int id, String text) {
        TextView view = confirm.findViewById(id);
        // Returns false while the view is absent. contentEquals compares against the CharSequence
        // without converting it.
        return view != null && text.contentEquals(view.getText());
    }

    private void click(int id) {
        confirm.findViewById(id).performClick();
        waitUntil(() -> true, 0);
    }

    /** Submits with the terms box ticked; returns the payment screen's intent. */
    private Intent submit() {
        // The terms box has to be ticked before submit. Without it, submit only shows the
        // agreement toast, as the cart test checks.
        click(R.id.cb_tips_item_confirm_buy);
        click(R.id.btn_submit_activity_confirm_buy);
        Intent pay = nextStarted();
        assertEquals(ConfirmPayActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    private static Postcard route() {
        return ARouter.getInstance().build("/app/confirm_buy_activity");
    }

    @Test
    public void cartLinesCheckOutIntoOneUnpaidOrder() {
        // addToCart returns a list whose first element is used as the cart line id in the goods-id
        // extra below.
        String a = RetrofitClient.getInstance().addToCart(token, "1020", "").blockingFirst().getData().get(0);
        String b = RetrofitClient.getInstance().addToCart(token, "1002", "").blockingFirst().getData().get(0);
        // Cart ids are joined by commas with a trailing comma, b before a. Type "2" marks a cart
        // checkout, and the expected total for both lines is ¥450.00.
        open(route().withString("param_goods_id", b + "," + a + ",").withString("param_type", "2"), "合计：¥450.00");
        RecyclerView rows = confirm.findViewById(R.id.rv_activity_confirm_buy);
        // The two cart lines are shown as three child views of the list.
        assertEquals(3, rows.getChildCount());
        assertEquals("个体工商户注册", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name_item_confirm_buy)).getText().toString());

        // Submit without the terms box ticked: only the agreement toast appears and no payment
        // screen starts.
        click(R.id.btn_submit_activity_confirm_buy);
        assertEquals("请先阅读并同意服务协议", ShadowToast.getTextOfLatestToast());

        Intent pay = submit();
        // The payment extra carries the bare amount, "450.00", without the "合计：¥" prefix of the
        // total line.
        assertEquals("450.00", pay.getStringExtra("param_order_cost"));
        assertTrue(confirm.isFinishing());
        // Placing the order empties the cart, so the server's cart count reads "0".
        assertEquals("0", RetrofitClient.getInstance().getCartCount().blockingFirst().getData());
    }

    @Test
    public void pickedCouponReducesTheTotal() {
        open(route().withString("param_goods_id", "1001").withString("param_type", "1")
                .withString("params_note", "{}"), "合计：¥1000.00");
        // A new user has no points, so the points line offers 0 points for ¥0.
        assertTrue(shows(R.id.tv_tips_item_confirm_buy, "可用0积分抵扣¥0"));
        click(R.id.btn_coupon_item_confirm_buy);
        Intent request = nextStarted();
        // The coupon button starts MineActivity with fragment flag 251 and the current price,
        // "1000.00", for the coupon list to filter on.
        assertEquals(251, request.getIntExtra("fragment_flag", 0));
        assertEquals("1000.00", request.getStringExtra("param_order_price"));

        MineActivity mine = Robolectric.buildActivity(MineActivity.class, request).setup().get();
        RecyclerView coupons = mine.findViewById(R.id.rv_fragment_coupon);
        assertTrue(waitUntil(() -> coupons.getChildCount() == 3, 5000));
        coupons.getChildAt(0).performClick();
        assertTrue(mine.isFinishing());
        // Tapping a coupon finishes the list with result code 30. The result is fed back to
        // checkout by hand, because Robolectric does not deliver results between separately built
        // activities.
        assertEquals(30, shadowOf(mine).getResultCode());
        shadowOf(confirm).receiveResult(request, 30, shadowOf(mine).getResultIntent());

        // The first coupon takes 100 off 1000, so the total becomes ¥900.00 and the coupon button
        // shows the coupon's name.
        assertTrue(waitUntil(() -> shows(R.id.tv_total_price_item_confirm_buy, "合计：¥900.00"), 5000));
        assertTrue(shows(R.id.btn_coupon_item_confirm_buy, "新人满1000减100"));
        assertEquals("900.00", submit().getStringExtra("param_order_cost"));
    }

    @Test
    public void companyListingChecksOutAtItsPrice() {
        // Goods type "1" with id 301 is checked out at the listing's own price, ¥58000.00.
        Postcard corpBuy = route().withString("param_goods_id", "301").withString("param_goods_type", "1")
                .withString("param_type", "1");
        open(corpBuy, "合计：¥58000.00");
        assertEquals("58000.00", submit().getStringExtra("param_order_cost"));
    }

    @Test
    public void nameCheckNeedsACompanyName() {
        // Goods type "2" is a name check. With empty company and backup names, submit is refused
        // with a toast even though the terms box is ticked, and checkout stays open.
        open(route().withString("param_goods_id", "1014").withString("param_goods_type", "2").withString("param_type", "1")
                .withString("param_corp_name", "").withString("param_bakup_name", ""), "合计：¥99.00");
        click(R.id.cb_tips_item_confirm_buy);
        click(R.id.btn_submit_activity_confirm_buy);
        assertTrue(toastShows("请填写拟注册的公司名称"));
        assertFalse(confirm.isFinishing());
    }
}
