/*
 * Opens the main activity on the services tab and checks what its list cells route to. cell finds
 * a laid-out child by the text of its first child view, and tap clicks it and returns the intent
 * that click starts, failing if there is none. A group cell starts the service list with the
 * group's title and id, while a service cell starts the service detail with only its id.
 */
package com.welsalio.eqibao.module.main.allservice;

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

/** The all-services tab: groups as headers over their sub-groups and services; a tap opens a list or a detail. */
@RunWith(RobolectricTestRunner.class)
public class AllServiceTest {

    /**
     * Searches only the children already laid out, so an off-screen cell fails with an
     * AssertionError naming the text.
     */
    private static View cell(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            if (text.contentEquals(((TextView) ((ViewGroup) cell).getChildAt(0)).getText())) return cell;
        }
        throw new AssertionError("no cell " + text);
    }

    private static Intent tap(View cell) {
        cell.performClick();
        Intent next = nextStarted();
        assertNotNull(next);
        return next;
    }

    @Test
    public void categoriesOpenAGroupListOrAServiceDetail() {
        // The same state as the other main-screen tests: test server, no user, privacy agreed.
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nv_service).performClick();
        RecyclerView list = main.findViewById(R.id.rv_fragment_all_service_list);
        assertTrue(waitUntil(() -> list.getChildCount() > 0, 5000));
        // The first cell is a group header.
        assertEquals("工商服务", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());

        Intent group = tap(cell(list, "公司变更"));
        // The class is compared by its name string, so the test does not reference the service
        // list class.
        assertEquals("com.welsalio.eqibao.module.servicelist.ServiceListActivity", group.getComponent().getClassName());
        assertEquals("公司变更 11", group.getStringExtra("title") + " " + group.getStringExtra("id"));

        Intent detail = tap(cell(list, "公司核名"));
        assertEquals("com.welsalio.eqibao.module.servicedetail.ServiceDetailsActivity", detail.getComponent().getClassName());
        assertEquals("14", detail.getStringExtra("id"));
    }
}
