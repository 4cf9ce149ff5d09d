/*
 * Binds the integral screen's toolbar and record list. The constructor finds each required view by
 * id, checks its type and assigns it to the fragment's public fields, and unbind nulls them. A
 * missing or mistyped view makes construction throw.
 */
package com.welsalio.eqibao.module.mine.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class IntegralFragment_ViewBinding implements Unbinder {
  private IntegralFragment target;

  @UiThread
  public IntegralFragment_ViewBinding(IntegralFragment target, View source) {
    this.target = target;

    target.tbFragmentIntegral = Utils.findRequiredViewAsType(source, R.id.tb_fragment_integral, "field 'tbFragmentIntegral'", Toolbar.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record_fragment_integral, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralFragment target = this.target;
    // The first unbind nulls target, so a repeated unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentIntegral = null;
    target.rvRecord = null;
  }
}
