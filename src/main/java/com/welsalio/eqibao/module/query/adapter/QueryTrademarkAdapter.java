/*
 * Lists TrademarkInfo entries as RecyclerView rows with a picture, title, grant time,
 * international category and registration code, and reports row clicks as a trademark id. Items
 * come from setItems and addItems. An OnTrademarkClickListener set through setListener is checked
 * when each holder is built. TrademarkVH is an inner class, so its click handler reads the
 * adapter's current listener and list at click time.
 */
package com.welsalio.eqibao.module.query.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.query.model.TrademarkInfo;

import com.welsalio.eqibao.R;

import java.util.List;

public class QueryTrademarkAdapter extends RecyclerView.Adapter<QueryTrademarkAdapter.TrademarkVH> {

    private List<TrademarkInfo> items;

    public void setItems(List<TrademarkInfo> items) {
        this.items = items;
    }

    /**
     * onItemClick reads this field when the click happens, so replacing one non-null listener with
     * another also takes effect on rows that are already wired.
     */
    private OnTrademarkClickListener listener;

    public void setListener(OnTrademarkClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TrademarkVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrademarkVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trademark_info_fragment_query_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrademarkVH holder, int position) {
        holder.tvName.setText(items.get(holder.getLayoutPosition()).getTitle());
        holder.tvRegisterDate.setText(items.get(holder.getLayoutPosition()).getGrantTime());
        holder.tvCate.setText(items.get(holder.getLayoutPosition()).getInternationalCategory());
        holder.tvRegisterNum.setText(items.get(holder.getLayoutPosition()).getRegistrationCode());

        // The load is issued on every bind rather than once per holder, so a recycled ImageView is
        // given the picture of the entry it now shows.
        ImageLoader2.with(holder.itemView)
                .load(items.get(holder.getLayoutPosition()).getTrademarkPicture())
                .thumbnail(0.5f)
                .placeholder(R.color.color_f3f3f3)
                .into(holder.ivTrademark);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class TrademarkVH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_trademark_item_trademark_info) public ImageView ivTrademark;
        @BindView(R.id.tv_name_item_trademark_info) public TextView tvName;
        @BindView(R.id.tv_register_date_item_trademark_info) public TextView tvRegisterDate;
        @BindView(R.id.tv_register_num_item_trademark_info) public TextView tvRegisterNum;
        @BindView(R.id.tv_international_cate_item_trademark_info) public TextView tvCate;

        public TrademarkVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clicks are only wired when a listener was set before this holder was created
            if(listener != null){
                itemView.setOnClickListener(this::onItemClick);
            }
        }

        /**
         * Looks up the entry by getLayoutPosition at click time, so the id matches the row as
         * currently laid out. The listener receives the trademark id, not the position.
         */
        private void onItemClick(View view){
            listener.onTrademarkClick(items.get(getLayoutPosition()).getTrademarkId());
        }

    }

    /**
     * Appends to the list from setItems and notifies only the new range. With 12 rows and 6 new
     * ones, positions 12–17 are inserted. Nothing happens if either list is null.
     */
    public void addItems(List<TrademarkInfo> items){
        if(this.items != null && items != null){
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    /**
     * Callback that receives the clicked row's trademark id as a String.
     */
    public interface OnTrademarkClickListener{
        void onTrademarkClick(String id);
    }

}
