/*
 * Binds the seven views of a company row to the holder's fields and nulls them in unbind. Each
 * lookup is required, so the row layout must contain every id with a matching view type, or
 * construction throws. unbind may be called only once.
 */
package com.welsalio.eqibao.module.corp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class CorpBuyListAdapter$CorpBuyListVH_ViewBinding implements Unbinder {
  private CorpBuyListAdapter.CorpBuyListVH target;

  @UiThread
  public CorpBuyListAdapter$CorpBuyListVH_ViewBinding(CorpBuyListAdapter.CorpBuyListVH target, View source) {
    this.target = target;

    // The label image and text show the recommendation badge, and the license image shows the
    // row's license picture.
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label_item_corp_buy, "field 'ivLabel'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label_item_corp_buy, "field 'tvLabel'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license_item_corp_buy, "field 'ivLicense'", ImageView.class);
    target.tvCorpName = Utils.findRequiredViewAsType(source, R.id.tv_corp_name_item_corp_buy, "field 'tvCorpName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_corp_buy, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_item_corp_buy, "field 'tvPrice'", TextView.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword_item_corp_buy, "field 'tvKeyword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorpBuyListAdapter.CorpBuyListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail instead of touching the nulled fields
    // again.
    this.target = null;

    target.ivLabel = null;
    target.tvLabel = null;
    target.ivLicense = null;
    target.tvCorpName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvKeyword = null;
  }
}
