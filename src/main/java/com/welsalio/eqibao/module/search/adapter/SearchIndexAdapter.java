/*
 * Lists search topics as rows showing their titles and reports the title of a tapped row to a
 * listener. setItems and setListener only store their values, so the caller has to notify the
 * adapter after changing the items.
 */
package com.welsalio.eqibao.module.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.search.Topic;

import com.welsalio.eqibao.R;

import java.util.List;

public class SearchIndexAdapter extends RecyclerView.Adapter<SearchIndexAdapter.SearchIndexVH> {

    private List<Topic> items;
    private OnIndexSelectedListener listener;

    public class SearchIndexVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_search_index)
        public TextView tvItem;

        public SearchIndexVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read when the holder is built, so a listener set after rows exist
            // gives those rows no click handling.
            if (listener != null) {
                tvItem.setOnClickListener(view -> onItemClick(view));
            }
        }

        private void onItemClick(View v) {
            // The listener receives the topic's title, not the topic, taken from items at the
            // row's layout position.
            listener.onIndexSelected(items.get(getLayoutPosition()).getTitle());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SearchIndexVH holder, int position) {
        holder.tvItem.setText(items.get(holder.getLayoutPosition()).getTitle());
    }

    @NonNull
    @Override
    public SearchIndexVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_index, parent, false);
        return new SearchIndexVH(view);
    }

    public void setItems(List<Topic> items) {
        this.items = items;
    }

    public void setListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With no items set, the list is empty rather than failing.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(String content);
    }
}
