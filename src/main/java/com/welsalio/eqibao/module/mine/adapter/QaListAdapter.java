package com.welsalio.eqibao.module.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.data.model.Article;

import com.welsalio.eqibao.R;

import java.util.List;

/**
 * A list of questions. Tapping a row shows or hides its description.
 */
public class QaListAdapter extends RecyclerView.Adapter<QaListAdapter.QaListItemVH> {


    private List<Article> items;

    @Override
    public void onBindViewHolder(@NonNull QaListItemVH holder, int position) {

        holder.tvTitle.setText(items.get(holder.getLayoutPosition()).getTitle());
        holder.tvDesc.setText(items.get(holder.getLayoutPosition()).getDescription());
    }

    @NonNull
    @Override
    public QaListItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QaListItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qa_list,parent,false));
    }

    /**
     * This only replaces the reference. The caller must notify the adapter afterwards.
     */
    public void setItems(List<Article> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class QaListItemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_item_qa_list)
        public TextView tvTitle;
        @BindView(R.id.tv_desc_item_qa_list)
        public TextView tvDesc;

        public QaListItemVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener((view) -> onItemClick(itemView));
        }

        private void onItemClick(View itemView) {

            // Visibility is toggled on this holder's view, and onBindViewHolder never resets it. A
            // recycled holder therefore carries its open or closed state to the next row it shows.
            tvDesc.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
