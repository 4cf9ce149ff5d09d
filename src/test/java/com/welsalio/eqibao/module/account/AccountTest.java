/*
 * Tests the account flows. Each starts with a guest on MainActivity who taps the cart tab and
 * lands on AccountActivity's LoginFragment. setUp starts the test server, clears the stored user
 * and records privacy as agreed. registerUser creates an account on the server and logs straight
 * out again, so the phone is known while the app stays a guest. Each test uses its own phone
 * number, and SMS codes are read back from the server with lastSmsCode instead of being known in
 * advance.
 */
package com.welsalio.eqibao.module.account;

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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.account.forget.ForgetPwFragment;
import com.welsalio.eqibao.module.account.login.LoginFragment;
import com.welsalio.eqibao.module.account.register.RegisterFragment;
import com.welsalio.eqibao.module.account.setpassword.SetPasswordFragment;
import com.welsalio.eqibao.module.account.smslogin.SmsCodeLoginFragment;
import com.welsalio.eqibao.module.main.MainActivity;
import com.welsalio.eqibao.module.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with a password or an SMS code, register, reset the password: from the main screen's login gate. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The password of every user made by registerUser. forgottenPasswordIsReplaced expects it to
     * stop working after the reset.
     */
    private static final String PWD = "secret1";

    private MainActivity main;
    private AccountActivity account;

    @Before
    public void setUp() {
        // Called for its side effect here; tests call it again only to read the codes the server
        // issued.
        server();
        // Every test begins logged out, which openLogin needs: the cart tap opens the login screen
        // only for a guest.
        UserInfoStore.getInstance().clear2();
        // Set before openLogin builds MainActivity.
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    /**
     * Logs a new user in through AppTestSupport and then clears the session, leaving a registered
     * phone and a logged-out app.
     */
    private static void registerUser(String phone) {
        AppTestSupport.loginNewUser(phone, PWD);
        UserInfoStore.getInstance().clear2();
    }

    /** A guest taps the cart tab of the main screen, which opens the login screen. */
    private LoginFragment openLogin() {
        // Kept in a field so a test can check the bottom navigation after the account screen has
        // closed.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nv_shop_cart).performClick();
        // The intent started by the cart tap is turned into a running AccountActivity.
        account = startActivity(AccountActivity.class, nextStarted());
        return top(account, LoginFragment.class);
    }

    /**
     * Types both fields, then taps confirm. Tests pass wrong or empty values to reach each
     * validation path.
     */
    private void logIn(LoginFragment login, String phone, String password) {
        type(login, R.id.et_account_fragment_login, phone);
        type(login, R.id.et_password_fragment_login, password);
        click(login, R.id.btn_confirm_fragment_login);
    }

    @Test
    public void passwordLoginOpensCartAndMine() {
        registerUser("13905000001");
        logIn(openLogin(), "13905000001", PWD);

        // Waits up to 5000 ms for the login answer to close the account screen.
        assertTrue(waitUntil(account::isFinishing, 5000));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13905000001", UserInfoStore.getInstance().getPhone());
        BottomNavigationView nav = main.findViewById(R.id.nv_activity_main);
        main.findViewById(R.id.nv_shop_cart).performClick();
        // The condition is never true, so this simply waits the full 100 ms for the tab change to
        // settle.
        waitUntil(() -> false, 100);
        assertEquals(R.id.nv_shop_cart, nav.getSelectedItemId());
        main.findViewById(R.id.nv_mine).performClick();
        waitUntil(() -> false, 100);
        assertEquals(R.id.nv_mine, nav.getSelectedItemId());
        // No activity is started, so a logged-in user reaches the cart and mine tabs without being
        // sent back to login.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void passwordLoginChecksFieldsAndPassword() {
        registerUser("13905000002");
        LoginFragment login = openLogin();
        // With both fields empty only the phone error shows; the password error appears once a
        // phone is typed. This shows the phone is checked first.
        click(login, R.id.btn_confirm_fragment_login);
        assertEquals("请输入手机号", String.valueOf(login.etAccount.getError()));
        type(login, R.id.et_account_fragment_login, "13905000002");
        click(login, R.id.btn_confirm_fragment_login);
        assertEquals("请输入密码", String.valueOf(login.etPassword.getError()));

        // A wrong password shows the server's message, and the account screen stays open with
        // nobody logged in.
        logIn(login, "13905000002", "wrong-password");
        assertTrue(toastShows("账号或密码错误"));
        assertFalse(account.isFinishing());
        assertFalse(UserInfoStore.getInstance().isLoggedIn());
    }

    @Test
    public void smsCodeLogin() {
        registerUser("13905000003");
        // The quick-login button replaces the password form with the SMS-code form.
        click(openLogin(), R.id.btn_fast_login_fragment_login);
        SmsCodeLoginFragment sms = top(account, SmsCodeLoginFragment.class);
        type(sms, R.id.et_account_fragment_index, "13905000003");
        click(sms, R.id.btn_send_code_fragment_sms_login);
        assertTrue(toastShows("已发送"));
        // Once a code is sent, the send button is disabled.
        assertFalse(sms.btnSendCode.isEnabled());

        // The code is read back from the server for this phone, so the test never has to know it.
        type(sms, R.id.et_sms_code_fragment_index, server().lastSmsCode("13905000003"));
        click(sms, R.id.btn_confirm_fragment_sms_login);
        assertTrue(waitUntil(account::isFinishing, 5000));
        assertEquals("13905000003", UserInfoStore.getInstance().getPhone());
        assertTrue(UserInfoStore.getInstance().isLoggedIn());
    }

    @Test
    public void smsCodeLoginRejectsUnknownPhoneAndWrongCode() {
        registerUser("13905000004");
        click(openLogin(), R.id.btn_fast_login_fragment_login);
        SmsCodeLoginFragment sms = top(account, SmsCodeLoginFragment.class);
        // With no phone typed, only a field error shows.
        click(sms, R.id.btn_send_code_fragment_sms_login);
        assertEquals("请输入手机号", String.valueOf(sms.etAccount.getError()));

        // The server refuses an unregistered phone, and the send button stays enabled so the user
        // can try again.
        type(sms, R.id.et_account_fragment_index, "13905000099");
        click(sms, R.id.btn_send_code_fragment_sms_login);
        assertTrue(toastShows("该手机号未注册"));
        assertTrue(sms.btnSendCode.isEnabled());

        type(sms, R.id.et_account_fragment_index, "13905000004");
        click(sms, R.id.btn_send_code_fragment_sms_login);
        assertTrue(toastShows("已发送"));
        // A registered phone with a wrong code is refused, and the user stays logged out.
        type(sms, R.id.et_sms_code_fragment_index, "wrong");
        click(sms, R.id.btn_confirm_fragment_sms_login);
        assertTrue(toastShows("验证码错误或已过期"));
        assertFalse(UserInfoStore.getInstance().isLoggedIn());
    }

    /** Login → 注册: phone and SMS code, then the password; the new phone then logs in with it. */
    private RegisterFragment sendRegisterCode(String phone) {
        // Each call builds a fresh MainActivity and AccountActivity, replacing main and account.
        click(openLogin(), R.id.btn_register_fragment_login);
        RegisterFragment reg = top(account, RegisterFragment.class);
        type(reg, R.id.et_phone_fragment_register, phone);
        click(reg, R.id.btn_send_code_fragment_register);
        assertTrue(toastShows("已发送"));
        // The code is typed but not submitted; callers choose the agreement and next-step actions.
        type(reg, R.id.et_sms_code_fragment_register, server().lastSmsCode(phone));
        return reg;
    }

    @Test
    public void registerThenLogInWithNewPassword() {
        RegisterFragment reg = sendRegisterCode("13905000005");
        click(reg, R.id.cb_agreement_fragment_register);
        click(reg, R.id.btn_next_step_fragment_register);
        SetPasswordFragment set = top(account, SetPasswordFragment.class);
        type(set, R.id.et_password_fragment_set_password, "newpass5");
        type(set, R.id.et_again_password_fragment_set_password, "newpass5");
        click(set, R.id.btn_confirm_fragment_set_password);

        // After the password is set, the login form is on top again, and the new password must
        // work there.
        logIn(top(account, LoginFragment.class), "13905000005", "newpass5");
        assertTrue(waitUntil(account::isFinishing, 5000));
        assertEquals("13905000005", UserInfoStore.getInstance().getPhone());
    }

    @Test
    public void registerChecksCodeAgreementAndPasswords() {
        RegisterFragment reg = sendRegisterCode("13905000006");
        // With the code typed but the agreement unticked, the next step is refused with a toast.
        click(reg, R.id.btn_next_step_fragment_register);
        assertTrue(toastShows("未同意用户协议"));
        // The agreement link opens WebActivity with the bundled agreement page in "params_url".
        click(reg, R.id.btn_agreement_fragment_register);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/agreement.html", web.getStringExtra("params_url"));
        type(reg, R.id.et_sms_code_fragment_register, "");
        // The agreement is still unticked here, yet the code error shows, so an empty code is
        // checked before the agreement.
        click(reg, R.id.btn_next_step_fragment_register);
        assertEquals("请输入验证码", String.valueOf(reg.etSmsCode.getError()));
        type(reg, R.id.et_sms_code_fragment_register, "wrong");
        // Now the agreement is ticked, and a wrong code is refused with the server's message.
        click(reg, R.id.cb_agreement_fragment_register);
        click(reg, R.id.btn_next_step_fragment_register);
        assertTrue(toastShows("验证码错误或已过期"));

        type(reg, R.id.et_sms_code_fragment_register, server().lastSmsCode("13905000006"));
        click(reg, R.id.btn_next_step_fragment_register);
        SetPasswordFragment set = top(account, SetPasswordFragment.class);
        type(set, R.id.et_password_fragment_set_password, "newpass6");
        // Two different passwords are refused before their length is looked at.
        type(set, R.id.et_again_password_fragment_set_password, "other66");
        click(set, R.id.btn_confirm_fragment_set_password);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // "123" matches in both fields but has fewer than six characters, so it is refused and the
        // password step stays resumed.
        type(set, R.id.et_password_fragment_set_password, "123");
        type(set, R.id.et_again_password_fragment_set_password, "123");
        click(set, R.id.btn_confirm_fragment_set_password);
        assertTrue(toastShows("密码至少6位"));
        assertTrue(set.isResumed());
    }

    @Test
    public void registeredPhoneCannotRegisterAgain() {
        // The code is still sent for a registered phone; only the next step is refused.
        registerUser("13905000007");
        RegisterFragment reg = sendRegisterCode("13905000007");
        click(reg, R.id.cb_agreement_fragment_register);
        click(reg, R.id.btn_next_step_fragment_register);
        assertTrue(toastShows("该手机号已注册"));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        registerUser("13905000008");
        click(openLogin(), R.id.btn_forget_password_fragment_login);
        ForgetPwFragment forget = top(account, ForgetPwFragment.class);
        click(forget, R.id.btn_send_code_fragment_forget_password);
        // An empty phone shows the fragment's own phonePlease text as the field error.
        assertEquals(forget.phonePlease, String.valueOf(forget.etPhone.getError()));
        type(forget, R.id.et_phone_fragment_forget_password, "13905000008");
        click(forget, R.id.btn_send_code_fragment_forget_password);
        assertTrue(toastShows("已发送"));
        assertFalse(forget.btnSendCode.isEnabled());
        // A wrong code with a new password is refused, and the old password stays in force.
        type(forget, R.id.et_sms_code_fragment_forget_password, "wrong");
        type(forget, R.id.et_password_fragment_forget_password, "changed8");
        click(forget, R.id.btn_confirm_fragment_forget_password);
        assertTrue(toastShows("验证码错误或已过期"));

        type(forget, R.id.et_sms_code_fragment_forget_password, server().lastSmsCode("13905000008"));
        click(forget, R.id.btn_confirm_fragment_forget_password);
        // After a successful change, the login form is back on top. The old password now fails and
        // the new one logs in.
        assertTrue(toastShows("修改成功"));
        LoginFragment login = top(account, LoginFragment.class);
        logIn(login, "13905000008", PWD);
        assertTrue(toastShows("账号或密码错误"));
        logIn(login, "13905000008", "changed8");
        assertTrue(waitUntil(account::isFinishing, 5000));
        assertTrue(UserInfoStore.getInstance().isLoggedIn());
    }
}
