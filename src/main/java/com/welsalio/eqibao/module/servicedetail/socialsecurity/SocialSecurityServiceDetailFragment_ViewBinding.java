/*
 * Connects SocialSecurityServiceDetailFragment to its layout. The constructor looks up each bound
 * view in source, stores it in the fragment's field, and hooks the four clickable views to
 * showPicker or onBtnClick; unbind undoes all of this. The clickable views are also kept in this
 * class's own fields, so unbind can still remove their listeners after clearing the fragment's
 * references. Create one instance per inflated layout and call unbind exactly once, because a
 * second call throws.
 */
package com.welsalio.eqibao.module.servicedetail.socialsecurity;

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

public class SocialSecurityServiceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SocialSecurityServiceDetailFragment target;

  private View viewCity;

  private View viewCustomerService;

  private View viewPayCat;

  private View viewCalculator;

  @UiThread
  public SocialSecurityServiceDetailFragment_ViewBinding(
      final SocialSecurityServiceDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the string names the field in that error.
    target.tbActivitySocialSecurity = Utils.findRequiredViewAsType(source, R.id.tb_fragment_social_security_service_detail, "field 'tbActivitySocialSecurity'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top_fragment_social_security_service_detail, "field 'ivTop'", ImageView.class);
    target.ablSocialSecurity = Utils.findRequiredViewAsType(source, R.id.abl_fragment_social_security_service_detail, "field 'ablSocialSecurity'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_social_security_service_detail, "field 'tvTitle'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info_fragment_no_corp_service_detail, "field 'ivInfo'", SubsamplingScaleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_fragment_social_security_service_detail, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_fragment_social_security_service_detail, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_fragment_social_security_service_detail, "field 'tvDesc'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_ss_tips_content_social_security, "field 'tvTips'", TextView.class);
    // Found untyped first, because the same view is both stored in tvCity and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_city_content_social_security, "field 'tvCity' and method 'showPicker'");
    target.tvCity = Utils.castView(view, R.id.tv_city_content_social_security, "field 'tvCity'", TextView.class);
    // Kept so that unbind can clear the listener.
    viewCity = view;
    // A debounced listener drops a repeat click that comes before the first one has been handled;
    // castParam turns the view into the TextView that showPicker expects.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicker(Utils.castParam(p0, "doClick", 0, "showPicker", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_cat_content_social_security, "field 'tvPayCat' and method 'showPicker'");
    target.tvPayCat = Utils.castView(view, R.id.tv_pay_cat_content_social_security, "field 'tvPayCat'", TextView.class);
    viewPayCat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicker(Utils.castParam(p0, "doClick", 0, "showPicker", 0, TextView.class));
      }
    });
    target.etPayCardinal = Utils.findRequiredViewAsType(source, R.id.et_pay_cardinal_content_social_security, "field 'etPayCardinal'", EditText.class);
    // Neither button has a fragment field, only a listener, so these holder fields are the only
    // references to them here.
    view = Utils.findRequiredView(source, R.id.btn_customer_service_fragment_social_security_service_detail, "method 'onBtnClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cast to Button for onBtnClick, which switches on the id to tell the two buttons apart.
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calculator_content_social_security, "method 'onBtnClick'");
    viewCalculator = view;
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
    SocialSecurityServiceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above.
    this.target = null;

    // Nulls every field the constructor set, so the fragment keeps no views after unbinding.
    target.tbActivitySocialSecurity = null;
    target.ivTop = null;
    target.ablSocialSecurity = null;
    target.tvTitle = null;
    target.ivInfo = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.tvTips = null;
    target.tvCity = null;
    target.tvPayCat = null;
    target.etPayCardinal = null;

    // Removing each listener releases the anonymous listener objects, which reach the fragment
    // through target.
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewPayCat.setOnClickListener(null);
    viewPayCat = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewCalculator.setOnClickListener(null);
    viewCalculator = null;
  }
}
