/*
 * Wires one ImageView and four TextViews of a trademark row holder to the views with matching ids
 * under the row view, and clears them on unbind. Each lookup checks both that the view exists and
 * that it has the requested type, and throws otherwise. unbind releases the holder reference
 * before nulling the fields and throws if the holder was already released.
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

public class QueryTrademarkAdapter$TrademarkVH_ViewBinding implements Unbinder {
  private QueryTrademarkAdapter.TrademarkVH target;

  @UiThread
  public QueryTrademarkAdapter$TrademarkVH_ViewBinding(QueryTrademarkAdapter.TrademarkVH target, View source) {
    this.target = target;

    // The image view is looked up as ImageView, unlike the TextViews, so the layout must keep that
    // id on an ImageView or this lookup throws.
    target.ivTrademark = Utils.findRequiredViewAsType(source, R.id.iv_trademark_item_trademark_info, "field 'ivTrademark'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_trademark_info, "field 'tvName'", TextView.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date_item_trademark_info, "field 'tvRegisterDate'", TextView.class);
    target.tvRegisterNum = Utils.findRequiredViewAsType(source, R.id.tv_register_num_item_trademark_info, "field 'tvRegisterNum'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_international_cate_item_trademark_info, "field 'tvCate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryTrademarkAdapter.TrademarkVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, a repeated unbind fails fast at the check above.
    this.target = null;

    target.ivTrademark = null;
    target.tvName = null;
    target.tvRegisterDate = null;
    target.tvRegisterNum = null;
    target.tvCate = null;
  }
}
