/*
 * Connects an OrderListAdapter.OrderBodyVH to the views of its inflated row and later disconnects
 * it. The constructor looks up the goods image and the three goods text views by id and stores
 * them in the holder's fields. unbind clears those fields once and refuses a second call.
 */
package com.welsalio.eqibao.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class OrderListAdapter$OrderBodyVH_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderBodyVH target;

  @UiThread
  public OrderListAdapter$OrderBodyVH_ViewBinding(OrderListAdapter.OrderBodyVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is of another class, and
    // the quoted string names the field in that message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_mid_item_order_list, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_order_list, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_order_list, "field 'tvGoodsDesc'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_item_order_list, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderBodyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
    target.tvGoodsPrice = null;
  }
}
