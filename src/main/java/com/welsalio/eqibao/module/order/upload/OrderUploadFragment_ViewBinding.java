/*
 * Connects OrderUploadFragment to its layout. The constructor looks up the toolbar and the
 * RecyclerView, fails if either is missing, and routes taps on the upload button to onUploadClick
 * through a debouncing listener. unbind releases all of these.
 */
package com.welsalio.eqibao.module.order.upload;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class OrderUploadFragment_ViewBinding implements Unbinder {
    private OrderUploadFragment target;

    /**
     * Kept so unbind can remove the click listener that the constructor attached.
     */
    private View uploadButton;

    @UiThread
    public OrderUploadFragment_ViewBinding(final OrderUploadFragment target, View source) {
        this.target = target;

        View view;
        target.tbOrderUpload = Utils.findRequiredViewAsType(source, R.id.tb_fragment_order_upload, "field 'tbOrderUpload'", Toolbar.class);
        target.rvOrderUpload = Utils.findRequiredViewAsType(source, R.id.rv_fragment_order_upload, "field 'rvOrderUpload'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_upload_fragment_order_upload, "method 'onUploadClick'");
        uploadButton = view;
        // The debouncing listener drops rapid repeat taps, so one press leads to a single
        // onUploadClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUploadClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderUploadFragment target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbOrderUpload = null;
        target.rvOrderUpload = null;

        uploadButton.setOnClickListener(null);
        uploadButton = null;
    }
}
