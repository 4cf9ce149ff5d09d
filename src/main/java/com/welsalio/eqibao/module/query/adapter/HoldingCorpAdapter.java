/*
 * Shows a list of EquityInfo entries as RecyclerView rows, each with a company name, a
 * shareholding ratio and an ownership-chain line. setItems hands in the list, addItems grows it,
 * and getItemCount reads its size. onBindViewHolder reads the entry at the holder's layout
 * position and fills the holder's views. One StringBuilder field is reused by every bind to build
 * the chain line, so binds must not run concurrently.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.query.model.EquityInfo;

import com.welsalio.eqibao.R;

import java.util.List;

public class HoldingCorpAdapter extends RecyclerView.Adapter<HoldingCorpAdapter.HoldingCorpVH> {

    private List<EquityInfo> items;
    /**
     * Scratch buffer shared by all rows. It is emptied at the start of each bind, so its contents
     * only mean something within a single onBindViewHolder call.
     */
    private StringBuilder recordBuilder = new StringBuilder();

    @NonNull
    @Override
    public HoldingCorpAdapter.HoldingCorpVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HoldingCorpVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_query_holding_corp, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HoldingCorpVH holder, int position) {
        holder.tvName.setText(items.get(holder.getLayoutPosition()).getCompanyName());
        holder.tvPercent.setText(items.get(holder.getLayoutPosition()).getShareholdingRatio());

        if(recordBuilder.length() > 0)
            recordBuilder.delete(0, recordBuilder.length());

        // Builds, for example, "E → A → B" for enterprise E with shareholders A and B. If A is
        // null or empty, the line is just "E" even when B is set, because B is only checked inside
        // A's branch. StringBuilder writes a null enterprise name as the text "null".
        recordBuilder.append(items.get(holder.getLayoutPosition()).getEnterpriseName());
        if(!TextUtils.isEmpty(items.get(holder.getLayoutPosition()).getShareholderNameA())){
            recordBuilder.append(" → ").append(items.get(holder.getLayoutPosition()).getShareholderNameA());
            if(!TextUtils.isEmpty(items.get(holder.getLayoutPosition()).getShareholderNameB())){
                recordBuilder.append(" → ").append(items.get(holder.getLayoutPosition()).getShareholderNameB());
            }
        }
        holder.tvRecord.setText(recordBuilder.toString());
    }

    public void setItems(List<EquityInfo> items) {
        this.items = items;
    }

    /**
     * Appends into the same list reference given to setItems and reports only the new range. With
     * 20 rows and 10 new items, start is 20 and positions 20–29 are announced as inserted. Nothing
     * happens if setItems has not run yet or the argument is null.
     */
    public void addItems(List<EquityInfo> items){
        if(this.items != null && items != null){
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setItems.
        return items == null ? 0 : items.size();
    }

    public class HoldingCorpVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_item_query_holding_corp) public TextView tvName;
        @BindView(R.id.tv_percent_item_query_holding_corp) public TextView tvPercent;
        @BindView(R.id.tv_path_item_query_holding_corp) public TextView tvPath;
        @BindView(R.id.tv_record_item_query_holding_corp) public TextView tvRecord;


        public HoldingCorpVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
