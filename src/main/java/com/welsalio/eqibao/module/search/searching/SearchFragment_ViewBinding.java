/*
 * Binds the search fragment's toolbar, search button, two chip lists and keyword field from the
 * inflated layout. It routes delete button clicks to OnClearHistoryClick through a debouncing
 * listener, and unbind clears every binding once.
 */
package com.welsalio.eqibao.module.search.searching;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View deleteButton;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, at bind time.
    target.tbFragmentSearch = Utils.findRequiredViewAsType(source, R.id.tb_search_fragment_search, "field 'tbFragmentSearch'", Toolbar.class);
    // btnSearch is bound only as a field. SearchFragment.initView attaches its click listener, and
    // unbind does not remove that listener.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search_fragment_search, "field 'btnSearch'", Button.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history_fragment_search, "field 'rvHistory'", RecyclerView.class);
    target.rvDiscover = Utils.findRequiredViewAsType(source, R.id.rv_discover_fragment_search, "field 'rvDiscover'", RecyclerView.class);
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_search_fragment_search, "field 'etKeyWord'", EditText.class);
    // The delete button has no field on the fragment. This class holds it only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_delete_fragment_search, "method 'OnClearHistoryClick'");
    deleteButton = view;
    // Taps that arrive in quick succession trigger one OnClearHistoryClick, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClearHistoryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentSearch = null;
    target.btnSearch = null;
    target.rvHistory = null;
    target.rvDiscover = null;
    target.etKeyWord = null;

    // Detaching the listener lets the button stop referencing the fragment.
    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
