/*
 * Binds AllServiceFragment's rvServiceList field to the RecyclerView with id
 * rv_fragment_all_service_list inside the given root view, and clears that field again in unbind.
 */
package com.welsalio.eqibao.module.main.allservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class AllServiceFragment_ViewBinding implements Unbinder {
  private AllServiceFragment target;

  @UiThread
  public AllServiceFragment_ViewBinding(AllServiceFragment target, View source) {
    this.target = target;

    target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_all_service_list, "field 'rvServiceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllServiceFragment target = this.target;
    // Nulling target below makes a second unbind call fail here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceList = null;
  }
}
