/*
 * Binds CorpActivity's FrameLayout container to its field and clears it again in unbind.
 */
package com.welsalio.eqibao.module.corp;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class CorpActivity_ViewBinding implements Unbinder {
  private CorpActivity target;

  @UiThread
  public CorpActivity_ViewBinding(CorpActivity target) {
    // The activity form searches from the window's decor view, so it finds the container anywhere
    // in the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorpActivity_ViewBinding(CorpActivity target, View source) {
    this.target = target;

    // Throws if the layout has no FrameLayout with this id.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container_activity_corp_sell_buy, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorpActivity target = this.target;
    // Unbind works once, because the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
