/*
 * Binds the footprint screen's toolbar and list. The constructor finds each required view by id in
 * source, checks its type and stores it in the fragment's public fields, and unbind clears them
 * again. A missing id or a view of the wrong type makes the required lookup throw.
 */
package com.welsalio.eqibao.module.mine.footprint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class FootprintFragment_ViewBinding implements Unbinder {
  private FootprintFragment target;

  @UiThread
  public FootprintFragment_ViewBinding(FootprintFragment target, View source) {
    this.target = target;

    target.tbFragmentFootPrint = Utils.findRequiredViewAsType(source, R.id.tb_fragment_footprint, "field 'tbFragmentFootPrint'", Toolbar.class);
    target.rvFootPrint = Utils.findRequiredViewAsType(source, R.id.rv_fragment_footprint, "field 'rvFootPrint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentFootPrint = null;
    target.rvFootPrint = null;
  }
}
