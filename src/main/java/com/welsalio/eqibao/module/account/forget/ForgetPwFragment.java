/*
 * Password reset screen: the user enters a phone number, requests an SMS code, then submits the
 * phone, code and new password. The work goes through an AccountPresenter held in a field that
 * setPresenter fills. The presenter is attached on each onResume and detached in onDestroy. A
 * successful code request disables the send button and starts a 60-second countdown whose ticks
 * relabel it. A successful change cancels the timer and leaves the screen, by pop() or by
 * finishing the activity, depending on the needPop argument.
 */
package com.welsalio.eqibao.module.account.forget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.account.edit.AccountContract;
import app.account.edit.AccountPresenterImpl;
import app.util.SignHasher;
import app.util.TickCallbackTimer;
import app.util.ToastHelper;

import com.welsalio.eqibao.R;

public class ForgetPwFragment extends BaseDialogFragment implements AccountContract.AccountView, TickCallbackTimer.TimerListener {

    private static final String argNeedPop = "arg_need_pop";

    private boolean needPop;

    /**
     * needPop decides how the back arrow and a successful change leave the screen: pop() when
     * true, finishing the host activity when false.
     */
    public static ForgetPwFragment newInstance(boolean needPop) {

        Bundle args = new Bundle();
        args.putBoolean(argNeedPop, needPop);
        ForgetPwFragment fragment = new ForgetPwFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tb_fragment_forget_password)
    public Toolbar tbFragmentForgetPassword;
    @BindView(R.id.et_phone_fragment_forget_password)
    public EditText etPhone;
    @BindView(R.id.et_sms_code_fragment_forget_password)
    public EditText etSmsCode;
    @BindView(R.id.et_password_fragment_forget_password)
    public EditText etPassword;
    @BindView(R.id.btn_send_code_fragment_forget_password)
    public Button btnSendCode;
    @BindString(R.string.hint_phone_please)
    public String phonePlease;

    private TickCallbackTimer countDownTimer;
    private AccountContract.AccountPresenter presenter;

    private String phone, password;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pw;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Shows whole seconds left, truncated; for example 59500 ms / 1000 = 59 gives 已发送59s.
        btnSendCode.setText(String.format("已发送%ss",String.valueOf(millisUntilFinished/1000L)));
    }

    @Override
    public void onTimerFinish() {
        btnSendCode.setEnabled(true);
        btnSendCode.setText(R.string.text_send_sms_code);
    }

    @Override
    public void initView() {

        // With no arguments, needPop stays false, so leaving finishes the activity.
        if (getArguments() != null) needPop = getArguments().getBoolean(argNeedPop);

        tbFragmentForgetPassword.setNavigationOnClickListener(this::onNavigationClick);

        // Runs 60000 ms with 1000 ms ticks; it starts only when showResult calls start().
        countDownTimer = new TickCallbackTimer(60000L,1000L, this);

        // The new object is not stored here. The presenter field is assigned only in setPresenter,
        // and the click handlers, onResume and onDestroy all rely on it.
        new AccountPresenterImpl(this);
    }

    private void onNavigationClick(View v) {
        if (needPop) pop();
        else requireActivity().finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void setPresenter(AccountContract.AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String error) {
        ToastHelper.showToast(requireActivity(), error);
    }

    @Override
    public void showResult(String s) {
        // The button stays disabled until onTimerFinish re-enables it, which stops repeat code
        // requests during the countdown.
        phone = s;
        btnSendCode.setEnabled(false);
        countDownTimer.start();
        showMessage("已发送");
    }

    @Override
    public void onModifySuccess() {
        // Cancel first so that no later tick touches the button after the screen has gone.
        if (countDownTimer != null) countDownTimer.cancel();
        if (needPop) pop();
        else requireActivity().finish();
    }

    @OnClick(R.id.btn_send_code_fragment_forget_password)
    public void onSendCodeClick() {
        // An empty phone field shows the hint as a field error and sends nothing.
        if (!TextUtils.isEmpty(etPhone.getText())) {
            // 手机号拼接盐值后签名
            presenter.register(etPhone.getText().toString(),
                    SignHasher.getInstance().hash(etPhone.getText().toString().concat("YOUR_SIGN_SALT")));
        }
        else etPhone.setError(phonePlease);
    }

    @OnClick(R.id.btn_confirm_fragment_forget_password)
    public void onConfirmClick() {
        // Nothing is checked locally; empty fields reach the presenter as empty strings.
        presenter.modifyAccount(etPhone.getText().toString(),etSmsCode.getText().toString(),etPassword.getText().toString());
    }

    @Override
    public void onDestroy() {
        // Cancelled before teardown so that onTimerTick cannot write to the button after the views
        // are released.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
        // Detaches only when attached, pairing with attachView in onResume.
        if (presenter.isViewAttached()) presenter.detachView();
        countDownTimer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }
}
