/*
 * Binds the title, time and image views of a special service row to the holder's public fields by
 * view id and nulls them on unbind; a missing or wrongly typed view throws during binding, and a
 * second unbind throws IllegalStateException.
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

public class SpecialServiceListAdapter$SpecialServiceListVH_ViewBinding implements Unbinder {
  private SpecialServiceListAdapter.SpecialServiceListVH target;

  @UiThread
  public SpecialServiceListAdapter$SpecialServiceListVH_ViewBinding(
      SpecialServiceListAdapter.SpecialServiceListVH target, View source) {
    this.target = target;

    // The quoted field names appear in the error when a lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_service_special, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_service_special, "field 'tvTime'", TextView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item_service_special, "field 'ivItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialServiceListAdapter.SpecialServiceListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first marks the bindings as cleared before the fields are
    // nulled.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.ivItem = null;
  }
}
