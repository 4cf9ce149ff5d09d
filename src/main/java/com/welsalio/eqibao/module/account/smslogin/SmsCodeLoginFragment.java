/*
 * Handles login by SMS code. The user enters a phone number, requests a code, then submits the
 * phone and the code to the SMS login presenter. Requesting a code sends the phone together with
 * the value SignHasher returns for that phone with a fixed string appended. Once the presenter
 * reports the SMS as sent, a 60-second timer disables the send button and shows the remaining
 * seconds on it until it finishes. A successful login copies the user's fields into UserInfoStore
 * and finishes the hosting activity. The presenter is attached on each resume and detached on
 * destroy, and the timer is cancelled at the same point.
 */
package com.welsalio.eqibao.module.account.smslogin;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.user.model.UserInfo;
import app.user.model.UserPhone;
import app.login.sms.SmsLoginContract;
import app.login.sms.SmsLoginPresenterImpl;
import app.util.SignHasher;
import app.util.TickCallbackTimer;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.account.register.RegisterFragment;

/**
 * 短信验证码登录
 */
public class SmsCodeLoginFragment extends BaseDialogFragment implements SmsLoginContract.SmsLoginView, TickCallbackTimer.TimerListener {

    @BindView(R.id.tb_fragment_sms_login)
    public Toolbar tbFragmentSmsLogin;
    @BindView(R.id.et_account_fragment_index)
    public EditText etAccount;
    @BindView(R.id.et_sms_code_fragment_index)
    public EditText etSmsCode;
    @BindView(R.id.btn_send_code_fragment_sms_login)
    public Button btnSendCode;
    /**
     * 计时框架
     */
    private TickCallbackTimer countDownTimer;
    private SmsLoginContract.SmsLoginPresenter presenter;

    public static SmsCodeLoginFragment newInstance() {
        return new SmsCodeLoginFragment();
    }

    @Override
    public void initView() {
        //绑定onNavigationBackClick方法到返回点击事件
        tbFragmentSmsLogin.setNavigationOnClickListener(this::onNavigationBackClick);
        // The timer runs 60 * 1000 = 60000 ms in total with a 1000 ms interval and reports back to
        // this fragment as its listener.
        countDownTimer = new TickCallbackTimer(60 * 1000, 1000, this);
        new SmsLoginPresenterImpl(this);
    }

    @Override
    public void showLoading() {
        // The guard skips show when the dialog is already visible, for example when requests
        // overlap.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_login;
    }

    @Override
    public void setPresenter(SmsLoginContract.SmsLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String str) {
        ToastHelper.showToast(requireActivity(), str);
    }

    @Override
    public void onSmsSent(UserPhone phone) {
        //发送验证码成功，开始倒计时
        countDownTimer.start();
        //倒计时期间禁用按钮
        btnSendCode.setEnabled(false);
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59400 ms left is shown as 59.
        btnSendCode.setText(String.format("已发送%ss", String.valueOf(millisUntilFinished / 1000)));
    }

    @OnClick({R.id.btn_confirm_fragment_sms_login, R.id.btn_password_login_fragment_sms_login,
            R.id.btn_register_fragment_sms_login, R.id.btn_send_code_fragment_sms_login})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            // Login goes straight to the presenter; unlike sending a code, empty fields are not
            // checked here.
            case R.id.btn_confirm_fragment_sms_login:
                presenter.smsLogin(etAccount.getText().toString(), etSmsCode.getText().toString());
                break;
            case R.id.btn_password_login_fragment_sms_login:
                SmsCodeLoginFragment.this.pop();
                break;
            case R.id.btn_register_fragment_sms_login:
                // start pushes RegisterFragment on top, so this screen stays beneath it.
                start(RegisterFragment.newInstance());
                break;
            case R.id.btn_send_code_fragment_sms_login:
                // An empty phone field only shows an inline error; no request is made and the
                // countdown does not start.
                if (TextUtils.isEmpty(etAccount.getText())) {
                    etAccount.setError("请输入手机号");
                } else {
                    presenter.sendSms(etAccount.getText().toString(), SignHasher.getInstance().hash(etAccount.getText().toString().concat("YOUR_SIGN_SALT")));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
        // Stops the countdown together with the fragment.
        countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        //在这里处理登录成功的逻辑，然后关闭登录页面
        UserInfoStore.getInstance().setPhone(userInfo.getPhone());
        // Every field of the returned user is written to the shared UserInfoStore before the
        // activity closes.
        UserInfoStore.getInstance().setUserId(userInfo.getId());
        UserInfoStore.getInstance().setAvatar(userInfo.getHead());
        UserInfoStore.getInstance().setName(userInfo.getName());
        UserInfoStore.getInstance().setNickName(userInfo.getNickname());
        UserInfoStore.getInstance().setToken(userInfo.getToken());
        UserInfoStore.getInstance().setCode(userInfo.getCode());
        // Finishes the whole hosting activity, not just this fragment.
        requireActivity().finish();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void onTimerFinish() {
        // Enables the button again and replaces the last countdown text with the fixed label.
        btnSendCode.setEnabled(true);
        btnSendCode.setText(R.string.text_send_sms_code);
    }

    /**
     * Toolbar返回事件
     */
    @SuppressWarnings("unused")
    private void onNavigationBackClick(View view) {
        // Same action as the password-login button in onBtnClick.
        SmsCodeLoginFragment.this.pop();
    }
}
