/*
 * Shows the details of one order. It takes an order id from its arguments, asks the session
 * presenter for the record, and once showRecord delivers it, fills the header text views, the
 * sub-order list and the action buttons. The buttons' labels, visibility and click effects all
 * depend on the order status string: "0", "1" and "15" are handled, and any other value leaves the
 * buttons unchanged. A click may route to another screen through ARouter, call a presenter method
 * whose callback finishes the activity or reloads the record, show the progress popup, or open the
 * dialer. The presenter is attached on every resume and detached on destroy.
 */
package com.welsalio.eqibao.module.order.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.model.OrderDetail;
import app.mvp.session.SessionContract;
import app.mvp.session.SessionPresenterImpl;
import app.util.UserInfoStore;
import app.util.ToastHelper;
import app.common.core.widget.ProgressPopup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.order.adapter.OrderDetailRvAdapter;

public class OrderDetailFragment extends BaseDialogFragment implements SessionContract.SessionView {

    private static final String ARG_ORDER_ID = "arg_order_id";
    /**
     * Popup listing the order's process entries; it is created in initView and shown only from the
     * cancel button when the status is "1" and the list is non-empty.
     */
    private ProgressPopup progressPopup;

    @BindView(R.id.tb_fragment_order_detail)
    public Toolbar tbFragmentOrderDetail;
    @BindView(R.id.rv_fragment_order_detail)
    public RecyclerView rvOrderDetail;
    @BindView(R.id.tv_order_num_fragment_order_detail)
    public TextView tvOrderNum;
    @BindView(R.id.tv_order_time_fragment_order_detail)
    public TextView tvOrderTime;
    @BindView(R.id.tv_status_fragment_order_detail)
    public TextView tvOrderStatus;
    @BindView(R.id.tv_total_price_fragment_order_detail)
    public TextView tvTotalPrice;
    @BindView(R.id.btn_order_upload_fragment_order_detail)
    public Button btnOrderUpload;
    @BindView(R.id.btn_order_mail_fragment_order_detail)
    public Button btnOrderMail;
    @BindView(R.id.btn_order_cancel_fragment_order_detail)
    public Button btnOrderCancel;
    @BindView(R.id.btn_confirm_fragment_order_detail)
    public Button btnConfirm;

    /**
     * Assigned only through setPresenter; initView creates SessionPresenterImpl with this view but
     * keeps no reference to it itself.
     */
    private SessionContract.SessionPresenter presenter;
    /**
     * Null until the first showRecord; the cancel and confirm click branches return early while it
     * is null.
     */
    private OrderDetail orderDetail;
    private String orderId;
    private OrderDetailRvAdapter adapter;
    /**
     * Dial intent built once in initView; each customer service click only replaces its data URI.
     */
    private Intent intent;
    /**
     * Phone number from the last loaded record, used to build the tel: URI for the customer
     * service button.
     */
    private String customerPhone;

    // Adjusts the action buttons to the current order status
    private void refreshButtons() {
        // Example: status "15" hides upload and mail, removes confirm from the layout with GONE
        // (INVISIBLE would keep its space) and relabels cancel as "删除".
        if (TextUtils.equals("0", orderDetail.getOrderStatus())) {
            btnOrderMail.setVisibility(View.INVISIBLE);
            btnOrderUpload.setVisibility(View.INVISIBLE);
            btnConfirm.setText("支付");
        } else if (TextUtils.equals("1", orderDetail.getOrderStatus())) {
            // For status "1" the cancel button becomes the progress button, which matches the
            // popup branch in onBtnClick.
            btnOrderCancel.setText("进度");
            btnOrderMail.setVisibility(View.VISIBLE);
            btnOrderUpload.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("15", orderDetail.getOrderStatus())) {
            btnOrderUpload.setVisibility(View.INVISIBLE);
            btnOrderMail.setVisibility(View.INVISIBLE);
            btnConfirm.setVisibility(View.GONE);
            btnOrderCancel.setText("删除");
        }
    }

    private void onToolbarBackClick(View view) {
        requireActivity().finish();
    }

    /**
     * The id travels in the arguments bundle so initView can read it back; without arguments
     * orderId stays null and fetchRecord receives null.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_ORDER_ID);
        }
        tbFragmentOrderDetail.setNavigationOnClickListener(this::onToolbarBackClick);
        adapter = new OrderDetailRvAdapter(this);
        rvOrderDetail.setAdapter(adapter);
        progressPopup = new ProgressPopup(requireActivity(), requireActivity().getWindow().getDecorView());
        intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new SessionPresenterImpl(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the record once, lazily; the result comes back through showRecord.
        presenter.fetchRecord(orderId);
    }

    @Override
    public void setPresenter(SessionContract.SessionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNameUpdated() {
        // Both this callback and onPasswordUpdated just close the screen, unlike onEmailUpdated,
        // which reloads the record.
        requireActivity().finish();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(requireActivity(), message);
    }

    @Override
    public void showRecord(OrderDetail orderDetail) {
        customerPhone = orderDetail.getKefuTel();
        tvOrderNum.setText(orderDetail.getOrderSn());
        tvOrderTime.setText(orderDetail.getAddTime());
        tvOrderStatus.setText(orderDetail.getOrderStatusMs());
        // For example, an amount of "12.50" is shown as "¥12.50"; the amount string is inserted
        // unchanged.
        tvTotalPrice.setText(String.format("¥%s", orderDetail.getOrderAmount()));
        // Must be stored before refreshButtons, which reads the field rather than the parameter,
        // and before clicks can pass their null checks.
        this.orderDetail = orderDetail;
        adapter.setItems(orderDetail.getSubOrders());
        adapter.notifyDataSetChanged();
        refreshButtons();
    }

    @Override
    public void onEmailUpdated() {
        // Reloads the record so showRecord updates the status text and runs refreshButtons again.
        presenter.fetchRecord(orderId);
    }

    @Override
    public void onPasswordUpdated() {
        requireActivity().finish();
    }

    @OnClick({R.id.btn_order_upload_fragment_order_detail,
            R.id.btn_order_mail_fragment_order_detail,
            R.id.btn_order_cancel_fragment_order_detail,
            R.id.btn_confirm_fragment_order_detail,
            R.id.btn_customer_service_fragment_order_detail,})
    public void onBtnClick(Button view) {
        switch (view.getId()) {
            case R.id.btn_order_upload_fragment_order_detail:
                // Upload and mail open the same routed screen with the order id and differ only in
                // the fragment_flag value.
                ARouter.getInstance()
                       .build("/app/mine_activity")
                       .withString("param_order_id", orderId)
                       .withInt("fragment_flag", 237)
                       .navigation(requireActivity());
                break;
            case R.id.btn_order_mail_fragment_order_detail:
                ARouter.getInstance()
                       .build("/app/mine_activity")
                       .withString("param_order_id", orderId)
                       .withInt("fragment_flag", 238)
                       .navigation(requireActivity());
                break;
            case R.id.btn_order_cancel_fragment_order_detail:
                // Clicks made before the record has loaded do nothing.
                if (orderDetail == null) {
                    break;
                }
                // Status "0" calls updatePassword and status "15" calls updateName, each with the
                // stored token and the argument order id; status "1" shows the progress popup.
                if (TextUtils.equals("0", orderDetail.getOrderStatus())) {
                    presenter.updatePassword(UserInfoStore.getInstance().getToken(), orderId);
                } else if (TextUtils.equals("15", orderDetail.getOrderStatus())) {
                    presenter.updateName(UserInfoStore.getInstance().getToken(), orderId);
                } else if (TextUtils.equals("1", orderDetail.getOrderStatus())) {
                    // A null or empty process list gives the "暂无进度" toast instead of an empty
                    // popup.
                    if (orderDetail.getProcess() != null && orderDetail.getProcess().size() != 0) {
                        progressPopup.setData(orderDetail.getProcess());
                        progressPopup.show();
                    } else {
                        showMessage("暂无进度");
                    }
                }
                break;
            case R.id.btn_confirm_fragment_order_detail:
                if (orderDetail == null) {
                    break;
                }
                if (TextUtils.equals("1", orderDetail.getOrderStatus())) {
                    // Uses the id from the loaded record, not the argument, unlike the cancel
                    // branch.
                    presenter.updateEmail(UserInfoStore.getInstance().getToken(), orderDetail.getOrderId());
                } else if (TextUtils.equals("0", orderDetail.getOrderStatus())) {
                    ARouter.getInstance()
                           .build("/app/confirm_pay_activity")
                           .withString("param_order_cost", orderDetail.getOrderAmount())
                           .withString("param_order_id", orderDetail.getOrderId())
                           .navigation(requireActivity());
                    // The activity is finished right after the payment screen starts, so leaving
                    // payment does not return here.
                    requireActivity().finish();
                }
                break;
            case R.id.btn_customer_service_fragment_order_detail:
                // The tel: prefix makes ACTION_DIAL treat the value as a phone number;
                // customerPhone holds whatever the last showRecord stored.
                intent.setData(Uri.parse("tel:" + customerPhone));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached again on every resume; onDestroy detaches it only if the presenter
        // reports a view attached.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}
