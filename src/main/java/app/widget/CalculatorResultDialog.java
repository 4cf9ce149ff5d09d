/*
 * Shows a dialog that lists price items with running company and employee totals. setData fills
 * the labels and the adapter and seeds two BigDecimal totals from the summary strings. After that,
 * the adapter's check callbacks add or subtract an item's prices and refresh both labels. setData
 * must run with a non-null summary before any check change, because the totals start out null.
 */
package app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.CalculatorItem;
import app.model2.PriceSummary;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.servicedetail.adapter.CalculatorResultAdapter;

import java.math.BigDecimal;

public class CalculatorResultDialog implements CalculatorResultAdapter.CheckChangeListener {
    /**
     * Running totals that follow the checked items; they stay null until setData seeds them.
     */
    private BigDecimal corpTotal;
    private BigDecimal employeeTotal;

    private View contentView;
    private CalculatorResultAdapter adapter;
    private TextView corpTotalView;
    private TextView employeeTotalView;
    private TextView totalTextView;

    private AlertDialog dialog;

    public CalculatorResultDialog(Context context) {
        contentView = View.inflate(context, R.layout.content_calculator_result, null);
        initViews(context);
    }

    private void initViews(Context context) {
        adapter = new CalculatorResultAdapter();
        corpTotalView = contentView.findViewById(R.id.tv_corp_total_content_calculator_result);
        employeeTotalView = contentView.findViewById(R.id.tv_employee_total_content_calculator_result);
        totalTextView = contentView.findViewById(R.id.tv_text_total_content_calculator_result);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_content_calculator_result);
        recyclerView.setAdapter(adapter);
        // Registering as listener is what makes checkbox changes reach the totals below.
        adapter.setListener(this);
        dialog = new AlertDialog.Builder(context, R.style.MDialog)
                .setView(contentView)
                .setCancelable(true)
                .create();
    }

    @Override
    public void onItemUnchecked(CalculatorItem item) {
        // Prices arrive as text with thousands separators. For example, "1,200.50" loses its
        // comma, parses to 1200.5 and is subtracted, so a total of 3000.00 becomes 1799.50 after
        // rounding half-up to two places.
        corpTotal = corpTotal.subtract(BigDecimal.valueOf(Double.parseDouble(item.getCorpPrice().replaceAll(",", "")))).setScale(2, BigDecimal.ROUND_HALF_UP);
        employeeTotal = employeeTotal.subtract(BigDecimal.valueOf(Double.parseDouble(item.getEmployeePrice().replaceAll(",", "")))).setScale(2, BigDecimal.ROUND_HALF_UP);
        employeeTotalView.setText(String.format("¥%s", employeeTotal.toPlainString()));
        corpTotalView.setText(String.format("¥%s", corpTotal.toPlainString()));
    }

    @Override
    public void onItemChecked(CalculatorItem item) {
        // Mirror of the uncheck path with the same parsing and rounding, so unchecking and then
        // rechecking an item with two-decimal prices returns the total to its former value.
        corpTotal = corpTotal.add(BigDecimal.valueOf(Double.parseDouble(item.getCorpPrice().replaceAll(",", "")))).setScale(2, BigDecimal.ROUND_HALF_UP);
        employeeTotal = employeeTotal.add(BigDecimal.valueOf(Double.parseDouble(item.getEmployeePrice().replaceAll(",", "")))).setScale(2, BigDecimal.ROUND_HALF_UP);
        employeeTotalView.setText(String.format("¥%s", employeeTotal.toPlainString()));
        corpTotalView.setText(String.format("¥%s", corpTotal.toPlainString()));
    }

    public void setData(PriceSummary priceSummary) {
        if (null != priceSummary) {
            // The labels show the summary strings as given, commas included; the parsed copies
            // below hold the numbers that later check changes adjust.
            corpTotalView.setText(String.format("¥%s", priceSummary.getTotalGsPrice()));
            employeeTotalView.setText(String.format("¥%s", priceSummary.getTotalGrPrice()));
            totalTextView.setText(String.format("合计:%s", priceSummary.getCount()));
            adapter.setItems(priceSummary.getShebaoList());
            adapter.notifyDataSetChanged();
            // Seeded last, so a price that is still not numeric after comma removal throws here
            // after the labels and list have already changed.
            corpTotal = BigDecimal.valueOf(Double.parseDouble(priceSummary.getTotalGsPrice().replaceAll(",", "")));
            employeeTotal = BigDecimal.valueOf(Double.parseDouble(priceSummary.getTotalGrPrice().replaceAll(",", "")));
        }
    }

    public void show() {
        dialog.show();
    }
}
