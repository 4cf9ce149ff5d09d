/*
 * Shows one dishonest-debtor record as a single detail row and copies five of its fields into the
 * holder's TextViews. Unlike the other detail delegates, it derives nothing: setItem only stores
 * the bean. getCount returns one once the bean is non-null, so binding never sees null.
 */
package app.inquire.legal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.legal.adapter.LegalDetailAdapter;
import app.model.legal.bean.DishonestDebtorBean;

import com.welsalio.eqibao.R;

public class UnreliableDetailDelegate extends LegalDetailAdapter.Callback {

    /**
     * Null until setItem is called. bindViewHolder reads it with no check and relies on getCount.
     */
    private DishonestDebtorBean item;

    @Override
    public int getCount() {
        return item == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root) {
        return new UnreliableDetailHolder(root);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnreliableDetailHolder detailHolder = (UnreliableDetailHolder) holder;
        detailHolder.id.setText(item.getPartyCardNum());
        detailHolder.target.setText(item.getBiaodi());
        detailHolder.court.setText(item.getExecuteGov());
        detailHolder.date.setText(item.getLianDate());
        detailHolder.caseNumber.setText(item.getAnno());
    }

    public void setItem(DishonestDebtorBean item) {
        // Stores the bean as it is. Nothing is derived, so a null argument only makes getCount
        // return 0.
        this.item = item;
    }

    /**
     * The five views are resolved once per holder.
     */
    public static class UnreliableDetailHolder extends RecyclerView.ViewHolder {
        public TextView id;
        public TextView target;
        public TextView court;
        public TextView date;
        public TextView caseNumber;

        public UnreliableDetailHolder(@NonNull View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.tv_id_item_legal_unreliable_detail);
            target = itemView.findViewById(R.id.tv_target_item_legal_unreliable_detail);
            court = itemView.findViewById(R.id.tv_court_item_legal_unreliable_detail);
            date = itemView.findViewById(R.id.tv_date_item_legal_unreliable_detail);
            caseNumber = itemView.findViewById(R.id.tv_cn_item_legal_unreliable_detail);
        }
    }
}
