/*
 * Shows a list of previously viewed goods, each row with an image, name, description and price.
 * setItems supplies the list and switches the RecyclerView's background between a placeholder for
 * an empty list and none. Row clicks are passed to an OnFootPrintActionListener with the clicked
 * GoodsItem. Unlike the collect list, rows have no long press.
 */
package com.welsalio.eqibao.module.mine.adapter;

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

import app.data.model.GoodsItem;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.widget.PlaceholderDrawable;

import com.welsalio.eqibao.R;

import java.util.List;

public class FootPrintAdapter extends RecyclerView.Adapter<FootPrintAdapter.FootPrintItemVH> {
    private List<GoodsItem> items;

    private Fragment fragment;

    /**
     * This field is captured in onAttachedToRecyclerView. setItems dereferences it, so the adapter
     * must be attached before any list is set.
     */
    private RecyclerView recyclerView;

    private OnFootPrintActionListener listener;

    private PlaceholderDrawable emptyBackground;

    public FootPrintAdapter(Fragment fragment) {
        this.fragment = fragment;
        emptyBackground = new PlaceholderDrawable();
    }

    /**
     * This method only swaps the list and background. It raises no change notification, so the
     * caller must refresh the view.
     */
    public void setItems(List<GoodsItem> items) {
        this.items = items;
        if (items == null || items.size() == 0)
            recyclerView.setBackground(emptyBackground);
        else {
            recyclerView.setBackground(null);
        }
    }

    public void setListener(OnFootPrintActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public FootPrintItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FootPrintItemVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_foot_print, parent, false));
    }

    /**
     * Every field is read at the holder's layout position. Unlike the collect list, the price is
     * set without a currency prefix and the image loads with no thumbnail.
     */
    @Override
    public void onBindViewHolder(@NonNull FootPrintItemVH holder, int position) {
        holder.tvDesc.setText(items.get(holder.getLayoutPosition()).getDescription());
        holder.tvTitle.setText(items.get(holder.getLayoutPosition()).getGoodsName());
        holder.tvPrice.setText(items.get(holder.getLayoutPosition()).getLowPrice());
        ImageLoader2.with(fragment).load(items.get(holder.getLayoutPosition()).getImage()).into(holder.ivItem);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnFootPrintActionListener {
        void onItemClick(GoodsItem item);
    }

    public class FootPrintItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_foot_print)
        public ImageView ivItem;

        @BindView(R.id.tv_title_item_foot_print)
        public TextView tvTitle;

        @BindView(R.id.tv_desc_item_foot_print)
        public TextView tvDesc;

        @BindView(R.id.tv_price_item_foot_print)
        public TextView tvPrice;

        /**
         * Rows get a click handler only if a listener was already set when the holder was built.
         */
        public FootPrintItemVH(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (listener != null)
                view.setOnClickListener(v -> FootPrintItemVH.this.onClick(v));
        }

        private void onClick(View view) {
            listener.onItemClick(items.get(getLayoutPosition()));
        }
    }
}
