/*
 * Connects RegisterFragment to its layout. Required views are looked up in source by id, and the
 * typed ones are assigned to the fragment's fields. Debounced click listeners forward to the
 * fragment's four click handlers. The send-code and next-step buttons are stored on the fragment
 * and also kept here for their listeners; the go-login and agreement buttons are kept only here.
 * The phone hint string is read from source's resources last. unbind clears the fragment's view
 * fields and all listeners, and throws if called again.
 */
package com.welsalio.eqibao.module.account.register;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is checked to reject a second unbind.
   */
  private RegisterFragment target;

  /**
   * These four views are held only so unbind can remove their click listeners.
   */
  private View btnSendCode;

  private View btnNextStep;

  private View btnGoLogin;

  private View btnAgreement;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    target.tbFragmentRegister = Utils.findRequiredViewAsType(source, R.id.tb_fragment_register, "field 'tbFragmentRegister'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_register, "field 'etPhone'", AppCompatEditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code_fragment_register, "field 'etSmsCode'", AppCompatEditText.class);
    View view;
    // A single lookup serves both the field and the handler. castView then checks that the view is
    // a Button, and the quoted text names both in any error.
    view = Utils.findRequiredView(source, R.id.btn_send_code_fragment_register, "field 'btnSendCode' and method 'onSendCodeClick'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code_fragment_register, "field 'btnSendCode'", Button.class);
    btnSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendCodeClick();
      }
    });
    // Same pattern as the send button: the view is stored on the fragment and here, and clicks go
    // to onNextStepClick.
    view = Utils.findRequiredView(source, R.id.btn_next_step_fragment_register, "field 'btnNextStep' and method 'onNextStepClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step_fragment_register, "field 'btnNextStep'", Button.class);
    btnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextStepClick();
      }
    });
    // The agreement box is bound only as a field, with no listener; its checked state is read at
    // the next-step click.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement_fragment_register, "field 'cbAgreement'", AppCompatCheckBox.class);
    // The go-login and agreement buttons have no fragment field; they exist here only to carry
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_go_login_fragment_register, "method 'onLoginClick'");
    btnGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agreement_fragment_register, "method 'onAgreementClick'");
    btnAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAgreementClick();
      }
    });
    // The hint string is resolved through the inflated view's context resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.phonePlease = res.getString(R.string.hint_phone_please);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // target is nulled just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields on the fragment are nulled before the listeners are detached.
    target.tbFragmentRegister = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.btnSendCode = null;
    target.btnNextStep = null;
    target.cbAgreement = null;

    // Each listener set in the constructor is removed before the view reference is dropped.
    btnSendCode.setOnClickListener(null);
    btnSendCode = null;
    btnNextStep.setOnClickListener(null);
    btnNextStep = null;
    btnGoLogin.setOnClickListener(null);
    btnGoLogin = null;
    btnAgreement.setOnClickListener(null);
    btnAgreement = null;
  }
}
