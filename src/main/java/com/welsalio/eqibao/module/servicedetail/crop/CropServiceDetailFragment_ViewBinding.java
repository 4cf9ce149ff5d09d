/*
 * Connects the fragment's view fields and click handlers to the inflated layout, and releases them
 * again. The constructor looks up each required view by id and stores it in the fragment's public
 * fields. For each clickable view it keeps a private reference and installs a
 * DebouncingOnClickListener that forwards the click to the fragment's handler. unbind nulls those
 * fields and removes the listeners; it works once per binding, and a second call throws
 * IllegalStateException.
 */
package com.welsalio.eqibao.module.servicedetail.crop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.welsalio.eqibao.R;

public class CropServiceDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; unbind sets it to null and uses that null
     * to detect a repeated call.
     */
    private CropServiceDetailFragment target;

    /**
     * Clickable views are kept in these fields only so unbind can remove their listeners; views
     * without a handler are not stored here.
     */
    private View collectView;
    private View shopCartView;
    private View customerServiceView;
    private View noteView;
    private View addressView;
    private View addShopCartView;
    private View buyNowView;
    private View haveAddressView;
    private View providerAddressView;
    private View tradeCatView;

    @UiThread
    public CropServiceDetailFragment_ViewBinding(final CropServiceDetailFragment target, View source) {
        this.target = target;

        View view;
        target.tbActivitySocialSecurity = Utils.findRequiredViewAsType(source, R.id.tb_fragment_corp_service_detail, "field 'tbActivitySocialSecurity'", Toolbar.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top_fragment_corp_service_detail, "field 'ivTop'", ImageView.class);
        target.ablSocialSecurity = Utils.findRequiredViewAsType(source, R.id.abl_fragment_corp_service_detail, "field 'ablSocialSecurity'", AppBarLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_corp_service_detail, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_corp_service_detail, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_fragment_corp_service_detail, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_fragment_corp_service_detail, "field 'tvPrice'", TextView.class);
        // Looked up once as a plain View, then cast to TextView for the fragment field and reused
        // to install the listener.
        view = Utils.findRequiredView(source, R.id.tv_trade_cat_content_corporate_service_detail, "field 'tvTradeCat' and method 'onInfoPickClick'");
        target.tvTradeCat = Utils.castView(view, R.id.tv_trade_cat_content_corporate_service_detail, "field 'tvTradeCat'", TextView.class);
        tradeCatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the clicked view is a TextView before passing it to
                // onInfoPickClick.
                target.onInfoPickClick(Utils.castParam(p0, "doClick", 0, "onInfoPickClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address_content_corporate_service, "field 'tvAddress' and method 'onInfoPickClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address_content_corporate_service, "field 'tvAddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoPickClick(Utils.castParam(p0, "doClick", 0, "onInfoPickClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collect_fragment_corp_service_detail, "field 'btnCollect' and method 'onBtnClick'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect_fragment_corp_service_detail, "field 'btnCollect'", Button.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // One fragment handler serves five buttons and tells them apart by view id, so
                // every listener here passes the clicked view cast to Button.
                target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info_fragment_corp_service_detail, "field 'ivInfo'", SubsamplingScaleImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_fragment_corp_service_detail, "field 'tvTips'", TextView.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num_fragment_corp_service_detail, "field 'tvCartNum'", TextView.class);
        target.rgRegisterAddress = Utils.findRequiredViewAsType(source, R.id.gp_register_address_content_corporate_service_detail, "field 'rgRegisterAddress'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_note_content_corporate_service_detail, "field 'btnNote' and method 'onNoteClick'");
        target.btnNote = Utils.castView(view, R.id.btn_note_content_corporate_service_detail, "field 'btnNote'", Button.class);
        noteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onNoteClick takes no argument, so the clicked view is not forwarded.
                target.onNoteClick();
            }
        });
        // Buttons that have only a handler get no fragment field, just a stored reference and a
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_customer_service_fragment_corp_service_detail, "method 'onBtnClick'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_shop_cart_fragment_corp_service_detail, "method 'onBtnClick'");
        addShopCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_now_fragment_corp_service_detail, "method 'onBtnClick'");
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shop_cart_fragment_corp_service_detail, "method 'onBtnClick'");
        shopCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });
        // Both radio buttons call the same no-argument handler, which reads the group's checked id
        // rather than the clicked view.
        view = Utils.findRequiredView(source, R.id.rb_have_address_content_corporate_detail, "method 'onAddressTypeClick'");
        haveAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressTypeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_provider_address_content_corporate_detail, "method 'onAddressTypeClick'");
        providerAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressTypeClick();
            }
        });
        // listFilteringNull keeps the argument order, so the list holds the service, print and
        // address cost views at indexes 0, 1 and 2, matching the indexes the fragment writes to.
        target.costTvList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_service_cost_fragment_corp_service_detail, "field 'costTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_print_cost_fragment_corp_service_detail, "field 'costTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_address_cost_fragment_corp_service_detail, "field 'costTvList'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        CropServiceDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.tbActivitySocialSecurity = null;
        target.ivTop = null;
        target.ablSocialSecurity = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvPrice = null;
        target.tvTradeCat = null;
        target.tvAddress = null;
        target.btnCollect = null;
        target.ivInfo = null;
        target.tvTips = null;
        target.tvCartNum = null;
        target.rgRegisterAddress = null;
        target.btnNote = null;
        target.costTvList = null;

        // Removing each listener stops the view from keeping this binding and, through it, the
        // fragment reachable.
        tradeCatView.setOnClickListener(null);
        tradeCatView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        noteView.setOnClickListener(null);
        noteView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        addShopCartView.setOnClickListener(null);
        addShopCartView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
        shopCartView.setOnClickListener(null);
        shopCartView = null;
        haveAddressView.setOnClickListener(null);
        haveAddressView = null;
        providerAddressView.setOnClickListener(null);
        providerAddressView = null;
    }
}
