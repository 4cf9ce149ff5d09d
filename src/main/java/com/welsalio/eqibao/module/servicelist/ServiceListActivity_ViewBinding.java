/*
 * Binds the activity's toolbar, title text, tab layout, pager and fragment container to its public
 * fields by view id, and clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when a required id is missing or the view has another
 * type. Bindings can be cleared once; a second unbind throws IllegalStateException.
 */
package com.welsalio.eqibao.module.servicelist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;

public class ServiceListActivity_ViewBinding implements Unbinder {
  private ServiceListActivity target;

  @UiThread
  public ServiceListActivity_ViewBinding(ServiceListActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceListActivity_ViewBinding(ServiceListActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if this lookup fails.
    target.tbServiceList = Utils.findRequiredViewAsType(source, R.id.tb_activity_service_list, "field 'tbServiceList'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_service_list, "field 'tvTitle'", TextView.class);
    target.tlServiceList = Utils.findRequiredViewAsType(source, R.id.tl_activity_service_list, "field 'tlServiceList'", TabLayout.class);
    target.vpServiceList = Utils.findRequiredViewAsType(source, R.id.vp_activity_service_list, "field 'vpServiceList'", ViewPager.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container_activity_service_list, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code touching them later gets null.
    target.tbServiceList = null;
    target.tvTitle = null;
    target.tlServiceList = null;
    target.vpServiceList = null;
    target.flContainer = null;
  }
}
