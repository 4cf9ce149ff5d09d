/*
 * Binds the option CheckBox of a filter row and routes its clicks to onOptionCheck. unbind undoes
 * both and may run only once.
 */
package com.welsalio.eqibao.module.corp.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class CorpBuyFilterRvAdapter$CorpBuyFilterOptionVH_ViewBinding implements Unbinder {
  private CorpBuyFilterRvAdapter.CorpBuyFilterOptionVH target;

  private View optionView;

  @UiThread
  public CorpBuyFilterRvAdapter$CorpBuyFilterOptionVH_ViewBinding(
      final CorpBuyFilterRvAdapter.CorpBuyFilterOptionVH target, View source) {
    this.target = target;

    View view;
    // One view serves as both the field and the click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.cb_item_corp_buy_filter, "field 'cbOption' and method 'onOptionCheck'");
    target.cbOption = Utils.castView(view, R.id.cb_item_corp_buy_filter, "field 'cbOption'", CheckBox.class);
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast back to CheckBox and passed on. A CheckBox toggles before its
        // click listener runs, so onOptionCheck sees the new checked state.
        target.onOptionCheck(Utils.castParam(p0, "doClick", 0, "onOptionCheck", 0, CheckBox.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CorpBuyFilterRvAdapter.CorpBuyFilterOptionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOption = null;

    // Clearing the listener stops clicks from reaching a holder whose field has been nulled.
    optionView.setOnClickListener(null);
    optionView = null;
  }
}
