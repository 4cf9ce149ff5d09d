/*
 * Fills the eleven view fields of the trademark info row holder from its row view and empties them
 * again on unbind. The constructor looks up each view by resource id under the given row view and
 * stores it straight into the holder's public field, so it must run before the adapter writes data
 * into those fields. unbind may be called once: it drops the stored holder and nulls every field,
 * and a second call throws.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryTrademarkDetailAdapter$QueryTrademarkDetailInfoVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private QueryTrademarkDetailAdapter.QueryTrademarkDetailInfoVH target;

  @UiThread
  public QueryTrademarkDetailAdapter$QueryTrademarkDetailInfoVH_ViewBinding(
      QueryTrademarkDetailAdapter.QueryTrademarkDetailInfoVH target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted text when the id is
    // absent from the row view or is not of the given type, so a layout change that drops or
    // retypes one of these ids breaks construction.
    target.ivTrademark = Utils.findRequiredViewAsType(source, R.id.iv_fragment_trademark_detail, "field 'ivTrademark'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_trademark_detail, "field 'tvName'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date_fragment_trademark_detail, "field 'tvApplyDate'", TextView.class);
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num_fragment_trademark_detail, "field 'tvApplyNum'", TextView.class);
    target.tvInternationalCate = Utils.findRequiredViewAsType(source, R.id.tv_international_cate_fragment_trademark_detail, "field 'tvInternationalCate'", TextView.class);
    target.tvTrademarkType = Utils.findRequiredViewAsType(source, R.id.tv_trademark_type_fragment_trademark_detail, "field 'tvTrademarkType'", TextView.class);
    target.tvTrademarkStatus = Utils.findRequiredViewAsType(source, R.id.tv_trademark_status_fragment_trademark_detail, "field 'tvTrademarkStatus'", TextView.class);
    target.tvLimitedDate = Utils.findRequiredViewAsType(source, R.id.tv_limited_date_fragment_trademark_detail, "field 'tvLimitedDate'", TextView.class);
    target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person_fragment_trademark_detail, "field 'tvApplyPerson'", TextView.class);
    target.tvApplyAddress = Utils.findRequiredViewAsType(source, R.id.tv_apply_address_person_fragment_trademark_detail, "field 'tvApplyAddress'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent_fragment_trademark_detail, "field 'tvAgent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryTrademarkDetailAdapter.QueryTrademarkDetailInfoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrademark = null;
    target.tvName = null;
    target.tvApplyDate = null;
    target.tvApplyNum = null;
    target.tvInternationalCate = null;
    target.tvTrademarkType = null;
    target.tvTrademarkStatus = null;
    target.tvLimitedDate = null;
    target.tvApplyPerson = null;
    target.tvApplyAddress = null;
    target.tvAgent = null;
  }
}
