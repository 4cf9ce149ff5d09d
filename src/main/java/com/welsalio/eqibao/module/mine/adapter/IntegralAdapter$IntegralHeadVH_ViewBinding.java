/*
 * Finds the current-value text view of the points header by id and stores it in the header holder,
 * then clears it on unbind. The required lookup fails at construction if the id is missing or the
 * view is not a TextView.
 */
package com.welsalio.eqibao.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class IntegralAdapter$IntegralHeadVH_ViewBinding implements Unbinder {
  private IntegralAdapter.IntegralHeadVH target;

  @UiThread
  public IntegralAdapter$IntegralHeadVH_ViewBinding(IntegralAdapter.IntegralHeadVH target,
      View source) {
    this.target = target;

    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.tv_current_value_fragment_integral, "field 'tvCurrentValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAdapter.IntegralHeadVH target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentValue = null;
  }
}
