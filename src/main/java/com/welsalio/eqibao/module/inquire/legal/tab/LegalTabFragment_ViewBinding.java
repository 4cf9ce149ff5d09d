/*
 * Connects an inflated layout to LegalTabFragment: it fills the fragment's eight view fields and
 * gives both search buttons click listeners that call the fragment's search handlers. unbind
 * reverses this by nulling the fields and removing both listeners.
 */
package com.welsalio.eqibao.module.inquire.legal.tab;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class LegalTabFragment_ViewBinding implements Unbinder {
  private LegalTabFragment target;

  private View viewSearch;

  private View viewUnreliableSearch;

  @UiThread
  public LegalTabFragment_ViewBinding(final LegalTabFragment target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content_fragment_legal_tab, "field 'rvContent'", RecyclerView.class);
    target.gpSearchNormal = Utils.findRequiredViewAsType(source, R.id.gp_search_normal_fragment_legal_tab, "field 'gpSearchNormal'", Group.class);
    target.gpSearchUnreliable = Utils.findRequiredViewAsType(source, R.id.gp_search_unreliable_fragment_legal_tab, "field 'gpSearchUnreliable'", Group.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_fragment_legal_tab, "field 'etSearch'", EditText.class);
    target.etUnReliableId = Utils.findRequiredViewAsType(source, R.id.et_unreliable_id_fragment_legal_tab, "field 'etUnReliableId'", EditText.class);
    target.etUnreliableName = Utils.findRequiredViewAsType(source, R.id.et_unreliable_name_fragment_legal_tab, "field 'etUnreliableName'", EditText.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_fragment_legal_tab, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_fragment_legal_tab, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search_fragment_legal_tab, "method 'onSearchClick'");
    viewSearch = view;
    // The debounced listener drops clicks that come too fast after one another; the button is kept
    // in viewSearch so unbind can remove the listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unreliable_search_fragment_legal_tab, "method 'onSearchUnreliableClick'");
    viewUnreliableSearch = view;
    // Same pattern for the unreliable-search button, kept in viewUnreliableSearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchUnreliableClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalTabFragment target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.gpSearchNormal = null;
    target.gpSearchUnreliable = null;
    target.etSearch = null;
    target.etUnReliableId = null;
    target.etUnreliableName = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable once the views
    // are released.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewUnreliableSearch.setOnClickListener(null);
    viewUnreliableSearch = null;
  }
}
