/*
 * A Butter Knife view binding for the bind-company fragment that looks up the toolbar, license
 * button and name field in the inflated view and assigns them to the fragment's public fields. It
 * also attaches debounced click listeners that forward to onLicenseBtnClick and onSubmitClick.
 * unbind reverses all of this and may run only once.
 */
package com.welsalio.eqibao.module.query.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryBindCorpFragment_ViewBinding implements Unbinder {
    private QueryBindCorpFragment target;

    /**
     * Both clickable views are kept so unbind can remove their listeners; the submit button has no
     * field on the fragment.
     */
    private View licenseView;
    private View submitView;

    @UiThread
    public QueryBindCorpFragment_ViewBinding(final QueryBindCorpFragment target, View source) {
        this.target = target;

        target.tbQueryBindCorp = Utils.findRequiredViewAsType(source, R.id.tb_fragment_query_bind_corp, "field 'tbQueryBindCorp'", Toolbar.class);

        // A missing id makes findRequiredView throw, and the description string names the field
        // and method in that error.
        View licenseButton = Utils.findRequiredView(source, R.id.btn_license_fragment_query_bind_corp, "field 'btnLicense' and method 'onLicenseBtnClick'");

        target.btnLicense = Utils.castView(licenseButton, R.id.btn_license_fragment_query_bind_corp, "field 'btnLicense'", ImageButton.class);

        licenseView = licenseButton;

        // The debouncing listener drops a repeated tap that arrives right after the first, so the
        // handler does not fire twice.
        licenseButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLicenseBtnClick();
            }
        });

        target.etCorpName = Utils
            .findRequiredViewAsType(source, R.id.et_name_fragment_query_bind_corp, "field 'etCorpName'", EditText.class);

        View submitButton = Utils.findRequiredView(source, R.id.btn_submit_fragment_query_bind_corp, "method 'onSubmitClick'");

        submitView = submitButton;

        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        QueryBindCorpFragment corpFragment = target;

        if (null == corpFragment) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a second unbind call hit the check above and throw.
        target = null;

        corpFragment.tbQueryBindCorp = null;

        corpFragment.btnLicense = null;

        corpFragment.etCorpName = null;

        // Removing the listeners stops the views from keeping the fragment reachable after
        // unbinding.
        licenseView.setOnClickListener(null);

        licenseView = null;

        submitView.setOnClickListener(null);

        submitView = null;
    }
}
