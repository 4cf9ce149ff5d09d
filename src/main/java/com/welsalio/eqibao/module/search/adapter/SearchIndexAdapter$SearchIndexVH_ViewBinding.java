/*
 * Finds the text view of one search index row and assigns it to the holder's tvItem field; unbind
 * clears that field and drops the holder.
 */
package com.welsalio.eqibao.module.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class SearchIndexAdapter$SearchIndexVH_ViewBinding implements Unbinder {
    private SearchIndexAdapter.SearchIndexVH target;

    @UiThread
    public SearchIndexAdapter$SearchIndexVH_ViewBinding(SearchIndexAdapter.SearchIndexVH target, View source) {
        this.target = target;
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item_search_index, "field 'tvItem'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchIndexAdapter.SearchIndexVH target = this.target;
        // The holder reference is dropped on the first unbind, so unbinding twice throws instead
        // of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvItem = null;
    }
}
