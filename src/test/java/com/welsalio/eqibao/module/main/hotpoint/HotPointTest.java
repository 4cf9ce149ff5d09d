/*
 * Checks the news tab's paging: ten items on the first load, two more when the list is scrolled to
 * its end, then the end-of-data footer and the article a row opens. title reads a row's headline
 * view.
 */
package com.welsalio.eqibao.module.main.hotpoint;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hot-news tab: ten articles a page, more on reaching the end, a tap opens the article. */
@RunWith(RobolectricTestRunner.class)
public class HotPointTest {

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title_item_hot_point)).getText().toString();
    }

    @Test
    public void newsPagesByTenAndOpensTheTappedArticle() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nv_hot_point).performClick();
        RecyclerView list = main.findViewById(R.id.rv_fragment_hot_point);
        assertTrue(waitUntil(() -> list.getChildCount() > 0, 5000));
        assertEquals("小规模纳税人增值税减免政策延续", title(list.getChildAt(0)));
        // The adapter holds ten items after the first load, even if fewer are laid out as
        // children.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling far past the end asks for the next page; a count of 12 means the second page
        // brought two items.
        list.scrollBy(0, 100000);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 12, 5000));
        // The second scroll brings the new last row into view, and waitUntil with a true condition
        // lets the pending layout run.
        list.scrollBy(0, 100000);
        waitUntil(() -> true, 0);
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals("跨区域涉税事项报告简化", title(last));
        // The footer is the last child of the list's grandparent; after the second page it is
        // visible with the no-more-data text.
        ViewGroup loader = (ViewGroup) list.getParent().getParent();
        TextView footer = (TextView) loader.getChildAt(loader.getChildCount() - 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("没有更多数据了", footer.getText().toString());

        last.performClick();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals("跨区域涉税事项报告简化", next.getStringExtra("params_title"));
        // Only the article path is checked, so the server host is not fixed in the test.
        assertTrue(next.getStringExtra("params_url").endsWith("/Wap/Article/article/id/112.html"));
    }
}
