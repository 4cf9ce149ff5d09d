/*
 * Finds the title, time and value text views of a points record row by id and stores them in the
 * row holder, then clears them on unbind. The required lookup fails at construction if any id is
 * missing or the view found is not a TextView.
 */
package com.welsalio.eqibao.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class IntegralAdapter$IntegralVH_ViewBinding implements Unbinder {
  private IntegralAdapter.IntegralVH target;

  @UiThread
  public IntegralAdapter$IntegralVH_ViewBinding(IntegralAdapter.IntegralVH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_integral, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_integral, "field 'tvTime'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value_item_integral, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAdapter.IntegralVH target = this.target;
    // Unbinding is allowed once. A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvValue = null;
  }
}
