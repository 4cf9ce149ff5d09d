/*
 * Binds the image, name, description and price views of one service list row to the holder's
 * public fields by view id, and nulls those fields on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.welsalio.eqibao.module.servicelist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class ServiceListAdapter$ServiceListVH_ViewBinding implements Unbinder {
  private ServiceListAdapter.ServiceListVH target;

  @UiThread
  public ServiceListAdapter$ServiceListVH_ViewBinding(ServiceListAdapter.ServiceListVH target,
      View source) {
    // The holder is kept so unbind can null its fields; a missing or wrongly typed view in source
    // makes the lookups below throw.
    this.target = target;

    target.ivServiceItem = Utils.findRequiredViewAsType(source, R.id.iv_item_service, "field 'ivServiceItem'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_service, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_service, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_item_service, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListAdapter.ServiceListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the holder's views are null until it is bound again.
    target.ivServiceItem = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
  }
}
