package com.welsalio.eqibao.module.order.detail;

import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.net.RetrofitClient;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order detail's customer-service button hands the service phone the server gives to the dialer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceDialTest {

    @Test
    public void customerServiceDialsTheServicePhone() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        String token = AppTestSupport.loginNewUser("13906200001", "secret1").getToken();
        String id = RetrofitClient.getInstance().prepareOrder(token, "1", "1020", "", "0", "", "", "", "", "0")
                .blockingFirst().getData().getOrderId();
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 239)
                .withString("param_order_id", id).navigation(RuntimeEnvironment.getApplication());
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MineActivity detail = Robolectric.buildActivity(MineActivity.class, route).setup().get();
        TextView status = detail.findViewById(R.id.tv_status_fragment_order_detail);
        assertTrue(waitUntil(() -> status.length() > 0, 5000));

        detail.findViewById(R.id.btn_customer_service_fragment_order_detail).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
    }
}
