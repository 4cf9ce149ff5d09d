/*
 * Binds CorpBuyDetailFragment's views from its inflated layout, and wires the collect,
 * customer-service and buy-now buttons to onBtnClick. The constructor looks up each view by id,
 * failing if one is missing or of the wrong type. It keeps the three button views so that unbind
 * can clear their listeners. unbind then nulls every field it filled and may run only once.
 */
package com.welsalio.eqibao.module.corp.buydetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welsalio.eqibao.R;

public class CorpBuyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private CorpBuyDetailFragment target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View viewCollect;

  private View viewBuyNow;

  private View viewCustomerService;

  @UiThread
  public CorpBuyDetailFragment_ViewBinding(final CorpBuyDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tbCorpBuyDetail = Utils.findRequiredViewAsType(source, R.id.tb_fragment_corp_buy_detail, "field 'tbCorpBuyDetail'", Toolbar.class);
    target.ablCorpBuyDetail = Utils.findRequiredViewAsType(source, R.id.abl_fragment_corp_buy_detail, "field 'ablCorpBuyDetail'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_corp_buy_detail, "field 'tvTitle'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top_fragment_corp_buy_detail, "field 'ivTop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_corp_buy_detail, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_fragment_corp_buy_detail, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_fragment_corp_buy_detail, "field 'tvPrice'", TextView.class);
    // The collect button backs both a field and the click method, so it is found once, cast to
    // Button and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_collect_fragment_corp_buy_detail, "field 'btnCollect' and method 'onBtnClick'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect_fragment_corp_buy_detail, "field 'btnCollect'", Button.class);
    viewCollect = view;
    // The debouncing listener filters rapid repeat clicks, so one tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // This button is bound only for its click and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_customer_service_fragment_corp_buy_detail, "method 'onBtnClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now_fragment_corp_buy_detail, "method 'onBtnClick'");
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The order of these lookups fixes the index order that setValueTexts relies on. Null entries
    // would be dropped, but required lookups throw instead of returning null, so the array always
    // holds nine views.
    target.tvValueArr = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_cate_fragment_corp_buy_detail, "field 'tvValueArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_rc_fragment_corp_buy_detail, "field 'tvValueArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_address_fragment_corp_buy_detail, "field 'tvValueArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_found_date_fragment_corp_buy_detail, "field 'tvValueArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_limited_date_fragment_corp_buy_detail, "field 'tvValueArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tax_type_fragment_corp_buy_detail, "field 'tvValueArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_intro_fragment_corp_buy_detail, "field 'tvValueArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_scope_fragment_corp_buy_detail, "field 'tvValueArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_note_fragment_corp_buy_detail, "field 'tvValueArr'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CorpBuyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.tbCorpBuyDetail = null;
    target.ablCorpBuyDetail = null;
    target.tvTitle = null;
    target.ivTop = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.btnCollect = null;
    target.tvValueArr = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // click callbacks.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
  }
}
