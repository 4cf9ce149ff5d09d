/*
 * Wires the four TextViews of a change-record row holder to the views with matching ids under the
 * row view, and clears them on unbind. Each lookup passes a field description, which ButterKnife
 * uses in its error when a required view is missing or has the wrong type. Unbinding clears the
 * stored holder before nulling the fields.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryChangeRecordAdapter$ChangeRecordVH_ViewBinding implements Unbinder {
  private QueryChangeRecordAdapter.ChangeRecordVH target;

  @UiThread
  public QueryChangeRecordAdapter$ChangeRecordVH_ViewBinding(QueryChangeRecordAdapter.ChangeRecordVH target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_item_changed_record, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_item_changed_record, "field 'tvDate'", TextView.class);
    target.tvBefore = Utils.findRequiredViewAsType(source, R.id.tv_before_item_changed_record, "field 'tvBefore'", TextView.class);
    target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after_item_changed_record, "field 'tvAfter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryChangeRecordAdapter.ChangeRecordVH target = this.target;
    // target is set to null right after this check, so only the first unbind clears the fields and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvDate = null;
    target.tvBefore = null;
    target.tvAfter = null;
  }
}
