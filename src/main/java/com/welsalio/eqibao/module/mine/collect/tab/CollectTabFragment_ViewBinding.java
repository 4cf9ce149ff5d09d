/*
 * Connects CollectTabFragment's list field to its layout view and clears it again when unbinding.
 */
package com.welsalio.eqibao.module.mine.collect.tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class CollectTabFragment_ViewBinding implements Unbinder {
  private CollectTabFragment target;

  @UiThread
  public CollectTabFragment_ViewBinding(CollectTabFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.rvCollectTab = Utils.findRequiredViewAsType(source, R.id.rv_fragment_collect_tab, "field 'rvCollectTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectTabFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectTab = null;
  }
}
