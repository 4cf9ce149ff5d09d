/*
 * Robolectric tests of the shopping cart. It is opened either as a tab of MainActivity or on its
 * own through MineActivity flag 235. Each test registers a fresh user, adds two goods through the
 * API and opens the cart; showsRows then waits until every line is laid out as a child of the
 * RecyclerView. The tests click checkboxes and buttons and poll the total text until it matches.
 * The main and rows fields are set by openCartTab or showsRows and are shared by the click,
 * clickRow, ticked and totalIs helpers, so one of those two must run first. The tall h1600dp
 * screen makes room for every row at once, so child indexes equal adapter positions.
 */
package com.welsalio.eqibao.module.main.shopcart;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.net.RetrofitClient;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.MainActivity;
import com.welsalio.eqibao.module.mine.MineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cart (tab, or standalone through mine flag 235): rows, selection and total, delete, settle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShopCartTest {

    /**
     * Static so the counter carries across tests: the first user gets suffix 10000, the next
     * 10001, so no test reuses a registered phone.
     */
    private static int phone;
    /**
     * Kept so a test can add more cart lines for the same user.
     */
    private String token;
    private Activity main;
    /**
     * Set by showsRows; getChildAt(i) is row i only because every row is laid out.
     */
    private RecyclerView rows;

    /** A new user with two cart lines, newest first: 个体工商户注册 ¥300, then 发票代开 ¥150; both checked. */
    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        // Post-increment: the current value builds this phone and the next test gets one more.
        token = AppTestSupport.loginNewUser("139090" + (10000 + phone++), "secret1").getToken();
        RetrofitClient.getInstance().addToCart(token, "1020", "").blockingFirst();
        // The line added last shows first, so this 1002 line is row 0 and the 1020 line is row 1.
        RetrofitClient.getInstance().addToCart(token, "1002", "").blockingFirst();
    }

    private void openCartTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nv_shop_cart).performClick();
        showsRows();
    }

    private void showsRows() {
        rows = main.findViewById(R.id.rv_fragment_shop_cart);
        // Requires every adapter item to be a laid-out child and more than one row, so a partly
        // bound list does not pass.
        assertTrue(waitUntil(() -> rows.getChildCount() == rows.getAdapter().getItemCount() && rows.getChildCount() > 1, 5000));
        // Lines that come all selected tick select-all, which sends the selection once more and reloads.
        waitUntil(() -> false, 1000);
    }

    /** Clicks, then lets the main looper run (ButterKnife ignores a click until the last one is done). */
    private void click(int id) {
        main.findViewById(id).performClick();
        waitUntil(() -> true, 0);
    }

    private void clickRow(int i) {
        // Clicks the row's checkbox, not the row itself, to toggle that line's selection.
        rows.getChildAt(i).findViewById(R.id.cb_item_shop_cart).performClick();
    }

    private boolean ticked(int i) {
        return ((CheckBox) rows.getChildAt(i).findViewById(R.id.cb_item_shop_cart)).isChecked();
    }

    private boolean totalIs(String text) {
        // contentEquals compares against the CharSequence shown, so no toString is needed.
        return text.contentEquals(((TextView) main.findViewById(R.id.tv_total_fragment_shop_cart)).getText());
    }

    @Test
    public void checkingRowsSumsTheirPrices() {
        openCartTab();
        // Worked steps: both ticked 300 + 150 = 450; untick row 0 leaves 150; untick row 1 leaves
        // 0; tick row 0 gives 300; tick row 1 gives 450 again.
        assertTrue(waitUntil(() -> totalIs("合计：¥450.0"), 5000));
        clickRow(0);
        assertTrue(waitUntil(() -> totalIs("合计：¥150.0"), 5000));
        clickRow(1);
        assertTrue(waitUntil(() -> totalIs("合计：¥0.0"), 5000));
        clickRow(0);
        assertTrue(waitUntil(() -> totalIs("合计：¥300.0"), 5000));
        clickRow(1);
        assertTrue(waitUntil(() -> totalIs("合计：¥450.0"), 5000));
        // All rows checked by hand checks the select-all box, and the total stays put.
        waitUntil(() -> false, 1500);
        assertTrue(totalIs("合计：¥450.0"));
        assertTrue(((CheckBox) main.findViewById(R.id.cb_select_all_fragment_shop_cart)).isChecked());
    }

    @Test
    public void selectAllThenSettleOpensCheckoutWithTheCartIds() {
        openCartTab();
        // Select-all starts ticked, so the first click clears every line to 0 and the second ticks
        // them all back to 450.
        click(R.id.cb_select_all_fragment_shop_cart);
        assertTrue(waitUntil(() -> totalIs("合计：¥0.0"), 5000));
        click(R.id.cb_select_all_fragment_shop_cart);
        assertTrue(waitUntil(() -> totalIs("合计：¥450.0"), 5000));

        click(R.id.btn_bill_fragment_shop_cart);
        // Settling starts ConfirmBuyActivity; type "2" and the goods ids are the cart line ids,
        // each followed by a comma, so two lines give two numbers.
        Intent checkout = nextStarted();
        assertEquals("com.welsalio.eqibao.module.order.confirm.ConfirmBuyActivity", checkout.getComponent().getClassName());
        assertEquals("2", checkout.getStringExtra("param_type"));
        assertTrue(checkout.getStringExtra("param_goods_id").matches("\\d+,\\d+,"));
    }

    @Test
    public void afterADeleteOneTickSettlesOnlyThatLine() {
        // This third line is the newest, so it becomes row 0 and the earlier two move down.
        RetrofitClient.getInstance().addToCart(token, "1001", "").blockingFirst();
        openCartTab();
        assertEquals(3, rows.getChildCount());
        CheckBox selectAll = main.findViewById(R.id.cb_select_all_fragment_shop_cart);
        // Every line comes selected, and the select-all box says so.
        assertTrue(selectAll.isChecked());
        // Clears every line so that one can be ticked alone.
        click(R.id.cb_select_all_fragment_shop_cart);
        assertTrue(waitUntil(() -> totalIs("合计：¥0.0"), 5000));
        // Ticks only the new row 0; the total leaving 0 shows the selection reached the cart.
        clickRow(0);
        assertTrue(waitUntil(() -> !totalIs("合计：¥0.0"), 5000));
        // Edit mode turns the bill button into delete, so this removes the ticked line and leaves
        // two rows; the second edit click returns to settle mode.
        click(R.id.btn_edit_fragment_shop_cart);
        click(R.id.btn_bill_fragment_shop_cart);
        assertTrue(waitUntil(() -> rows.getChildCount() == 2, 5000));
        click(R.id.btn_edit_fragment_shop_cart);

        // Row 1 is now the ¥150 line; ticking it alone must give 150, with select-all left
        // unticked because not every line is checked.
        clickRow(1);
        assertTrue(waitUntil(() -> totalIs("合计：¥150.0"), 5000));
        waitUntil(() -> false, 500);
        assertTrue(ticked(1) && !ticked(0) && !selectAll.isChecked());
        click(R.id.btn_bill_fragment_shop_cart);
        // A single id followed by one comma: only the ticked line is settled.
        assertTrue(nextStarted().getStringExtra("param_goods_id").matches("\\d+,"));
    }

    @Test
    public void standaloneCartDeletesCheckedRows() {
        // Navigates with the application context, and MineActivity is then built from the intent
        // that was started.
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 235)
                .navigation(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MineActivity.class, nextStarted()).setup().get();
        showsRows();
        // Unticks the ¥300 row 0, so only the ¥150 line stays ticked and the total is 150.
        clickRow(0);
        assertTrue(waitUntil(() -> totalIs("合计：¥150.0"), 5000));
        click(R.id.btn_edit_fragment_shop_cart);
        // In edit mode the bill button shows the delete label.
        assertEquals("删除", ((TextView) main.findViewById(R.id.btn_bill_fragment_shop_cart)).getText().toString());
        click(R.id.btn_bill_fragment_shop_cart);
        // The ticked ¥150 line is deleted, and the unticked ¥300 line is the one left.
        assertTrue(waitUntil(() -> rows.getChildCount() == 1, 5000));
        assertEquals("个体工商户注册",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name_item_shop_cart)).getText().toString());
        // The row left is unchecked: the server refuses to delete nothing, and the cart says so.
        click(R.id.btn_bill_fragment_shop_cart);
        assertTrue(toastShows("请选择商品"));
        assertEquals(1, rows.getChildCount());

        Toolbar toolbar = main.findViewById(R.id.tb_fragment_shop_cart);
        // The toolbar's first touchable view closes the standalone cart, so the activity finishes.
        toolbar.getTouchables().get(0).performClick();
        assertTrue(main.isFinishing());
    }
}
