/*
 * Shows a list of collected goods, each row with an image, name, description and price prefixed
 * with ¥. The fragment loads the data through setItems and addItems and can drop a row with
 * removeItem. Rows report clicks and long clicks to an OnCollectActionListener. The RecyclerView
 * captured on attach is used to show a placeholder background when the list is empty.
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

import app.data.model.RecycleGoods;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.widget.PlaceholderDrawable;

import com.welsalio.eqibao.R;

import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.CollectListVH> {
    /**
     * The list is kept by reference, so removeItem and addItems change the very list the caller
     * passed in.
     */
    private List<RecycleGoods> items;

    /**
     * This field is set only when the adapter is attached. setItems dereferences it, so setItems
     * before attachment throws a NullPointerException.
     */
    private RecyclerView recyclerView;

    private Fragment fragment;

    private OnCollectActionListener listener;

    private PlaceholderDrawable emptyBackground;

    public CollectListAdapter(Fragment fragment) {
        this.fragment = fragment;
        emptyBackground = new PlaceholderDrawable();
    }

    /**
     * The position must be a valid index into items. Only that single removal is reported, so the
     * rows after it shift up by one.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setListener(OnCollectActionListener listener) {
        this.listener = listener;
    }

    /**
     * This method swaps the list and picks the background: none for a non-empty list, the
     * placeholder for a null or empty one. It issues no change notification itself.
     */
    public void setItems(List<RecycleGoods> items) {
        this.items = items;
        if (items != null && items.size() > 0) {
            recyclerView.setBackground(null);
        } else recyclerView.setBackground(emptyBackground);
    }

    /**
     * New items are ignored until setItems has supplied a list. The range starts at the old count,
     * so with 10 rows, adding 5 reports positions 10 to 14 as inserted.
     */
    public void addItems(List<RecycleGoods> items) {
        if (this.items != null) {
            int start = getItemCount();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public CollectListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CollectListVH holder, int position) {
        // Every field is read at the holder's layout position rather than the position parameter.
        // The image is loaded at half size as a thumbnail first.
        ImageLoader2.with(fragment).load(items.get(holder.getLayoutPosition()).getImage())
                .thumbnail(0.5f).into(holder.ivItem);
        holder.tvTitle.setText(items.get(holder.getLayoutPosition()).getGoodsName());
        holder.tvDesc.setText(items.get(holder.getLayoutPosition()).getDescription());
        // The low price is shown after a yuan sign, so a price of 12.5 displays as ¥12.5.
        holder.tvPrice.setText(String.format("¥%s",items.get(holder.getLayoutPosition()).getLowPrice()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class CollectListVH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_collect_list)
        public ImageView ivItem;

        @BindView(R.id.tv_title_item_collect_list)
        public TextView tvTitle;

        @BindView(R.id.tv_desc_item_collect_list)
        public TextView tvDesc;

        @BindView(R.id.tv_price_item_collect_list)
        public TextView tvPrice;

        /**
         * The listener is checked only when a holder is created. If setListener is called after
         * rows exist, those rows never get click handlers.
         */
        public CollectListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if(listener != null) {
                itemView.setOnLongClickListener(view -> onLongClick(view));

                itemView.setOnClickListener(view -> onClick(view));
            }
        }

        private boolean onLongClick(View view) {
            listener.onItemLongClick(items.get(getLayoutPosition()).getGoodsId(), view);
            // Returning true consumes the long press, so the row's plain click does not also fire.
            return true;
        }

        private void onClick(View view) {
            listener.onItemClick(items.get(getLayoutPosition()));
        }

    }

    public interface OnCollectActionListener {
        void onItemLongClick(String goodId, View view);

        void onItemClick(RecycleGoods goods);
    }
}
