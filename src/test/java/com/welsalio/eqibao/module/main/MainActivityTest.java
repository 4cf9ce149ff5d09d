/*
 * Exercises the main activity with Robolectric: launch from the splash screen, the cart badge on
 * the bottom navigation, the privacy consent dialog and page, login-gated tabs and the double back
 * press to exit. setUp starts the test server, logs out and pre-agrees privacy, and the consent
 * test turns that flag off itself. The badge number is read by walking the navigation view for a
 * QBadgeView and taking its content description. The consent dialog is the first AlertDialog
 * Robolectric has recorded as shown.
 */
package com.welsalio.eqibao.module.main;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.net.RetrofitClient;
import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.SplashActivity;
import com.welsalio.eqibao.module.account.AccountActivity;
import com.welsalio.eqibao.module.main.allservice.AllServiceFragment;
import com.welsalio.eqibao.module.main.shopcart.ShopCartFragment;
import com.welsalio.eqibao.module.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.QBadgeView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns null when no AlertDialog has been shown, which the consent test relies on after
     * ShadowDialog.reset().
     */
    private static AlertDialog consentDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) return (AlertDialog) dialog;
        }
        return null;
    }

    /**
     * Depth-first search that returns the first badge's content description, or null when no badge
     * is attached yet.
     */
    private static CharSequence badgeText(View view) {
        if (view instanceof QBadgeView) return view.getContentDescription();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CharSequence text = badgeText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    @Test
    public void launchReachesMainScreenWithCartCount() {
        // Puts one item in the new user's cart straight through the API, blocking until the call
        // completes, before any screen opens.
        String token = AppTestSupport.loginNewUser("13911000001", "secret1").getToken();
        RetrofitClient.getInstance().addToCart(token, "1020", "").blockingFirst();

        // The splash screen finishes on its own and starts the main activity; that intent is built
        // into an activity here so the badge can be read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitUntil(splash::isFinishing, 5000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        View nav = main.findViewById(R.id.nv_activity_main);

        // String.valueOf turns a missing badge into the text null, so the wait keeps polling
        // rather than throwing.
        assertTrue(waitUntil(() -> "1".contentEquals(String.valueOf(badgeText(nav))), 5000));
    }

    @Test
    public void emptyingTheCartAfterARecreateZeroesTheBadge() {
        String token = AppTestSupport.loginNewUser("13911000003", "secret1").getToken();
        RetrofitClient.getInstance().addToCart(token, "1020", "").blockingFirst();
        // recreate() destroys and rebuilds the activity, so the badge must be restored after a
        // configuration change.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        View nav = main.findViewById(R.id.nv_activity_main);
        assertTrue(waitUntil(() -> "1".contentEquals(String.valueOf(badgeText(nav))), 5000));

        main.findViewById(R.id.nv_shop_cart).performClick();
        RecyclerView rows = main.findViewById(R.id.rv_fragment_shop_cart);
        // The cart page lists the single line added above.
        assertTrue(waitUntil(() -> rows.getChildCount() == 1, 5000));
        // The line comes selected; in edit mode the bill button deletes it.
        main.findViewById(R.id.btn_edit_fragment_shop_cart).performClick();
        // Passes a condition that never holds, with a one-second limit, so the edit click settles
        // before the bill click (see the one-click-per-frame note in the consent test).
        waitUntil(() -> false, 1000);
        main.findViewById(R.id.btn_bill_fragment_shop_cart).performClick();
        assertTrue(waitUntil(() -> rows.getChildCount() == 0, 5000));
        // Deleting the last line must bring the badge to 0 rather than remove it.
        assertTrue(waitUntil(() -> "0".contentEquals(String.valueOf(badgeText(nav))), 5000));
    }

    @Test
    public void privacyConsentIsAskedUntilConfirmed() {
        // Turns the flag back off so the main activity shows its consent dialog.
        AppConfigStore.getInstance().setPrivacyAgreed(false);
        startMain();
        AlertDialog dialog = consentDialog();
        assertTrue(dialog.isShowing());

        // The positive button opens the bundled privacy page in WebActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", intent.getStringExtra("params_url"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Confirming without ticking the checkbox is refused with a toast and leaves the flag off.
        web.btnConfirmActivityWeb.performClick();
        assertEquals("尚未同意协议", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfigStore.getInstance().isPrivacyAgreed());

        // ButterKnife takes one click per frame: let the looper run between clicks.
        waitUntil(() -> true, 0);
        web.cbActivityWeb.performClick();
        waitUntil(() -> true, 0);
        web.btnConfirmActivityWeb.performClick();
        assertTrue(AppConfigStore.getInstance().isPrivacyAgreed());
        assertTrue(web.isFinishing());

        // reset clears the earlier dialog from Robolectric's shown list, so a fresh main activity
        // with the flag set must show none.
        ShadowDialog.reset();
        startMain();
        assertNull(consentDialog());
    }

    @Test
    public void cartAndMineTabsAskForLoginThenOpen() {
        MainActivity main = startMain();
        BottomNavigationView nav = main.findViewById(R.id.nv_activity_main);

        // As a guest, the cart tab starts the account screen and the selection stays on the index
        // tab.
        main.findViewById(R.id.nv_shop_cart).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(R.id.nv_index, nav.getSelectedItemId());

        // The services tab needs no login and shows its fragment at once.
        main.findViewById(R.id.nv_service).performClick();
        waitUntil(() -> true, 0);
        assertEquals(R.id.nv_service, nav.getSelectedItemId());
        assertFalse(main.findFragment(AllServiceFragment.class).isHidden());

        AppTestSupport.loginNewUser("13911000002", "secret1");
        // After login the cart tab opens; the fragments are hidden and shown, not replaced, so the
        // services fragment is now hidden.
        main.findViewById(R.id.nv_shop_cart).performClick();
        waitUntil(() -> true, 0);
        assertEquals(R.id.nv_shop_cart, nav.getSelectedItemId());
        assertFalse(main.findFragment(ShopCartFragment.class).isHidden());
        assertTrue(main.findFragment(AllServiceFragment.class).isHidden());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = startMain();
        // The first back press only shows a toast; the second finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
