/*
 * Links WebActivity's fields to views in its layout, and its click handler to two of them. The
 * one-argument constructor uses the window's decor view as the search root. Each required view is
 * looked up by id and cast to its field type, and the checkbox and confirm button also get a
 * debouncing click listener that forwards to onBtnClick. Those two views are kept so unbind can
 * remove their listeners; unbind also nulls every bound field and the target, and a second call
 * throws IllegalStateException.
 */
package com.welsalio.eqibao.module.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Held only so unbind can clear the click listener set on each of these views.
   */
  private View cbView;

  private View btnConfirmView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tbActivityWeb = Utils.findRequiredViewAsType(source, R.id.tb_activity_web, "field 'tbActivityWeb'", Toolbar.class);
    target.wbActivityWeb = Utils.findRequiredViewAsType(source, R.id.wb_activity_web, "field 'wbActivityWeb'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_web, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first, so the same reference can receive the click listener after
    // being cast into the field.
    view = Utils.findRequiredView(source, R.id.cb_activity_web, "field 'cbActivityWeb' and method 'onBtnClick'");
    target.cbActivityWeb = Utils.castView(view, R.id.cb_activity_web, "field 'cbActivityWeb'", CheckBox.class);
    cbView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the previous one
    // has been handled, so a rapid double tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_activity_web, "field 'btnConfirmActivityWeb' and method 'onBtnClick'");
    target.btnConfirmActivityWeb = Utils.castView(view, R.id.btn_confirm_activity_web, "field 'btnConfirmActivityWeb'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Clearing target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbActivityWeb = null;
    target.wbActivityWeb = null;
    target.tvTitle = null;
    target.cbActivityWeb = null;
    target.btnConfirmActivityWeb = null;

    cbView.setOnClickListener(null);
    cbView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
