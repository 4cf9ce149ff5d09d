/*
 * Connects an OrderListAdapter.OrderFooterVH to the pay, cancel, mail and upload buttons of its
 * row, and clears those references on unbind. No click handling is set here; the holder's own
 * constructor attaches it after this binding has filled the button fields.
 */
package com.welsalio.eqibao.module.order.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class OrderListAdapter$OrderFooterVH_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderFooterVH target;

  @UiThread
  public OrderListAdapter$OrderFooterVH_ViewBinding(OrderListAdapter.OrderFooterVH target,
      View source) {
    this.target = target;

    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay_item_order_list, "field 'btnPay'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel_item_order_list, "field 'btnCancel'", Button.class);
    target.btnMail = Utils.findRequiredViewAsType(source, R.id.btn_mail_item_order_list, "field 'btnMail'", Button.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload_item_order_list, "field 'btnUpload'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderFooterVH target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPay = null;
    target.btnCancel = null;
    target.btnMail = null;
    target.btnUpload = null;
  }
}
