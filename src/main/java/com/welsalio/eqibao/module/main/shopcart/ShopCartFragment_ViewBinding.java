/*
 * Connects ShopCartFragment to its layout. The constructor finds the toolbar, list, select-all
 * box, total text and bill button by id, puts debounced click listeners on the box and on the bill
 * and edit buttons, and reads the total format string. unbind clears the view fields and removes
 * the three listeners, and it may run only once.
 */
package com.welsalio.eqibao.module.main.shopcart;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class ShopCartFragment_ViewBinding implements Unbinder {

    private ShopCartFragment target;

    private View selectAllView;

    private View billView;

    private View editView;

    @UiThread
    public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
        this.target = target;

        target.tbShopCart = Utils.findRequiredViewAsType(source, R.id.tb_fragment_shop_cart, "field 'tbShopCart'", Toolbar.class);
        target.rvFragmentShopCart = Utils.findRequiredViewAsType(source, R.id.rv_fragment_shop_cart, "field 'rvFragmentShopCart'", RecyclerView.class);

        View view;

        // The select-all box is both a field and a click source, so it is found once and cast to
        // CheckBox; a view of the wrong type throws IllegalStateException with this description.
        view = Utils.findRequiredView(source, R.id.cb_select_all_fragment_shop_cart, "field 'cbSelectAll' and method 'onSelectAllClick'");
        target.cbSelectAll = Utils.castView(view, R.id.cb_select_all_fragment_shop_cart, "field 'cbSelectAll'", CheckBox.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSelectAllClick(Utils.castParam(view, "doClick", 0, "onSelectAllClick", 0, CheckBox.class));
            }
        });

        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_fragment_shop_cart, "field 'tvTotal'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_bill_fragment_shop_cart, "field 'btnBill' and method 'onBtnClick'");
        target.btnBill = Utils.castView(view, R.id.btn_bill_fragment_shop_cart, "field 'btnBill'", Button.class);
        billView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(Utils.castParam(view, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });

        // The edit button has no field; it is reached only as the Button passed to onBtnClick,
        // which tells it apart from the bill button by id.
        view = Utils.findRequiredView(source, R.id.btn_edit_fragment_shop_cart, "method 'onBtnClick'");
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(Utils.castParam(view, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });

        // The format string is read once, from the layout's context at bind time, and stays as it
        // was read for the life of the binding.
        Context context = source.getContext();
        target.totalPriceStr = context.getResources().getString(R.string.shop_cart_fragment_text_total);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartFragment target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbShopCart = null;
        target.rvFragmentShopCart = null;
        target.cbSelectAll = null;
        target.tvTotal = null;
        target.btnBill = null;

        selectAllView.setOnClickListener(null);
        selectAllView = null;
        billView.setOnClickListener(null);
        billView = null;
        editView.setOnClickListener(null);
        editView = null;
    }
}
