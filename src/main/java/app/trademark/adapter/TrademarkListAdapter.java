/*
 * Lists trademark search results one row per item and reports taps through OnItemClickListener as
 * the item's id and status text. setItems replaces the backing list without notifying, while
 * addItems appends a page and notifies just the inserted range. Every bind and click reads the
 * item at the holder's layout position.
 */
package app.trademark.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.trademark.model.TrademarkSearchItem;

import com.welsalio.eqibao.R;

import java.util.List;

public class TrademarkListAdapter extends RecyclerView.Adapter<TrademarkListAdapter.ItemViewHolder> {

    /**
     * Backing list supplied by setItems. addItems appends to this same list, so it must already be
     * set and must support addAll.
     */
    private List<TrademarkSearchItem> items;

    private OnItemClickListener listener;

    public void setItems(List<TrademarkSearchItem> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trademark_inquire, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The image loader is bound to the item view, and a half-size thumbnail is requested
        // first.
        ImageLoader2.with(holder.itemView).load(items.get(holder.getLayoutPosition()).getImageUrl())
                .thumbnail(0.5f)
                .into(holder.imageView);
        holder.nameText.setText(items.get(holder.getLayoutPosition()).getName());
        holder.rnText.setText(items.get(holder.getLayoutPosition()).getRegNo());
        holder.dateText.setText(items.get(holder.getLayoutPosition()).getAppDate());
        holder.applicantText.setText(items.get(holder.getLayoutPosition()).getApplicantCn());
        // auxiliaryTwo fills the type column and auxiliaryOne fills the status column. The status
        // column also drives the colour choice below.
        holder.typeText.setText(items.get(holder.getLayoutPosition()).getAuxiliaryTwo());
        holder.statusText.setText(items.get(holder.getLayoutPosition()).getAuxiliaryOne());
        // registered trademarks are shown in green, all other states in red
        if (TextUtils.equals(items.get(holder.getLayoutPosition()).getAuxiliaryOne(), "已注册")) {
            holder.statusText.setTextColor(Color.parseColor("#0D9349"));
            holder.statusText.setBackgroundColor(Color.parseColor("#C0EDD4"));
        } else {
            holder.statusText.setTextColor(Color.parseColor("#DC354B"));
            holder.statusText.setBackgroundColor(Color.parseColor("#FBE4E7"));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Inserts are announced starting at the old count. For example, 10 existing items plus 5 new
     * ones gives notifyItemRangeInserted(10, 5). A null argument does nothing.
     */
    public void addItems(List<TrademarkSearchItem> items) {
        if (items != null) {
            int start = getItemCount();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String id, String status);
    }

    /**
     * Declared as a non-static inner class so that onClick can read the adapter's items and
     * listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView imageView;
        public TextView nameText;
        public TextView rnText;
        public TextView dateText;
        public TextView typeText;
        public TextView applicantText;
        public TextView statusText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_trademark_inquire);
            nameText = itemView.findViewById(R.id.tv_name_item_trademark_inquire);
            rnText = itemView.findViewById(R.id.tv_rn_item_trademark_inquire);
            dateText = itemView.findViewById(R.id.tv_date_item_trademark_inquire);
            typeText = itemView.findViewById(R.id.tv_type_item_trademark_inquire);
            applicantText = itemView.findViewById(R.id.tv_applicant_item_trademark_inquire);
            statusText = itemView.findViewById(R.id.tv_status_item_trademark_inquire);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the id and the auxiliaryOne status of the tapped row. Clicks are ignored
                // while no listener is set.
                listener.onItemClick(items.get(getLayoutPosition()).getId(),
                        items.get(getLayoutPosition()).getAuxiliaryOne());
            }
        }
    }
}
