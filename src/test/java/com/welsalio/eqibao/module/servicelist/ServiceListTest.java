/*
 * Robolectric tests that open ServiceListActivity through its ARouter route with a title, a group
 * id and a not_tab flag, after setUp has called AppTestSupport.server() and cleared the user
 * store. Each test then polls until the tab layout or the shown fragment's RecyclerView has
 * filled. It checks the tabs, the selected tab and the row titles, and sometimes the intent
 * started by tapping the last row.
 */
package com.welsalio.eqibao.module.servicelist;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A service group: its sibling groups as tabs, the services or articles of the shown one, and the home's single list. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListTest {

    private ServiceListActivity activity;
    private View last;

    @Before
    public void setUp() {
        AppTestSupport.server();
        // Each test starts from the same user state, whatever an earlier test stored.
        UserInfoStore.getInstance().clear2();
    }

    /** Opens the route as the home and the catalogue do. */
    private void open(String title, String id, boolean notTab) {
        // Navigating with the application context only records a started intent. nextStarted()
        // then hands that intent to buildActivity, so the activity receives the title, id and
        // not_tab extras, and setup() drives it to resumed.
        ARouter.getInstance().build("/app/service_list_activity").withString("title", title).withString("id", id)
                .withBoolean("not_tab", notTab).navigation(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(ServiceListActivity.class, nextStarted()).setup().get();
    }

    /** Titles of the rows the shown page lists, once it has loaded; keeps the last row for a tap. */
    private List<String> shownRows(int titleId) {
        // A one-slot array lets the lambda, which may only capture effectively final locals, pass
        // the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Every poll rescans all fragments, and the last resumed one with a view wins, so
                // with tabs the shown page's list is read.
                if (f.isResumed() && f.getView() != null) list[0] = f.getView().findViewById(R.id.rv_fragment_service_list);
            }
            // Only attached child views count, so the rows read are those laid out, not every
            // adapter item.
            return list[0] != null && list[0].getChildCount() > 0;
        }, 5000));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list[0].getChildCount(); i++) {
            // The title view differs by row type: tv_name_item_service for services and
            // tv_title_item_hot_point for articles.
            rows.add(((TextView) list[0].getChildAt(i).findViewById(titleId)).getText().toString());
        }
        last = list[0].getChildAt(list[0].getChildCount() - 1);
        return rows;
    }

    @Test
    public void groupTabsShowTheCheckedGroupsServices() {
        open("公司变更", "11", false);
        // Group "11" has one sibling, so two tabs appear, and its own tab is the second (index 1),
        // after 公司注册.
        assertTrue(waitUntil(() -> activity.tlServiceList.getTabCount() == 2, 5000));
        assertEquals("公司注册", activity.tlServiceList.getTabAt(0).getText().toString());
        assertEquals(1, activity.tlServiceList.getSelectedTabPosition());
        assertEquals("公司变更", activity.tvTitle.getText().toString());
        assertEquals("[公司地址变更, 公司注销]", shownRows(R.id.tv_name_item_service).toString());

        last.performClick();
        Intent detail = nextStarted();
        assertEquals("com.welsalio.eqibao.module.servicedetail.ServiceDetailsActivity", detail.getComponent().getClassName());
        // The last row, 公司注销, opens the detail screen with service id "48".
        assertEquals("48", detail.getStringExtra("id"));
    }

    @Test
    public void homeGroupShowsOneListOfAllItsServices() {
        open("公司注册", "10", true);
        // With not_tab true the tab layout is hidden as soon as setup returns, before any rows
        // load.
        assertEquals(View.GONE, activity.tlServiceList.getVisibility());
        assertEquals("[有限公司注册, 个体工商户注册]", shownRows(R.id.tv_name_item_service).toString());
    }

    @Test
    public void articleGroupsListArticlesThatOpenTheirPage() {
        open("创业资讯", "30", false);
        assertEquals("[研发费用加计扣除政策解读, 小微企业所得税优惠解读]", shownRows(R.id.tv_title_item_hot_point).toString());
        last.performClick();
        // Only the suffix is checked, so the test does not depend on the page's host.
        assertTrue(nextStarted().getStringExtra("params_url").endsWith("/Wap/Article/article/id/302.html"));
    }

    @Test
    public void unknownGroupShowsTheServerMessage() {
        open("", "999", false);
        assertTrue(toastShows("分类不存在"));
        // An unknown id gets the server's message as a toast, and no tabs are added.
        assertEquals(0, activity.tlServiceList.getTabCount());
    }
}
