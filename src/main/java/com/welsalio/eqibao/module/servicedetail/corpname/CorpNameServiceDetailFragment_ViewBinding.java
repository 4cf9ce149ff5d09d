/*
 * Connects CorpNameServiceDetailFragment to its inflated layout. The constructor looks up eleven
 * views by id, assigns them to the fragment's fields, and routes clicks on the customer service
 * and buy buttons to onBtnClick. unbind nulls those fields and removes both click listeners, and
 * throws if it is called a second time.
 */
package com.welsalio.eqibao.module.servicedetail.corpname;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class CorpNameServiceDetailFragment_ViewBinding implements Unbinder {
    private CorpNameServiceDetailFragment target;

    /**
     * The button views are held here only so unbind can detach their listeners; the fragment has
     * no fields for them.
     */
    private View buyNowView;
    private View customerServiceView;

    @UiThread
    public CorpNameServiceDetailFragment_ViewBinding(final CorpNameServiceDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so a layout mismatch fails when the view is bound.
        target.tbActivitySocialSecurity = Utils.findRequiredViewAsType(source, R.id.tb_fragment_corp_name_service_detail, "field 'tbActivitySocialSecurity'", Toolbar.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top_fragment_corp_name_service_detail, "field 'ivTop'", ImageView.class);
        target.ablSocialSecurity = Utils.findRequiredViewAsType(source, R.id.abl_fragment_corp_name_service_detail, "field 'ablSocialSecurity'", AppBarLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_corp_name_service_detail, "field 'tvTitle'", TextView.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info_fragment_no_corp_service_detail, "field 'ivInfo'", SubsamplingScaleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_corp_name_service_detail, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_fragment_corp_name_service_detail, "field 'tvPrice'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_fragment_corp_name_service_detail, "field 'tvDesc'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_fragment_corp_name_service_detail, "field 'tvTips'", TextView.class);
        target.etCorpName = Utils.findRequiredViewAsType(source, R.id.et_corp_name_fragment_finance_service_detail, "field 'etCorpName'", EditText.class);
        target.etBackupName = Utils.findRequiredViewAsType(source, R.id.et_backup_name_fragment_finance_service_detail, "field 'etBackupName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_customer_service_fragment_corp_name_service_detail, "method 'onBtnClick'");
        customerServiceView = view;
        // DebouncingOnClickListener drops a quick repeat click, so a double tap calls onBtnClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the clicked view is a Button before passing it on.
                target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_now_fragment_corp_name_service_detail, "method 'onBtnClick'");
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CorpNameServiceDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the exception above.
        this.target = null;

        target.tbActivitySocialSecurity = null;
        target.ivTop = null;
        target.ablSocialSecurity = null;
        target.tvTitle = null;
        target.ivInfo = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvDesc = null;
        target.tvTips = null;
        target.etCorpName = null;
        target.etBackupName = null;

        // Removing the listeners stops the button views from keeping a reference to the fragment.
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
    }
}
