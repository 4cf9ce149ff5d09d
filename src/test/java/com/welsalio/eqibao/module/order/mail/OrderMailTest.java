/*
 * Robolectric tests of mailing an order's documents, which MineActivity shows for fragment flag
 * 238 from the detail's mail button. openMail opens a paid order's detail through the shared
 * OrderDetailTest helpers, taps the mail button, checks the started intent, and waits for the
 * address to be filled in. The tests check that a tracking number is submitted and later appears
 * in the order's progress popup, and that an empty number is refused.
 */
package com.welsalio.eqibao.module.order.mail;

import static com.welsalio.eqibao.AppTestSupport.texts;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static com.welsalio.eqibao.module.order.detail.OrderDetailTest.click;
import static com.welsalio.eqibao.module.order.detail.OrderDetailTest.openDetail;
import static com.welsalio.eqibao.module.order.detail.OrderDetailTest.progress;
import static com.welsalio.eqibao.module.order.detail.OrderDetailTest.started;
import static com.welsalio.eqibao.module.order.list.MyOrdersTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.net.RetrofitClient;
import app.order.model.ExpressInfo;
import app.util.UserInfoStore;

import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.MineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Mailing an order's documents (its detail's 邮寄资料 → MineActivity flag 238). */
@RunWith(RobolectricTestRunner.class)
public class OrderMailTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
    }

    static MineActivity openMail(String orderId) {
        click(openDetail(orderId), R.id.btn_order_mail_fragment_order_detail);
        // Checks that the mail button starts MineActivity with flag 238 for this order before
        // building it.
        MineActivity mail = started(238, orderId);
        EditText address = mail.findViewById(R.id.et_address_fragment_order_mail);
        // The address field is filled from the server's express info once it loads. An empty field
        // means the page is not ready.
        assertTrue(waitUntil(() -> address.length() > 0, 5000));
        return mail;
    }

    @Test
    public void trackingNumberIsSentForTheOrder() {
        String token = AppTestSupport.loginNewUser("13910400001", "secret1").getToken();
        String id = placeOrder(token, true);
        // The receiver, phone and address to mail to come from the server, so the test reads them
        // directly to compare with the page.
        ExpressInfo to = RetrofitClient.getInstance().getExpressInfo().blockingFirst().getData();
        MineActivity mail = openMail(id);
        // The trailing "||" is the empty tracking-number field after the prefilled receiver, phone
        // and address.
        assertTrue(texts(mail.getWindow().getDecorView()).contains(to.getReceiver() + "|" + to.getPhone() + "|" + to.getAddress() + "||"));

        ((EditText) mail.findViewById(R.id.et_express_num_fragment_order_mail)).setText("SF1234567890");
        click(mail, R.id.btn_submit_fragment_order_mail);

        assertTrue(toastShows("提交成功"));
        assertTrue(mail.isFinishing());
        // After submission the detail's progress popup gains a step with the receiver and tracking
        // number, for example "资料已寄出 <receiver> SF1234567890|".
        assertTrue(progress(openDetail(id)).contains("资料已寄出 " + to.getReceiver() + " SF1234567890|"));
    }

    @Test
    public void emptyTrackingNumberIsRefused() {
        String token = AppTestSupport.loginNewUser("13910400002", "secret1").getToken();
        MineActivity mail = openMail(placeOrder(token, true));

        click(mail, R.id.btn_submit_fragment_order_mail);

        // With the tracking field empty, submit only shows this toast. It is compared with the
        // latest toast exactly.
        assertEquals("请填写单号", ShadowToast.getTextOfLatestToast());
    }
}
