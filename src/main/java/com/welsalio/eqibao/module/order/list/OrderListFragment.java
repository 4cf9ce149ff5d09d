/*
 * Shows one tab's orders in a paged RecyclerView, driven by a listing presenter through an MVP
 * contract. initView turns the tab index argument into a string, builds the adapter and
 * PageLoader, and constructs ListingPresenterImpl. presenter is assigned only in setPresenter, and
 * every later presenter call depends on that having happened. Loads start on onSupportVisible, on
 * pull-to-refresh and load-more, and after each of the three save callbacks, with results arriving
 * in showItems or showMoreItems. Per-order actions from the adapter either route to other screens
 * through ARouter or call the presenter, depending on the order status string.
 */
package com.welsalio.eqibao.module.order.list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.mvp.listing.ListingContract;
import app.mvp.listing.ListingPresenterImpl;
import app.model.OrderDetail;
import app.util.ToastHelper;
import app.util.UserInfoStore;
import app.common.core.widget.ProgressPopup;
import app.ui.paging.loader.PageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.order.adapter.OrderListAdapter;

import java.util.List;

public class OrderListFragment extends BaseDialogFragment implements ListingContract.ListingView, PageLoader.PageLoaderListener, OrderListAdapter.OnOrderActionListener {

  /**
   * Bundle key for the tab position written by newInstance and read in initView.
   */
  private static final String ARG_CURRENT_INDEX = "current_index";

  @BindView(R.id.rv_fragment_order_list)
  public RecyclerView rvOrderList;

  /**
   * Decimal string of the int argument (tab 2 becomes "2"), which is the form sent to the
   * presenter; stays null when no arguments were set.
   */
  private String tabIndex;
  /**
   * Current paging controller; each refresh or load-more callback replaces it with the loader it
   * receives, so later setNoMoreData and finishLoading calls reach that loader.
   */
  private PageLoader refreshLayout;
  private ListingContract.ListingPresenter presenter;
  private OrderListAdapter orderAdapter;
  private ProgressPopup progressDialog;

  /**
   * Stores the index in the fragment arguments, which Android keeps when it recreates the
   * fragment.
   */
  public static OrderListFragment newInstance(int index) {
    OrderListFragment orderListFragment = new OrderListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(ARG_CURRENT_INDEX, index);
    orderListFragment.setArguments(bundle);
    return orderListFragment;
  }

  @Override public void onLoadMore(PageLoader loader) {
    refreshLayout = loader;
    presenter.loadMore(tabIndex);
  }

  /**
   * Routes to /app/mine_activity with this order's id and flag 237; onMailOrder and onGoodsClick
   * use the same route with 238 and 239.
   */
  @Override public void onUploadOrder(int position, OrderDetail order) {
    ARouter.getInstance().build("/app/mine_activity")
        .withString("param_order_id", order.getOrderId())
        .withInt("fragment_flag", 237)
        .navigation(requireActivity());
  }

  /**
   * The status string picks the action. "0" calls changePassword and "15" calls changeName. "1"
   * shows the progress popup, or a toast when the process list is null or empty. Any other status
   * does nothing.
   */
  @Override public void onCancelOrder(int position, OrderDetail order) {
    if (TextUtils.equals("0", order.getOrderStatus())) {
      presenter.changePassword(UserInfoStore.getInstance().getToken(), order.getOrderId());
    } else if (TextUtils.equals("15", order.getOrderStatus())) {
      presenter.changeName(UserInfoStore.getInstance().getToken(), order.getOrderId());
    } else if (TextUtils.equals("1", order.getOrderStatus())) {
      if (order.getProcess() == null || order.getProcess().size() == 0) {
        showMessage("暂无进度");
      } else {
        progressDialog.setData(order.getProcess());
        progressDialog.show();
      }
    }
  }

  @Override public void initView() {
    if (getArguments() != null) {
      tabIndex = String.valueOf(getArguments().getInt(ARG_CURRENT_INDEX));
    }
    orderAdapter = new OrderListAdapter(this);
    orderAdapter.setListener(this);
    rvOrderList.setAdapter(orderAdapter);
    // May later be replaced by the loader passed to onRefresh or onLoadMore.
    refreshLayout = PageLoader.create(rvOrderList, false);
    refreshLayout.getRefreshLayout().setDragRate(0.0F);
    refreshLayout.setListener(this);
    refreshLayout.getHeader().getView().setBackgroundColor(getResources().getColor(R.color.color_f7f9fe));
    refreshLayout.getFooter().getView().setBackgroundColor(getResources().getColor(R.color.color_f7f9fe));
    progressDialog = new ProgressPopup(requireActivity(), requireActivity().getWindow().getDecorView());
    // The instance is not stored here; the fragment gets its presenter only through setPresenter.
    new ListingPresenterImpl(this);
  }

  @Override public void showLoading() {
    loadingDialog.show();
  }

  @Override public void setPresenter(ListingContract.ListingPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void showItems(List<OrderDetail> orders) {
    // A page shorter than 10 items means there is nothing more to load
    if (orders == null || orders.size() < 10) {
      refreshLayout.setNoMoreData(true);
    }
    orderAdapter.setOrders(orders);
    orderAdapter.notifyDataSetChanged();
  }

  /**
   * Uses the same short-page rule as showItems but appends instead of replacing. A full page of
   * exactly 10 leaves loading enabled, so the following shorter or empty page is what ends it.
   */
  @Override public void showMoreItems(List<OrderDetail> orders) {
    if (orders == null || orders.size() < 10) {
      refreshLayout.setNoMoreData(true);
    }
    orderAdapter.appendOrders(orders);
  }

  @Override public void onGoodsClick(String id) {
    ARouter.getInstance().build("/app/mine_activity")
        .withInt("fragment_flag", 239)
        .withString("param_order_id", id)
        .navigation(requireActivity());
  }

  @Override public Object getLifecycleProvider() {
    return this;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_order_list;
  }

  /**
   * Reloads page one every time the fragment becomes visible, so returning to a tab refreshes its
   * list.
   */
  @Override public void onSupportVisible() {
    super.onSupportVisible();
    presenter.loadFirstPage(tabIndex);
  }

  /**
   * All three save callbacks reload the first page so the list reflects the presenter's change.
   */
  @Override public void onNameSaved() {
    presenter.loadFirstPage(tabIndex);
  }

  @Override public void showMessage(String message) {
    ToastHelper.showToast(requireActivity(), message);
  }

  @Override public void onEmailSaved() {
    presenter.loadFirstPage(tabIndex);
  }

  @Override public void onPasswordSaved() {
    presenter.loadFirstPage(tabIndex);
  }

  @Override public void onMailOrder(int position, OrderDetail order) {
    ARouter.getInstance().build("/app/mine_activity")
        .withString("param_order_id", order.getOrderId())
        .withInt("fragment_flag", 238)
        .navigation(requireActivity());
  }

  /**
   * Detaches only if still attached, which avoids detaching twice.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (presenter.isViewAttached()) {
      presenter.detachView();
    }
  }

  /**
   * Attaches on every resume, while detaching happens only in onDestroy.
   */
  @Override public void onResume() {
    super.onResume();
    presenter.attachView(this);
  }

  /**
   * Status "1" calls changeEmail, and status "0" opens the payment screen with the order amount
   * and id; other statuses do nothing.
   */
  @Override public void onPayOrder(int position, OrderDetail order) {
    if (TextUtils.equals("1", order.getOrderStatus())) {
      presenter.changeEmail(UserInfoStore.getInstance().getToken(), order.getOrderId());
    } else if (TextUtils.equals("0", order.getOrderStatus())) {
      ARouter.getInstance().build("/app/confirm_pay_activity")
          .withString("param_order_cost", order.getOrderAmount())
          .withString("param_order_id", order.getOrderId())
          .navigation(requireActivity());
    }
  }

  /**
   * Ends loading on whichever loader was stored last, then hides the dialog inherited from the
   * base class.
   */
  @Override public void hideLoading() {
    refreshLayout.finishLoading(true);
    loadingDialog.dismiss();
  }

  @Override public void onRefresh(PageLoader loader) {
    refreshLayout = loader;
    presenter.loadFirstPage(tabIndex);
  }
}
