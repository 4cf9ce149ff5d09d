/*
 * Wires the four TextViews of a holding-company row holder to the views with matching ids under
 * the row view, and clears them again later. The constructor looks up each id under the source
 * view and stores the result in the matching public holder field. unbind drops the holder
 * reference first and then nulls each field.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class HoldingCorpAdapter$HoldingCorpVH_ViewBinding implements Unbinder {
  private HoldingCorpAdapter.HoldingCorpVH target;

  @UiThread
  public HoldingCorpAdapter$HoldingCorpVH_ViewBinding(HoldingCorpAdapter.HoldingCorpVH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_query_holding_corp, "field 'tvName'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent_item_query_holding_corp, "field 'tvPercent'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path_item_query_holding_corp, "field 'tvPath'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record_item_query_holding_corp, "field 'tvRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldingCorpAdapter.HoldingCorpVH target = this.target;
    // Because target is set to null just below, a second unbind call lands here and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPercent = null;
    target.tvPath = null;
    target.tvRecord = null;
  }
}
