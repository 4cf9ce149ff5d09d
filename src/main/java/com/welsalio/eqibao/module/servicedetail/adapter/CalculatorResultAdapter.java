/*
 * Shows a list of calculator items as rows, each with a checkbox, a title and two amounts prefixed
 * with ¥. The list and the listener are set from outside, and rows read the current list on every
 * bind and every toggle, so setItems must come before rows are shown. When the user toggles a row,
 * the listener is told which item changed and the item's checked flag is updated to match.
 */
package com.welsalio.eqibao.module.servicedetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import app.model2.CalculatorItem;

import com.welsalio.eqibao.R;

import java.util.List;

public class CalculatorResultAdapter extends RecyclerView.Adapter<CalculatorResultAdapter.CalculatorResultItemVH> {

    private List<CalculatorItem> items;

    private CheckChangeListener listener;

    @Override
    public void onBindViewHolder(@NonNull CalculatorResultItemVH holder, int position) {
        // Setting the checkbox here fires onCheckChange, which ignores the change because the
        // state now equals the item's flag.
        holder.cbItem.setChecked(items.get(holder.getLayoutPosition()).isChecked());
        holder.tvTitle.setText(items.get(holder.getLayoutPosition()).getTitle());
        // %s formatting puts the raw value after the sign, so a corp value of 12.5 is shown as
        // ¥12.5.
        holder.tvCorpValue.setText(String.format("¥%s", items.get(holder.getLayoutPosition()).getCorpValue()));
        holder.tvEmployee.setText(String.format("¥%s", items.get(holder.getLayoutPosition()).getEmployeeValue()));
    }

    @NonNull
    @Override
    public CalculatorResultItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalculatorResultItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calculator_result, parent, false));
    }

    public void setItems(List<CalculatorItem> items) {
        this.items = items;
    }

    public void setListener(CheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    public class CalculatorResultItemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_item_calculator_result)
        public TextView tvTitle;
        @BindView(R.id.tv_corp_value_item_calculator_result)
        public TextView tvCorpValue;
        @BindView(R.id.tv_employee_value_item_calculator_result)
        public TextView tvEmployee;
        @BindView(R.id.cb_item_calculator_result)
        public CheckBox cbItem;

        public CalculatorResultItemVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnCheckedChanged(R.id.cb_item_calculator_result)
        public void onCheckChange(CheckBox cb) {
            // A state that already matches the item's flag comes from binding, not from the user.
            if (cb.isChecked() == items.get(getLayoutPosition()).isChecked()) {
                return;
            }
            if (listener != null) {
                if (cb.isChecked()) {
                    listener.onItemChecked(items.get(getLayoutPosition()));
                } else {
                    listener.onItemUnchecked(items.get(getLayoutPosition()));
                }
                // The flag is written only when a listener is set; with no listener the checkbox
                // changes but the item keeps its old state.
                items.get(getLayoutPosition()).setChecked(cb.isChecked());
            }
        }
    }

    public interface CheckChangeListener {
        void onItemChecked(CalculatorItem calculatorItem);

        void onItemUnchecked(CalculatorItem calculatorItem);
    }
}
