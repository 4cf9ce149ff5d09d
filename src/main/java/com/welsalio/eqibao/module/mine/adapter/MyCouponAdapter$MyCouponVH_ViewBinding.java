/*
 * Looks up the coupon row's image view and two text views in the inflated row and stores them in
 * the holder's fields; unbind sets those fields back to null. A binding can be unbound only once,
 * because unbind clears its target.
 */
package com.welsalio.eqibao.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class MyCouponAdapter$MyCouponVH_ViewBinding implements Unbinder {

    private MyCouponAdapter.MyCouponVH target;

    @UiThread
    public MyCouponAdapter$MyCouponVH_ViewBinding(MyCouponAdapter.MyCouponVH target, View source) {

        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view is not of the
        // requested class, so the layout must contain all three ids.
        target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon_item_my_coupon, "field 'ivCoupon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_my_coupon, "field 'tvName'", TextView.class);
        target.tvLimited = Utils.findRequiredViewAsType(source, R.id.tv_limited_item_my_coupon, "field 'tvLimited'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        MyCouponAdapter.MyCouponVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCoupon = null;
        target.tvName = null;
        target.tvLimited = null;
    }
}
