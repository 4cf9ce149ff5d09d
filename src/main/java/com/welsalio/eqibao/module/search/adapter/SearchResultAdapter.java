/*
 * Shows search results as goods rows with a picture, title, description and lowest price, and
 * passes the tapped goods to a listener. The RecyclerView is captured in onAttachedToRecyclerView,
 * and setItems uses it to switch between a placeholder background for an empty result and no
 * background. The adapter must therefore be attached before setItems is called. setItems does not
 * notify the adapter.
 */
package com.welsalio.eqibao.module.search.adapter;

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

import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.model.search.Goods;
import app.widget.PlaceholderDrawable;

import com.welsalio.eqibao.R;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultVH> {

    private List<Goods> items;
    private OnResultClickListener listener;
    private PlaceholderDrawable emptyBackground;
    private Fragment fragment;
    private RecyclerView recyclerView;

    public SearchResultAdapter(Fragment fragment) {
        // The fragment is passed to ImageLoader2.with when pictures are loaded; one placeholder
        // drawable is made here and reused for every empty result.
        this.fragment = fragment;
        emptyBackground = new PlaceholderDrawable();
    }

    public class SearchResultVH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_service)
        public ImageView ivItem;
        @BindView(R.id.tv_desc_item_service)
        public TextView tvDesc;
        @BindView(R.id.tv_name_item_service)
        public TextView tvName;
        @BindView(R.id.tv_price_item_service)
        public TextView tvPrice;

        public SearchResultVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            // The listener is read at tap time, so a later setListener applies to existing rows.
            // The position is NO_POSITION while a row is being removed or before a pending layout
            // pass, and it may lie outside a list replaced since binding, so both cases are
            // checked before items.get.
            int position = getAdapterPosition();
            if (listener != null && items != null && position != RecyclerView.NO_POSITION
                    && position < items.size()) {
                listener.onResultClick(items.get(position));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultVH holder, int position) {
        // The picture is requested with a 0.5 thumbnail multiplier; the three text fields are
        // filled from the same goods at the row's layout position.
        ImageLoader2.with(fragment).load(items.get(holder.getLayoutPosition()).getPicture()).thumbnail(0.5f).into(holder.ivItem);
        holder.tvDesc.setText(items.get(holder.getLayoutPosition()).getDescription());
        holder.tvName.setText(items.get(holder.getLayoutPosition()).getTitle());
        holder.tvPrice.setText(items.get(holder.getLayoutPosition()).getLowPrice());
    }

    @NonNull
    @Override
    public SearchResultVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
        return new SearchResultVH(view);
    }

    public void setItems(List<Goods> items) {
        this.items = items;
        // An empty result list shows the placeholder background instead
        if (items == null || items.size() == 0) {
            // recyclerView stays null until the adapter is attached, so calling setItems earlier
            // fails here.
            recyclerView.setBackground(emptyBackground);
        } else {
            recyclerView.setBackground(null);
        }
    }

    public void setListener(OnResultClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public interface OnResultClickListener {
        void onResultClick(Goods goods);
    }
}
