/*
 * Fills the toolbar and list fields of QAListFragment from its inflated layout and sets them back
 * to null on unbind.
 */
package com.welsalio.eqibao.module.mine.qa;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QAListFragment_ViewBinding implements Unbinder {
    private QAListFragment target;

    @UiThread
    public QAListFragment_ViewBinding(QAListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or names a view of another type; the
        // quoted field name only goes into that error message.
        target.tbFragmentQa = Utils.findRequiredViewAsType(source, R.id.tb_fragment_qa, "field 'tbFragmentQa'", Toolbar.class);
        target.rvFragmentQa = Utils.findRequiredViewAsType(source, R.id.rv_fragment_qa_list, "field 'rvFragmentQa'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAListFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbFragmentQa = null;
        target.rvFragmentQa = null;
    }
}
