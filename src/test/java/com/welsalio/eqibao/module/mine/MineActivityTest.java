/*
 * Robolectric tests of the MineActivity screens picked by fragment_flag: 250 favourites, 236
 * footprints, 251 coupons, 234 questions and answers, 254 feedback and 255 settings. Each test
 * seeds data for a new user through the API and opens the screen with openMine. The list helper
 * then waits for a RecyclerView to be shown with the expected text, and the test taps rows, popups
 * or buttons and checks the started intents, results, toasts or finishing. The inPopup and
 * openMine helpers come from MineFragmentTest.
 */
package com.welsalio.eqibao.module.mine;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.texts;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static com.welsalio.eqibao.module.main.mine.MineFragmentTest.inPopup;
import static com.welsalio.eqibao.module.main.mine.MineFragmentTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiService;
import app.net.RetrofitClient;
import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.collect.CollectFragment;
import com.welsalio.eqibao.module.mine.collect.tab.CollectTabFragment;
import com.welsalio.eqibao.module.mine.feedback.FeedbackFragment;
import com.welsalio.eqibao.module.mine.profile.ProfileFragment;
import com.welsalio.eqibao.module.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    /**
     * Waits up to 5 s for the list to be shown with the given text in it, failing the test
     * otherwise, then returns it for further checks.
     */
    private static RecyclerView list(MineActivity activity, int id, String shows) {
        RecyclerView list = activity.findViewById(id);
        assertTrue(waitUntil(() -> list.isShown() && texts(list).contains(shows), 5000));
        return list;
    }

    @Test
    public void favouritesOpenAndRemove() {
        String token = AppTestSupport.loginNewUser("13914000021", "secret1").getToken();
        ApiService api = RetrofitClient.getInstance();
        // The last argument picks the kind: the two goods collected with "1" fill the first tab,
        // and 301, collected with "2", shows in the second tab.
        api.collectGoods(token, "1", "1").blockingFirst();
        api.collectGoods(token, "2", "1").blockingFirst();
        api.collectGoods(token, "301", "2").blockingFirst();

        MineActivity activity = openMine(250);
        RecyclerView services = list(activity, R.id.rv_fragment_collect_tab, "个体工商户注册|");
        assertTrue(texts(services).contains("有限公司注册|"));

        // A long click opens a popup menu; the menu's ListView is found among shown windows and
        // its item 0 is clicked, which removes that favourite.
        services.getChildAt(0).performLongClick();
        ListView menu = (ListView) inPopup(activity, v -> v instanceof ListView);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        assertTrue(waitUntil(() -> !texts(services).contains("个体工商户注册|"), 5000));
        // A newly opened screen must also lack the removed favourite, so the removal reached the
        // server and did not just drop a local row.
        String reopened = texts(list(openMine(250), R.id.rv_fragment_collect_tab, "有限公司注册|"));
        assertFalse(reopened.contains("个体工商户注册|"));

        CollectFragment collect = activity.findFragment(CollectFragment.class);
        collect.tlFragmentCollect.getTabAt(1).select();
        // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position, so
        // this finds the page at position 1.
        CollectTabFragment tab = (CollectTabFragment) collect.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_fragment_collect + ":1");
        RecyclerView companies = tab.rvCollectTab;
        assertTrue(waitUntil(() -> texts(companies).contains("北京某某科技有限公司|"), 5000));
        companies.getChildAt(0).performClick();
        Intent corp = nextStarted();
        assertEquals("com.welsalio.eqibao.module.corp.CorpActivity", corp.getComponent().getClassName());
        // A company favourite opens CorpActivity with its id, 301.
        assertEquals("301", corp.getStringExtra("corp_id"));
    }

    @Test
    public void favouritesLastPageIsAppended() {
        String token = AppTestSupport.loginNewUser("13914000025", "secret1").getToken();
        // Thirteen favourites: the first load shows 10, scrolling to the end loads the remaining 3
        // for 13, and a second scroll must bring the last one into view.
        for (String id : "1 2 3 14 43 48 55 20 24 21 22 23 25".split(" ")) {
            RetrofitClient.getInstance().collectGoods(token, id, "1").blockingFirst();
        }
        // "|" follows any shown text, so this just waits for the first page to appear.
        RecyclerView services = list(openMine(250), R.id.rv_fragment_collect_tab, "|");
        assertTrue(waitUntil(() -> services.getAdapter().getItemCount() == 10, 5000));
        services.scrollBy(0, 100000);
        assertTrue(waitUntil(() -> services.getAdapter().getItemCount() == 13, 5000));
        services.scrollBy(0, 100000);
        assertTrue(waitUntil(() -> texts(services).contains("内资有限责任公司设立登记"), 2000));
    }

    @Test
    public void footprintsListVisitedServicesNewestFirst() {
        AppTestSupport.loginNewUser("13914000022", "secret1");
        // Opening service details records footprints; 2 is visited before 1, so 1 is newest and
        // must be listed first.
        RetrofitClient.getInstance().getServiceInfo("Fuwu/fuwu_detail", "2").blockingFirst();
        RetrofitClient.getInstance().getServiceInfo("Fuwu/fuwu_detail", "1").blockingFirst();

        MineActivity activity = openMine(236);
        RecyclerView footprints = list(activity, R.id.rv_fragment_footprint, "有限公司注册|");
        String shown = texts(footprints);
        assertTrue(shown.indexOf("有限公司注册|") < shown.indexOf("个体工商户注册|"));

        footprints.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals("com.welsalio.eqibao.module.servicedetail.ServiceDetailsActivity", detail.getComponent().getClassName());
        // The first row is the service visited last, id "1".
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void couponsAreListedAndPickedForAnOrder() {
        AppTestSupport.loginNewUser("13914000023", "secret1");
        MineActivity mine = openMine(251);
        // Without a pick request the coupon screen just lists the user's coupons.
        list(mine, R.id.rv_fragment_coupon, "新人满1000减100|");

        // In pick mode with an order price of 600, exactly 2 coupons are listed for the order.
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 251)
                .withBoolean("param_need_coupon_info", true).withString("param_order_price", "600").navigation();
        MineActivity pick = Robolectric.buildActivity(MineActivity.class, nextStarted()).setup().get();
        RecyclerView coupons = list(pick, R.id.rv_fragment_coupon, "满500减30|");
        assertEquals(2, coupons.getAdapter().getItemCount());

        coupons.getChildAt(0).performClick();
        assertTrue(pick.isFinishing());
        // Picking finishes the screen; the result code is 30, the amount the picked coupon takes
        // off, and its name comes back as an extra.
        assertEquals(30, shadowOf(pick).getResultCode());
        assertEquals("满500减30", shadowOf(pick).getResultIntent().getStringExtra("coupon_name"));
    }

    @Test
    public void faqRowShowsItsAnswerWhenTapped() {
        // No user is logged in here, and the questions still load.
        MineActivity activity = openMine(234);
        RecyclerView questions = activity.findViewById(R.id.rv_fragment_qa_list);
        assertTrue(waitUntil(() -> questions.getChildCount() > 0, 5000));
        View first = questions.getChildAt(0);
        View answer = first.findViewById(R.id.tv_desc_item_qa_list);
        // The answer starts hidden and becomes visible as soon as the row is tapped, with no wait.
        assertEquals(View.GONE, answer.getVisibility());

        first.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(texts(first).startsWith("注册公司需要多长时间？|材料齐全时"));
    }

    /**
     * Sets the field text directly and taps confirm; the caller waits for the outcome.
     */
    private static MineActivity sendFeedback(String text) {
        MineActivity activity = openMine(254);
        activity.findFragment(FeedbackFragment.class).etContent.setText(text);
        activity.findViewById(R.id.btn_confirm_fragment_feedback).performClick();
        return activity;
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        AppTestSupport.loginNewUser("13914000031", "secret1");
        MineActivity activity = sendFeedback("希望增加发票邮寄进度提醒");
        assertTrue(waitUntil(activity::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefusedByTheServer() {
        AppTestSupport.loginNewUser("13914000032", "secret1");
        MineActivity activity = sendFeedback("");
        // Empty text is still sent, and the refusal must show as a toast while the screen stays
        // open.
        assertTrue(toastShows("请输入反馈内容"));
        assertFalse(activity.isFinishing());
    }

    /**
     * Taps a settings button, builds the WebActivity it started and checks its title and the URL
     * last loaded into its WebView.
     */
    private static void assertOpensPage(MineActivity settings, int button, String title, String url) {
        settings.findViewById(button).performClick();
        waitUntil(() -> false, 50);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted()).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_title_activity_web)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wb_activity_web)).getLastLoadedUrl());
    }

    @Test
    public void settingsOpenAgreementPrivacyAndProfile() {
        AppTestSupport.loginNewUser("13914000041", "secret1");
        MineActivity settings = openMine(255);
        assertOpensPage(settings, R.id.btn_agreement_fragment_settings, "用户协议", "file:///android_asset/agreement.html");
        assertOpensPage(settings, R.id.btn_privacy_fragment_settings, "隐私政策", "file:///android_asset/privacy.html");

        // Editing the profile swaps in ProfileFragment inside the same activity instead of
        // starting a new one.
        settings.findViewById(R.id.tv_edit_profile_fragment_settings).performClick();
        waitUntil(() -> false, 50);
        assertNotNull(settings.findFragment(ProfileFragment.class));
    }
}
