/*
 * Robolectric tests of the mine tab inside MainActivity, plus static helpers that the other mine
 * tests import. Each test starts from a cleared user store with privacy already agreed. It then
 * seeds data through the RetrofitClient API, opens the tab and polls with waitUntil for the
 * asynchronous results: text, counts, dialogs, toasts or started intents. openMine and
 * startedMineActivity route through ARouter and rebuild the started intent as a real MineActivity,
 * so the fragment_flag extra alone picks which screen is shown. inPopup searches every shown
 * window for a view, and contrast and luminance check the share buttons' colours.
 */
package com.welsalio.eqibao.module.main.mine;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.shown;
import static com.welsalio.eqibao.AppTestSupport.startActivity;
import static com.welsalio.eqibao.AppTestSupport.texts;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.net.RetrofitClient;
import app.user.model.UserInfo;
import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.button.MaterialButton;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.MainActivity;
import com.welsalio.eqibao.module.main.share.ShareFragment;
import com.welsalio.eqibao.module.mine.MineActivity;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Runs before every test, so each one begins with no stored user and with the privacy prompt
     * already accepted.
     */
    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    /** Opens the main screen and its mine tab, as a logged-in user does. */
    public static MineFragment openMineTab() {
        // setup() drives the activity through create, start and resume, so its views exist before
        // the nav item is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nv_mine).performClick();
        // The condition never holds, so waitUntil waits out the full 100 ms; this gives the tab
        // switch time to run before the fragment is looked up.
        waitUntil(() -> false, 100);
        return main.findFragment(MineFragment.class);
    }

    /** The MineActivity that the last tap started, created from the started intent. */
    public static MineActivity startedMineActivity(int flag) {
        // Takes the next intent the last tap started; if the tap started nothing, the test fails
        // here rather than later.
        Intent intent = nextStarted();
        // The default of 0 means a missing extra fails the check unless 0 was the expected flag.
        assertEquals(flag, intent.getIntExtra("fragment_flag", 0));
        return startActivity(MineActivity.class, intent);
    }

    /** Opens /app/mine_activity with a fragment flag, as the mine tab's buttons do. */
    public static MineActivity openMine(int flag) {
        // navigation() is called with no context, and the intent is then read back from the
        // started-activity queue.
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", flag).navigation();
        return startedMineActivity(flag);
    }

    /** The first view that matches, in a shown popup window of the activity. */
    public static View inPopup(Activity activity, Predicate<View> match) {
        // The window manager shadow holds the root view of every window added, so popup windows
        // are searched as well as the activity's own window.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View root : windows.getViews()) {
            // Roots that are not shown, such as dismissed popups, are skipped; the first match in
            // window order wins, and null means no shown window holds one.
            View found = root.isShown() ? find(root, match) : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first, parent before children; the instanceof test in the loop condition makes plain
     * views end the loop at once.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void summaryShowsNicknameAndOrderCounts() {
        // One nickname update and one prepared order give the summary known values: 1 unpaid, 0 in
        // service and 1 order in all.
        UserInfo user = AppTestSupport.loginNewUser("13914000001", "secret1");
        RetrofitClient.getInstance().updateUserInfo(user.getToken(), "user_nicheng", "小明").blockingFirst();
        RetrofitClient.getInstance().prepareOrder(user.getToken(), "1", "1020", "", "0", "", "", "", "", "0").blockingFirst();

        MineFragment mine = openMineTab();

        // The summary loads asynchronously, so this waits for the nickname; the counts are read
        // once it has appeared.
        assertTrue(waitUntil(() -> "小明".contentEquals(mine.tvNickName.getText()), 5000));
        assertEquals("1", mine.tvUnPaidCount.getText().toString());
        assertEquals("0", mine.tvInServiceCount.getText().toString());
        assertEquals("1", mine.tvAllOrdersCount.getText().toString());
        // The stored share URL must end with this user's invite code as the code query parameter.
        assertTrue(UserInfoStore.getInstance().getShareUrl().endsWith("?code=" + user.getCode()));

        mine.getView().findViewById(R.id.btn_my_collection_fragment_mine).performClick();
        // The collection button opens MineActivity with flag 250.
        startedMineActivity(250);
        // A pause lets the previous click finish before the next button is tapped.
        waitUntil(() -> false, 100);
        mine.getView().findViewById(R.id.btn_need_pay_fragment_mine).performClick();
        // Reads the started intent straight from the application shadow; tab index 1 is the tab
        // the need-pay button asks for.
        Intent orders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.welsalio.eqibao.module.order.list.MyOrdersActivity", orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("current_tab_index", -1));
    }

    @Test
    public void staleLoginShowsServerMessage() {
        AppTestSupport.loginNewUser("13914000002", "secret1");
        // Replaces the valid token with one the server does not know, so the summary request is
        // refused and the toast must carry the server's message.
        UserInfoStore.getInstance().setToken("stale-token");

        openMineTab();

        assertTrue(toastShows("登录已失效，请重新登录"));
    }

    @Test
    public void checkInFromMineTabShowsInPoints() {
        AppTestSupport.loginNewUser("13914000003", "secret1");
        MineFragment mine = openMineTab();
        // Waits until the nickname is shown, as a sign the summary has loaded before check-in is
        // tapped.
        waitUntil(() -> mine.tvNickName.length() > 0, 5000);

        mine.getView().findViewById(R.id.btn_check_in_fragment_mine).performClick();
        // The dialog appears asynchronously, so this waits until the latest dialog holds the
        // check-in button, not just until any dialog exists.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_check_content_check_in_dialog) != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_check_content_check_in_dialog).performClick();
        // texts puts a | after each text, as the expected strings show; after one check-in, both
        // the total and the streak read one day.
        assertTrue(waitUntil(() -> texts(dialog.getWindow().getDecorView()).contains("累计签到1天|已连续签到1天|"), 5000));
        // The button is disabled once today's check-in is done, so it cannot be pressed twice.
        assertFalse(dialog.findViewById(R.id.btn_check_content_check_in_dialog).isEnabled());

        mine.getView().findViewById(R.id.btn_integral_fragment_mine).performClick();
        // The points button opens flag 253; its record list must begin with the balance 5 and end
        // with a single +5 entry.
        MineActivity points = startedMineActivity(253);
        View list = points.findViewById(R.id.rv_record_fragment_integral);
        assertTrue(waitUntil(() -> texts(list).contains("签到奖励（连续1天）|"), 5000));
        assertTrue(texts(list).startsWith("5|") && texts(list).endsWith("|+5|"));
    }

    /** The contrast ratio of two colours, as the accessibility guidelines define it (4.5 and up reads well). */
    private static double contrast(int a, int b) {
        // Worked example: white on black has luminances 1 and 0, giving (1 + 0.05) / (0 + 0.05) =
        // 21, the highest ratio.
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int color) {
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        // Each channel is scaled to 0..1 and made linear; small values are divided by 12.92 and
        // the rest use the 2.4 power curve.
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        // Weights green most and blue least; pure white gives 0.2126 + 0.7152 + 0.0722 = 1.
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    @Test
    public void shareShowsInviteCodeAndNeedsTheApp() {
        AppTestSupport.loginNewUser("13914000004", "secret1");
        MineFragment mine = openMineTab();
        waitUntil(() -> mine.tvNickName.length() > 0, 5000);

        mine.getView().findViewById(R.id.btn_share_fragment_mine).performClick();
        // A 200 ms pause lets the dialog fragment tagged "share" be added and shown.
        waitUntil(() -> false, 200);
        ShareFragment share = (ShareFragment) mine.getFragmentManager().findFragmentByTag("share");
        assertTrue(share.getDialog().isShowing());

        // Every one of the five platform buttons must be shown and must reach 4.5 between its text
        // colour and its background tint's default colour.
        for (int id : new int[] {R.id.btn_wechat_fragment_share, R.id.btn_circle_fragment_share, R.id.btn_qq_fragment_share,
                R.id.btn_zone_fragment_share, R.id.btn_sina_fragment_share}) {
            MaterialButton platform = shown(share.getView().findViewById(id));
            assertTrue(platform.getText() + " is readable",
                    contrast(platform.getCurrentTextColor(), platform.getBackgroundTintList().getDefaultColor()) >= 4.5);
        }
        // No such app is installed in the test package manager, so tapping it shows a toast and
        // the dialog stays open.
        share.getView().findViewById(R.id.btn_wechat_fragment_share).performClick();
        waitUntil(() -> false, 100);
        assertEquals("未安装应用", ShadowToast.getTextOfLatestToast());
        assertTrue(share.getDialog().isShowing());

        // The code button swaps the platform panel for the invite-code layout, hiding the panel
        // entirely with GONE.
        share.getView().findViewById(R.id.btn_code_fragment_share).performClick();
        assertTrue(waitUntil(() -> share.getView().findViewById(R.id.ll_code_fragment_share).getVisibility() == View.VISIBLE
                && share.getView().findViewById(R.id.ll_panel_fragment_share).getVisibility() == View.GONE, 2000));
    }
}
