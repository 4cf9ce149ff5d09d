/*
 * Binds the fragment's four annotated view fields to views found by id in the given source view.
 * It also wires the search button to onSearchClick through a debouncing click listener. unbind
 * reverses this by nulling the fields and the button's listener, and a second call to unbind
 * throws IllegalStateException.
 */
package com.welsalio.eqibao.module.inquire.trademark.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class TrademarkInquireFragment_ViewBinding implements Unbinder {
  private TrademarkInquireFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View btnSearch;

  @UiThread
  public TrademarkInquireFragment_ViewBinding(final TrademarkInquireFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.tbTrademarkInquire = Utils.findRequiredViewAsType(source, R.id.tb_fragment_trademark_inquire, "field 'tbTrademarkInquire'", Toolbar.class);
    target.rvTrademarkInquire = Utils.findRequiredViewAsType(source, R.id.rv_fragment_trademark_inquire, "field 'rvTrademarkInquire'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_fragment_trademark_inquire, "field 'etSearch'", EditText.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_fragment_trademark_inquire, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_search_fragment_trademark_inquire, "method 'onSearchClick'");
    btnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrademarkInquireFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.tbTrademarkInquire = null;
    target.rvTrademarkInquire = null;
    target.etSearch = null;
    target.ivEmpty = null;

    btnSearch.setOnClickListener(null);
    btnSearch = null;
  }
}
