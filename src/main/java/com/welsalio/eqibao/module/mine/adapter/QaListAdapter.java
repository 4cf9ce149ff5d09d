/*
 * Lists question-and-answer articles as rows of title and description, where tapping a row shows
 * or hides its description. The tapped positions are kept in a set owned by the adapter, so a
 * row's expanded or collapsed state survives holder recycling. setItems clears that set whenever a
 * new list arrives. Each holder records the description's visibility from the layout as the
 * default that a toggle flips.
 */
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

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QaListAdapter extends RecyclerView.Adapter<QaListAdapter.QaListItemVH> {


    private List<Article> items;

    /**
     * Holds the positions whose description visibility is the opposite of the layout default.
     */
    private final Set<Integer> toggledPositions = new HashSet<>();

    @Override
    public void onBindViewHolder(@NonNull QaListItemVH holder, int position) {

        holder.tvTitle.setText(items.get(holder.getLayoutPosition()).getTitle());
        holder.tvDesc.setText(items.get(holder.getLayoutPosition()).getDescription());
        int defaultVisibility = holder.defaultDescVisibility;
        // A toggled position shows the flipped default. With a default of GONE, position 3 in the
        // set shows VISIBLE, and once 3 is removed it returns to GONE.
        holder.tvDesc.setVisibility(toggledPositions.contains(position)
                ? (defaultVisibility == View.VISIBLE ? View.GONE : View.VISIBLE)
                : defaultVisibility);
    }

    @NonNull
    @Override
    public QaListItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QaListItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qa_list,parent,false));
    }

    public void setItems(List<Article> items) {
        this.items = items;
        toggledPositions.clear();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class QaListItemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_item_qa_list)
        public TextView tvTitle;
        @BindView(R.id.tv_desc_item_qa_list)
        public TextView tvDesc;

        private int defaultDescVisibility;

        public QaListItemVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
            // This is read right after binding and before any toggle, so it captures the
            // visibility set in the row layout.
            defaultDescVisibility = tvDesc.getVisibility();
            itemView.setOnClickListener((view) -> onItemClick(itemView));
        }

        private void onItemClick(View itemView) {

            // The toggled state is kept per position, so onBindViewHolder restores it for whichever
            // row a recycled holder shows next.
            int pos = getAdapterPosition();
            // remove returns false when the position was absent, so this one step either clears
            // the position or adds it.
            if (!toggledPositions.remove(pos)) {
                toggledPositions.add(pos);
            }
            tvDesc.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
