/*
 * Connects an inflated layout to TrademarkInquireDetailFragment by filling its toolbar and list
 * fields; unbind nulls both fields again.
 */
package com.welsalio.eqibao.module.inquire.trademark.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class TrademarkInquireDetailFragment_ViewBinding implements Unbinder {
  private TrademarkInquireDetailFragment target;

  @UiThread
  public TrademarkInquireDetailFragment_ViewBinding(TrademarkInquireDetailFragment target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or holds a different view type.
    target.tbDetail = Utils.findRequiredViewAsType(source, R.id.tb_fragment_trademark_inquire_detail, "field 'tbDetail'", Toolbar.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_fragment_trademark_inquire_detail, "field 'rvDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrademarkInquireDetailFragment target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbDetail = null;
    target.rvDetail = null;
  }
}
