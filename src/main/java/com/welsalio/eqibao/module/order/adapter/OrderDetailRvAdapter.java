/*
 * Shows the goods of an order detail as rows with image, name, description and price, loading
 * images through the given fragment. setItems swaps the list and toggles a placeholder background
 * on the RecyclerView. The adapter only gets that RecyclerView in onAttachedToRecyclerView, so
 * setItems must be called after the adapter has been set on the list.
 */
package com.welsalio.eqibao.module.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.model.OrderDetail;
import app.widget.PlaceholderDrawable;

import com.welsalio.eqibao.R;

import java.util.List;

public class OrderDetailRvAdapter extends RecyclerView.Adapter<OrderDetailRvAdapter.OrderDetailRvVH> {
    private List<OrderDetail> items;
    private Fragment fragment;
    private RecyclerView recyclerView;
    /**
     * Shown as the list background only when there are no rows to display.
     */
    private PlaceholderDrawable emptyDrawable;

    public OrderDetailRvAdapter(Fragment fragment) {
        this.fragment = fragment;
        emptyDrawable = new PlaceholderDrawable();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailRvVH holder, int position) {
        // Images load with the fragment as owner and rounded corners of 10, and a half-size
        // thumbnail is shown first.
        ImageLoader2.with(fragment)
                .load(items.get(holder.getLayoutPosition()).getGoodsImage())
                .transform(new RoundedCorners(10))
                .thumbnail(0.5f)
                .into(holder.ivItem);
        holder.tvName.setText(items.get(holder.getLayoutPosition()).getGoodsName());
        // Prices get a ¥ prefix, so a price of 12.5 appears as ¥12.5.
        holder.tvPrice.setText(String.format("¥%s", items.get(holder.getLayoutPosition()).getGoodsPrice()));
        holder.tvDesc.setText(items.get(holder.getLayoutPosition()).getGoodsDesc());
    }

    @NonNull
    @Override
    public OrderDetailRvVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderDetailRvVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_detail, parent, false));
    }

    public class OrderDetailRvVH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_mid_item_order_detail)
        public ImageView ivItem;
        @BindView(R.id.tv_name_item_order_detail)
        public TextView tvName;
        @BindView(R.id.tv_desc_item_order_detail)
        public TextView tvDesc;
        @BindView(R.id.tv_price_item_order_detail)
        public TextView tvPrice;

        public OrderDetailRvVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    // An empty list shows the placeholder as the list background
    public void setItems(List<OrderDetail> items) {
        // No notify call follows, so rows change only when the caller notifies the adapter.
        this.items = items;
        if (items == null || items.size() == 0) {
            recyclerView.setBackground(emptyDrawable);
        } else {
            recyclerView.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which matches the placeholder rule in setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so setItems can change the list background.
        this.recyclerView = recyclerView;
    }
}
