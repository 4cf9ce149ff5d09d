/*
 * Tests search as opened through its ARouter route, reading every list through chips. openSearch
 * builds SearchActivity from the started intent and gives popular keywords time to load; search
 * types a keyword, taps search and waits for the result list; back taps the result page's toolbar
 * arrow to return to the keyword page. The tests cover a guest opening a result's detail, a
 * logged-in user's history and its clearing, and a keyword with no match.
 */
package com.welsalio.eqibao.module.search;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UserInfoStore;
import app.widget.PlaceholderDrawable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search from the home bar: keyword chips, results, a result's detail, the user's history and the empty result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Replaced on each openSearch call, so view and chips always read the latest activity.
     */
    private SearchActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
    }

    private void openSearch() {
        ARouter.getInstance().build("/app/search_activity").navigation(RuntimeEnvironment.getApplication());
        // The intent the route started is built into a real, set-up activity.
        activity = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        // Not asserted: the wait only gives popular keywords up to 5 s to load.
        waitUntil(() -> chips(R.id.rv_discover_fragment_search).size() > 0, 5000);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** Texts of the rows a list shows. */
    private List<String> chips(int listId) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = view(listId);
        // A list missing from the current layout yields an empty list instead of failing, e.g. the
        // result list before any search.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Result rows keep their text in tv_name_item_service; keyword chips in the discover
            // and history lists use tv_item_search_index.
            texts.add(((TextView) list.getChildAt(i).findViewById(listId == R.id.rv_result_fragment_search_result
                    ? R.id.tv_name_item_service : R.id.tv_item_search_index)).getText().toString());
        }
        return texts;
    }

    private void search(String keyword) {
        ((EditText) view(R.id.et_search_fragment_search)).setText(keyword);
        view(R.id.btn_search_fragment_search).performClick();
        // The result list only exists once the result page shows, so its presence marks the
        // switch.
        assertTrue(waitUntil(() -> view(R.id.rv_result_fragment_search_result) != null, 3000));
    }

    /** The result page's toolbar back arrow. */
    private void back() {
        Toolbar bar = view(R.id.tb_search_fragment_search_result);
        // The arrow is the toolbar's ImageButton child; every ImageButton found is clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
    }

    @Test
    public void guestPicksAPopularKeywordAndOpensAResult() {
        openSearch();
        List<String> popular = chips(R.id.rv_discover_fragment_search);
        assertTrue(popular.toString(), popular.containsAll(Arrays.asList("公司注册", "代理记账")));
        RecyclerView discover = view(R.id.rv_discover_fragment_search);
        // The row index equals the keyword's index in popular, since chips read the rows in child
        // order.
        discover.getChildAt(popular.indexOf("代理记账")).findViewById(R.id.tv_item_search_index).performClick();
        assertEquals("代理记账", ((EditText) view(R.id.et_search_fragment_search)).getText().toString());

        search("代理记账");
        // Exactly one result, named like the keyword.
        assertTrue(waitUntil(() -> "[代理记账]".equals(chips(R.id.rv_result_fragment_search_result).toString()), 5000));
        ((RecyclerView) view(R.id.rv_result_fragment_search_result)).getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals("com.welsalio.eqibao.module.servicedetail.ServiceDetailsActivity", detail.getComponent().getClassName());
        // The detail intent carries the service id as a string extra.
        assertEquals("43", detail.getStringExtra("id"));
    }

    @Test
    public void userSearchIsKeptInHistoryUntilCleared() {
        AppTestSupport.loginNewUser("13906100001", "secret1");
        openSearch();
        // A new user starts with no history.
        assertEquals("[]", chips(R.id.rv_history_fragment_search).toString());
        search("商标");
        assertTrue(waitUntil(() -> chips(R.id.rv_result_fragment_search_result).contains("商标注册"), 5000));
        back();
        // After going back, the searched keyword is the single history entry.
        assertTrue(waitUntil(() -> "[商标]".equals(chips(R.id.rv_history_fragment_search).toString()), 5000));

        view(R.id.btn_delete_fragment_search).performClick();
        assertTrue(waitUntil(() -> chips(R.id.rv_history_fragment_search).isEmpty(), 5000));
        // Reopening the page shows the clearing outlasts this activity.
        openSearch();
        assertEquals("[]", chips(R.id.rv_history_fragment_search).toString());
    }

    @Test
    public void noMatchShowsTheEmptyPageAndAnEmptyKeywordIsRefused() {
        openSearch();
        search("量子计算");
        RecyclerView results = view(R.id.rv_result_fragment_search_result);
        // An empty result shows as a PlaceholderDrawable background on the list, with no rows.
        assertTrue(waitUntil(() -> results.getBackground() instanceof PlaceholderDrawable, 5000));
        assertEquals(0, results.getChildCount());

        ((EditText) view(R.id.et_search_fragment_search_result)).setText("");
        view(R.id.btn_search_fragment_search_result).performClick();
        assertTrue(toastShows("请输入搜索内容"));
    }
}
