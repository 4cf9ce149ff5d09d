/*
 * Connects a fragment's layout to its fields and its click handler. The constructor looks up each
 * view by id in source, checks its type and stores it in the target's public field. It also gives
 * the five buttons debouncing listeners that cast the clicked view to Button and pass it to
 * onBtnClick. unbind reverses this by nulling the target's fields, removing the listeners and
 * dropping the target, so it can run only once per binding.
 */
package com.welsalio.eqibao.module.order.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private OrderDetailFragment target;

  /**
   * Views with listeners are kept here so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View viewOrderUpload;

  private View viewOrderMail;

  private View viewOrderCancel;

  private View viewConfirm;

  /**
   * The customer service button has no field in the target, so this is the only reference the
   * binding holds to it.
   */
  private View viewCustomerService;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.tbFragmentOrderDetail = Utils.findRequiredViewAsType(source, R.id.tb_fragment_order_detail, "field 'tbFragmentOrderDetail'", Toolbar.class);
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_fragment_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num_fragment_order_detail, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time_fragment_order_detail, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_fragment_order_detail, "field 'tvOrderStatus'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price_fragment_order_detail, "field 'tvTotalPrice'", TextView.class);
    // Buttons are looked up and cast in two steps because the same view also gets a listener; the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_order_upload_fragment_order_detail, "field 'btnOrderUpload' and method 'onBtnClick'");
    target.btnOrderUpload = Utils.castView(view, R.id.btn_order_upload_fragment_order_detail, "field 'btnOrderUpload'", Button.class);
    viewOrderUpload = view;
    // DebouncingOnClickListener suppresses repeat clicks until the main thread has handled the
    // first, so a rapid double tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam throws if the clicked view is not a Button, since onBtnClick takes a Button
        // parameter.
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_mail_fragment_order_detail, "field 'btnOrderMail' and method 'onBtnClick'");
    target.btnOrderMail = Utils.castView(view, R.id.btn_order_mail_fragment_order_detail, "field 'btnOrderMail'", Button.class);
    viewOrderMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_cancel_fragment_order_detail, "field 'btnOrderCancel' and method 'onBtnClick'");
    target.btnOrderCancel = Utils.castView(view, R.id.btn_order_cancel_fragment_order_detail, "field 'btnOrderCancel'", Button.class);
    viewOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_order_detail, "field 'btnConfirm' and method 'onBtnClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm_fragment_order_detail, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_service_fragment_order_detail, "method 'onBtnClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second unbind call fails here instead of running into null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentOrderDetail = null;
    target.rvOrderDetail = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvTotalPrice = null;
    target.btnOrderUpload = null;
    target.btnOrderMail = null;
    target.btnOrderCancel = null;
    target.btnConfirm = null;

    // Removing the listeners stops clicks from reaching onBtnClick on a target whose fields are
    // now null.
    viewOrderUpload.setOnClickListener(null);
    viewOrderUpload = null;
    viewOrderMail.setOnClickListener(null);
    viewOrderMail = null;
    viewOrderCancel.setOnClickListener(null);
    viewOrderCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}
