/*
 * Binds OrderListFragment's RecyclerView field to the view with its id under the given root, and
 * nulls it on unbind. The lookup throws if the view is missing or is not a RecyclerView. A second
 * unbind throws because target is already null.
 */
package com.welsalio.eqibao.module.order.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_order_list, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderList = null;
  }
}
