/*
 * Lists ChangeRecord entries as RecyclerView rows showing a numbered title, the change time, and
 * the before and after descriptions. setItems stores the list reference and addItems appends to it
 * and reports the inserted range. onBindViewHolder reads the entry at the holder's layout position
 * rather than the position argument.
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

import app.query.model.ChangeRecord;

import com.welsalio.eqibao.R;

import java.util.List;

public class QueryChangeRecordAdapter extends RecyclerView.Adapter<QueryChangeRecordAdapter.ChangeRecordVH> {

    private List<ChangeRecord> items;

    @NonNull
    @Override
    public ChangeRecordVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChangeRecordVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_changed_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeRecordVH holder, int position) {
        // Joins sequence and title with one space, so "3" and "Name change" give "3 Name change".
        // String.concat throws if the sequence or the title is null.
        holder.tvType.setText(items.get(holder.getLayoutPosition()).getSequence().concat(" ").concat(items.get(holder.getLayoutPosition()).getTitle()));
        holder.tvDate.setText(items.get(holder.getLayoutPosition()).getChangeTime());
        holder.tvAfter.setText(items.get(holder.getLayoutPosition()).getAfterDesc());
        holder.tvBefore.setText(items.get(holder.getLayoutPosition()).getBeforeDesc());
    }

    public void setItems(List<ChangeRecord> items) {
        this.items = items;
    }

    /**
     * Works only after setItems with a non-null list and a non-null argument; otherwise nothing is
     * added. start is the old size, so 5 rows plus 3 new ones announces positions 5–7.
     */
    public void addItems(List<ChangeRecord> items){
        if(this.items != null && items != null){
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never runs against a missing list.
        return items == null ? 0 : items.size();
    }

    public class ChangeRecordVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_item_changed_record) public TextView tvType;
        @BindView(R.id.tv_date_item_changed_record) public TextView tvDate;
        @BindView(R.id.tv_before_item_changed_record) public TextView tvBefore;
        @BindView(R.id.tv_after_item_changed_record) public TextView tvAfter;

        public ChangeRecordVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
