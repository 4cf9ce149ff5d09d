/*
 * Collects shipping details for an order (receiver, phone, address and express number) and submits
 * them together with the user's token and the order id. initView constructs
 * EnterprisePresenterImpl; presenter is assigned only through setPresenter. onLazyInitView asks
 * the presenter to loadInfo, and the result arriving in showDetail prefills the address fields.
 * Submitting requires only the express number, and a successful submit closes the host activity.
 */
package com.welsalio.eqibao.module.order.mail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.enterprise.submit.EnterpriseContract;
import app.enterprise.submit.EnterprisePresenterImpl;
import app.order.model.ExpressInfo;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.welsalio.eqibao.R;

public class OrderMailFragment extends BaseDialogFragment implements EnterpriseContract.EnterpriseView {

  private static final String ARG_ORDER_ID = "arg_order_id";

  @BindView(R.id.tb_fragment_order_mail)
  public Toolbar tbFragmentOrderMail;
  @BindView(R.id.et_receiver_fragment_order_mail)
  public EditText etReceiver;
  @BindView(R.id.et_phone_fragment_order_mail)
  public EditText etPhone;
  @BindView(R.id.et_address_fragment_order_mail)
  public EditText etAddress;
  @BindView(R.id.et_express_num_fragment_order_mail)
  public EditText etExpressNum;

  private EnterpriseContract.EnterprisePresenter presenter;
  /**
   * Null when no arguments were set; it is passed to submit unchanged.
   */
  private String orderId;

  /**
   * Closes the whole host activity, not just this fragment.
   */
  private void onBackClick(View v) {
    requireActivity().finish();
  }

  public static OrderMailFragment newInstance(String orderId) {
    Bundle args = new Bundle();
    args.putString(ARG_ORDER_ID, orderId);
    OrderMailFragment fragment = new OrderMailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void initView() {
    if (getArguments() != null) {
      orderId = getArguments().getString(ARG_ORDER_ID);
    }
    tbFragmentOrderMail.setNavigationOnClickListener(this::onBackClick);
    new EnterprisePresenterImpl(this);
  }

  @Override public void showLoading() {
    loadingDialog.show();
  }

  /**
   * Prefills address, receiver and phone; the express number is left for the user to enter.
   */
  @Override public void showDetail(ExpressInfo address) {
    etAddress.setText(address.getAddress());
    etReceiver.setText(address.getReceiver());
    etPhone.setText(address.getPhone());
  }

  @Override public void setPresenter(EnterpriseContract.EnterprisePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object getLifecycleProvider() {
    return this;
  }

  @OnClick(R.id.btn_submit_fragment_order_mail)
  public void onSubmitClick() {
    // Only the express number is checked, so receiver, phone and address may be sent empty.
    if (TextUtils.isEmpty(etExpressNum.getText())) {
      showMessage("请填写单号");
      return;
    }
    presenter.submit(UserInfoStore.getInstance().getToken(), etExpressNum.getText().toString(), etReceiver.getText().toString(),
        etPhone.getText().toString(), etAddress.getText().toString(), orderId);
  }

  /**
   * Requests the prefill data once, on the fragment's first lazy initialisation.
   */
  @Override public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    presenter.loadInfo();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_order_mail;
  }

  /**
   * Closes the host activity, which removes this form after a successful submit.
   */
  @Override public void onSubmitSuccess() {
    requireActivity().finish();
  }

  @Override public void showMessage(String message) {
    ToastHelper.showToast(requireActivity(), message);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (presenter.isViewAttached()) {
      presenter.detachView();
    }
  }

  @Override public void onResume() {
    super.onResume();
    presenter.attachView(this);
  }

  @Override public void hideLoading() {
    loadingDialog.dismiss();
  }
}
