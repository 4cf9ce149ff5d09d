/*
 * Finds the image, name, description and price views of one search result row and assigns them to
 * the holder's fields; unbind clears all four fields and drops the holder.
 */
package com.welsalio.eqibao.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class SearchResultAdapter$SearchResultVH_ViewBinding implements Unbinder {
    private SearchResultAdapter.SearchResultVH target;

    @UiThread
    public SearchResultAdapter$SearchResultVH_ViewBinding(SearchResultAdapter.SearchResultVH target, View source) {
        this.target = target;
        // Each lookup fails if the row layout lacks the id or holds a view of another type, and
        // the quoted field name goes into that error.
        target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item_service, "field 'ivItem'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_service, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_service, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_item_service, "field 'tvPrice'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchResultAdapter.SearchResultVH target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivItem = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvPrice = null;
    }
}
