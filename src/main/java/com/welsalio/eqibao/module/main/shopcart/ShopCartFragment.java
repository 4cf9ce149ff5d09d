/*
 * Shows the shopping cart list with select-all, a running total, and a bottom button that settles
 * or deletes the checked items, depending on edit mode. Most actions go through loadCart. It
 * streams the adapter's checked items, sums their prices into totalPrice and joins their cart ids.
 * Then, by a type code, it asks the presenter to refresh, deletes, shows the total, or opens the
 * confirm-buy screen. The presenter delivers the cart list through showOrderResult, and
 * showSuccess refetches the cart and notifies the listener. The presenter arrives through
 * setPresenter, is attached in onLazyInitView and is detached in onDestroy.
 */
package com.welsalio.eqibao.module.main.shopcart;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.talrolin.bean.CartItem;
import app.talrolin.bean.CartResponse;
import app.net.RxUtils;
import app.ui.account.transfer.TransferContract;
import app.ui.account.transfer.TransferPresenterImpl;
import app.util.ToastHelper;
import app.util.UserInfoStore;
import app.widget.SpaceItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.adapter.ShopCartListAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

public class ShopCartFragment extends BaseDialogFragment implements TransferContract.TransferView, ShopCartListAdapter.SelectAllListener {

    @BindView(R.id.tb_fragment_shop_cart)
    public Toolbar tbShopCart;

    @BindView(R.id.rv_fragment_shop_cart)
    public RecyclerView rvFragmentShopCart;

    @BindView(R.id.cb_select_all_fragment_shop_cart)
    public CheckBox cbSelectAll;

    @BindView(R.id.tv_total_fragment_shop_cart)
    public TextView tvTotal;

    @BindView(R.id.btn_bill_fragment_shop_cart)
    public Button btnBill;

    @BindString(R.string.shop_cart_fragment_text_total)
    public String totalPriceStr;

    private TransferContract.TransferPresenter presenter;

    private ShopCartListAdapter adapter;

    /**
     * Optional; told through onCleared after each showSuccess.
     */
    private CartClearListener listener;

    /**
     * True while in edit mode, where the bottom button deletes instead of settling.
     */
    private boolean editing;

    /**
     * Sum of the checked item prices; loadCart adds to it without resetting, so callers that need
     * a fresh sum set it to 0 first.
     */
    private float totalPrice;

    /**
     * Cart ids of the checked items, each followed by a comma, e.g. ids 5 and 8 give "5,8,", and
     * an empty selection gives ""; the builder is reused between loads.
     */
    private StringBuilder selectedIds;

    private static final String STAND_ALONE_KEY = "is_stand_alone";

    private boolean standAlone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    public interface CartClearListener {
        void onCleared();
    }

    /**
     * standAlone is stored in the arguments so that it survives recreation; true gives the toolbar
     * a back action that finishes the activity, and false removes the navigation icon.
     */
    public static ShopCartFragment newInstance(boolean standAlone) {
        Bundle args = new Bundle();
        args.putBoolean(STAND_ALONE_KEY, standAlone);
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @OnClick({R.id.cb_select_all_fragment_shop_cart})
    public void onSelectAllClick(CheckBox cbSelectAll) {
        // The box has already toggled when the click arrives, so isChecked is the new state; the
        // total is zeroed and shown as "0" before any reload.
        adapter.setAllChecked(cbSelectAll.isChecked());
        adapter.notifyDataSetChanged();
        totalPrice = 0;
        tvTotal.setText(String.format(totalPriceStr, "0"));
        if (cbSelectAll.isChecked()) {
            // Checking all recomputes from the checked items; unchecking skips the item walk and
            // calls createOrder with null ids.
            loadCart(0);
        } else {
            presenter.createOrder(UserInfoStore.getInstance().getToken(), null);
        }
    }

    @OnClick({R.id.btn_bill_fragment_shop_cart, R.id.btn_edit_fragment_shop_cart})
    public void onBtnClick(Button button) {
        switch (button.getId()) {
            case R.id.btn_bill_fragment_shop_cart:
                //编辑状态下删除，否则结算
                loadCart(editing ? 1 : 2);
                break;
            case R.id.btn_edit_fragment_shop_cart:
                // Entering edit mode turns the bill button red, and leaving it restores blue.
                // Leaving also unchecks the select-all box without touching the adapter's items,
                // because setChecked does not fire the click handler.
                if (!editing) {
                    editing = true;
                    btnBill.setBackgroundResource(R.drawable.bg_radius_red_rectangle);
                } else {
                    editing = false;
                    btnBill.setBackgroundResource(R.drawable.bg_radius_blue_rectangle);
                    cbSelectAll.setChecked(false);
                }
                adapter.notifyDataSetChanged();
                button.setText(editing ? "完成" : "编辑");
                btnBill.setText(editing ? "删除" : "结算");
                break;
        }
    }

    /**
     * 加载购物车数据和价格
     *
     * @param type
     */
    private void loadCart(int type) {
        // Clears the ids from any earlier run so that each load builds its list from scratch;
        // totalPrice is not cleared here.
        if (selectedIds == null) {
            selectedIds = new StringBuilder();
        } else if (selectedIds.length() > 0) {
            selectedIds.delete(0, selectedIds.length());
        }
        showLoading();
        adapter.getCheckedItems()
                .compose(RxUtils.ioMainBindProvider(this))
                .subscribe(new Observer<CartItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CartItem cartItem) {
                        // Adds through BigDecimal built from decimal strings so that float binary
                        // error does not build up across items, e.g. 12.5 plus a price "3.2" gives
                        // 15.7 before converting back to float; a price that is not a number makes
                        // parseFloat throw NumberFormatException.
                        totalPrice = new BigDecimal(String.valueOf(totalPrice))
                                .add(new BigDecimal(String.valueOf(Float.parseFloat(cartItem.getGoodsPrice()))))
                                .floatValue();
                        selectedIds.append(cartItem.getCartId()).append(",");
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        // Type codes: 0 asks the presenter to recompute for the selected ids, 1
                        // deletes them, 2 opens confirm-buy with them, and 3 only shows the local
                        // sum; any other value does nothing.
                        switch (type) {
                            case 0:
                                //刷新价格
                                presenter.createOrder(UserInfoStore.getInstance().getToken(), selectedIds.toString());
                                break;
                            case 1:
                                //删除
                                requestDelete(selectedIds.toString());
                                break;
                            case 3:
                                //显示合计
                                tvTotal.setText(String.format(totalPriceStr, String.valueOf(totalPrice)));
                                break;
                            case 2:
                                //结算
                                navigateToConfirmBuy(selectedIds.toString());
                                break;
                        }
                    }
                });
    }

    /**
     * Deletion goes through the presenter's confirmOrder with the comma-joined ids, trailing comma
     * included.
     */
    private void requestDelete(String IDs) {
        presenter.confirmOrder(UserInfoStore.getInstance().getToken(), IDs);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            standAlone = getArguments().getBoolean(STAND_ALONE_KEY);
        }
        if (standAlone) {
            tbShopCart.setNavigationOnClickListener(this::onNavigationClick);
        } else {
            tbShopCart.setNavigationIcon(null);
        }

        // The adapter receives this fragment. The presenter created at the end is not kept here;
        // the presenter field is filled only through setPresenter, and every later presenter call
        // depends on that.
        adapter = new ShopCartListAdapter(this);
        adapter.setListener(this);
        rvFragmentShopCart.setAdapter(adapter);
        rvFragmentShopCart.addItemDecoration(new SpaceItemDecoration(requireActivity(), SpaceItemDecoration.VERTICAL));

        //创建presenter
        new TransferPresenterImpl(this);
    }

    private void onNavigationClick(View view) {
        requireActivity().finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Needs presenter to have been set through setPresenter already; otherwise this line
        // throws NullPointerException.
        presenter.attachView(this);
    }

    @Override
    public void showSuccess() {
        // After a confirmed request, the cart is fetched again and the sum is zeroed, so the next
        // showOrderResult sums from zero.
        presenter.loadOrderInfo();
        totalPrice = 0;
        if (listener != null) {
            listener.onCleared();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, the cart is refetched and the sum is reset.
        presenter.loadOrderInfo();
        totalPrice = 0;
    }

    public void setCartListener(CartClearListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelectAllChanged(boolean allChecked) {
        cbSelectAll.setChecked(allChecked);
        loadCart(0);
    }

    @Override
    public void showOrderResult(CartResponse cartResponse) {
        // The new list replaces the old one; loadCart(3) then sums whatever the adapter reports as
        // checked and shows that total.
        adapter.setItems(cartResponse.getCartList());

        adapter.notifyDataSetChanged();

        loadCart(3);
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(), msg);
    }

    private void navigateToConfirmBuy(String cartId) {
        // Opens the confirm-buy route with the joined cart ids under param_goods_id and the type
        // "2".
        ARouter.getInstance()
                .build("/app/confirm_buy_activity")
                .withString("param_goods_id", cartId)
                .withString("param_type", "2")
                .navigation(requireActivity());
    }

    @Override
    public void setPresenter(TransferContract.TransferPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only if still attached, because the view is attached only in onLazyInitView.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

}
