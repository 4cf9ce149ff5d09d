/*
 * Checks the bound-company overview and each page reached from it, with the binding made through
 * the API instead of the UI. openOverview logs in a fresh user, uploads the licence and binds the
 * seed company through ApiService, then opens one-key search with status "2" and waits until the
 * overview shows the company name. Pages are then reached by tapping overview buttons, switching
 * the overview's ViewPager or tapping a trademark row, and their content is matched through texts,
 * which flattens every TextView into one "|"-separated string. Two tests cover failures: a status
 * stored locally with no binding on the server, and a rebind that puts the company back under
 * review.
 */
package com.welsalio.eqibao.module.query;

import static com.welsalio.eqibao.AppTestSupport.server;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.top;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static com.welsalio.eqibao.module.query.QueryBindTest.openQuery;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiService;
import app.net.RetrofitClient;
import app.user.model.UserInfo;
import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.query.adapter.QueryTrademarkAdapter;
import com.welsalio.eqibao.module.query.changerecord.QueryChangeRecordFragment;
import com.welsalio.eqibao.module.query.holderinfo.QueryHolderInfoFragment;
import com.welsalio.eqibao.module.query.holdingcorp.QueryHoldingCorpFragment;
import com.welsalio.eqibao.module.query.main.QueryMainFragment;
import com.welsalio.eqibao.module.query.queryimg.QueryImgFragment;
import com.welsalio.eqibao.module.query.taxinfo.QueryTaxInfoFragment;
import com.welsalio.eqibao.module.query.trademark.QueryTradeMarkDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My bound company (J48–J54): the overview and the pages its buttons and rows open. */
@RunWith(RobolectricTestRunner.class)
public class QueryCompanyTest {

    private static final String COMPANY = "广州易企科技有限公司";

    /**
     * Token of the user logged in by openOverview; bind needs it, so bind only works after
     * openOverview has set it.
     */
    private String token;

    @Before
    public void setUp() {
        server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    /** A user bound to the seed company opens 一键查询 and sees the overview loaded. */
    private QueryActivity openOverview(String phone) {
        UserInfo user = AppTestSupport.loginNewUser(phone, "secret1");
        // Kept for bind, including the second bind that
        // pagesShowTheServerErrorWhenTheBindingIsUnderReviewAgain makes mid-test.
        token = user.getToken();
        bind(COMPANY);
        QueryActivity activity = openQuery("2");
        top(activity, QueryMainFragment.class);
        assertTrue(waitUntil(() -> COMPANY.contentEquals(text(activity, R.id.tv_name_fragment_query_main)), 5000));
        return activity;
    }

    private void bind(String company) {
        ApiService api = RetrofitClient.getInstance();
        // blockingFirst waits for the upload's answer; its data is passed as the licence to
        // bindCompany, so the two calls must run in this order.
        String licence = api.uploadImage(token, QueryBindTest.PNG).blockingFirst().getData();
        api.bindCompany(token, company, licence).blockingFirst();
    }

    private static CharSequence text(QueryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    /** All texts shown under a view, joined by "|". */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Appending "|" after each text lets contains match a whole value: a group holding "51%"
        // and "5" flattens to "51%|5|", where "5|" matches only the second.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            // Children are visited depth-first, so texts come in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps an overview button and waits until the page it opens shows {@code expected}. */
    private static View openPage(QueryActivity activity, int button, Class<? extends androidx.fragment.app.Fragment> page, String expected) {
        activity.findViewById(button).performClick();
        // The page's view is taken once; the wait below rereads its texts until the server data
        // shows up.
        View view = top(activity, page).getView();
        // The message carries everything the page shows, so a failure reports what was displayed
        // instead.
        assertTrue(expected + " in " + texts(view), waitUntil(() -> texts(view).contains(expected), 5000));
        return view;
    }

    @Test
    public void overviewShowsProfileLawsuitsAndTrademarks() {
        QueryActivity activity = openOverview("13913000101");
        assertEquals("张伟", text(activity, R.id.tv_lr_fragment_query_main).toString());
        assertEquals("2018-03-15", text(activity, R.id.tv_found_date_fragment_query_main).toString());
        assertEquals("100万人民币", text(activity, R.id.tv_rc_fragment_query_main).toString());

        QueryMainFragment main = top(activity, QueryMainFragment.class);
        // Page 1 of the overview's ViewPager holds lawsuits and page 2 trademarks, as the texts
        // awaited below show.
        main.vpQueryMain.setCurrentItem(1);
        assertTrue(waitUntil(() -> texts(main.vpQueryMain).contains("李某与广州易企科技有限公司劳动争议一审民事判决书|"), 5000));
        main.vpQueryMain.setCurrentItem(2);
        assertTrue(waitUntil(() -> texts(main.vpQueryMain).contains("企宝云|"), 5000));
    }

    @Test
    public void trademarkRowOpensItsDetail() {
        QueryActivity activity = openOverview("13913000102");
        QueryMainFragment main = top(activity, QueryMainFragment.class);
        main.vpQueryMain.setCurrentItem(2);
        // A one-element array lets the lambda store the list it finds, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(waitUntil(() -> {
            for (int i = 0; i < main.vpQueryMain.getChildCount(); i++) {
                View child = main.vpQueryMain.getChildAt(i);
                // Only the RecyclerView backed by QueryTrademarkAdapter with at least one row laid
                // out counts; other pager children are skipped.
                if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() instanceof QueryTrademarkAdapter
                        && ((RecyclerView) child).getChildCount() > 0) list[0] = (RecyclerView) child;
            }
            return list[0] != null;
        }, 5000));
        // The first row's registration number is read before the tap so the detail page can be
        // checked against it.
        String regNo = ((TextView) list[0].getChildAt(0).findViewById(R.id.tv_register_num_item_trademark_info)).getText().toString();
        list[0].getChildAt(0).performClick();

        View detail = top(activity, QueryTradeMarkDetailFragment.class).getView();
        assertTrue(waitUntil(() -> texts(detail).contains(regNo + "|"), 5000));
        // The detail also shows the bound company as the trademark's holder.
        assertTrue(texts(detail).contains(COMPANY + "|"));
    }

    @Test
    public void taxInfoShowsBusinessAndTaxGroups() {
        QueryActivity activity = openOverview("13913000103");
        // The taxpayer identifier is awaited first; the legal-representative and
        // registration-authority rows then show that both groups rendered.
        View page = openPage(activity, R.id.btn_tax_info_fragment_query_main, QueryTaxInfoFragment.class, "纳税人识别号|91440101MA5AXXXX1K|");
        assertTrue(texts(page).contains("法定代表人|张伟|") && texts(page).contains("登记机关|广州市天河区市场监督管理局|"));
    }

    @Test
    public void shareholdersAreListed() {
        QueryActivity activity = openOverview("13913000104");
        View page = openPage(activity, R.id.btn_founder_info_fragment_query_main, QueryHolderInfoFragment.class,
                "李娜|30%|30万人民币|2038-03-14|");
        assertTrue(texts(page).contains("张伟|60%|60万人民币|2038-03-14|"));
    }

    @Test
    public void holdingCompaniesAreListed() {
        QueryActivity activity = openOverview("13913000105");
        View page = openPage(activity, R.id.btn_holding_corp_fragment_query_main, QueryHoldingCorpFragment.class,
                "佛山易企财税咨询有限公司|");
        assertTrue(texts(page).contains("51%|"));
    }

    @Test
    public void changeRecordsShowBeforeAndAfter() {
        QueryActivity activity = openOverview("13913000106");
        // Row titles are numbered from 1, so child index 1 below is the row titled with 2.
        View page = openPage(activity, R.id.btn_changed_record_fragment_quey_main, QueryChangeRecordFragment.class, "2 住所变更|");
        View row = ((RecyclerView) page.findViewById(R.id.rv_fragment_query_change_record)).getChildAt(1);
        assertEquals("广州市越秀区中山五路20号", ((TextView) row.findViewById(R.id.tv_before_item_changed_record)).getText().toString());
        assertEquals("广州市天河区体育西路100号801房", ((TextView) row.findViewById(R.id.tv_after_item_changed_record)).getText().toString());
    }

    @Test
    public void chartButtonsShowTheirImages() {
        QueryActivity activity = openOverview("13913000107");
        // Buttons and titles are paired by index.
        int[] buttons = {R.id.btn_holding_person_fragment_query_main, R.id.btn_relationship_fragment_query_main,
                R.id.btn_equity_penetration_fragment_query_main};
        String[] titles = {"实际控股人", "关联图谱", "股权穿透"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            QueryImgFragment page = top(activity, QueryImgFragment.class);
            assertEquals(titles[i], page.tvTitle.getText().toString());
            // Waiting for getSWidth above zero checks that the chart image itself loaded, not only
            // that the page opened.
            assertTrue(titles[i], waitUntil(() -> page.ivFragmentQueryImg.getSWidth() > 0, 5000));
            // pop returns to the overview, and the next button is only clicked once
            // QueryMainFragment is on top again.
            page.pop();
            top(activity, QueryMainFragment.class);
        }
    }

    @Test
    public void chartButtonsDoNothingWhenTheProfileFailsToLoad() {
        AppTestSupport.loginNewUser("13913000109", "secret1");
        UserInfoStore.getInstance().setCorpStatus("2"); // kept from an earlier binding; the server knows none
        // Built with no intent, so the activity opens from the stored status alone, without the
        // mine tab's check.
        QueryActivity activity = Robolectric.buildActivity(QueryActivity.class).setup().get();
        QueryMainFragment main = top(activity, QueryMainFragment.class);
        // The overview's profile request answers 尚未绑定公司.
        assertTrue(toastShows("尚未绑定公司"));
        for (int button : new int[]{R.id.btn_holding_person_fragment_query_main, R.id.btn_relationship_fragment_query_main,
                R.id.btn_equity_penetration_fragment_query_main}) {
            activity.findViewById(button).performClick();
            // With no profile loaded, each chart button leaves the same overview on top instead of
            // opening an image page.
            assertEquals(main, top(activity, QueryMainFragment.class));
        }
    }

    @Test
    public void pagesShowTheServerErrorWhenTheBindingIsUnderReviewAgain() {
        QueryActivity activity = openOverview("13913000108");
        // Rebinds to an unrecorded company after the overview has loaded; the tax page's request
        // then gets the under-review message as a toast.
        bind("某某未收录科技有限公司");
        activity.findViewById(R.id.btn_tax_info_fragment_query_main).performClick();
        top(activity, QueryTaxInfoFragment.class);
        assertTrue(toastShows("公司信息审核中"));
    }
}
