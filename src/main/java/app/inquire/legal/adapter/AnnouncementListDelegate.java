/*
 * Binds a page of announcement summaries to list rows and opens the detail screen when a row is
 * tapped. setItems supplies the list and addItems grows it as further pages arrive. getCount and
 * bindViewHolder read that same list by position. A tap routes through ARouter to the shared
 * inquire detail activity with type 2, plus the row's page, party lists and id.
 */
package app.inquire.legal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.legal.adapter.LegalListAdapter;
import app.model.legal.bean.DocumentBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;

import java.util.List;

public class AnnouncementListDelegate extends LegalListAdapter.Callback {
    /**
     * Held by reference: setItems stores the caller's list and addItems appends into it, so the
     * caller sees the appended items too.
     */
    private List<DocumentBean> items;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root) {
        return new AnnouncementListHolder(root);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnnouncementListHolder adapterHolder = (AnnouncementListHolder) holder;
        adapterHolder.title.setText(items.get(position).getParty());
        adapterHolder.type.setText(items.get(position).getCategory());
        adapterHolder.by.setText(items.get(position).getCourt());
        adapterHolder.date.setText(items.get(position).getUploadDate());
        // The listener is replaced on every bind, so a recycled row opens the record it currently
        // shows. The lambda captures both the holder and the position from bind time.
        holder.itemView.setOnClickListener(view -> openDetail(holder, position, view));
    }

    /**
     * Requires setItems to have stored a non-null, modifiable list first. A null argument is
     * ignored, and the new items are appended in their order.
     */
    public void addItems(List<DocumentBean> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setItems(List<DocumentBean> items) {
        this.items = items;
    }

    /**
     * The page and the two party lists are read at the holder's current layout position, while the
     * id uses the position captured at bind time. Type 2 is the value this list sends to the
     * shared detail screen.
     */
    private void openDetail(RecyclerView.ViewHolder holder, int position, View view) {
        ARouter.getInstance().build("/app/inquire_detail_activity")
                .withString("arg_page", items.get(holder.getLayoutPosition()).getPublishedPage())
                .withParcelableArrayList("arg_plaintiff", items.get(holder.getLayoutPosition())
                        .getProsecutors())
                .withParcelableArrayList("arg_defendant",
                        items.get(holder.getLayoutPosition()).getDefendants())
                .withString("arg_id", items.get(position).getDocumentId())
                .withInt("arg_type", 2)
                .navigation(holder.itemView.getContext());
    }

    /**
     * The four views are resolved once per holder.
     */
    public static class AnnouncementListHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView type;
        public TextView by;
        public TextView date;

        public AnnouncementListHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title_item_legal_announcement);
            type = itemView.findViewById(R.id.tv_type_item_legal_announcement);
            by = itemView.findViewById(R.id.tv_by_item_legal_announcement);
            date = itemView.findViewById(R.id.tv_date_item_legal_announcement);
        }
    }
}
