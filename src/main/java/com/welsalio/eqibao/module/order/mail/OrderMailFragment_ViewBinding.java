/*
 * Binds OrderMailFragment's toolbar and four text fields to views under the given root, and wires
 * the submit button to onSubmitClick. The click goes through DebouncingOnClickListener, which
 * ignores a click that follows another too closely, so a quick double tap sends one submit. Each
 * lookup throws if its view is missing or has the wrong type. unbind clears the fields, removes
 * the click listener and may run only once.
 */
package com.welsalio.eqibao.module.order.mail;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class OrderMailFragment_ViewBinding implements Unbinder {
  private OrderMailFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View viewSubmit;

  @UiThread public OrderMailFragment_ViewBinding(final OrderMailFragment target, View source) {
    this.target = target;

    target.tbFragmentOrderMail = Utils.findRequiredViewAsType(source, R.id.tb_fragment_order_mail, "field 'tbFragmentOrderMail'", Toolbar.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver_fragment_order_mail, "field 'etReceiver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_fragment_order_mail, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address_fragment_order_mail, "field 'etAddress'", EditText.class);
    target.etExpressNum = Utils.findRequiredViewAsType(source, R.id.et_express_num_fragment_order_mail, "field 'etExpressNum'", EditText.class);
    viewSubmit = Utils.findRequiredView(source, R.id.btn_submit_fragment_order_mail, "method 'onSubmitClick'");
    // The anonymous listener holds the target fragment until unbind clears it.
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    OrderMailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentOrderMail = null;
    target.etReceiver = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etExpressNum = null;

    // Removing the listener drops the button's reference to the fragment held through the
    // anonymous class.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
