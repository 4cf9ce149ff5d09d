/*
 * Connects an OrderUploadAdapter.OrderUploadItemVH to its image view and wires taps on that view
 * to the holder's onAddClick. The view is kept in ivAddView so that unbind can detach the click
 * handler as well as clear the holder's field.
 */
package com.welsalio.eqibao.module.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class OrderUploadAdapter$OrderUploadItemVH_ViewBinding implements Unbinder {
  private OrderUploadAdapter.OrderUploadItemVH target;

  private View ivAddView;

  @UiThread
  public OrderUploadAdapter$OrderUploadItemVH_ViewBinding(
      final OrderUploadAdapter.OrderUploadItemVH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_item_order_upload, "field 'ivAdd' and method 'onAddClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add_item_order_upload, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // The debouncing listener collapses rapid repeated taps, so onAddClick runs once for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUploadAdapter.OrderUploadItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
