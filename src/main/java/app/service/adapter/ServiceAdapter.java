/*
 * Lays out a flat list of ListItem entries in a three-column grid: header entries become
 * full-width title rows and the rest become one-cell name rows. getItemViewType picks the row kind
 * from isHeader, onCreateViewHolder inflates the matching layout, and onBindViewHolder writes the
 * entry's title into it. Clicks on name rows go to the ItemClickListener with the row's position.
 */
package app.service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talrolin.bean.ListItem;

import com.welsalio.eqibao.R;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * An items value of null counts as an empty list, because getItemCount returns 0 for it.
     */
    private List<ListItem> items;
    private ItemClickListener listener;

    public ServiceAdapter() {
    }

    /**
     * This only swaps the reference, so the RecyclerView does not redraw until one of the
     * adapter's notify methods is called.
     */
    public void setItems(List<ListItem> items) {
        this.items = items;
    }

    /**
     * Call this before rows are created, because ItemViewHolder checks the listener only in its
     * constructor and holders made earlier get no click handler.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isHeader()) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The RecyclerView must use a GridLayoutManager, because any other manager throws
        // ClassCastException here; with no manager, no lookup is installed.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (manager != null && recyclerView.getAdapter() != null) {
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Titles take the whole row of three columns.
                @Override
                public int getSpanSize(int position) {
                    // The view type comes from the RecyclerView's adapter, which is this adapter
                    // once it is attached, so each name row fills one of the three cells.
                    int itemViewType = recyclerView.getAdapter().getItemViewType(position);
                    if (itemViewType == TYPE_TITLE) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder h = (ItemViewHolder) holder;
            // The entry is found by the holder's layout position rather than by the position
            // argument.
            h.nameView.setText(items.get(holder.getLayoutPosition()).getTitle());
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder t = (TitleViewHolder) holder;
            t.titleView.setText(items.get(holder.getLayoutPosition()).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_title_all_service, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_service, parent, false));
    }

    public interface ItemClickListener {

        void ItemClick(int pos);
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_cat_name_item_all_service);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name_item_all_service);
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so a later setListener call also redirects
            // clicks from rows that are already wired.
            listener.ItemClick(getLayoutPosition());
        }
    }
}
