/*
 * Wires the header holder of the home list to its layout: the constructor finds each required
 * view, stores the ones the holder declares as fields, and attaches a debounced click listener
 * that forwards to the holder's handler methods. Each clickable view is also kept in a private
 * field of this binding, so unbind can detach its listener and drop the reference. Handlers differ
 * in what they receive: onBtnClick and onCorpClick get the plain View, onFeaturedServiceClick gets
 * it cast to ImageButton, and onComboClick gets nothing. The constructor runs on the UI thread,
 * and unbind may succeed only once.
 */
package com.welsalio.eqibao.module.main.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.adapter.IndexRvAdapter.IndexTopVH;
import com.youth.banner.Banner;

public class IndexRvAdapter$IndexTopVH_ViewBinding implements Unbinder {
    /**
     * Holds the header holder until unbind; a null target marks the binding as already cleared.
     */
    private IndexTopVH target;

    /**
     * Each view field here keeps a clicked view so unbind can remove its listener; for buttons
     * bound only for clicks this is the binding's only reference to them.
     */
    private View viewSearch;

    private View viewCustomerService;

    private View viewSocialSecurity;
    private View viewPurchase;
    private View viewSale;

    private View viewBankCheck;
    private View viewLegalAction;
    private View viewCreditCheck;
    private View viewTrademarkCheck;
    private View viewBusinessCheck;
    private View viewReport;

    private View viewInsureService;
    private View viewLegalService;
    private View viewCorpService;
    private View viewEduService;
    private View viewTaxService;
    private View viewFinanceService;

    @UiThread
    public IndexRvAdapter$IndexTopVH_ViewBinding(final IndexTopVH target, View source) {
        this.target = target;

        View view;
        // Banner comes from the com.youth.banner library; the lookup throws if the view is missing
        // or of another class.
        target.bannerIndex = Utils.findRequiredViewAsType(source, R.id.banner_fragment_index, "field 'bannerIndex'", Banner.class);
        // One lookup serves both the field and the listener, and the message names both, so a
        // missing id reports everything that needed it.
        view = Utils.findRequiredView(source, R.id.tv_search_fragment_index, "field 'tvSearch' and method 'onBtnClick'");
        // castView checks that the found view really is a TextView before it is stored in the
        // holder.
        target.tvSearch = Utils.castView(view, R.id.tv_search_fragment_index, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click is released on the next frame, a guard shared by all such views, so a fast double
        // tap runs one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_purchase_fragment_index, "field 'btnPurchase' and method 'onCorpClick'");
        target.btnPurchase = Utils.castView(view, R.id.btn_purchase_fragment_index, "field 'btnPurchase'", ImageButton.class);
        viewPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCorpClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sale_fragment_index, "field 'btnSale' and method 'onCorpClick'");
        target.btnSale = Utils.castView(view, R.id.btn_sale_fragment_index, "field 'btnSale'", ImageButton.class);
        viewSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCorpClick(v);
            }
        });
        // This view is in two click sets, so one tap calls onBtnClick and then onCorpClick;
        // onBtnClick has no case for this id, so the visible effect comes from onCorpClick.
        view = Utils.findRequiredView(source, R.id.btn_social_security_fragment_index, "field 'btnSocialSecurity', method 'onBtnClick', and method 'onCorpClick'");
        target.btnSocialSecurity = Utils.castView(view, R.id.btn_social_security_fragment_index, "field 'btnSocialSecurity'", ImageButton.class);
        viewSocialSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
                target.onCorpClick(v);
            }
        });
        // The check buttons are bound here only for clicks and are looked up again by id further
        // down to fill searchList, which yields the same view objects.
        view = Utils.findRequiredView(source, R.id.btn_business_check_fragment_index, "method 'onBtnClick'");
        viewBusinessCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_legal_action_fragment_index, "method 'onBtnClick'");
        viewLegalAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_report_fragment_index, "method 'onBtnClick'");
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_trademark_check_fragment_index, "method 'onBtnClick'");
        viewTrademarkCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_credit_check_fragment_index, "method 'onBtnClick'");
        viewCreditCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bank_check_fragment_index, "method 'onBtnClick'");
        viewBankCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // Customer service has no holder field and belongs to neither list; it is reachable only
        // through this listener.
        view = Utils.findRequiredView(source, R.id.btn_customer_service_fragment_index, "method 'onBtnClick'");
        viewCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // castParam casts the clicked view to ImageButton for onFeaturedServiceClick and throws,
        // naming the method and parameter, if the cast fails.
        view = Utils.findRequiredView(source, R.id.btn_corp_service_fragment_index, "method 'onFeaturedServiceClick'");
        viewCorpService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeaturedServiceClick(Utils.castParam(v, "doClick", 0, "onFeaturedServiceClick", 0, ImageButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finance_service_fragment_index, "method 'onFeaturedServiceClick'");
        viewFinanceService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeaturedServiceClick(Utils.castParam(v, "doClick", 0, "onFeaturedServiceClick", 0, ImageButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_legal_service_fragment_index, "method 'onFeaturedServiceClick'");
        viewLegalService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeaturedServiceClick(Utils.castParam(v, "doClick", 0, "onFeaturedServiceClick", 0, ImageButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edu_service_fragment_index, "method 'onFeaturedServiceClick'");
        viewEduService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeaturedServiceClick(Utils.castParam(v, "doClick", 0, "onFeaturedServiceClick", 0, ImageButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tax_service_fragment_index, "method 'onFeaturedServiceClick'");
        viewTaxService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeaturedServiceClick(Utils.castParam(v, "doClick", 0, "onFeaturedServiceClick", 0, ImageButton.class));
            }
        });
        // The insure button is also a serviceList member, but its click goes to onComboClick,
        // which takes no argument, so it never reaches onFeaturedServiceClick.
        view = Utils.findRequiredView(source, R.id.btn_insure_service_fragment_index, "method 'onComboClick'");
        viewInsureService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onComboClick();
            }
        });

        // findRequiredViewAsType throws instead of returning null, so the filtering removes
        // nothing and the list always holds six buttons in this order: corp, finance, legal,
        // insure, edu, tax; the adapter indexes it by position.
        target.serviceList = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.btn_corp_service_fragment_index, "field 'serviceList'", ImageButton.class),
            Utils.findRequiredViewAsType(source, R.id.btn_finance_service_fragment_index, "field 'serviceList'", ImageButton.class),
            Utils.findRequiredViewAsType(source, R.id.btn_legal_service_fragment_index, "field 'serviceList'", ImageButton.class),
            Utils.findRequiredViewAsType(source, R.id.btn_insure_service_fragment_index, "field 'serviceList'", ImageButton.class),
            Utils.findRequiredViewAsType(source, R.id.btn_edu_service_fragment_index, "field 'serviceList'", ImageButton.class),
            Utils.findRequiredViewAsType(source, R.id.btn_tax_service_fragment_index, "field 'serviceList'", ImageButton.class)
        );

        // Same rule as serviceList: six buttons whose order (business, legal action, report,
        // trademark, credit, bank) matches the indexes the adapter uses for search images.
        target.searchList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.btn_business_check_fragment_index, "field 'searchList'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_legal_action_fragment_index, "field 'searchList'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_report_fragment_index, "field 'searchList'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_trademark_check_fragment_index, "field 'searchList'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_credit_check_fragment_index, "field 'searchList'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_bank_check_fragment_index, "field 'searchList'", ImageButton.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexTopVH target = this.target;
        // Clearing target before anything else makes a repeated call fail fast instead of touching
        // already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Only fields the holder declares are cleared here; views bound purely for clicks are
        // reached through this binding's own fields below.
        target.bannerIndex = null;
        target.tvSearch = null;
        target.btnPurchase = null;
        target.btnSale = null;
        target.btnSocialSecurity = null;
        target.serviceList = null;
        target.searchList = null;

        // Removing each listener drops the anonymous class that captures target, so the views stop
        // referencing the holder after unbind.
        viewSearch.setOnClickListener(null);
        viewSearch = null;

        viewPurchase.setOnClickListener(null);
        viewPurchase = null;

        viewSale.setOnClickListener(null);
        viewSale = null;

        viewSocialSecurity.setOnClickListener(null);
        viewSocialSecurity = null;

        viewBusinessCheck.setOnClickListener(null);
        viewBusinessCheck = null;

        viewLegalAction.setOnClickListener(null);
        viewLegalAction = null;

        viewReport.setOnClickListener(null);
        viewReport = null;

        viewTrademarkCheck.setOnClickListener(null);
        viewTrademarkCheck = null;

        viewCreditCheck.setOnClickListener(null);
        viewCreditCheck = null;

        viewBankCheck.setOnClickListener(null);
        viewBankCheck = null;

        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;

        viewCorpService.setOnClickListener(null);
        viewCorpService = null;

        viewFinanceService.setOnClickListener(null);
        viewFinanceService = null;

        viewLegalService.setOnClickListener(null);
        viewLegalService = null;

        viewEduService.setOnClickListener(null);
        viewEduService = null;

        viewTaxService.setOnClickListener(null);
        viewTaxService = null;

        viewInsureService.setOnClickListener(null);
        viewInsureService = null;
    }
}
