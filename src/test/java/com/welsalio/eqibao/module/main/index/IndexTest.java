/*
 * Checks the home tab of the main activity: pull-to-refresh, banner pages, the news row, the
 * shortcut buttons, the float window and the daily check-in dialog. startHome builds the activity
 * and waits for the list's first children. The open helpers click a view and reduce the started
 * intent to its simple class name plus one extra, so each expectation is a single string. worded
 * checks that an image-only button has a visible label equal to its content description.
 */
package com.welsalio.eqibao.module.main.index;

import static com.welsalio.eqibao.AppTestSupport.find;
import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.shown;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.RetrofitClient;
import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.MainActivity;
import com.welsalio.eqibao.module.web.WebActivity;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home tab: header, news, refresh, shortcuts, the float window and the daily check-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    /**
     * Set by startHome, which each test calls before touching the home tab.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    private void startHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.rv_fragment_index);
        assertTrue(waitUntil(() -> list.getChildCount() > 0, 5000));
    }

    /** Clicks and names the screen it opens, with one of its extras. */
    private static String open(View view, String extra) {
        view.performClick();
        Intent intent = nextStarted();
        // The regex strips everything up to the last dot, leaving the class name; a missing extra
        // prints as null, which several expectations rely on.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + intent.getExtras().get(extra);
    }

    private String open(int id, String extra) {
        // shown makes the call fail first if the view is not displayed.
        return open(shown(main.findViewById(id)), extra);
    }

    /** An image-only button is shown with its word: the description it carries, shown over it in its frame. */
    private static View worded(View button) {
        // Looks in the button's parent for a TextView whose text equals the button's description.
        TextView word = find((View) shown(button).getParent(), TextView.class, String.valueOf(button.getContentDescription()));
        assertTrue(button.getContentDescription() + " shows its word", word != null && shown(word).length() > 0);
        return button;
    }

    private View floatButton(int id) {
        main.findViewById(R.id.btn_float_fragment_index).performClick();
        waitUntil(() -> true, 0);
        // Each call opens the float window again, lets the looper run, and takes the button from
        // the latest popup Robolectric recorded.
        return worded(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    private static void touch(View view, int action, float y) {
        // Down time and event time are both 0 and x is fixed at 100; only y varies, which is all
        // the pull gesture uses.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    /** The address the WebView of the started web page loads. */
    private static String webLoads(Intent intent) {
        // Reads the last URL the page's WebView loaded, so the check covers what the page actually
        // loads, not just the intent extra.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return shadowOf(web.wbActivityWeb).getLastLoadedUrl();
    }

    @Test
    public void homeShowsBannerAndNewsAndRefreshesOnPull() {
        startHome();
        // The refresh layout is the list's grandparent; the down at y 100 and moves to 150 and
        // then 400 drag it 300 pixels, enough to release into a refresh.
        View pull = (View) list.getParent().getParent();
        touch(pull, MotionEvent.ACTION_DOWN, 100);
        touch(pull, MotionEvent.ACTION_MOVE, 150);
        touch(pull, MotionEvent.ACTION_MOVE, 400);
        touch(pull, MotionEvent.ACTION_UP, 400);
        TextView header = (TextView) ((ViewGroup) pull).getChildAt(0);
        // Right after release the header reads refreshing, and it returns to the pull prompt once
        // the reload completes.
        assertEquals("正在刷新…", header.getText().toString());
        assertTrue(waitUntil(() -> "下拉刷新".contentEquals(header.getText()), 5000));

        // The banner's first child holds one view per page; the TreeSet sorts the opened targets,
        // so page order does not matter and duplicate targets merge.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_fragment_index)).getChildAt(0);
        Set<String> targets = new TreeSet<>();
        for (int i = 0; i < pages.getChildCount(); i++) targets.add(open(pages.getChildAt(i), "id"));
        assertEquals("[ComboActivity null, ServiceDetailsActivity 1, WebActivity null]", targets.toString());

        list.scrollToPosition(1);
        // Position 1 is the first news row, below the header at position 0.
        assertTrue(waitUntil(() -> list.getLayoutManager().findViewByPosition(1) != null, 3000));
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("小规模纳税人增值税减免政策延续", ((TextView) row.findViewById(R.id.tv_title_item_hot_point)).getText().toString());
        row.performClick();
        assertTrue(webLoads(nextStarted()).endsWith("/Wap/Article/article/id/101.html"));
    }

    @Test
    public void shortcutsOpenTheirScreensAndAskGuestsToLogIn() {
        startHome();
        // Keeps only the ImageButtons among the header row's touchables: fifteen shortcuts, each
        // then checked for its label.
        List<View> shortcuts = list.getChildAt(0).getTouchables();
        shortcuts.removeIf(view -> !(view instanceof ImageButton));
        assertEquals(15, shortcuts.size());
        shortcuts.forEach(IndexTest::worded);
        assertEquals("ServiceListActivity 1", open(R.id.btn_corp_service_fragment_index, "id"));
        assertEquals("ServiceListActivity 10", open(R.id.btn_finance_service_fragment_index, "id"));
        // The legal service shortcut carries not_tab rather than an id.
        assertEquals("ServiceListActivity true", open(R.id.btn_legal_service_fragment_index, "not_tab"));
        assertEquals("ServiceListActivity 51", open(R.id.btn_tax_service_fragment_index, "id"));
        assertEquals("CorpActivity 0", open(R.id.btn_purchase_fragment_index, "fragment_flag"));
        assertEquals("ServiceDetailsActivity 55", open(R.id.btn_social_security_fragment_index, "id"));
        assertEquals("ComboActivity null", open(R.id.btn_insure_service_fragment_index, "id"));
        assertEquals("SearchActivity null", open(R.id.tv_search_fragment_index, "id"));
        assertEquals("WebActivity http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ACCOUNT_ID&lng=cn",
                open(R.id.btn_customer_service_fragment_index, "params_url"));
        // As a guest, the sale and business-check buttons start the account screen instead, with
        // neither extra set.
        assertEquals("AccountActivity null", open(R.id.btn_sale_fragment_index, "fragment_flag"));
        assertEquals("AccountActivity null", open(R.id.btn_business_check_fragment_index, "params_url"));

        AppTestSupport.loginNewUser("13906000001", "secret1");
        // After login the same two buttons open the corp screen with flag 1 and an article page.
        assertEquals("CorpActivity 1", open(R.id.btn_sale_fragment_index, "fragment_flag"));
        main.findViewById(R.id.btn_business_check_fragment_index).performClick();
        assertTrue(webLoads(nextStarted()).endsWith("/Wap/Article/article/id/46.html"));
    }

    @Test
    public void floatWindowOpensNamingAuthAndNameCheck() {
        startHome();
        floatButton(R.id.btn_name_content_index_float_window).performClick();
        assertEquals("https://m.hmz.com/gsqm/", webLoads(nextStarted()));
        floatButton(R.id.btn_auth_content_index_float_window).performClick();
        assertTrue(webLoads(nextStarted()).endsWith("/Wap/Article/article/id/20.html"));
        assertEquals("ServiceDetailsActivity 14", open(floatButton(R.id.btn_corp_name_index_float_window), "id"));
        // Check-in as a guest leads to the account screen.
        assertEquals("AccountActivity null", open(floatButton(R.id.btn_check_index_float_window), "id"));
    }

    @Test
    public void checkInOncePerDayCountsTheDays() {
        AppTestSupport.loginNewUser("13906000002", "secret1");
        startHome();
        floatButton(R.id.btn_check_index_float_window).performClick();
        // The check-in dialog appears only after its counts load from the server.
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView check = dialog.findViewById(R.id.btn_check_content_check_in_dialog);
        TextView total = dialog.findViewById(R.id.tv_total_num_content_check_in_dialog);
        TextView streak = dialog.findViewById(R.id.tv_continue_num_content_check_in_dialog);
        // A new user starts at zero days in total and zero in a row.
        assertEquals("签到领5积分 累计签到0天 已连续签到0天", check.getText() + " " + total.getText() + " " + streak.getText());

        check.performClick();
        // A successful check-in disables the button and both counts read one.
        assertTrue(waitUntil(() -> !check.isEnabled(), 5000));
        assertEquals("今日已签到 累计签到1天 已连续签到1天", check.getText() + " " + total.getText() + " " + streak.getText());
    }

    @Test
    public void checkingInTwiceADayShowsTheServerRefusal() {
        String token = AppTestSupport.loginNewUser("13906000003", "secret1").getToken();
        startHome();
        floatButton(R.id.btn_check_index_float_window).performClick();
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        TextView check = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_check_content_check_in_dialog);
        // Checks in through the API after the dialog opened, so the dialog still offers check-in
        // but the server refuses the tap with its message.
        RetrofitClient.getInstance().signIn(token).blockingFirst();

        check.performClick();
        assertTrue(toastShows("今日已签到"));
    }
}
