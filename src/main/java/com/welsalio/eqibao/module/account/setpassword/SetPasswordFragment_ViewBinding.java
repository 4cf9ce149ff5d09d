/*
 * Connects SetPasswordFragment to its layout. The constructor finds the toolbar and both password
 * fields in the given root view, stores them in the fragment's public fields, and routes clicks on
 * the confirm button to onConfirmBtnClick. unbind reverses this by clearing those fields and the
 * click listener, and it may run only once.
 */
package com.welsalio.eqibao.module.account.setpassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class SetPasswordFragment_ViewBinding implements Unbinder {
    private SetPasswordFragment target;

    private View viewConfirm;

    /**
     * Each lookup throws if the id is missing or the view has another type; the quoted text names
     * the field or method in that message.
     */
    @UiThread
    public SetPasswordFragment_ViewBinding(final SetPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.tbFragmentSetPassword = Utils.findRequiredViewAsType(source, R.id.tb_fragment_set_password, "field 'tbFragmentSetPassword'", Toolbar.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_fragment_set_password, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password_fragment_set_password, "field 'etConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_set_password, "method 'onConfirmBtnClick'");
        viewConfirm = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not
        // call onConfirmBtnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirmBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbFragmentSetPassword = null;
        target.etPassword = null;
        target.etConfirmPassword = null;

        // The listener refers to the fragment, so it is removed to stop the button from keeping
        // the fragment reachable.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
