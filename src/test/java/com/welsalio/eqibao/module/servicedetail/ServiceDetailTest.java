/*
 * Opens service detail pages by id through the ARouter route and drives their specs, prices,
 * notes, favourites, cart and checkout against the test server. open builds ServiceDetailsActivity
 * from the started intent and returns the page fragment of the requested type once its title is
 * filled; click and pick are how the tests tap views and choose from wheel pickers. Users are
 * logged in with login only where a test needs it, and a guest's tap on cart, buy now or the
 * calculator is expected to start AccountActivity. Checkout is checked through the
 * ConfirmBuyActivity intent's extras, and the cart through MainActivity's cart tab.
 */
package com.welsalio.eqibao.module.servicedetail;

import static com.welsalio.eqibao.AppTestSupport.find;
import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.startActivity;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.note.NoteDialog;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.account.AccountActivity;
import com.welsalio.eqibao.module.main.MainActivity;
import com.welsalio.eqibao.module.order.confirm.ConfirmBuyActivity;
import com.welsalio.eqibao.module.servicedetail.corpname.CorpNameServiceDetailFragment;
import com.welsalio.eqibao.module.servicedetail.crop.CropServiceDetailFragment;
import com.welsalio.eqibao.module.servicedetail.finance.FinanceServiceDetailFragment;
import com.welsalio.eqibao.module.servicedetail.nonspec.NonSpecServiceDetailFragment;
import com.welsalio.eqibao.module.servicedetail.socialsecurity.SocialSecurityServiceDetailFragment;

import org.jaaksi.pickerview.widget.PickerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

/** Service detail pages: specs and prices, notes, favourites, cart, buy-now and the social-security calculator. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailTest {

    /**
     * Counter behind login: the phone suffix starts at 10000 and rises by one per call, so
     * successive logins use different numbers.
     */
    private static int phone;

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
    }

    private static void login() {
        AppTestSupport.loginNewUser("139088" + (10000 + phone++), "secret1");
    }

    /** Opens a service by its route, as the home, list and search entries do, once its detail has loaded. */
    private static <T extends Fragment & ISupportFragment> T open(String id, Class<T> type, int titleId) {
        ARouter.getInstance().build("/app/service_details_activity").withString("id", id)
                .navigation(RuntimeEnvironment.getApplication());
        // The fragment shown inside the activity depends on the service id.
        ServiceDetailsActivity activity = startActivity(ServiceDetailsActivity.class, nextStarted());
        // The page fragment appears only after the detail loads, so it is looked up repeatedly for
        // up to 3 s.
        assertTrue(waitUntil(() -> SupportHelper.findFragment(activity.getSupportFragmentManager(), type) != null, 3000));
        T page = SupportHelper.findFragment(activity.getSupportFragmentManager(), type);
        // titleId 0 skips the title wait, for an unknown service such as "99" or tests that only
        // need the page's activity.
        if (titleId != 0) assertTrue(waitUntil(() -> ((TextView) page.getView().findViewById(titleId)).length() > 0, 5000));
        return page;
    }

    /** Clicks a view of the page; ButterKnife takes one click per frame, so the frame passes first. */
    private static void click(Fragment page, int id) {
        waitUntil(() -> true, 0);
        page.getView().findViewById(id).performClick();
    }

    /** Turns the first wheel of the picker shown last to {@code label} (null keeps it) and confirms. */
    @SuppressWarnings("unchecked")
    private static void pick(String label) {
        // Pickers open in a dialog, so the latest dialog must be showing before its wheel is read.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        PickerView<Object> wheel = find(root, PickerView.class, null);
        for (int i = 0; label != null && i < wheel.getItemCount(); i++) {
            // Items match by the wheel's display text; with no break, the last matching item wins.
            if (label.contentEquals(wheel.getText(wheel.getItems().get(i)))) wheel.setSelectedPosition(i);
        }
        // Fails with the label as message when no item carried it; a null label skips the check.
        assertTrue(label, label == null || label.contentEquals(wheel.getText(wheel.getSelectedItem())));
        // The confirm button is found by its 确定 text.
        find(root, TextView.class, "确定").performClick();
    }

    private static boolean shownCollected(Button button) {
        // Index 1 of the compound drawables (left, top, right, bottom) is the top icon;
        // ic_action_collect there marks a collected service.
        return shadowOf(button.getCompoundDrawables()[1]).getCreatedFromResId() == R.drawable.ic_action_collect;
    }

    @Test
    public void registrationServicePricesThePickedSpecsAndGoesToCartAndCheckout() {
        login();
        CropServiceDetailFragment page = open("1", CropServiceDetailFragment.class, R.id.tv_name_fragment_corp_service_detail);
        assertEquals("有限公司注册", page.tvName.getText().toString());
        assertEquals("地址由服务商提供时另收地址费", page.tvTips.getText().toString());
        assertEquals("¥1000.00", page.tvPrice.getText().toString());
        // Adding to the cart before choosing specs is refused with 请选择规格.
        click(page, R.id.btn_add_shop_cart_fragment_corp_service_detail);
        assertTrue(toastShows("请选择规格"));

        page.tvTradeCat.performClick();
        pick("贸易类");
        page.tvAddress.performClick();
        // null keeps the address wheel's default, which shows as 北京市北京市.
        pick(null);
        assertEquals("北京市北京市", page.tvAddress.getText().toString());
        // Worked price: ¥1000.00 with no specs, ¥1200.00 once trade category and address are set,
        // then ¥2700.00 with the provider's address, the added 1500.00 being the address fee in
        // the third cost line.
        assertTrue(waitUntil(() -> "¥1200.00".contentEquals(page.tvPrice.getText()), 5000));
        click(page, R.id.rb_provider_address_content_corporate_detail);
        assertTrue(waitUntil(() -> "¥2700.00".contentEquals(page.tvPrice.getText()), 5000));
        assertEquals("地址费:1500.00元", page.costTvList.get(2).getText().toString());

        click(page, R.id.btn_add_shop_cart_fragment_corp_service_detail);
        assertTrue(toastShows("添加成功"));
        assertTrue(waitUntil(() -> "1".contentEquals(page.tvCartNum.getText()), 5000));

        // Buy now goes straight to ConfirmBuyActivity; params_note carries the chosen specs as
        // JSON, including the service id.
        click(page, R.id.btn_buy_now_fragment_corp_service_detail);
        Intent buy = nextStarted();
        assertEquals(ConfirmBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("param_type"));
        assertTrue(buy.getStringExtra("params_note").contains("\"service_id\":\"1\""));
        assertTrue(buy.getStringExtra("param_goods_id").length() > 0);

        // The cart tab of a fresh MainActivity must list the one added item at the priced-up 2700,
        // not the base 1000.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nv_shop_cart).performClick();
        RecyclerView rows = main.findViewById(R.id.rv_fragment_shop_cart);
        assertTrue(waitUntil(() -> rows.getChildCount() == 1, 5000));
        assertEquals("有限公司注册", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name_item_shop_cart)).getText().toString());
        assertEquals("¥2700.00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_price_item_shop_cart)).getText().toString());
    }

    @Test
    public void agencyServicePricesTwoSpecsAndAddsToCart() {
        login();
        FinanceServiceDetailFragment page = open("43", FinanceServiceDetailFragment.class, R.id.tv_name_fragment_finance_service_detail);
        // Service "43" has two spec pickers, taxpayer type and service term; both must be chosen
        // before the cart accepts it.
        assertEquals("纳税人类型", page.tvCatSpec.getText().toString());
        assertEquals("服务期限", page.tvSpec.getText().toString());
        click(page, R.id.btn_add_shop_cart_fragment_finance_service_detail);
        assertTrue(toastShows("请选择规格"));

        page.btnCatSpec.performClick();
        pick("一般纳税人");
        page.btnSpec.performClick();
        pick("12个月");
        // The general-taxpayer, 12-month pair prices at ¥6000.00.
        assertTrue(waitUntil(() -> "¥6000.00".contentEquals(page.tvPrice.getText()), 5000));
        click(page, R.id.btn_add_shop_cart_fragment_finance_service_detail);
        assertTrue(toastShows("添加成功"));
        assertTrue(waitUntil(() -> "1".contentEquals(page.tvCartNum.getText()), 5000));
    }

    @Test
    public void nameCheckSendsTheNamesToCheckoutAfterLogin() {
        // Still a guest here, so buy now starts AccountActivity rather than checkout.
        CorpNameServiceDetailFragment page = open("14", CorpNameServiceDetailFragment.class, R.id.tv_name_fragment_corp_name_service_detail);
        assertEquals("¥99.00", page.tvPrice.getText().toString());
        click(page, R.id.btn_buy_now_fragment_corp_name_service_detail);
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());

        login();
        page.etCorpName.setText("杭州易企科技有限公司");
        page.etBackupName.setText("杭州易企网络有限公司");
        click(page, R.id.btn_buy_now_fragment_corp_name_service_detail);
        Intent buy = nextStarted();
        assertEquals(ConfirmBuyActivity.class.getName(), buy.getComponent().getClassName());
        // Both names typed on the page reach checkout as extras, along with goods id and goods
        // type.
        assertEquals("1014", buy.getStringExtra("param_goods_id"));
        assertEquals("2", buy.getStringExtra("param_goods_type"));
        assertEquals("杭州易企科技有限公司", buy.getStringExtra("param_corp_name"));
        assertEquals("杭州易企网络有限公司", buy.getStringExtra("param_bakup_name"));
    }

    @Test
    public void otherServiceShowsToGuestsAndAsksThemToLogIn() {
        // A guest sees the page; the note button stays hidden on this service, and adding to the
        // cart asks for login.
        NonSpecServiceDetailFragment page = open("25", NonSpecServiceDetailFragment.class, R.id.tv_name_fragment_non_spec_service_detail);
        assertEquals("商标注册", page.tvName.getText().toString());
        assertEquals("¥800.00", page.tvPrice.getText().toString());
        assertEquals("官费按类别计算", page.tvTips.getText().toString());
        assertEquals(View.GONE, page.btnNote.getVisibility());
        click(page, R.id.btn_add_shop_cart_fragment_non_spec_service_detail);
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownServiceShowsTheServerMessage() {
        // Id "99" is unknown; the page still opens and shows the server's 服务不存在 as a toast.
        open("99", NonSpecServiceDetailFragment.class, 0);
        assertTrue(toastShows("服务不存在"));
    }

    @Test
    public void favouriteIsKeptOnTheServerAndCanBeUndone() {
        login();
        NonSpecServiceDetailFragment page = open("20", NonSpecServiceDetailFragment.class, R.id.tv_name_fragment_non_spec_service_detail);
        assertFalse(shownCollected(page.btnCollect));
        page.btnCollect.performClick();
        // Each open reloads the detail, so the later opens show that both the favourite and its
        // undo were stored, not just drawn.
        assertTrue(waitUntil(() -> shownCollected(page.btnCollect), 5000));

        NonSpecServiceDetailFragment again = open("20", NonSpecServiceDetailFragment.class, R.id.tv_name_fragment_non_spec_service_detail);
        assertTrue(shownCollected(again.btnCollect));
        again.btnCollect.performClick();
        assertTrue(waitUntil(() -> !shownCollected(again.btnCollect), 5000));
        assertFalse(shownCollected(open("20", NonSpecServiceDetailFragment.class, R.id.tv_name_fragment_non_spec_service_detail).btnCollect));
    }

    @Test
    public void filledNoteGoesWithCartAndBuyNow() {
        login();
        NonSpecServiceDetailFragment page = open("20", NonSpecServiceDetailFragment.class, R.id.tv_name_fragment_non_spec_service_detail);
        page.btnNote.performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        // The note's radio buttons pick tax type and invoice count; confirm closes the dialog.
        note.findViewById(R.id.rb_tax_type_dialog_invoice_request_note_2).performClick();
        note.findViewById(R.id.rb_invoice_number_dialog_invoice_request_note_2).performClick();
        note.findViewById(R.id.btn_confirm_content_note_dialog).performClick();
        assertFalse(note.isShowing());

        click(page, R.id.btn_add_shop_cart_fragment_non_spec_service_detail);
        assertTrue(toastShows("添加成功"));
        assertTrue(waitUntil(() -> "1".contentEquals(page.tvCartNum.getText()), 5000));
        // Buy now carries the same note JSON with the chosen values, alongside goods id 1020.
        click(page, R.id.btn_buy_now_fragment_non_spec_service_detail);
        Intent buy = nextStarted();
        assertEquals("1020", buy.getStringExtra("param_goods_id"));
        String json = buy.getStringExtra("params_note");
        assertTrue(json, json.contains("\"tax_type\":\"一般纳税人\"") && json.contains("\"invoice_num\":\"50份\""));
    }

    @Test
    public void everyNoteFormOpensAndSerialises() {
        NonSpecServiceDetailFragment page = open("25", NonSpecServiceDetailFragment.class, 0);
        // Note form types exercised; each is shown for service id "9".
        int[] types = {7, 8, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 25, 26, 27, 43, 44};
        for (int type : types) {
            // The callback throws, so any call to it during the loop fails the test.
            NoteDialog note = new NoteDialog(page.requireActivity(), () -> { throw new AssertionError(); });
            note.showNote(type, "9");
            note.show();
            // Every editable field among the touchables gets the same text, so the JSON check can
            // look for it.
            for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
                if (v instanceof EditText) ((EditText) v).setText("杭州易企");
            }
            // Forms with no text field skip the typed-text part of the check.
            boolean typed = ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables().stream().anyMatch(v -> v instanceof EditText);
            String json = note.getJson();
            assertTrue(type + ": " + json, json.contains("\"service_id\":\"9\"") && (!typed || json.contains("杭州易企")));
        }
    }

    @Test
    public void accountOpeningNoteDropsACorpTypeThatWasCleared() {
        NonSpecServiceDetailFragment page = open("25", NonSpecServiceDetailFragment.class, 0);
        NoteDialog note = new NoteDialog(page.requireActivity(), () -> { throw new AssertionError(); });
        note.showNote(25, "9");
        note.show();
        EditText corpType = ShadowDialog.getLatestDialog().findViewById(R.id.et_corp_type_dialog_account_opening_note);
        corpType.setText("有限责任公司");
        String json = note.getJson();
        assertTrue(json, json.contains("\"corp_type\":\"有限责任公司\""));
        // An emptied field serialises as null, not as an empty string.
        corpType.setText("");
        json = note.getJson();
        assertTrue(json, json.contains("\"corp_type\":null"));
    }

    @Test
    public void taxControlNoteSendsTheTypedCompanyTypeAsCorpType() {
        NonSpecServiceDetailFragment page = open("25", NonSpecServiceDetailFragment.class, 0);
        NoteDialog note = new NoteDialog(page.requireActivity(), () -> { throw new AssertionError(); });
        note.showNote(14, "9");
        note.show();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_type_dialog_tax_control_note)).setText("个人独资企业");
        String json = note.getJson();
        assertTrue(json, json.contains("\"corp_type\":\"个人独资企业\"") && json.contains("\"corp_name\":null"));
    }

    @Test
    public void socialSecurityCalculatorShowsEachLineAndTheTotals() {
        SocialSecurityServiceDetailFragment page = open("55", SocialSecurityServiceDetailFragment.class, R.id.tv_name_fragment_social_security_service_detail);
        click(page, R.id.btn_calculator_content_social_security);
        // As a guest, the calculator button starts AccountActivity.
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());

        login();
        click(page, R.id.btn_calculator_content_social_security);
        // With nothing chosen, the calculator asks for a city first.
        assertTrue(toastShows("请选择城市"));
        page.tvCity.performClick();
        pick("北京");
        page.tvPayCat.performClick();
        pick("城镇");
        page.etPayCardinal.setText("10000");
        click(page, R.id.btn_calculator_content_social_security);

        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_content_calculator_result) != null, 5000));
        Dialog result = ShadowDialog.getLatestDialog();
        // Worked totals for a base of 10000: company ¥2750.00 plus employee ¥1050.00 gives 合计
        // 3800.00.
        assertEquals("¥2750.00", ((TextView) result.findViewById(R.id.tv_corp_total_content_calculator_result)).getText().toString());
        assertEquals("¥1050.00", ((TextView) result.findViewById(R.id.tv_employee_total_content_calculator_result)).getText().toString());
        assertEquals("合计:3800.00", ((TextView) result.findViewById(R.id.tv_text_total_content_calculator_result)).getText().toString());
        RecyclerView rows = result.findViewById(R.id.rv_content_calculator_result);
        // Five insurance lines; the wait needs them in the adapter and laid out as rows.
        assertTrue(waitUntil(() -> rows.getAdapter().getItemCount() == 5 && rows.getChildCount() > 0, 3000));
        View pension = rows.getChildAt(0);
        assertEquals("养老保险", ((TextView) pension.findViewById(R.id.tv_title_item_calculator_result)).getText().toString());
        assertEquals("¥1,600.00", ((TextView) pension.findViewById(R.id.tv_corp_value_item_calculator_result)).getText().toString());
        // Unchecking pension removes it from both totals: company 2750 − 1600 = 1150, and employee
        // 1050 falls to 250, so pension's employee share is 800.
        pension.findViewById(R.id.cb_item_calculator_result).performClick();
        assertEquals("¥1150.00", ((TextView) result.findViewById(R.id.tv_corp_total_content_calculator_result)).getText().toString());
        assertEquals("¥250.00", ((TextView) result.findViewById(R.id.tv_employee_total_content_calculator_result)).getText().toString());

        // The page reuses the dialog: a new calculation counts every line again.
        result.dismiss();
        click(page, R.id.btn_calculator_content_social_security);
        // rows is the list of the first dialog, which only works because the page shows that same
        // instance again.
        assertTrue(waitUntil(() -> result.isShowing() && ((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_item_calculator_result)).isChecked(), 5000));
        assertEquals("¥2750.00", ((TextView) result.findViewById(R.id.tv_corp_total_content_calculator_result)).getText().toString());
        assertEquals("¥1050.00", ((TextView) result.findViewById(R.id.tv_employee_total_content_calculator_result)).getText().toString());
    }
}
