/*
 * Binds dishonest-debtor records to list rows showing name, subject, executing court and filing
 * date. A tap opens the shared detail activity with type 3. Besides the record id, the tap hands
 * over the whole bean as an object argument. setItems supplies the list and addItems grows it.
 */
package app.inquire.legal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.legal.adapter.LegalListAdapter;
import app.model.legal.bean.DishonestDebtorBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;

import java.util.List;

public class UnreliableListDelegate extends LegalListAdapter.Callback {
    /**
     * Held by reference, so addItems appends into the list the caller gave to setItems.
     */
    private List<DishonestDebtorBean> items;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root) {
        return new UnreliableHolder(root);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnreliableHolder unreliableHolder = (UnreliableHolder) holder;
        unreliableHolder.title.setText(items.get(position).getName());
        unreliableHolder.target.setText(items.get(position).getBiaodi());
        unreliableHolder.unit.setText(items.get(position).getExecuteGov());
        unreliableHolder.date.setText(items.get(position).getLianDate());
        // Rebound on each bind so the tap follows the item the recycled row now shows.
        holder.itemView.setOnClickListener(view -> openDetail(position, holder, view));
    }

    /**
     * Needs a non-null, modifiable list from setItems first; null input is skipped.
     */
    public void addItems(List<DishonestDebtorBean> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setItems(List<DishonestDebtorBean> items) {
        this.items = items;
    }

    /**
     * Sends the full bean under arg_unreliable_data along with its id and type 3. Both the bean
     * and the id come from the same bound position.
     */
    private void openDetail(int position, RecyclerView.ViewHolder holder, View view) {
        ARouter.getInstance().build("/app/inquire_detail_activity")
                .withObject("arg_unreliable_data", items.get(position))
                .withString("arg_id", items.get(position).getRecordId())
                .withInt("arg_type", 3)
                .navigation(holder.itemView.getContext());
    }

    /**
     * The four views are resolved once per holder.
     */
    public static class UnreliableHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView target;
        public TextView unit;
        public TextView date;

        public UnreliableHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title_item_legal_unreliable);
            target = itemView.findViewById(R.id.tv_target_item_legal_unreliable);
            unit = itemView.findViewById(R.id.tv_unit_item_legal_unreliable);
            date = itemView.findViewById(R.id.tv_date_item_legal_unreliable);
        }
    }
}
