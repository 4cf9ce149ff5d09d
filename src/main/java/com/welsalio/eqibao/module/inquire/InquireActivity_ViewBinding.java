/*
 * Looks up InquireActivity's fragment container and clears it on unbind. Unbinding twice throws
 * IllegalStateException.
 */
package com.welsalio.eqibao.module.inquire;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class InquireActivity_ViewBinding implements Unbinder {
  private InquireActivity target;

  @UiThread
  public InquireActivity_ViewBinding(InquireActivity target) {
    // This constructor searches from the window's decor view, so it must run after the content
    // view is set, or the lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquireActivity_ViewBinding(InquireActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container_activity_inquire, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
