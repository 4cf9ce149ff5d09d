/*
 * Connects NonSpecServiceDetailFragment's annotated fields to the views in its inflated layout and
 * sends button clicks back to it. The constructor looks up each view by id in source and stores it
 * in the target's field. For clickable views it installs a debouncing listener that calls
 * onBtnClick with the view cast to Button, or calls onNoteClick. It keeps the target and every
 * clickable view so unbind can null the fields and remove the listeners, and unbind may run only
 * once per instance.
 */
package com.welsalio.eqibao.module.servicedetail.nonspec;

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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.welsalio.eqibao.R;

public class NonSpecServiceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which marks the bindings as cleared.
   */
  private NonSpecServiceDetailFragment target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener; four of them have no
   * field on the fragment.
   */
  private View collectView;

  private View customerServiceView;

  private View addShopCartView;

  private View buyNowView;

  private View shopCartView;

  private View noteView;

  @UiThread
  public NonSpecServiceDetailFragment_ViewBinding(final NonSpecServiceDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type, so the layout and the fields must match.
    target.tbActivitySocialSecurity = Utils.findRequiredViewAsType(source, R.id.tb_fragment_non_spec_service_detail, "field 'tbActivitySocialSecurity'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top_fragment_non_spec_service_detail, "field 'ivTop'", ImageView.class);
    target.ablSocialSecurity = Utils.findRequiredViewAsType(source, R.id.abl_fragment_non_spec_service_detail, "field 'ablSocialSecurity'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_non_spec_service_detail, "field 'tvTitle'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info_fragment_no_corp_service_detail, "field 'ivInfo'", SubsamplingScaleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_non_spec_service_detail, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_fragment_non_spec_service_detail, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_fragment_non_spec_service_detail, "field 'tvDesc'", TextView.class);
    // One lookup serves both the btnCollect field and its click handler; the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_collect_fragment_non_spec_service_detail, "field 'btnCollect' and method 'onBtnClick'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect_fragment_non_spec_service_detail, "field 'btnCollect'", Button.class);
    collectView = view;
    // The debouncing listener ignores a second click that arrives before the first one's frame
    // ends, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to Button for onBtnClick's parameter and throws if it
        // is not a Button.
        target.onBtnClick(Utils.<Button>castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_fragment_non_spec_service_detail, "field 'tvTips'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num_fragment_non_spec_service_detail, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_note_fragment_non_spec_service_detail, "field 'btnNote' and method 'onNoteClick'");
    target.btnNote = Utils.castView(view, R.id.btn_note_fragment_non_spec_service_detail, "field 'btnNote'", Button.class);
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The note button calls onNoteClick, which takes no parameter.
        target.onNoteClick();
      }
    });
    // Customer service, add to cart, buy now and the shop cart have listeners but no fields; they
    // share onBtnClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_customer_service_fragment_non_spec_service_detail, "method 'onBtnClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.<Button>castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shop_cart_fragment_non_spec_service_detail, "method 'onBtnClick'");
    addShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.<Button>castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now_fragment_non_spec_service_detail, "method 'onBtnClick'");
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.<Button>castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_cart_fragment_non_spec_service_detail, "method 'onBtnClick'");
    shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.<Button>castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NonSpecServiceDetailFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after the binding ends.
    target.tbActivitySocialSecurity = null;
    target.ivTop = null;
    target.ablSocialSecurity = null;
    target.tvTitle = null;
    target.ivInfo = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.btnCollect = null;
    target.tvTips = null;
    target.tvCartNum = null;
    target.btnNote = null;

    // Removing each listener drops the anonymous listener's reference to the fragment held by the
    // view.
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
  }
}
