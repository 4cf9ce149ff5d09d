/*
 * Binds a cart row holder: the constructor finds the check box, image and three text views under
 * the row view, and routes check box clicks to the holder's onItemSelected. unbind clears the
 * fields and removes that click listener.
 */
package com.welsalio.eqibao.module.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class ShopCartListAdapter$ShopCartListVH_ViewBinding implements Unbinder {
  private ShopCartListAdapter.ShopCartListVH target;

  private View view9cb_item_shop_cart;

  @UiThread
  public ShopCartListAdapter$ShopCartListVH_ViewBinding(
      final ShopCartListAdapter.ShopCartListVH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_item_shop_cart, "field 'cbItem' and method 'onItemSelected'");
    target.cbItem = Utils.castView(view, R.id.cb_item_shop_cart, "field 'cbItem'", CheckBox.class);
    // The check box is kept so that unbind can remove the click listener set on it.
    view9cb_item_shop_cart = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished posting, so a fast double tap reaches onItemSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is cast back to CheckBox to match the method's parameter type.
        target.onItemSelected(Utils.castParam(clicked, "doClick", 0, "onItemSelected", 0, CheckBox.class));
      }
    });
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item_shop_cart, "field 'ivItem'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_item_shop_cart, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_item_shop_cart, "field 'tvDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_shop_cart, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartListAdapter.ShopCartListVH target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItem = null;
    target.ivItem = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.tvName = null;

    view9cb_item_shop_cart.setOnClickListener(null);
    view9cb_item_shop_cart = null;
  }
}
