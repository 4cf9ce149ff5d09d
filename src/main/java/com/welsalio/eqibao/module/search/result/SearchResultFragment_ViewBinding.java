/*
 * Binds the result fragment's toolbar, keyword field and result list from the inflated layout. It
 * also routes search button clicks to onSearchClick through a debouncing listener, and unbind
 * undoes all of this exactly once.
 */
package com.welsalio.eqibao.module.search.result;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  private View searchButton;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different type, so
    // a layout change fails when binding instead of later.
    target.tbActivitySearch = Utils.findRequiredViewAsType(source, R.id.tb_search_fragment_search_result, "field 'tbActivitySearch'", Toolbar.class);
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_search_fragment_search_result, "field 'etKeyWord'", EditText.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result_fragment_search_result, "field 'rvResult'", RecyclerView.class);
    // The button is held only as a click target. It gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_search_fragment_search_result, "method 'onSearchClick'");
    searchButton = view;
    // Rapid repeated taps collapse into a single onSearchClick, so one burst of taps doesn't fire
    // duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbActivitySearch = null;
    target.etKeyWord = null;
    target.rvResult = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // class.
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
