/*
 * Finds the question row's title and description text views in the inflated row and assigns them
 * to the holder's fields. unbind nulls both fields and marks the binding as cleared.
 */
package com.welsalio.eqibao.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QaListAdapter$QaListItemVH_ViewBinding implements Unbinder {

    private QaListAdapter.QaListItemVH target;

    @UiThread
    public QaListAdapter$QaListItemVH_ViewBinding(QaListAdapter.QaListItemVH target, View source) {

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_qa_list, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_qa_list, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        QaListAdapter.QaListItemVH target = this.target;
        // A second unbind fails here because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
    }
}
