/*
 * Connects CouponFragment's toolbar and coupon list fields to their layout views and clears both
 * when unbinding. The constructor must run on the UI thread because it looks up views in the
 * inflated layout.
 */
package com.welsalio.eqibao.module.mine.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type, so
    // a layout change fails at bind time instead of later.
    target.tbFragmentCoupon = Utils.findRequiredViewAsType(source, R.id.tb_fragment_coupon, "field 'tbFragmentCoupon'", Toolbar.class);
    target.rvFragmentCoupon = Utils.findRequiredViewAsType(source, R.id.rv_fragment_coupon, "field 'rvFragmentCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Unbinding twice throws IllegalStateException because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it stops holding views after unbinding.
    target.tbFragmentCoupon = null;
    target.rvFragmentCoupon = null;
  }
}
