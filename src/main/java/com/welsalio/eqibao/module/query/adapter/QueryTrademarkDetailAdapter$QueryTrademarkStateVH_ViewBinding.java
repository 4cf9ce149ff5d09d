/*
 * Binds the title and time text views of a status row holder and clears them on unbind. The
 * constructor looks both up by id under the row view, and a missing id stops construction with an
 * exception naming the field. unbind may run once; it nulls the stored holder first, so a repeated
 * call throws.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryTrademarkDetailAdapter$QueryTrademarkStateVH_ViewBinding implements Unbinder {
  private QueryTrademarkDetailAdapter.QueryTrademarkStateVH target;

  @UiThread
  public QueryTrademarkDetailAdapter$QueryTrademarkStateVH_ViewBinding(
      QueryTrademarkDetailAdapter.QueryTrademarkStateVH target, View source) {
    this.target = target;

    target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_trademark_detail_state, "field 'tvStateTitle'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_trademark_detail_state, "field 'tvStateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryTrademarkDetailAdapter.QueryTrademarkStateVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStateTitle = null;
    target.tvStateTime = null;
  }
}
