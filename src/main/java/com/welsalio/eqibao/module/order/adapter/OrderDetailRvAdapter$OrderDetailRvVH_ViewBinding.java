/*
 * Fills the image, name, description and price fields of one order-detail row and releases them on
 * unbind. Every view is required: a missing id or a view of the wrong type throws while the row is
 * being bound, and the error message names the field.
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

public class OrderDetailRvAdapter$OrderDetailRvVH_ViewBinding implements Unbinder {
    private OrderDetailRvAdapter.OrderDetailRvVH target;

    @UiThread
    public OrderDetailRvAdapter$OrderDetailRvVH_ViewBinding(OrderDetailRvAdapter.OrderDetailRvVH target, View source) {
        this.target = target;

        target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_mid_item_order_detail, "field 'ivItem'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_order_detail, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_order_detail, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_item_order_detail, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailRvAdapter.OrderDetailRvVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of running a second
        // time.
        this.target = null;

        target.ivItem = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvPrice = null;
    }
}
