/*
 * Connects QueryImgFragment's three public view fields to views found by ID in an inflated layout,
 * and later sets them back to null. The constructor fails at once if a view is absent or has the
 * wrong type, and unbind may run only once per instance.
 */
package com.welsalio.eqibao.module.query.queryimg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welsalio.eqibao.R;

public class QueryImgFragment_ViewBinding implements Unbinder {
    private QueryImgFragment target;

    @UiThread
    public QueryImgFragment_ViewBinding(QueryImgFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, when source has no view with
        // the ID or the view is of another type.
        target.tbFragmentImg = Utils.findRequiredViewAsType(source, R.id.tb_fragment_query_img, "field 'tbFragmentImg'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_query_img, "field 'tvTitle'", TextView.class);
        target.ivFragmentQueryImg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_query_img, "field 'ivFragmentQueryImg'", SubsamplingScaleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryImgFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once the fields are null, any late callback in the fragment must check them first, as
        // onLoadCleared does for the image view.
        target.tbFragmentImg = null;
        target.tvTitle = null;
        target.ivFragmentQueryImg = null;
    }
}
