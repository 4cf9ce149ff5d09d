/*
 * Tests the company-trading screen. It is opened through the "/app/corp_activity" route with a
 * fragment_flag: 0 for the buy list, 1 for the sell form, and 2 for one company's detail by
 * corp_id. open follows a route and starts the resulting activity, pick drives a wheel picker
 * dialog, and shownCollected reads which favourite icon is drawn. The tests cover region pickers
 * and filters narrowing the list, the detail page with favourite and buy, server error messages,
 * and submitting a sale form. The tall h1600dp screen lets more list rows be laid out at once.
 */
package com.welsalio.eqibao.module.corp;

import static com.welsalio.eqibao.AppTestSupport.find;
import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.shown;
import static com.welsalio.eqibao.AppTestSupport.startActivity;
import static com.welsalio.eqibao.AppTestSupport.texts;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.top;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.corp.buy.CorpBuyFragment;
import com.welsalio.eqibao.module.corp.buydetail.CorpBuyDetailFragment;
import com.welsalio.eqibao.module.corp.sell.CorpSellFragment;

import org.jaaksi.pickerview.widget.PickerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Companies for sale: browse with filters, view, favourite and buy one, list one's own (home 收购 / 出售). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CorpTest {

    @Before
    public void setUp() {
        // Every test starts with the test server running, no user stored, and privacy recorded as
        // agreed.
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    /** Follows an ARouter route as its caller does and starts the activity it opens. */
    public static <A extends FragmentActivity> A open(Class<A> type, Postcard route) {
        // The route is followed with the application context, and the intent it starts is built
        // into a running activity.
        route.navigation(RuntimeEnvironment.getApplication());
        return startActivity(type, nextStarted());
    }

    /** The home screen's 收购 (0) and 出售 (1) buttons, and the favourites' company rows (2). */
    static Postcard corpRoute(int flag) {
        // Callers add corp_id to flag 2 to pick the company shown.
        return ARouter.getInstance().build("/app/corp_activity").withInt("fragment_flag", flag);
    }

    /** Turns the wheel of the picker dialog shown last to the option labelled {@code label} and confirms. */
    @SuppressWarnings("unchecked")
    static void pick(String label) {
        // A one-element array lets the lambda record the decor view it is looking at. Because
        // anyMatch stops at the first match, it ends up holding the first showing dialog, in shown
        // order, that contains a PickerView.
        View[] root = new View[1];
        assertTrue(waitUntil(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> root[0] = d.getWindow().getDecorView()).anyMatch(v -> find(v, PickerView.class, null) != null), 5000));
        PickerView<Object> wheel = find(root[0], PickerView.class, null);
        // Every item is scanned, and each match is selected in turn, so with repeated labels the
        // last match wins. The assertion below fails with the label if none matched.
        for (int i = 0; i < wheel.getItemCount(); i++) {
            if (label.contentEquals(wheel.getText(wheel.getItems().get(i)))) wheel.setSelectedPosition(i);
        }
        assertTrue(label, label.contentEquals(wheel.getText(wheel.getSelectedItem())));
        // The dialog's "确定" text view confirms the wheel's choice.
        find(root[0], TextView.class, "确定").performClick();
    }

    static boolean shownCollected(CorpBuyDetailFragment detail, int drawable) {
        // Index 1 of the compound drawables is the top drawable. It is compared by the resource id
        // it was created from, which tells the favourited icon from the default one.
        return shadowOf(detail.btnCollect.getCompoundDrawables()[1]).getCreatedFromResId() == drawable;
    }

    @Test
    public void browseFollowsRegionAndFilterPicks() {
        CorpBuyFragment buy = top(open(CorpActivity.class, corpRoute(0)), CorpBuyFragment.class);
        View list = buy.rvFragmentCorpBuy;
        assertTrue(waitUntil(() -> texts(list).contains("北京某某科技有限公司") && texts(list).contains("广州某某科技有限公司"), 5000));
        // Tapping city before any province only shows a message; the one-second wait below proves
        // nothing replaces it.
        shown(buy.tvCity).performClick();
        // The message stays: no request for a city list without a province answers over it.
        waitUntil(() -> false, 1000);
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());

        shown(buy.tvProvince).performClick();
        pick("广东省");
        // Choosing a province reloads the list with that province's companies only.
        assertTrue(waitUntil(() -> !texts(list).contains("北京某某科技有限公司") && texts(list).contains("深圳某某信息服务有限公司"), 5000));
        assertEquals("广东省", buy.tvProvince.getText().toString());

        shown(buy.tvCity).performClick();
        pick("广州市");
        assertTrue(waitUntil(() -> !texts(list).contains("深圳某某信息服务有限公司"), 5000));
        // The trailing "|" makes each name match a whole text rather than the start of a longer
        // one.
        assertTrue(texts(list).contains("广州某某文化传播有限公司|") && texts(list).contains("广州某某科技有限公司|"));

        shown(buy.tvArea).performClick();
        pick("越秀区");
        assertTrue(waitUntil(() -> !texts(list).contains("广州某某文化传播有限公司"), 5000));
        // Choosing a district leaves one company, whose row text continues with its date.
        assertTrue(texts(list).contains("广州某某科技有限公司|2023-07-15|"));

        shown(buy.tvFilter).performClick();
        // The filter options appear in the newest popup window, whose content view holds the
        // option views and the confirm button.
        View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(waitUntil(() -> texts(filters).contains("公司类型|科技类|贸易类|"), 5000));
        find(filters, TextView.class, "贸易类").performClick();
        filters.findViewById(R.id.btn_confirm_corp_buy_filter).performClick();
        // Confirming 贸易类 removes the tech company from the list.
        assertTrue(waitUntil(() -> !texts(list).contains("广州某某科技有限公司"), 5000));
    }

    @Test
    public void uncheckingAFilterKeepsTheOtherGroupsPick() {
        CorpBuyFragment buy = top(open(CorpActivity.class, corpRoute(0)), CorpBuyFragment.class);
        shown(buy.tvFilter).performClick();
        View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(waitUntil(() -> texts(filters).contains("纳税类型|小规模纳税人|一般纳税人|"), 5000));
        // The same tech option is clicked twice, on and then off, with the tax option between.
        // Only the tech pick may be undone, and the other group's pick must survive.
        for (String option : new String[]{"科技类", "一般纳税人", "科技类"}) {
            find(filters, CheckBox.class, option).performClick();
            waitUntil(() -> false, 300); // ButterKnife takes the next click, and the options are drawn again
        }
        assertFalse(find(filters, CheckBox.class, "科技类").isChecked());
        assertTrue(find(filters, CheckBox.class, "一般纳税人").isChecked());
    }

    @Test
    public void viewFavouriteAndBuyCompany() {
        AppTestSupport.loginNewUser("13961100001", "secret1");
        CorpActivity corp = open(CorpActivity.class, corpRoute(0));
        CorpBuyFragment buy = top(corp, CorpBuyFragment.class);
        assertTrue(waitUntil(() -> texts(buy.rvFragmentCorpBuy).contains("北京某某科技有限公司"), 5000));
        buy.rvFragmentCorpBuy.getChildAt(1).performClick(); // row 0 is the count

        CorpBuyDetailFragment detail = top(corp, CorpBuyDetailFragment.class);
        assertTrue(waitUntil(() -> "北京某某科技有限公司".contentEquals(detail.tvName.getText()), 5000));
        assertEquals("¥58000", detail.tvPrice.getText().toString());
        // The value fields fill in later than the name, so the first one is awaited on its own.
        assertTrue(waitUntil(() -> "500万人民币".contentEquals(detail.tvValueArr[0].getText()), 3000));
        // A company not yet favourited shows the default icon.
        assertTrue(shownCollected(detail, R.drawable.ic_action_collect_default));

        detail.btnCollect.performClick();
        assertTrue(waitUntil(() -> shownCollected(detail, R.drawable.ic_action_collect), 5000));

        detail.getView().findViewById(R.id.btn_buy_now_fragment_corp_buy_detail).performClick();
        Intent buyIntent = nextStarted();
        assertEquals("com.welsalio.eqibao.module.order.confirm.ConfirmBuyActivity", buyIntent.getComponent().getClassName());
        assertEquals("301", buyIntent.getStringExtra("param_goods_id"));
        assertEquals("1", buyIntent.getStringExtra("param_goods_type"));

        // Opened again the way the favourites list opens it, the company shows as favourited.
        CorpBuyDetailFragment reopened = top(open(CorpActivity.class, corpRoute(2).withString("corp_id", "301")), CorpBuyDetailFragment.class);
        assertTrue(waitUntil(() -> reopened.tvName.length() > 0, 5000));
        assertTrue(shownCollected(reopened, R.drawable.ic_action_collect));
        reopened.btnCollect.performClick();
        // Tapping again unfavourites it, and the default icon returns.
        assertTrue(waitUntil(() -> shownCollected(reopened, R.drawable.ic_action_collect_default), 5000));
    }

    @Test
    public void detailErrorsShowServerMessage() {
        // An unknown id shows the server's message as a toast.
        open(CorpActivity.class, corpRoute(2).withString("corp_id", "999"));
        assertTrue(toastShows("公司不存在"));

        CorpBuyDetailFragment detail = top(open(CorpActivity.class, corpRoute(2).withString("corp_id", "302")), CorpBuyDetailFragment.class);
        assertTrue(waitUntil(() -> detail.tvName.length() > 0, 5000));
        detail.btnCollect.performClick();
        // A guest's favourite tap shows the server's login message, and the icon stays default.
        assertTrue(toastShows("尚未登录"));
        assertTrue(shownCollected(detail, R.drawable.ic_action_collect_default));
    }

    @Test
    public void listOwnCompanyForSale() {
        AppTestSupport.loginNewUser("13961100002", "secret1");
        CorpActivity corp = open(CorpActivity.class, corpRoute(1));
        CorpSellFragment sell = top(corp, CorpSellFragment.class);
        View form = sell.getView();
        ((TextView) form.findViewById(R.id.et_corp_name_fragment_corp_sell)).setText("杭州某某网络有限公司");
        sell.etLp.setText("张三");
        assertEquals("杭州某某网络有限公司", sell.tvLicenseName.getText().toString());

        sell.tvRcTime.performClick();
        // Picking a year fills the founding date with a full date in that year, and the
        // registration-time field shows the same date.
        pick("2019年");
        assertTrue(sell.tvLicenseFoundDate.getText().toString().matches("2019-\\d\\d-\\d\\d"));
        assertEquals(sell.tvLicenseFoundDate.getText().toString(), sell.tvRcTime.getText().toString());

        sell.etPhone.setText("13961100002");
        form.findViewById(R.id.btn_submit_fragment_corp_sell).performClick();
        // Without a price the form is refused, and the screen stays open.
        assertTrue(toastShows("请输入出售价格"));
        assertFalse(corp.isFinishing());

        sell.etPrice.setText("50000");
        form.findViewById(R.id.btn_submit_fragment_corp_sell).performClick();
        // A complete form closes the screen and shows the success toast.
        assertTrue(waitUntil(corp::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
