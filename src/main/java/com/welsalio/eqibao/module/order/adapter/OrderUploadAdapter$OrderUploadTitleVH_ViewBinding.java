/*
 * Connects an OrderUploadAdapter.OrderUploadTitleVH to the title text view of its row and clears
 * that field on unbind; a second unbind throws.
 */
package com.welsalio.eqibao.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class OrderUploadAdapter$OrderUploadTitleVH_ViewBinding implements Unbinder {
  private OrderUploadAdapter.OrderUploadTitleVH target;

  @UiThread
  public OrderUploadAdapter$OrderUploadTitleVH_ViewBinding(OrderUploadAdapter.OrderUploadTitleVH target,
      View source) {
    this.target = target;

    // The lookup throws if the title layout lacks this id or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cat_name_item_all_service, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUploadAdapter.OrderUploadTitleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
