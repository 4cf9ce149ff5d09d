/*
 * Fills the image, name and price fields of one goods row in the confirm-buy list, and clears them
 * again on unbind.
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

public class ConfirmBuyRvAdapter$ConfirmBuyItemVH_ViewBinding implements Unbinder {
    private ConfirmBuyRvAdapter.ConfirmBuyItemVH target;

    @UiThread
    public ConfirmBuyRvAdapter$ConfirmBuyItemVH_ViewBinding(ConfirmBuyRvAdapter.ConfirmBuyItemVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or names a view of another
        // type, so a layout change fails as soon as the row is bound.
        target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item_confirm_buy, "field 'ivItem'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_confirm_buy, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_item_confirm_buy, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmBuyRvAdapter.ConfirmBuyItemVH target = this.target;
        // Unbinding twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItem = null;
        target.tvName = null;
        target.tvPrice = null;
    }
}
