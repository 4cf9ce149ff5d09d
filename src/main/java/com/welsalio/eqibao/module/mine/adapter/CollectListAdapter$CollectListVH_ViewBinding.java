/*
 * Looks up the four views of a collect list row by id and stores them in the holder's public
 * fields, then clears them again on unbind. The required lookup fails at construction when an id
 * is missing from the row layout or the view has a different type.
 */
package com.welsalio.eqibao.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class CollectListAdapter$CollectListVH_ViewBinding implements Unbinder {
  private CollectListAdapter.CollectListVH target;

  @UiThread
  public CollectListAdapter$CollectListVH_ViewBinding(CollectListAdapter.CollectListVH target,
      View source) {
    this.target = target;

    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item_collect_list, "field 'ivItem'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_collect_list, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_collect_list, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_item_collect_list, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListAdapter.CollectListVH target = this.target;
    // Unbinding is allowed once. A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvPrice = null;
  }
}
