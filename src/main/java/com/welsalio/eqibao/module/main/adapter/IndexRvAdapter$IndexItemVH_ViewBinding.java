/*
 * Looks up the image, title and time views of a news-row holder by id when constructed and writes
 * them into the holder's fields, then nulls those fields again on unbind.
 */
package com.welsalio.eqibao.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.adapter.IndexRvAdapter.IndexItemVH;

public class IndexRvAdapter$IndexItemVH_ViewBinding implements Unbinder {
    private IndexItemVH target;

    @UiThread
    public IndexRvAdapter$IndexItemVH_ViewBinding(IndexItemVH target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // class; the quoted text names the field in that error.
        target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item_hot_point, "field 'ivItem'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title_item_hot_point, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_hot_point, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexItemVH target = this.target;
        // A second unbind finds target already null and throws, so owners must drop their
        // reference after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.ivItem = null;
        target.tvName = null;
        target.tvTime = null;
    }
}
