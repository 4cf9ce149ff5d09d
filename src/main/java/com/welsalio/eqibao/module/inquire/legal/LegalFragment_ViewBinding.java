/*
 * Binds the toolbar, pager and tab views of LegalFragment by id from a given root view, and clears
 * them again on unbind. Each lookup through findRequiredViewAsType throws if the id is missing or
 * the view has the wrong type, and names the field in the error message. The target is held only
 * until unbind, which can succeed just once per instance.
 */
package com.welsalio.eqibao.module.inquire.legal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;

public class LegalFragment_ViewBinding implements Unbinder {
  private LegalFragment target;

  @UiThread
  public LegalFragment_ViewBinding(LegalFragment target, View source) {
    this.target = target;

    target.tbFragmentLegal = Utils.findRequiredViewAsType(source, R.id.tb_fragment_legal, "field 'tbFragmentLegal'", Toolbar.class);
    target.vpFragmentLegal = Utils.findRequiredViewAsType(source, R.id.vp_fragment_legal, "field 'vpFragmentLegal'", ViewPager.class);
    target.tlFragmentLegal = Utils.findRequiredViewAsType(source, R.id.tl_fragment_legal, "field 'tlFragmentLegal'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views once they are no longer
    // valid.
    target.tbFragmentLegal = null;
    target.vpFragmentLegal = null;
    target.tlFragmentLegal = null;
  }
}
