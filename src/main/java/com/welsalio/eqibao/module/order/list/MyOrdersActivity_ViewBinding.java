/*
 * Binds MyOrdersActivity's toolbar, tab layout and pager fields to the views with matching ids,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view. Each lookup is required, so a missing view or a wrong type makes Utils throw rather
 * than leave a null field.
 */
package com.welsalio.eqibao.module.order.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  @UiThread public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public MyOrdersActivity_ViewBinding(MyOrdersActivity target, View source) {
    this.target = target;

    target.tbMyOrder = Utils.findRequiredViewAsType(source, R.id.tb_activity_my_orders, "field 'tbMyOrder'", Toolbar.class);
    target.tlMyOrders = Utils.findRequiredViewAsType(source, R.id.tl_activity_my_orders, "field 'tlMyOrders'", TabLayout.class);
    target.vpMyOrders = Utils.findRequiredViewAsType(source, R.id.vp_activity_my_orders, "field 'vpMyOrders'", ViewPager.class);
  }

  @Override @CallSuper public void unbind() {
    MyOrdersActivity target = this.target;
    // unbind may run only once; the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyOrder = null;
    target.tlMyOrders = null;
    target.vpMyOrders = null;
  }
}
