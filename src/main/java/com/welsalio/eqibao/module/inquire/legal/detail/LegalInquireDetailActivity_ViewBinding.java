/*
 * Binds the toolbar, title text and list of LegalInquireDetailActivity by id, and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, so the content
 * view must already be set. The two-argument form accepts any root view. Each lookup throws if its
 * view is missing or has an unexpected type, and unbind can succeed only once.
 */
package com.welsalio.eqibao.module.inquire.legal.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class LegalInquireDetailActivity_ViewBinding implements Unbinder {
  private LegalInquireDetailActivity target;

  @UiThread
  public LegalInquireDetailActivity_ViewBinding(LegalInquireDetailActivity target) {
    // The decor view is the top of the window, so it contains every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalInquireDetailActivity_ViewBinding(LegalInquireDetailActivity target, View source) {
    this.target = target;

    target.tbDetail = Utils.findRequiredViewAsType(source, R.id.tb_activity_legal_inquire_detail, "field 'tbDetail'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_legal_inquire_detail, "field 'tvTitle'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_activity_legal_inquire_detail, "field 'rvDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalInquireDetailActivity target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity drop its view references after unbinding.
    target.tbDetail = null;
    target.tvTitle = null;
    target.rvDetail = null;
  }
}
