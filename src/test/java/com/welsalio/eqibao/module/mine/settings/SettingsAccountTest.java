/*
 * Robolectric tests of the settings screen reached from the mine tab: changing the password and
 * logging out. Each test logs in a new user, taps the mine tab's settings icon, and builds the
 * MineActivity that tap queued. It then drives the settings, forget-password and login fragments
 * by view id. Results are checked through UserInfoStore's login state, toasts, and the class named
 * by the next started intent. setUp has to run before each test so that every test starts logged
 * out.
 */
package com.welsalio.eqibao.module.mine.settings;

import static com.welsalio.eqibao.AppTestSupport.click;
import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.server;
import static com.welsalio.eqibao.AppTestSupport.startActivity;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.top;
import static com.welsalio.eqibao.AppTestSupport.type;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.account.AccountActivity;
import com.welsalio.eqibao.module.account.forget.ForgetPwFragment;
import com.welsalio.eqibao.module.account.login.LoginFragment;
import com.welsalio.eqibao.module.main.MainActivity;
import com.welsalio.eqibao.module.main.mine.MineFragmentTest;
import com.welsalio.eqibao.module.mine.MineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Mine tab → settings: change the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {

    /**
     * Set by openSettings; later steps look up whichever fragment is on top of this activity,
     * because settings and the password form share it.
     */
    private MineActivity mine;

    @Before
    public void setUp() {
        server();
        // Clears any login a previous test left, so the tabs treat the user as logged out until
        // loginNewUser runs.
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    /** A logged-in user opens the mine tab and taps its settings icon. */
    private SettingsFragment openSettings(String phone) {
        // Every caller passes its own phone number, so each test registers a separate account on
        // the server.
        AppTestSupport.loginNewUser(phone, "secret1");
        MineFragmentTest.openMineTab().btnSettings.performClick();
        // The click only queues an intent under Robolectric, so the activity is built from that
        // intent here.
        mine = startActivity(MineActivity.class, nextStarted());
        return top(mine, SettingsFragment.class);
    }

    @Test
    public void changePasswordFromSettings() {
        SettingsFragment settings = openSettings("13905100001");
        // Tapping edit-password replaces settings with the forget-password form inside the same
        // MineActivity.
        click(settings, R.id.tv_edit_password_fragment_settings);
        ForgetPwFragment forget = top(mine, ForgetPwFragment.class);
        type(forget, R.id.et_phone_fragment_forget_password, "13905100001");
        click(forget, R.id.btn_send_code_fragment_forget_password);
        assertTrue(toastShows("已发送"));
        // The SMS code comes from the test server's record for this phone, since no message is
        // delivered.
        type(forget, R.id.et_sms_code_fragment_forget_password, server().lastSmsCode("13905100001"));
        type(forget, R.id.et_password_fragment_forget_password, "changed1");
        click(forget, R.id.btn_confirm_fragment_forget_password);

        assertTrue(toastShows("修改成功"));
        // Back on settings: log out, then the login screen takes the new password.
        click(top(mine, SettingsFragment.class), R.id.btn_logout_fragment_settings);
        // After logout, MainActivity is built from the intent the logout queued. A shop-cart tap
        // from a logged-out user then starts AccountActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        main.findViewById(R.id.nv_shop_cart).performClick();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, nextStarted()).setup().get();
        // Waits up to 2000 ms for the login fragment to be attached before its fields are typed
        // into.
        waitUntil(() -> account.findFragment(LoginFragment.class) != null, 2000);
        LoginFragment login = account.findFragment(LoginFragment.class);
        type(login, R.id.et_account_fragment_login, "13905100001");
        type(login, R.id.et_password_fragment_login, "changed1");
        click(login, R.id.btn_confirm_fragment_login);
        // A successful login finishes AccountActivity. Finishing within 5000 ms shows that the new
        // password "changed1" was accepted.
        assertTrue(waitUntil(account::isFinishing, 5000));
        assertTrue(UserInfoStore.getInstance().isLoggedIn());
    }

    @Test
    public void logOutAsksForLoginAgain() {
        SettingsFragment settings = openSettings("13905100002");
        click(settings, R.id.btn_logout_fragment_settings);

        assertFalse(UserInfoStore.getInstance().isLoggedIn());
        // Logout both clears the stored login and finishes the settings host.
        assertTrue(mine.isFinishing());
        MainActivity main = startActivity(MainActivity.class, nextStarted());
        main.findViewById(R.id.nv_mine).performClick();
        // With no login, both the mine tab and the shop-cart tab start AccountActivity instead of
        // their own screens.
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.nv_shop_cart).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
