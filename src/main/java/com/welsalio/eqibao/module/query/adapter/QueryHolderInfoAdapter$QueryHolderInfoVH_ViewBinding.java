/*
 * Fills the four TextViews of a shareholder-info row holder with the views that have matching ids
 * under the row view, and nulls them again on unbind. A missing or wrongly typed view makes the
 * constructor throw, with the field description in the message. unbind may be called only once per
 * binding.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryHolderInfoAdapter$QueryHolderInfoVH_ViewBinding implements Unbinder {
  private QueryHolderInfoAdapter.QueryHolderInfoVH target;

  @UiThread
  public QueryHolderInfoAdapter$QueryHolderInfoVH_ViewBinding(QueryHolderInfoAdapter.QueryHolderInfoVH target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_holder_info, "field 'tvName'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent_item_holder_info, "field 'tvPercent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_item_holder_info, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_item_holder_info, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryHolderInfoAdapter.QueryHolderInfoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the exception above instead
    // of nulling an already cleared holder.
    this.target = null;

    target.tvName = null;
    target.tvPercent = null;
    target.tvAmount = null;
    target.tvDate = null;
  }
}
