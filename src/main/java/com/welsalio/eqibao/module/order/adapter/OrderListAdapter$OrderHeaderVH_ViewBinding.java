/*
 * Connects an OrderListAdapter.OrderHeaderVH to the order number and status text views of its row,
 * and clears both fields on unbind.
 */
package com.welsalio.eqibao.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class OrderListAdapter$OrderHeaderVH_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderHeaderVH target;

  @UiThread
  public OrderListAdapter$OrderHeaderVH_ViewBinding(OrderListAdapter.OrderHeaderVH target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not a TextView, so the header layout
    // must contain both ids.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num_item_order_list, "field 'tvOrderNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_item_order_list, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderHeaderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvStatus = null;
  }
}
