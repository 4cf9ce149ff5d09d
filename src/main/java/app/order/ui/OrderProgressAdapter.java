/*
 * Shows a list of progress strings in a RecyclerView, one text row per string. setItems only swaps
 * the list reference, so the caller must notify the adapter afterwards for rows to refresh. A null
 * list shows no rows.
 */
package app.order.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.eqibao.R;

import java.util.List;

public class OrderProgressAdapter extends RecyclerView.Adapter<OrderProgressAdapter.ProgressViewHolder> {
    private List<String> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
        holder.titleView.setText(items.get(holder.getLayoutPosition()));
    }

    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // used to build layout params.
        return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_progress, parent, false));
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_order_progress);
        }
    }
}
