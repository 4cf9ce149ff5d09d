/*
 * Connects SettingsFragment to its layout: it fills the toolbar field and gives each of five views
 * a click listener that forwards to the matching handler on the fragment. The views are kept in
 * fields only so that unbind can remove those listeners and drop every reference. After unbind,
 * target is null and the binding cannot be used again.
 */
package com.welsalio.eqibao.module.mine.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;

    /**
     * Held so unbind can remove this view's listener; the four fields below serve the same
     * purpose.
     */
    private View logoutView;
    private View privacyView;
    private View agreementView;
    private View editProfileView;
    private View editPasswordView;

    @UiThread
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        target.tbFragmentSettings = Utils.findRequiredViewAsType(source, R.id.tb_fragment_settings, "field 'tbFragmentSettings'", Toolbar.class);
        // view is reused for each lookup in turn, while each view's own field keeps the reference.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_logout_fragment_settings, "method 'onLogoutClick'");
        logoutView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a double tap runs onLogoutClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLogoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_password_fragment_settings, "method 'onClick'");
        editPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam casts the clicked view to TextView for onClick and throws, naming both
                // methods, if the view is some other type.
                target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_profile_fragment_settings, "method 'onClick'");
        editProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_privacy_fragment_settings, "method 'onBtnClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Casts to Button for onBtnClick instead; the privacy and agreement views share
                // this handler, which tells them apart by id.
                target.onBtnClick(Utils.castParam(clicked, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agreement_fragment_settings, "method 'onBtnClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(Utils.castParam(clicked, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbFragmentSettings = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the fragment.
        logoutView.setOnClickListener(null);
        logoutView = null;
        editPasswordView.setOnClickListener(null);
        editPasswordView = null;
        editProfileView.setOnClickListener(null);
        editProfileView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
