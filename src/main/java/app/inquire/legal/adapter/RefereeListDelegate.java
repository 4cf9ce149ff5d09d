/*
 * Binds litigation records to list rows showing name, reason, case number, court and date. A tap
 * opens the shared detail activity with type 1 and the record id. The list comes from setItems and
 * grows through addItems. Every read indexes that list by the row's bound position.
 */
package app.inquire.legal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.legal.adapter.LegalListAdapter;
import app.model.legal.bean.LitigationBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;

import java.util.List;

public class RefereeListDelegate extends LegalListAdapter.Callback {
    /**
     * Stored by reference, so addItems mutates the list that was passed to setItems.
     */
    private List<LitigationBean> items;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root) {
        return new RefereeHolder(root);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RefereeHolder refereeHolder = (RefereeHolder) holder;
        refereeHolder.title.setText(items.get(position).getCaseName());
        refereeHolder.cause.setText(items.get(position).getCaseReason());
        refereeHolder.caseNumber.setText(items.get(position).getCaseNo());
        refereeHolder.unit.setText(items.get(position).getCourt());
        refereeHolder.date.setText(items.get(position).getSubmitDate());
        // Set on each bind so a recycled row navigates to the item it now shows.
        holder.itemView.setOnClickListener(view -> openDetail(position, holder, view));
    }

    /**
     * Requires setItems to have stored a non-null, modifiable list first; a null argument is
     * ignored.
     */
    public void addItems(List<LitigationBean> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setItems(List<LitigationBean> items) {
        this.items = items;
    }

    /**
     * Sends the id of the item bound at this position with type 1, the value this list uses when
     * it opens the shared detail screen.
     */
    private void openDetail(int position, RecyclerView.ViewHolder holder, View view) {
        ARouter.getInstance().build("/app/inquire_detail_activity")
                .withString("arg_id", items.get(position).getRecordId())
                .withInt("arg_type", 1)
                .navigation(holder.itemView.getContext());
    }

    /**
     * The five views are looked up once per holder.
     */
    public static class RefereeHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView caseNumber;
        public TextView cause;
        public TextView unit;
        public TextView date;

        public RefereeHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title_item_legal_referee);
            caseNumber = itemView.findViewById(R.id.tv_cn_item_legal_referee);
            cause = itemView.findViewById(R.id.tv_cause_item_legal_referee);
            unit = itemView.findViewById(R.id.tv_unit_item_legal_referee);
            date = itemView.findViewById(R.id.tv_date_item_legal_referee);
        }
    }
}
