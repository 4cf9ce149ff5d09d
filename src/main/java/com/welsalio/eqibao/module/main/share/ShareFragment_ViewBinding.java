/*
 * Connects ShareFragment to its layout. The constructor looks up the three view fields by id and
 * puts a debounced click listener on nine views, routing each one to the fragment's matching
 * handler; unbind undoes all of this. Each listened view is kept in its own field so that unbind
 * can remove its listener later. The constructor must run on the UI thread once the layout exists,
 * and unbind may be called only once per binding.
 */
package com.welsalio.eqibao.module.main.share;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class ShareFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value here is how a second unbind call is detected.
     */
    private ShareFragment target;

    private View outsideView;

    private View closeView;

    private View cancelView;

    private View codeView;

    private View wechatView;

    private View circleView;

    private View qqView;

    private View zoneView;

    private View sinaView;

    /**
     * Every lookup is required: if the layout lacks one of these ids, findRequiredView throws
     * IllegalStateException that names the field or method from the description string.
     */
    @UiThread
    public ShareFragment_ViewBinding(final ShareFragment target, View source) {
        this.target = target;

        target.gpCode = Utils.findRequiredViewAsType(source, R.id.gp_code_fragment_share, "field 'gpCode'", Group.class);
        target.gpPanel = Utils.findRequiredViewAsType(source, R.id.gp_panel_fragment_share, "field 'gpPanel'", Group.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code_fragment_share, "field 'ivCode'", ImageView.class);

        View view;

        // The cl_fragment_share container forwards taps to onOutsideClick; taps on its child views
        // that have their own click listeners go to those listeners instead.
        view = Utils.findRequiredView(source, R.id.cl_fragment_share, "method 'onOutsideClick'");
        outsideView = view;
        // DebouncingOnClickListener ignores a click that comes before the previous click's
        // re-enable has been posted, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOutsideClick();
            }
        });

        // Close and cancel are bound separately, but both call onCloseClick, matching the two ids
        // listed on that handler.
        view = Utils.findRequiredView(source, R.id.btn_close_fragment_share, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cancel_fragment_share, "method 'onCloseClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_code_fragment_share, "method 'onCodeClick'");
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCodeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_wechat_fragment_share, "method 'onShareClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam casts the clicked view to Button so that onShareClick can read its id;
                // a view of any other type throws IllegalStateException here.
                target.onShareClick(Utils.castParam(view, "doClick", 0, "onShareClick", 0, Button.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_circle_fragment_share, "method 'onShareClick'");
        circleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(Utils.castParam(view, "doClick", 0, "onShareClick", 0, Button.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_qq_fragment_share, "method 'onShareClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(Utils.castParam(view, "doClick", 0, "onShareClick", 0, Button.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_zone_fragment_share, "method 'onShareClick'");
        zoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(Utils.castParam(view, "doClick", 0, "onShareClick", 0, Button.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_sina_fragment_share, "method 'onShareClick'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(Utils.castParam(view, "doClick", 0, "onShareClick", 0, Button.class));
            }
        });
    }

    /**
     * Clears the fragment's view fields and detaches every listener, so the views no longer
     * reference the fragment once its view is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated call fails at the check above
        // instead of calling setOnClickListener on fields that are already null.
        this.target = null;

        target.gpCode = null;
        target.gpPanel = null;
        target.ivCode = null;

        outsideView.setOnClickListener(null);
        outsideView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        circleView.setOnClickListener(null);
        circleView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        zoneView.setOnClickListener(null);
        zoneView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
    }
}
