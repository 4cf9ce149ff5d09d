/*
 * Connects ForgetPwFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it, then wires the send-code and confirm buttons to
 * the fragment's click methods through debouncing listeners and loads the phone hint string.
 * unbind reverses this by clearing the view fields and both listeners; a second call throws.
 */
package com.welsalio.eqibao.module.account.forget;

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

public class ForgetPwFragment_ViewBinding implements Unbinder {
  private ForgetPwFragment target;

  private View sendCodeView;
  private View confirmView;

  @UiThread
  public ForgetPwFragment_ViewBinding(final ForgetPwFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing or the view has another type, so
    // layout edits must keep these ids and types.
    target.tbFragmentForgetPassword = Utils.findRequiredViewAsType(source, R.id.tb_fragment_forget_password, "field 'tbFragmentForgetPassword'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_forget_password, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code_fragment_forget_password, "field 'etSmsCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_fragment_forget_password, "field 'etPassword'", EditText.class);
    // The send button backs both a field and a click method, so one lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_send_code_fragment_forget_password, "field 'btnSendCode' and method 'onSendCodeClick'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code_fragment_forget_password, "field 'btnSendCode'", Button.class);
    // Kept so unbind can remove the listener; the confirm button has no fragment field, so
    // confirmView is its only reference.
    sendCodeView = view;
    // Ignores a click that follows another too quickly, so a double tap makes only one call to
    // onSendCodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_forget_password, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });

    // Resolved once at bind time from the layout's context, and unbind leaves this string in
    // place.
    target.phonePlease = source.getContext().getResources().getString(R.string.hint_phone_please);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwFragment target = this.target;
    // target acts as the bound flag: it is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentForgetPassword = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.etPassword = null;
    target.btnSendCode = null;

    // Removing the listeners cuts the link from the views back to the fragment.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
