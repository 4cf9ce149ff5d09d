/*
 * Connects a calculator result row holder to its item layout. The constructor looks up the
 * checkbox and three text views in the source view, stores them on the holder, and forwards each
 * checkbox state change to the holder's onCheckChange. unbind undoes this by clearing the holder's
 * fields and the checkbox listener, and it may run only once per binding.
 */
package com.welsalio.eqibao.module.servicedetail.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class CalculatorResultAdapter$CalculatorResultItemVH_ViewBinding implements Unbinder {
    private CalculatorResultAdapter.CalculatorResultItemVH target;

    /**
     * Kept apart from target.cbItem so that unbind can still remove the listener after the
     * holder's fields are nulled.
     */
    private View cbItemView;

    @UiThread
    public CalculatorResultAdapter$CalculatorResultItemVH_ViewBinding(final CalculatorResultAdapter.CalculatorResultItemVH target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, naming the field and the method in the
        // message, so a layout without the checkbox fails here rather than later.
        view = Utils.findRequiredView(source, R.id.cb_item_calculator_result, "field 'cbItem' and method 'onCheckChange'");
        target.cbItem = Utils.castView(view, R.id.cb_item_calculator_result, "field 'cbItem'", CheckBox.class);
        cbItemView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean checked) {
                target.onCheckChange(Utils.castParam(view, "onCheckedChanged", 0, "onCheckChange", 0, CheckBox.class));
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_calculator_result, "field 'tvTitle'", TextView.class);
        target.tvCorpValue = Utils.findRequiredViewAsType(source, R.id.tv_corp_value_item_calculator_result, "field 'tvCorpValue'", TextView.class);
        target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tv_employee_value_item_calculator_result, "field 'tvEmployee'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalculatorResultAdapter.CalculatorResultItemVH target = this.target;
        // A second call finds target already null and throws, so each binding is unbound at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbItem = null;
        target.tvTitle = null;
        target.tvCorpValue = null;
        target.tvEmployee = null;

        ((CompoundButton) cbItemView).setOnCheckedChangeListener(null);
        cbItemView = null;
    }
}
