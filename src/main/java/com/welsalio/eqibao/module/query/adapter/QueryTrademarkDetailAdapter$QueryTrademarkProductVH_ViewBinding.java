/*
 * Binds the single product-name text view of a product row holder and clears it on unbind. The
 * constructor looks the view up by id under the row view and fails with an exception if it is
 * missing; unbind nulls the holder reference and the field, and throws if called a second time.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryTrademarkDetailAdapter$QueryTrademarkProductVH_ViewBinding implements Unbinder {
  private QueryTrademarkDetailAdapter.QueryTrademarkProductVH target;

  @UiThread
  public QueryTrademarkDetailAdapter$QueryTrademarkProductVH_ViewBinding(
      QueryTrademarkDetailAdapter.QueryTrademarkProductVH target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_item_trademark_detail_product, "field 'tvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryTrademarkDetailAdapter.QueryTrademarkProductVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
  }
}
