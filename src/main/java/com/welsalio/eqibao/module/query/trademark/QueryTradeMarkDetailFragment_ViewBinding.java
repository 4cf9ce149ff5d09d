/*
 * Looks up the toolbar and the list by id in the given view and stores them in the fragment's
 * bound fields, then clears those fields again on unbind.
 */
package com.welsalio.eqibao.module.query.trademark;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryTradeMarkDetailFragment_ViewBinding implements Unbinder {
    private QueryTradeMarkDetailFragment target;

    @UiThread
    public QueryTradeMarkDetailFragment_ViewBinding(QueryTradeMarkDetailFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the layout lacks the id or the view has another type,
        // and it names the quoted field in the error.
        target.tbFragmentTrademarkDetail = Utils.findRequiredViewAsType(source, R.id.tb_fragment_trademark_detail, "field 'tbFragmentTrademarkDetail'", Toolbar.class);
        target.rvTrademarkDetail = Utils.findRequiredViewAsType(source, R.id.rv_fragment_trademark_detail, "field 'rvTrademarkDetail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryTradeMarkDetailFragment target = this.target;
        // target is set to null by the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tbFragmentTrademarkDetail = null;
        target.rvTrademarkDetail = null;
    }
}
