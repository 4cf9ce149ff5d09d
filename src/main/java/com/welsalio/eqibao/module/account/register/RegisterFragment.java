/*
 * Phone-number registration screen that works in two steps: send an SMS code, then submit that
 * code. The send click hashes the phone text joined with signSalt via SignHasher and passes both
 * values to presenter.register. showPhone records the phone and starts a 60-second countdown that
 * keeps the send button disabled. The next-step click requires a code and a checked agreement box,
 * then calls presenter.sendCode with the recorded phone. onCodeSent stops the countdown and opens
 * SetPasswordFragment with that phone and code. The presenter is attached in onResume; onDestroy
 * detaches it and cancels the timer.
 */
package com.welsalio.eqibao.module.account.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.register.code.RegisterContract;
import app.register.code.RegisterPresenterImpl;
import app.util.SignHasher;
import app.util.TickCallbackTimer;
import app.util.ToastHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.account.setpassword.SetPasswordFragment;

/**
 * 手机号注册界面
 */
public class RegisterFragment extends BaseDialogFragment implements RegisterContract.RegisterView, TickCallbackTimer.TimerListener {
    @BindView(R.id.tb_fragment_register)
    public Toolbar tbFragmentRegister;
    /**
     * Error text for an empty phone field; the binding loads it from resources.
     */
    @BindString(R.string.hint_phone_please)
    public String phonePlease;
    @BindView(R.id.et_phone_fragment_register)
    public AppCompatEditText etPhone;
    @BindView(R.id.et_sms_code_fragment_register)
    public AppCompatEditText etSmsCode;
    /**
     * Disabled while the countdown runs and relabelled on each tick.
     */
    @BindView(R.id.btn_send_code_fragment_register)
    public Button btnSendCode;
    @BindView(R.id.btn_next_step_fragment_register)
    public Button btnNextStep;
    @BindView(R.id.cb_agreement_fragment_register)
    public AppCompatCheckBox cbAgreement;

    /**
     * Code typed by the user, saved at the next-step click and passed on to SetPasswordFragment.
     */
    private String smsCode;
    /**
     * Phone recorded by showPhone; it is null until then. This value, not the current input text,
     * is what sendCode and SetPasswordFragment receive.
     */
    private String phone;

    private RegisterContract.RegisterPresenter presenter;

    /**
     * Appended to the phone text before hashing in onSendCodeClick.
     */
    private static final String signSalt = "YOUR_SIGN_SALT";
    /**
     * Countdown created in initView; onDestroy cancels it and sets it to null.
     */
    private TickCallbackTimer countDownTimer;

    /**
     * 实例化
     * @return RegisterFragment
     */
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        tbFragmentRegister.setNavigationOnClickListener(this::onBackClick);

        // 60000 ms in total with a tick every 1000 ms, which gives about sixty ticks before
        // onTimerFinish.
        countDownTimer = new TickCallbackTimer(60000L, 1000L, this);

        new RegisterPresenterImpl(this);
    }

    /**
     * 回退按钮点击
     * @param view 回退按钮
     */
    private void onBackClick(View view) {
        // Pops back to the previous fragment instead of finishing the activity.
        pop();
    }

    /**
     * 返回根布局id
     * @return id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    /**
     * presenter set
     * @param presenter presenter
     */
    @Override
    public void setPresenter(RegisterContract.RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 加载等待框
     */
    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏等待框
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * toast
     * @param text 内容
     */
    @Override
    public void showMessage(String text) {
        ToastHelper.showToast(requireActivity(), text);
    }

    /**
     * 验证码已发送，记录手机号并开始倒计时
     * @param phone 手机号
     */
    @Override
    public void showPhone(String phone) {
        this.phone = phone;

        // 禁用发送验证码按钮
        btnSendCode.setEnabled(false);
        // The button stays disabled until onTimerFinish enables it again.
        countDownTimer.start();
        showMessage("已发送");
    }

    /**
     * 倒计时
     * @param millisUntilFinished 距离结束毫秒数
     */
    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Integer division truncates: 59500 ms left gives 59 and the label 已发送59s.
        btnSendCode.setText(String.format("已发送%ss", String.valueOf(millisUntilFinished / 1000)));
    }

    /**
     * 计时结束
     */
    @Override
    public void onTimerFinish() {
        // Enables sending again and restores the original label.
        btnSendCode.setEnabled(true);
        btnSendCode.setText(R.string.text_send_sms_code);
    }

    /**
     * 停止倒计时，跳转到设置密码界面
     */
    @Override
    public void onCodeSent() {
        // The countdown is cancelled and its onFinish is then called directly before moving on.
        // The next screen gets the phone from showPhone and the code from onNextStepClick.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        start(SetPasswordFragment.newInstance(phone, smsCode));
    }

    /**
     * 绑定presenter
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
        // The null check covers a destroy that happens before initView has built the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.btn_send_code_fragment_register)
    public void onSendCodeClick() {
        // With an empty phone, only the error is shown. With input 123, the hashed text is 123
        // followed by signSalt, and register receives "123" plus that hash.
        if (!TextUtils.isEmpty(etPhone.getText())) {
            String text = etPhone.getText().toString().concat(signSalt);
            presenter.register(etPhone.getText().toString(),SignHasher.getInstance().hash(text));
        } else {
            etPhone.setError(phonePlease);
        }
    }

    /**
     * 下一步
     */
    @OnClick(R.id.btn_next_step_fragment_register)
    public void onNextStepClick() {
        // Checks run in order: empty code first, then the agreement box. Only when both pass is
        // the code saved and sent with the stored phone.
        if (TextUtils.isEmpty(etSmsCode.getText())) {
            etSmsCode.setError("请输入验证码");
        } else if (!cbAgreement.isChecked()) {
            showMessage("未同意用户协议");
        } else {
            smsCode = etSmsCode.getText().toString();
            presenter.sendCode(phone, smsCode);
        }
    }

    /**
     * 返回登陆
     */
    @OnClick(R.id.btn_go_login_fragment_register)
    public void onLoginClick() {
        pop();
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.btn_agreement_fragment_register)
    public void onAgreementClick() {
        // Opens the /app/web_activity route, passing a local asset page and a title as string
        // extras.
        ARouter.getInstance().build("/app/web_activity")
                .withString("params_url", "file:///android_asset/agreement.html")
                .withString("params_title", "服务协议")
                .navigation();
    }

    /**
     * 包含了该Fragment显示的View
     * @return android.view.View， 或者是 androidx.fragment.app.Fragment
     */
    @Override
    public Object getLifecycleProvider() {
        return this;
    }

}
