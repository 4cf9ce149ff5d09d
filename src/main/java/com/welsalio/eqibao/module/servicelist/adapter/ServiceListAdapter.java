/*
 * Shows service items in a RecyclerView, one item_service row per entry with name, description, a
 * ¥-prefixed price and a rounded image loaded through the fragment. setItems only swaps the list
 * reference, so the caller must notify the adapter to redraw. A click listener must be set before
 * rows are created, because each holder registers for clicks only if one exists when it is
 * constructed. A click reports the item's service id.
 */
package com.welsalio.eqibao.module.servicelist.adapter;

import android.text.TextUtils;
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
import app.service.list.model.ServiceItem;

import com.welsalio.eqibao.R;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ServiceListVH> {

    private OnItemClickListener listener;
    /**
     * Null until setItems is called; getItemCount then reports 0.
     */
    private List<ServiceItem> items;
    private Fragment fragment;

    public ServiceListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @NonNull
    public ServiceListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceListVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service, parent, false));
    }

    public void setItems(List<ServiceItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceListVH holder, int position) {
        holder.tvDesc.setText(items.get(holder.getLayoutPosition()).getDescription());
        holder.tvName.setText(items.get(holder.getLayoutPosition()).getTitle());
        // Example: a price of "99" shows as ¥99; concat keeps any spans of a styled price.
        holder.tvPrice.setText(TextUtils.concat("\u00a5",
                items.get(holder.getLayoutPosition()).getPrice()));
        // The load is tied to the fragment; a half-size thumbnail shows first, then the full image
        // with corners rounded by a 10-pixel radius.
        ImageLoader2.with(fragment)
                .load(items.get(holder.getLayoutPosition()).getPicture())
                .thumbnail(0.5f)
                .transform(new RoundedCorners(10))
                .into(holder.ivServiceItem);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ServiceListVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.iv_item_service)
        public ImageView ivServiceItem;
        @BindView(R.id.tv_name_item_service)
        public TextView tvName;
        @BindView(R.id.tv_desc_item_service)
        public TextView tvDesc;
        @BindView(R.id.tv_price_item_service)
        public TextView tvPrice;

        public ServiceListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Rows created before setOnItemClickListener stay unclickable, since this check runs
            // only at construction.
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The layout position selects the clicked entry, whose service id is passed on.
            listener.onItemClick(items.get(getLayoutPosition()).getServiceId());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(String itemId);
    }
}
