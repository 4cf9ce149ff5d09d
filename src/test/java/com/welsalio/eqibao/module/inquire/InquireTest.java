/*
 * Drives the inquiry activity through each inquiry type with Robolectric, against the test server
 * that setUp starts. Each test opens InquireActivity through an ARouter postcard carrying a type
 * and an optional title. It then takes the fragment that type puts on top: forms for types 1 and
 * 2, the court-record pager for 3, trademark search for 4 and the empty page for 5. The
 * package-visible static helpers do three jobs: they search a court-record tab, switch the pager
 * to a tab, and build the detail activity from the intent a row tap starts. The class runs on a
 * screen 1600dp tall.
 */
package com.welsalio.eqibao.module.inquire;

import static com.welsalio.eqibao.AppTestSupport.find;
import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.texts;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.top;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.corp.CorpTest;
import com.welsalio.eqibao.module.inquire.empty.InquireEmptyFragment;
import com.welsalio.eqibao.module.inquire.form.FormInquireFragment;
import com.welsalio.eqibao.module.inquire.legal.LegalFragment;
import com.welsalio.eqibao.module.inquire.legal.detail.LegalInquireDetailActivity;
import com.welsalio.eqibao.module.inquire.legal.tab.LegalTabFragment;
import com.welsalio.eqibao.module.inquire.trademark.detail.TrademarkInquireDetailFragment;
import com.welsalio.eqibao.module.inquire.trademark.search.TrademarkInquireFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home screen's inquiries (/app/inquire_activity by type): bank / credit forms, court records, trademarks, report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InquireTest {

    /**
     * Set by open and read again later, where the trademark test looks up its next top fragment
     * and the report test checks that it finishes.
     */
    private InquireActivity inquire;

    /**
     * Before each test: starts the test server, calls clear2 on the user store so a test that
     * skips login runs as a guest, and marks privacy as agreed.
     */
    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    /** Opens the inquiry as the home screen's search buttons do (IndexFragment.onSearchTypeQuery). */
    private <T extends Fragment> T open(String type, String title, Class<T> page) {
        // The type string picks the page and params_title sets the form heading; the court,
        // trademark and report tests pass a null title.
        inquire = CorpTest.open(InquireActivity.class, ARouter.getInstance().build("/app/inquire_activity")
                .withString("params_title", title).withString("params_type", type));
        return top(inquire, page);
    }

    /**
     * Only starts the search; results arrive from the server later, so callers wait on rvContent
     * afterwards.
     */
    static void search(LegalTabFragment tab, String keyword) {
        tab.etSearch.setText(keyword);
        tab.getView().findViewById(R.id.btn_search_fragment_legal_tab).performClick();
    }

    /** Waits for a row in a tab's results, taps the first row and opens the detail it routes to, showing {@code text}. */
    static LegalInquireDetailActivity firstRowDetail(LegalTabFragment tab, String row, String text) {
        // Waits up to five seconds for the row text to appear, since the search result loads
        // asynchronously.
        assertTrue(waitUntil(() -> texts(tab.rvContent).contains(row), 5000));
        // Always taps child 0, so the detail opened is the first laid-out row, which need not be
        // the row waited for.
        tab.rvContent.getChildAt(0).performClick();
        // The tap only records a started intent; the detail activity is built here from
        // nextStarted() so its views can be read.
        LegalInquireDetailActivity detail = Robolectric.buildActivity(LegalInquireDetailActivity.class, nextStarted()).setup().get();
        assertTrue(waitUntil(() -> texts(detail.rvDetail).contains(text), 5000));
        return detail;
    }

    /** Switches the court-record screen to a tab and returns that tab's page once it shows. */
    static LegalTabFragment shownTab(LegalFragment legal, int index) {
        legal.vpFragmentLegal.setCurrentItem(index);
        // A one-element array lets the lambda below hand out the matching fragment, as lambdas can
        // capture only effectively final locals.
        Fragment[] tab = new Fragment[1];
        // The pager can also hold neighbouring tabs, so only a resumed fragment whose arg_index
        // equals index counts; the wait succeeds when exactly one matches, and peek stores it.
        assertTrue(waitUntil(() -> legal.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed() && f.requireArguments().getInt("arg_index") == index)
                .peek(f -> tab[0] = f).count() == 1, 3000));
        return (LegalTabFragment) tab[0];
    }

    @Test
    public void bankInquiryFormIsSent() {
        // Logs in first, unlike the credit test, so the second submit is accepted.
        AppTestSupport.loginNewUser("13961200001", "secret1");
        FormInquireFragment form = open("1", "银行信息查询", FormInquireFragment.class);
        assertEquals("银行信息查询", form.tvTitle.getText().toString());
        form.etPhone.setText("13961200001");
        form.etCorp.setText("广州易企科技有限公司");
        // The first submit leaves the name empty, and the form refuses it with a toast asking for
        // the name.
        form.getView().findViewById(R.id.btn_confirm_fragment_form_inquire).performClick();
        assertTrue(toastShows("请输入姓名"));

        form.etName.setText("王五");
        form.getView().findViewById(R.id.btn_confirm_fragment_form_inquire).performClick();
        assertTrue(toastShows("提交成功"));
    }

    @Test
    public void creditInquiryNeedsLogin() {
        // No login here: with all three fields filled, the form answers with the not-logged-in
        // toast.
        FormInquireFragment form = open("2", "企业征信查询", FormInquireFragment.class);
        form.etName.setText("王五");
        form.etPhone.setText("13961200002");
        form.etCorp.setText("广州易企科技有限公司");
        form.getView().findViewById(R.id.btn_confirm_fragment_form_inquire).performClick();
        assertTrue(toastShows("尚未登录"));
    }

    @Test
    public void courtNoticesSearchTheKeyword() {
        // Type 3 opens the court-record pager; tab 0 is the court notice tab.
        LegalTabFragment notices = shownTab(open("3", null, LegalFragment.class), 0);
        search(notices, "广州易企科技有限公司");
        // The full company name matches two cases, and the third case stays out of the list.
        assertTrue(waitUntil(() -> texts(notices.rvContent).contains("(2024)粤0106民初1122号|"), 5000));
        assertTrue(texts(notices.rvContent).contains("(2023)京0108民初5566号|"));
        assertFalse(texts(notices.rvContent).contains("(2023)粤0304民初8899号"));

        // A second keyword replaces the list: the earlier case disappears and the other case
        // becomes the first row.
        search(notices, "云帆");
        assertTrue(waitUntil(() -> !texts(notices.rvContent).contains("(2024)粤0106民初1122号"), 5000));
        LegalInquireDetailActivity detail = firstRowDetail(notices, "(2023)粤0304民初8899号|", "刘法官|");
        assertEquals("开庭公告", detail.tvTitle.getText().toString());
        assertTrue(texts(detail.rvDetail).contains("深圳某某电子有限公司|"));

        // A keyword with no match empties the list and shows the empty-state image.
        search(notices, "不存在的公司");
        assertTrue(waitUntil(() -> notices.ivEmpty.getVisibility() == View.VISIBLE && texts(notices.rvContent).isEmpty(), 5000));
    }

    @Test
    public void courtRecordErrorsShowTheApiMessage() {
        // An empty keyword on tab 1 is still sent, and the server's missing-parameter message
        // appears as a toast.
        search(shownTab(open("3", null, LegalFragment.class), 1), "");
        assertTrue(toastShows("缺少参数searchKey"));

        // Opening the detail route directly with an id the server does not know shows the server's
        // no-result message.
        CorpTest.open(LegalInquireDetailActivity.class, ARouter.getInstance().build("/app/inquire_detail_activity")
                .withInt("arg_type", 1).withString("arg_id", "jd404"));
        assertTrue(toastShows("查询无结果"));
    }

    @Test
    public void otherTabsOpenTheirDetails() {
        LegalFragment legal = open("3", null, LegalFragment.class);
        // Tabs 1, 2 and 3 hold judgments, announcements and dishonest debtors; each tab is shown
        // before its search.
        LegalTabFragment judgments = shownTab(legal, 1);
        search(judgments, "李某");
        firstRowDetail(judgments, "劳动争议|", "驳回原告的全部诉讼请求。|");

        LegalTabFragment announcements = shownTab(legal, 2);
        search(announcements, "佛山某某商贸有限公司");
        LegalInquireDetailActivity announcement = firstRowDetail(announcements, "起诉状副本及开庭传票|", "G12|");
        assertTrue(texts(announcement.rvDetail).contains("广州易企科技有限公司"));

        LegalTabFragment debtors = shownTab(legal, 3);
        // The debtor tab has its own name field and search button rather than etSearch, so
        // search() is not used.
        debtors.etUnreliableName.setText("佛山某某商贸有限公司");
        debtors.getView().findViewById(R.id.btn_unreliable_search_fragment_legal_tab).performClick();
        LegalInquireDetailActivity debtor = firstRowDetail(debtors, "佛山某某商贸有限公司|", "(2022)粤0604执5678号|");
        assertEquals("失信被执行人", debtor.tvTitle.getText().toString());
    }

    @Test
    public void announcementWithoutPlaintiffsStillNamesTheDefendant() {
        LegalTabFragment announcements = shownTab(open("3", null, LegalFragment.class), 2);
        search(announcements, "佛山某某商贸有限公司");
        assertTrue(waitUntil(() -> texts(announcements.rvContent).contains("起诉状副本及开庭传票|"), 5000));
        announcements.rvContent.getChildAt(0).performClick();
        Intent route = nextStarted();
        // Drops the plaintiff extra from the routed intent before building the detail, so the
        // defendant row must still come out of the remaining extras.
        route.removeExtra("arg_plaintiff");
        LegalInquireDetailActivity detail = Robolectric.buildActivity(LegalInquireDetailActivity.class, route).setup().get();
        assertTrue(waitUntil(() -> texts(detail.rvDetail).contains("G12|"), 5000));
        assertEquals("佛山某某商贸有限公司", ((TextView) detail.rvDetail.getChildAt(0)
                .findViewById(R.id.tv_defendant_item_legal_announcement_detail)).getText().toString());
    }

    @Test
    public void trademarkSearchAndDetail() {
        // Type 4 opens the trademark search page.
        TrademarkInquireFragment search = open("4", null, TrademarkInquireFragment.class);
        search.etSearch.setText("易企宝");
        search.getView().findViewById(R.id.btn_search_fragment_trademark_inquire).performClick();
        androidx.recyclerview.widget.RecyclerView list = search.rvTrademarkInquire;
        // Two registration numbers match the keyword, and a third must not appear.
        assertTrue(waitUntil(() -> texts(list).contains("28765431|") && texts(list).contains("28765432|"), 5000));
        assertTrue(texts(list).contains("注册商标|"));
        assertFalse(texts(list).contains("45321876"));

        list.getChildAt(0).performClick();
        // A tapped trademark opens its detail as the new top fragment of the same activity, not as
        // a started activity, so it is found with top rather than nextStarted.
        TrademarkInquireDetailFragment detail = top(inquire, TrademarkInquireDetailFragment.class);
        assertTrue(waitUntil(() -> texts(detail.rvDetail).contains("2019-01-14至2029-01-13|"), 5000));
        assertTrue(texts(detail.rvDetail).contains("初审公告|"));
    }

    @Test
    public void reportInquiryShowsEmptyPage() {
        // Type 5 opens the not-yet-available page.
        InquireEmptyFragment empty = open("5", null, InquireEmptyFragment.class);
        assertTrue(texts(empty.getView()).contains("该查询暂未开放|"));
        // The first ImageButton that find returns from the toolbar is its back button, and tapping
        // it finishes the activity.
        find(empty.tbFragmentInquireEmpty, android.widget.ImageButton.class, null).performClick();
        assertTrue(inquire.isFinishing());
    }
}
