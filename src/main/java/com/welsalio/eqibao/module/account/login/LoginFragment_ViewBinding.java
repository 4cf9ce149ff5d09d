/*
 * Connects LoginFragment to its inflated layout. The constructor finds each required view in
 * source by id and stores the typed ones in the fragment's public fields. It then installs
 * listeners that forward clicks and check changes to the fragment's handler methods. The views
 * that carry listeners are also kept in this object's own fields, so that unbind can remove those
 * listeners and drop every reference. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.welsalio.eqibao.module.account.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private LoginFragment target;

  /**
   * This view and the four buttons below are held only so unbind can clear their listeners.
   */
  private View cbVisible;

  private View btnRegister;

  private View btnForgetPassword;

  private View btnFastLogin;

  private View btnConfirm;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tbFragmentLogin = Utils.findRequiredViewAsType(source, R.id.tb_fragment_login, "field 'tbFragmentLogin'", Toolbar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account_fragment_login, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_fragment_login, "field 'etPassword'", EditText.class);
    View view;
    // The single view variable is reused for each listener-bearing view in turn.
    view = Utils.findRequiredView(source, R.id.cb_visible_fragment_login, "method 'onPwVisibleChanged'");
    cbVisible = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam turns the CompoundButton into the CheckBox that onPwVisibleChanged expects.
        // isChecked is not passed on; the handler reads it from the box itself.
        target.onPwVisibleChanged(Utils.castParam(button, "onCheckedChanged", 0, "onPwVisibleChanged", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_fragment_login, "method 'onSignUp'");
    btnRegister = view;
    // All four buttons share onSignUp, which tells them apart by id. DebouncingOnClickListener
    // drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignUp(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password_fragment_login, "method 'onSignUp'");
    btnForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignUp(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fast_login_fragment_login, "method 'onSignUp'");
    btnFastLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignUp(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_login, "method 'onSignUp'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignUp(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // target is nulled just below, so a second unbind ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first; then every listener set in the constructor is removed and
    // its view reference dropped.
    target.tbFragmentLogin = null;
    target.etAccount = null;
    target.etPassword = null;

    ((CompoundButton) cbVisible).setOnCheckedChangeListener(null);
    cbVisible = null;
    btnRegister.setOnClickListener(null);
    btnRegister = null;
    btnForgetPassword.setOnClickListener(null);
    btnForgetPassword = null;
    btnFastLogin.setOnClickListener(null);
    btnFastLogin = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
