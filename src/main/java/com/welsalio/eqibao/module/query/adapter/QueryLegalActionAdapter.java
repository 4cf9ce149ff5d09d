/*
 * Lists LegalCase entries as RecyclerView rows showing the case title, cause, defendant, case
 * number and publish time. setItems stores the list and getItemCount reports its size, treating
 * null as empty. onBindViewHolder reads the entry at the holder's layout position and fills all
 * five views.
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

import app.query.model.LegalCase;

import com.welsalio.eqibao.R;

import java.util.List;

public class QueryLegalActionAdapter extends RecyclerView.Adapter<QueryLegalActionAdapter.QueryLegalActionVH> {

    private List<LegalCase> items;

    @NonNull
    @Override
    public QueryLegalActionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QueryLegalActionVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_action_fragment_query_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QueryLegalActionVH holder, int position) {
        // Mapping from model to view: publish time goes to the date, title to the name, case
        // number to the number, case cause to the reason, and defendant to the party view.
        holder.tvCaseDate.setText(items.get(holder.getLayoutPosition()).getPublishTime());
        holder.tvCaseName.setText(items.get(holder.getLayoutPosition()).getTitle());
        holder.tvCaseNum.setText(items.get(holder.getLayoutPosition()).getCaseNumber());
        holder.tvCaseReason.setText(items.get(holder.getLayoutPosition()).getCaseCause());
        holder.tvCasePart.setText(items.get(holder.getLayoutPosition()).getDefendant());
    }

    /**
     * Stores the reference without notifying the adapter, so the caller must trigger a refresh
     * after replacing the list.
     */
    public void setItems(List<LegalCase> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * An inner, non-static holder. ButterKnife.bind in its constructor fills the five annotated
     * fields, which stay public so the binding class in this package can assign them.
     */
    public class QueryLegalActionVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_case_name_item_legal_action) public TextView tvCaseName;
        @BindView(R.id.tv_case_reason_item_legal_action) public TextView tvCaseReason;
        @BindView(R.id.tv_case_part_item_legal_action) public TextView tvCasePart;
        @BindView(R.id.tv_case_num_item_legal_action) public TextView tvCaseNum;
        @BindView(R.id.tv_case_date_legal_action) public TextView tvCaseDate;

        public QueryLegalActionVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
