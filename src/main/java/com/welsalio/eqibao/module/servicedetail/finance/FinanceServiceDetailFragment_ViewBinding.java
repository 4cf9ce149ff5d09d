/*
 * Connects the fragment's layout to its fields and click handlers, in the form ButterKnife
 * generates for the @BindView and @OnClick annotations. The constructor looks up each view, stores
 * it in the matching fragment field and attaches debounced listeners: seven clickable views go to
 * onBtnClick and the note button goes to onNoteClick. Each clickable view is also kept here so
 * unbind can remove its listener, and unbind nulls every bound field. unbind may run once; a
 * second call throws.
 */
package com.welsalio.eqibao.module.servicedetail.finance;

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

public class FinanceServiceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private FinanceServiceDetailFragment target;

  /**
   * Clickable views are held here apart from the fragment fields, because four of them (customer
   * service, add to cart, buy now, shop cart) have no field there, yet unbind must still clear
   * their listeners.
   */
  private View viewCollect;

  private View viewSpec;

  private View viewNote;

  private View viewCatSpec;

  private View viewShopCart;

  private View viewAddShopCart;

  private View viewCustomerService;

  private View viewBuyNow;

  @UiThread
  public FinanceServiceDetailFragment_ViewBinding(final FinanceServiceDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, since each listener needs the view even when the
    // fragment has no field for it.
    View view;
    target.tbActivitySocialSecurity = Utils.findRequiredViewAsType(source, R.id.tb_fragment_finance_service_detail, "field 'tbActivitySocialSecurity'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top_fragment_finance_service_detail, "field 'ivTop'", ImageView.class);
    target.ablSocialSecurity = Utils.findRequiredViewAsType(source, R.id.abl_fragment_finance_service_detail, "field 'ablSocialSecurity'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_finance_service_detail, "field 'tvTitle'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info_fragment_no_corp_service_detail, "field 'ivInfo'", SubsamplingScaleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_finance_service_detail, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_fragment_finance_service_detail, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_fragment_finance_service_detail, "field 'tvDesc'", TextView.class);
    // A clickable view that has a field takes two steps: findRequiredView gets the view for the
    // listener, then castView assigns the typed field.
    view = Utils.findRequiredView(source, R.id.btn_collect_fragment_finance_service_detail, "field 'btnCollect' and method 'onBtnClick'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect_fragment_finance_service_detail, "field 'btnCollect'", Button.class);
    viewCollect = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one is
    // released, so one tap does not run onBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to the Button parameter of onBtnClick and raises an
        // IllegalStateException naming both methods if the view is not a Button.
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spec_fragment_finance_service_detail, "field 'btnSpec' and method 'onBtnClick'");
    target.btnSpec = Utils.castView(view, R.id.btn_spec_fragment_finance_service_detail, "field 'btnSpec'", Button.class);
    viewSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cat_spec_fragment_finance_service_detail, "field 'btnCatSpec' and method 'onBtnClick'");
    target.btnCatSpec = Utils.castView(view, R.id.btn_cat_spec_fragment_finance_service_detail, "field 'btnCatSpec'", Button.class);
    viewCatSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec_title_fragment_finance_service_detail, "field 'tvSpec'", TextView.class);
    target.tvCatSpec = Utils.findRequiredViewAsType(source, R.id.tv_cat_spec_title_fragment_finance_service_detail, "field 'tvCatSpec'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num_fragment_finance_service_detail, "field 'tvCartNum'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_fragment_finance_service_detail, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_note_fragment_finance_service_detail, "field 'btnNote' and method 'onNoteClick'");
    target.btnNote = Utils.castView(view, R.id.btn_note_fragment_finance_service_detail, "field 'btnNote'", Button.class);
    viewNote = view;
    // onNoteClick takes no argument, so no cast is needed here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoteClick();
      }
    });
    // From here on, the views are bound for clicks only; the description text names only the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_customer_service_fragment_finance_service_detail, "method 'onBtnClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shop_cart_fragment_finance_service_detail, "method 'onBtnClick'");
    viewAddShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now_fragment_finance_service_detail, "method 'onBtnClick'");
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_cart_fragment_finance_service_detail, "method 'onBtnClick'");
    viewShopCart = view;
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
    FinanceServiceDetailFragment target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no views after unbind.
    target.tbActivitySocialSecurity = null;
    target.ivTop = null;
    target.ablSocialSecurity = null;
    target.tvTitle = null;
    target.ivInfo = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.btnCollect = null;
    target.btnSpec = null;
    target.btnCatSpec = null;
    target.tvSpec = null;
    target.tvCatSpec = null;
    target.tvCartNum = null;
    target.tvTips = null;
    target.btnNote = null;

    // Removing each listener drops the anonymous classes that hold the fragment, and nulling the
    // view fields releases the views themselves.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewSpec.setOnClickListener(null);
    viewSpec = null;
    viewCatSpec.setOnClickListener(null);
    viewCatSpec = null;
    viewNote.setOnClickListener(null);
    viewNote = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewAddShopCart.setOnClickListener(null);
    viewAddShopCart = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewShopCart.setOnClickListener(null);
    viewShopCart = null;
  }
}
