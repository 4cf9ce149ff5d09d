/*
 * Binds FormInquireFragment's toolbar, title and three input fields, and wires the confirm button
 * to onConfirmClick. unbind nulls those fields and removes the click listener, so the button no
 * longer calls into a fragment whose views are gone.
 */
package com.welsalio.eqibao.module.inquire.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class FormInquireFragment_ViewBinding implements Unbinder {
  private FormInquireFragment target;

  /**
   * Kept only so unbind can remove the listener set on the button.
   */
  private View confirmView;

  @UiThread
  public FormInquireFragment_ViewBinding(final FormInquireFragment target, View source) {
    this.target = target;

    View view;
    target.tbFragmentForm = Utils.findRequiredViewAsType(source, R.id.tb_fragment_form_inquire, "field 'tbFragmentForm'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_form_inquire, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_fragment_form_inquire, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_form_inquire, "field 'etPhone'", EditText.class);
    target.etCorp = Utils.findRequiredViewAsType(source, R.id.et_corp_fragment_form_inquire, "field 'etCorp'", EditText.class);
    // The description names the method, so if the button id is missing the thrown message points
    // at onConfirmClick.
    view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_form_inquire, "method 'onConfirmClick'");
    confirmView = view;
    // DebouncingOnClickListener drops repeated clicks that come in together, so a fast double tap
    // calls onConfirmClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FormInquireFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentForm = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etCorp = null;

    // The listener is removed before the reference is cleared, because once confirmView is null
    // the button can no longer be reached to unhook it.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
