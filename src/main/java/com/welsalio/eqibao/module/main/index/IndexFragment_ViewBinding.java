package com.welsalio.eqibao.module.main.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

/**
 * Binds IndexFragment's rvIndex to rv_fragment_index and sets a click listener on
 * btn_float_fragment_index that calls onFloatBtnClick. unbind clears the field, removes the
 * listener and drops the held button.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * The button is kept so that unbind can remove its listener.
   */
  private View viewFloatBtn;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rv_fragment_index, "field 'rvIndex'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_float_fragment_index, "method 'onFloatBtnClick'");
    viewFloatBtn = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIndex = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer holds it.
    viewFloatBtn.setOnClickListener(null);
    viewFloatBtn = null;
  }
}
