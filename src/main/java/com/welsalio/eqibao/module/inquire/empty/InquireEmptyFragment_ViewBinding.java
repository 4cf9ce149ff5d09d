/*
 * Sets InquireEmptyFragment's toolbar from the inflated view and nulls it on unbind, so the
 * fragment keeps no view once its views are gone.
 */
package com.welsalio.eqibao.module.inquire.empty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class InquireEmptyFragment_ViewBinding implements Unbinder {
  private InquireEmptyFragment target;

  @UiThread
  public InquireEmptyFragment_ViewBinding(InquireEmptyFragment target, View source) {
    this.target = target;

    target.tbFragmentInquireEmpty = Utils.findRequiredViewAsType(source, R.id.tb_fragment_inquire_empty, "field 'tbFragmentInquireEmpty'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquireEmptyFragment target = this.target;
    // target is cleared right after this check, so a second unbind reaches it and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentInquireEmpty = null;
  }
}
