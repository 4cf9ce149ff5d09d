/*
 * Fills the service cost, coupon button, two check boxes, tips and total price fields of the
 * confirm-buy footer holder, and loads the total price format string into it. Views are looked up
 * by id with type checks. The string comes from the resources of the row's own context, so it is
 * already in place when the adapter later formats it with the order price.
 */
package com.welsalio.eqibao.module.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class ConfirmBuyRvAdapter$ConfirmBuyFooterVH_ViewBinding implements Unbinder {
    private ConfirmBuyRvAdapter.ConfirmBuyFooterVH target;

    @UiThread
    public ConfirmBuyRvAdapter$ConfirmBuyFooterVH_ViewBinding(ConfirmBuyRvAdapter.ConfirmBuyFooterVH target, View source) {
        this.target = target;

        target.tvServiceCost = Utils.findRequiredViewAsType(source, R.id.tv_service_cost_item_confirm_buy, "field 'tvServiceCost'", TextView.class);
        target.btnCoupon = Utils.findRequiredViewAsType(source, R.id.btn_coupon_item_confirm_buy, "field 'btnCoupon'", Button.class);
        target.cbIntegral = Utils.findRequiredViewAsType(source, R.id.cb_integral_item_confirm_buy, "field 'cbIntegral'", CheckBox.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_item_confirm_buy, "field 'tvTips'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price_item_confirm_buy, "field 'tvTotalPrice'", TextView.class);
        target.cbTips = Utils.findRequiredViewAsType(source, R.id.cb_tips_item_confirm_buy, "field 'cbTips'", CheckBox.class);

        // The footer view's context supplies the resources, so the string follows that context's
        // current configuration.
        Context context = source.getContext();
        target.totalPrice = context.getResources().getString(R.string.confirm_buy_activity_text_total_price);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmBuyRvAdapter.ConfirmBuyFooterVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the view fields are reset to null; totalPrice keeps its string, since it holds no
        // view reference.
        this.target = null;

        target.tvServiceCost = null;
        target.btnCoupon = null;
        target.cbIntegral = null;
        target.tvTips = null;
        target.tvTotalPrice = null;
        target.cbTips = null;
    }
}
