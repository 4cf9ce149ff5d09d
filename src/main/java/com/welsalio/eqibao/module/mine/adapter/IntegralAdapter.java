/*
 * Shows a points screen as one header row with the current gold total, followed by one row per
 * gold record. Position 0 is always view type 0, the header, and every later position maps to
 * record position minus one. setData supplies both the header value and the record list, and
 * appendItems extends that same list for later pages.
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

import app.data.model.GoldRecord;
import app.data.model.GoldSummary;

import com.welsalio.eqibao.R;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private GoldSummary data;

    /**
     * This is the very list returned by data.getRecords(), so appending to it also grows the count
     * getItemCount reads.
     */
    private List<GoldRecord> items;

    /**
     * Null data leaves the previous items untouched, although getItemCount then reports 0. No
     * change notification is raised.
     */
    public void setData(GoldSummary data) {
        this.data = data;
        if (data != null)
            this.items = data.getRecords();
    }

    public void appendItems(List<GoldRecord> items) {
        if(this.items != null && items != null) {
            // The range is shifted by one for the header. With 3 records at positions 1 to 3, the
            // new records are reported from position 4.
            int start = this.items.size() + 1;
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    @Override
    public int getItemCount() {
        if (data == null)
            return 0;
        // The header adds one row, so an empty record list still shows the header alone. A null
        // record list shows nothing, not even the header.
        return data.getRecords() == null ? 0 : data.getRecords().size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Record rows read the list at layout position minus one, so position 1 shows record 0.
        if (holder instanceof IntegralHeadVH) {
            // header view
            ((IntegralHeadVH) holder).tvCurrentValue.setText(data.getGold());
        } else if (holder instanceof IntegralVH) {
            //items
            ((IntegralVH) holder).tvTime.setText(items.get(holder.getLayoutPosition() - 1).getCreateTime());
            ((IntegralVH) holder).tvTitle.setText(items.get(holder.getLayoutPosition() - 1).getDescription());
            ((IntegralVH) holder).tvValue.setText(items.get(holder.getLayoutPosition() - 1).getAddGold());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 comes only from position 0 in getItemViewType, so exactly one header holder
        // is built per list.
        if (viewType == 0) {
            return new IntegralHeadVH(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.content_integral_head, parent, false));
        }
        return new IntegralVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_integral_record, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else return 1;
    }

    public class IntegralVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_item_integral)
        public TextView tvTitle;

        @BindView(R.id.tv_time_item_integral)
        public TextView tvTime;

        @BindView(R.id.tv_value_item_integral)
        public TextView tvValue;

        public IntegralVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class IntegralHeadVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_current_value_fragment_integral)
        public TextView tvCurrentValue;

        public IntegralHeadVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
