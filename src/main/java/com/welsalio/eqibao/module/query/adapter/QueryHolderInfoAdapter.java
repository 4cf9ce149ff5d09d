/*
 * Lists HolderInfo entries as RecyclerView rows with a name, amount, date and percentage. The list
 * comes from setItems and grows through addItems; getItemCount reads its size. Each bind looks up
 * the entry at the holder's layout position and copies its four values into the holder's views.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.query.model.HolderInfo;

import com.welsalio.eqibao.R;

import java.util.List;

public class QueryHolderInfoAdapter extends RecyclerView.Adapter<QueryHolderInfoAdapter.QueryHolderInfoVH> {

    private List<HolderInfo> items;

    @NonNull
    @Override
    public QueryHolderInfoVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QueryHolderInfoVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QueryHolderInfoVH holder, int position) {
        // Each getter's value goes straight to setText without formatting, so the model strings
        // are shown exactly as stored.
        holder.tvName.setText(items.get(holder.getLayoutPosition()).getName());
        holder.tvAmount.setText(items.get(holder.getLayoutPosition()).getAmount());
        holder.tvDate.setText(items.get(holder.getLayoutPosition()).getDate());
        holder.tvPercent.setText(items.get(holder.getLayoutPosition()).getPercent());
    }

    /**
     * Keeps the caller's list reference and does not notify the adapter, so the caller must
     * trigger a refresh for a newly set list to appear.
     */
    public void setItems(List<HolderInfo> items) {
        this.items = items;
    }

    /**
     * The insert range starts at the old size. For example, 8 rows plus 4 new ones notifies
     * positions 8–11. If either list is null, nothing is added and nothing is notified.
     */
    public void addItems(List<HolderInfo> items){
        if(this.items != null && items != null){
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class QueryHolderInfoVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_item_holder_info) public TextView tvName;
        @BindView(R.id.tv_percent_item_holder_info) public TextView tvPercent;
        @BindView(R.id.tv_amount_item_holder_info) public TextView tvAmount;
        @BindView(R.id.tv_date_item_holder_info) public TextView tvDate;

        public QueryHolderInfoVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
