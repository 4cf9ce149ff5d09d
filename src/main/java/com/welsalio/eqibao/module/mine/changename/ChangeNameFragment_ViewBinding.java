/*
 * Wires the name dialog's toolbar and text field into its fields and routes clicks on the confirm
 * button to onConfirmClick. unbind clears the fields and removes the click listener, and it can be
 * called only once.
 */
package com.welsalio.eqibao.module.mine.changename;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class ChangeNameFragment_ViewBinding implements Unbinder {

    private ChangeNameFragment target;
    /**
     * Kept so that unbind can remove the listener it set on the confirm button.
     */
    private View confirmView;

    @UiThread
    public ChangeNameFragment_ViewBinding(ChangeNameFragment target, View source) {

        this.target = target;

        target.tbFragmentChangeName = Utils.findRequiredViewAsType(source, R.id.tb_fragment_change_name, "field 'tbFragmentChangeName'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_fragment_change_name, "field 'etName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_change_name, "method 'onConfirmClick'");
        confirmView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap sends one update.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        ChangeNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbFragmentChangeName = null;
        target.etName = null;

        // Removing the listener drops its reference to the fragment.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
