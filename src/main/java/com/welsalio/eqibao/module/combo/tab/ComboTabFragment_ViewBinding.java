/*
 * Binds ComboTabFragment's views and click handler when constructed and releases them in unbind.
 * The constructor fills ivIntro, tvPrice and priceStr on the target and wires the confirm button
 * to onBuyClick. unbind nulls the view fields and removes the listener, and it may run only once.
 */
package com.welsalio.eqibao.module.combo.tab;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welsalio.eqibao.R;

public class ComboTabFragment_ViewBinding implements Unbinder {
  private ComboTabFragment target;

  private View confirmView;

  @UiThread
  public ComboTabFragment_ViewBinding(final ComboTabFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has another type, so layout
    // changes must keep these ids and types.
    target.ivIntro = Utils.findRequiredViewAsType(source, R.id.iv_intro_fragment_combo_tab, "field 'ivIntro'", SubsamplingScaleImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_fragment_combo_tab, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_combo_tab, "method 'onBuyClick'");
    confirmView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onBuyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });

    Context context = source.getContext();
    target.priceStr = context.getResources().getString(R.string.text_default_price);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntro = null;
    target.tvPrice = null;

    // Removing the listener keeps the button from calling into the fragment after its fields have
    // been cleared.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
