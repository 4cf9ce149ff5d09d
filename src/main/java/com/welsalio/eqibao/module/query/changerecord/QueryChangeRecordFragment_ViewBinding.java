/*
 * A Butter Knife view binding for the change-record fragment that looks up the toolbar and
 * RecyclerView in the inflated view and stores them in the fragment's public fields. It also
 * resolves a color resource into the fragment's background color. unbind clears the two view
 * fields and may run only once.
 */
package com.welsalio.eqibao.module.query.changerecord;

import androidx.core.content.ContextCompat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryChangeRecordFragment_ViewBinding implements Unbinder {
    private QueryChangeRecordFragment target;

    @UiThread
    public QueryChangeRecordFragment_ViewBinding(QueryChangeRecordFragment target, View source) {
        this.target = target;

        target.tbFragmentQueryChangeRecord = Utils.findRequiredViewAsType(source, R.id.tb_fragment_query_change_record, "field 'tbFragmentQueryChangeRecord'", Toolbar.class);

        target.rvChangeRecord = Utils.findRequiredViewAsType(source, R.id.rv_fragment_query_change_record, "field 'rvChangeRecord'", RecyclerView.class);

        // The color is resolved once, at bind time, from the source view's context into a plain
        // int.
        target.backgroundColor = ContextCompat.getColor(source.getContext(), R.color.color_f7f9fe);
    }

    @CallSuper
    @Override
    public void unbind() {
        QueryChangeRecordFragment changeFragment = target;

        if (null == changeFragment) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a second unbind call throw; the color int is left in place
        // because it holds no view.
        target = null;

        changeFragment.tbFragmentQueryChangeRecord = null;

        changeFragment.rvChangeRecord = null;
    }
}
