/*
 * Binds the three views of a hot-point row holder: the constructor finds each id under the row
 * view and stores it in the holder's fields, and unbind clears them again.
 */
package com.welsalio.eqibao.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class HotPointRvAdapter$HotPointVH_ViewBinding implements Unbinder {
  private HotPointRvAdapter.HotPointVH target;

  @UiThread
  public HotPointRvAdapter$HotPointVH_ViewBinding(HotPointRvAdapter.HotPointVH target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes ButterKnife throw with the field name in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_hot_point, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_hot_point, "field 'tvTime'", TextView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item_hot_point, "field 'ivItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotPointRvAdapter.HotPointVH target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.ivItem = null;
  }
}
