package com.welsalio.eqibao.module.main.hotpoint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

/**
 * Binds HotPointFragment's rvFragmentHotPoint to the RecyclerView with id rv_fragment_hot_point in
 * the root view; unbind clears it.
 */
public class HotPointFragment_ViewBinding implements Unbinder {
  private HotPointFragment target;

  @UiThread
  public HotPointFragment_ViewBinding(HotPointFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or of another type.
    target.rvFragmentHotPoint = Utils.findRequiredViewAsType(source, R.id.rv_fragment_hot_point, "field 'rvFragmentHotPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotPointFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentHotPoint = null;
  }
}
