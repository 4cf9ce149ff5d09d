/*
 * Tests the service-package screen. The test follows the "/app/combo_activity" route and builds
 * ComboActivity from the started intent. It then waits for the server's three packages to appear
 * as tabs and for the first tab's price. The buy button sends a guest to AccountActivity, and
 * sends a logged-in user to ConfirmBuyActivity with the package's goods id and type.
 */
package com.welsalio.eqibao.module.combo;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.account.AccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Service packages: the tabs list the packages, and buying one opens checkout (after login). */
@RunWith(RobolectricTestRunner.class)
public class ComboTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
    }

    @Test
    public void packagesShowAsTabsAndBuyOpensCheckout() {
        // Robolectric does not launch the activity itself; the started intent is taken by
        // nextStarted and built by hand.
        ARouter.getInstance().build("/app/combo_activity").navigation(RuntimeEnvironment.getApplication());
        ComboActivity combo = Robolectric.buildActivity(ComboActivity.class, nextStarted()).setup().get();
        TabLayout tabs = combo.findViewById(R.id.tl_activity_combo);
        assertTrue(waitUntil(() -> tabs.getTabCount() == 3, 5000));
        assertEquals("创业套餐", tabs.getTabAt(0).getText().toString());
        assertEquals("品牌保护套餐", tabs.getTabAt(2).getText().toString());
        // The price view belongs to the tab's fragment, which appears later than the tabs, so the
        // test waits for it to exist.
        assertTrue(waitUntil(() -> combo.findViewById(R.id.tv_price_fragment_combo_tab) != null, 5000));
        assertEquals("¥1680.00", ((TextView) combo.findViewById(R.id.tv_price_fragment_combo_tab)).getText().toString());

        // A guest is sent to log in first.
        combo.findViewById(R.id.btn_confirm_fragment_combo_tab).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Logging in after the screen is open checks that the same screen sees the new session on
        // the next tap.
        AppTestSupport.loginNewUser("13909020001", "secret1");
        waitUntil(() -> true, 0);
        combo.findViewById(R.id.btn_confirm_fragment_combo_tab).performClick();
        Intent checkout = nextStarted();
        assertEquals("com.welsalio.eqibao.module.order.confirm.ConfirmBuyActivity", checkout.getComponent().getClassName());
        // The values come from the first package, whose tab is the one shown.
        assertEquals("5201", checkout.getStringExtra("param_goods_id"));
        assertEquals("1", checkout.getStringExtra("param_type"));
    }
}
