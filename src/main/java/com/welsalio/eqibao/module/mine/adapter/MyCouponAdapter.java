/*
 * Shows a list of coupons in a RecyclerView, one row per coupon with its name, a validity line and
 * an image chosen by coupon type. The list and the click listener come in through setters. The
 * list reference is stored as given and read again on each bind and each click. Row clicks report
 * the coupon's id and name to the listener.
 */
package com.welsalio.eqibao.module.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.data.model.Coupon;

import com.welsalio.eqibao.R;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.MyCouponVH> {

    private List<Coupon> coupons;
    private OnCouponClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull MyCouponVH holder, int position) {
        holder.tvName.setText(coupons.get(holder.getLayoutPosition()).getCouponName());
        holder.tvLimited.setText("有效期 ".concat(coupons.get(holder.getLayoutPosition()).getValidity()));
        // Type "0" selects one drawable and "1" the other. Any other value, including null, leaves
        // the image view as it was, so a recycled holder keeps the image of the row it showed
        // before.
        if (TextUtils.equals("0", coupons.get(holder.getLayoutPosition()).getCouponType())) {
            holder.ivCoupon.setImageResource(R.drawable.img_coupon_yh);
        } else if (TextUtils.equals("1", coupons.get(holder.getLayoutPosition()).getCouponType())) {
            holder.ivCoupon.setImageResource(R.drawable.img_coupon_dk);
        }
    }

    @NonNull
    @Override
    public MyCouponVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCouponVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupon, parent, false));
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setCoupons is called, counts as empty instead of failing.
        return coupons == null ? 0 : coupons.size();
    }

    public class MyCouponVH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_coupon_item_my_coupon)
        public ImageView ivCoupon;
        @BindView(R.id.tv_name_item_my_coupon)
        public TextView tvName;
        @BindView(R.id.tv_limited_item_my_coupon)
        public TextView tvLimited;

        public MyCouponVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // clicks are only wired when a listener was set before the holder was created
            if(listener != null){
                itemView.setOnClickListener((view) -> onItemClick(itemView));
            }
        }

        private void onItemClick(View itemView) {
            // Looks up the clicked coupon by the holder's current layout position, so the list
            // must still contain that row when the click happens.
            listener.onCouponClick(coupons.get(getLayoutPosition()).getCouponId(),coupons.get(getLayoutPosition()).getCouponName());
        }
    }

    public interface OnCouponClickListener {

        void onCouponClick(String couponId, String couponName);
    }
}
