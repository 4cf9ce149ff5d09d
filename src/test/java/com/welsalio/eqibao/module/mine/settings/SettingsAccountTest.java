package com.welsalio.eqibao.module.mine.settings;

import static com.welsalio.eqibao.AppTestSupport.server;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.account.AccountActivity;
import com.welsalio.eqibao.module.account.forget.ForgetPwFragment;
import com.welsalio.eqibao.module.account.login.LoginFragment;
import com.welsalio.eqibao.module.main.MainActivity;
import com.welsalio.eqibao.module.main.mine.MineFragment;
import com.welsalio.eqibao.module.mine.MineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportHelper;

/** Mine tab → settings: change the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {

    private MineActivity mine;

    @Before
    public void setUp() throws Exception {
        // ButterKnife drops clicks until its posted re-enable runs; a test that ended before it ran leaves it off.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    private static Intent nextStarted() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 2000);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A logged-in user opens the mine tab and taps its settings icon. */
    private SettingsFragment openSettings(String phone) {
        AppTestSupport.loginNewUser(phone, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nv_mine).performClick();
        waitUntil(() -> false, 100);
        main.findFragment(MineFragment.class).btnSettings.performClick();
        Intent intent = nextStarted();
        assertEquals(MineActivity.class.getName(), intent.getComponent().getClassName());
        mine = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        return top(SettingsFragment.class);
    }

    private <T extends Fragment> T top(Class<T> type) {
        assertTrue(type.getSimpleName(), waitUntil(() -> {
            Object f = SupportHelper.getTopFragment(mine.getSupportFragmentManager());
            return type.isInstance(f) && ((Fragment) f).isResumed();
        }, 3000));
        return type.cast(SupportHelper.getTopFragment(mine.getSupportFragmentManager()));
    }

    private static void click(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.requireView().findViewById(id)).setText(text);
    }

    @Test
    public void changePasswordFromSettings() {
        SettingsFragment settings = openSettings("13905100001");
        click(settings, R.id.tv_edit_password_fragment_settings);
        ForgetPwFragment forget = top(ForgetPwFragment.class);
        type(forget, R.id.et_phone_fragment_forget_password, "13905100001");
        click(forget, R.id.btn_send_code_fragment_forget_password);
        assertTrue(waitUntil(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()), 5000));
        type(forget, R.id.et_sms_code_fragment_forget_password, server().lastSmsCode("13905100001"));
        type(forget, R.id.et_password_fragment_forget_password, "changed1");
        click(forget, R.id.btn_confirm_fragment_forget_password);

        assertTrue(waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Back on settings: log out, then the login screen takes the new password.
        click(top(SettingsFragment.class), R.id.btn_logout_fragment_settings);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        main.findViewById(R.id.nv_shop_cart).performClick();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, nextStarted()).setup().get();
        waitUntil(() -> account.findFragment(LoginFragment.class) != null, 2000);
        LoginFragment login = account.findFragment(LoginFragment.class);
        type(login, R.id.et_account_fragment_login, "13905100001");
        type(login, R.id.et_password_fragment_login, "changed1");
        click(login, R.id.btn_confirm_fragment_login);
        assertTrue(waitUntil(account::isFinishing, 5000));
        assertTrue(UserInfoStore.getInstance().isLoggedIn());
    }

    @Test
    public void logOutAsksForLoginAgain() {
        SettingsFragment settings = openSettings("13905100002");
        click(settings, R.id.btn_logout_fragment_settings);

        assertFalse(UserInfoStore.getInstance().isLoggedIn());
        assertTrue(mine.isFinishing());
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.nv_mine).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.nv_shop_cart).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
