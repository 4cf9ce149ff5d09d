/*
 * Wires the five TextViews of a legal-case row holder to the views with matching ids under the row
 * view, and releases them on unbind. Each id is looked up under the given source view and stored
 * in the matching public holder field. unbind clears the stored holder first, then each field, and
 * rejects a second call.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryLegalActionAdapter$QueryLegalActionVH_ViewBinding implements Unbinder {
  private QueryLegalActionAdapter.QueryLegalActionVH target;

  @UiThread
  public QueryLegalActionAdapter$QueryLegalActionVH_ViewBinding(QueryLegalActionAdapter.QueryLegalActionVH target,
      View source) {
    this.target = target;

    target.tvCaseName = Utils.findRequiredViewAsType(source, R.id.tv_case_name_item_legal_action, "field 'tvCaseName'", TextView.class);
    target.tvCaseReason = Utils.findRequiredViewAsType(source, R.id.tv_case_reason_item_legal_action, "field 'tvCaseReason'", TextView.class);
    target.tvCasePart = Utils.findRequiredViewAsType(source, R.id.tv_case_part_item_legal_action, "field 'tvCasePart'", TextView.class);
    target.tvCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num_item_legal_action, "field 'tvCaseNum'", TextView.class);
    // This view's id follows a different pattern from the other four, so any rename in the layout
    // must match it exactly or the lookup throws.
    target.tvCaseDate = Utils.findRequiredViewAsType(source, R.id.tv_case_date_legal_action, "field 'tvCaseDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryLegalActionAdapter.QueryLegalActionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a second unbind throw at the check above.
    this.target = null;

    target.tvCaseName = null;
    target.tvCaseReason = null;
    target.tvCasePart = null;
    target.tvCaseNum = null;
    target.tvCaseDate = null;
  }
}
