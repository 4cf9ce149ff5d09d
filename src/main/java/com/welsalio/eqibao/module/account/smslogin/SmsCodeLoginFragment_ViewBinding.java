/*
 * Binds SmsCodeLoginFragment to its layout. It finds the toolbar, the two input fields and the
 * send button in the given root view and stores them in the fragment's public fields. Clicks on
 * four buttons go to the single onBtnClick, which tells them apart by view id. The four button
 * views are kept so that unbind can remove their listeners and clear every field; unbind works
 * once and throws on a second call.
 */
package com.welsalio.eqibao.module.account.smslogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class SmsCodeLoginFragment_ViewBinding implements Unbinder {
    private SmsCodeLoginFragment target;

    /**
     * These four fields exist only so that unbind can reach the buttons whose listeners it set.
     */
    private View viewSendCode;
    private View viewPasswordLogin;
    private View viewConfirm;
    private View viewRegister;

    @UiThread
    public SmsCodeLoginFragment_ViewBinding(final SmsCodeLoginFragment target, View source) {
        this.target = target;

        View view;
        target.tbFragmentSmsLogin = Utils.findRequiredViewAsType(source, R.id.tb_fragment_sms_login, "field 'tbFragmentSmsLogin'", Toolbar.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account_fragment_index, "field 'etAccount'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code_fragment_index, "field 'etSmsCode'", EditText.class);
        // The send button is both a field and a click source, so the view is looked up once, used
        // for the field and the listener, and cast below.
        view = Utils.findRequiredView(source, R.id.btn_send_code_fragment_sms_login, "field 'btnSendCode' and method 'onBtnClick'");
        // Throws if the view with this id is not a Button.
        target.btnSendCode = Utils.castView(view, R.id.btn_send_code_fragment_sms_login, "field 'btnSendCode'", Button.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on because onBtnClick switches on its id.
                target.onBtnClick(clicked);
            }
        });
        // The remaining three buttons have no field and are looked up only to forward their
        // clicks.
        view = Utils.findRequiredView(source, R.id.btn_password_login_fragment_sms_login, "method 'onBtnClick'");
        viewPasswordLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_sms_login, "method 'onBtnClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register_fragment_sms_login, "method 'onBtnClick'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsCodeLoginFragment target = this.target;
        // target is nulled on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbFragmentSmsLogin = null;
        target.etAccount = null;
        target.etSmsCode = null;
        target.btnSendCode = null;

        // Each listener refers to the fragment, so clearing it and the stored view lets go of the
        // fragment.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewPasswordLogin.setOnClickListener(null);
        viewPasswordLogin = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
