/*
 * Binds a page of case records to list rows showing reason, number, date and parties. A tap opens
 * the shared detail activity with type 0 and the record id. setItems supplies the list and
 * addItems extends it for later pages. getCount, bindViewHolder and openDetail all index into that
 * same list.
 */
package app.inquire.legal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.legal.adapter.LegalListAdapter;
import app.model.legal.bean.CaseBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;

import java.util.List;

public class LegalPostListDelegate extends LegalListAdapter.Callback {

    /**
     * Stored by reference through setItems, so addItems appends into the same list object the
     * caller passed.
     */
    private List<CaseBean> items;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root) {
        return new LegalPostHolder(root);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LegalPostHolder postHolder = (LegalPostHolder) holder;
        postHolder.title.setText(items.get(position).getCaseReason());
        postHolder.caseNumber.setText(items.get(position).getCaseNo());
        postHolder.date.setText(items.get(position).getLianDate());
        postHolder.defendant.setText(items.get(position).getDefendantList());
        postHolder.plaintiff.setText(items.get(position).getProsecutorList());
        // Replaces the listener set in the holder's constructor. The position is captured at bind
        // time, so the tap opens the item this row was bound to.
        holder.itemView.setOnClickListener(view -> openDetail(position, holder, view));
    }

    /**
     * Needs a non-null, modifiable list from setItems first; null input is skipped.
     */
    public void addItems(List<CaseBean> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setItems(List<CaseBean> items) {
        this.items = items;
    }

    /**
     * Only the record id, taken at the bound position, and type 0 are sent to the detail screen.
     */
    private void openDetail(int position, RecyclerView.ViewHolder holder, View view) {
        ARouter.getInstance().build("/app/inquire_detail_activity")
                .withString("arg_id", items.get(position).getRecordId())
                .withInt("arg_type", 0)
                .navigation(holder.itemView.getContext());
    }

    public static class LegalPostHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView caseNumber;
        public TextView date;
        public TextView plaintiff;
        public TextView defendant;

        public LegalPostHolder(@NonNull View itemView) {
            super(itemView);
            // This listener opens the detail screen with type 0 but no id. Every bindViewHolder
            // call overwrites it.
            itemView.setOnClickListener(view -> ARouter.getInstance()
                    .build("/app/inquire_detail_activity")
                    .withInt("arg_type", 0)
                    .navigation(itemView.getContext()));
            title = itemView.findViewById(R.id.tv_title_item_legal_post);
            caseNumber = itemView.findViewById(R.id.tv_cn_item_legal_post);
            date = itemView.findViewById(R.id.tv_date_item_legal_post);
            plaintiff = itemView.findViewById(R.id.tv_plaintiff_item_legal_post);
            defendant = itemView.findViewById(R.id.tv_defendant_item_legal_post);
        }
    }
}
