/*
 * Shows the user's coupons, loaded once on lazy init for the order price given in the arguments.
 * When the fragment was created with needCouponInfo true, tapping a coupon sends its id and name
 * back to the calling activity and closes it. Otherwise taps do nothing. An empty or null result
 * shows a placeholder drawable as the list background. The presenter is attached in onLazyInitView
 * and detached in onDestroy.
 */
package com.welsalio.eqibao.module.mine.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.ui.mine.collect.CollectContract;
import app.data.model.Coupon;
import app.search.suggest.SuggestPresenterImpl;
import app.util.ToastHelper;
import app.widget.PlaceholderDrawable;
import app.widget.SpaceItemDecoration;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.adapter.MyCouponAdapter;

import java.util.List;

public class CouponFragment extends BaseDialogFragment
        implements CollectContract.CouponListView, MyCouponAdapter.OnCouponClickListener {


    private static final String ARG_NEED_COUPON_INFO = "arg_need_coupon_info";
    private static final String ARG_ORDER_PRICE = "arg_order_price";

    private boolean needCouponInfo;
    private String orderPrice;

    /**
     * Toolbar back arrow: closes the whole host activity, not only this fragment.
     */
    private void onNavigationClick(View view) {
        requireActivity().finish();
    }

    /**
     * needCouponInfo switches coupon taps between returning a result and doing nothing; orderPrice
     * is passed as-is to loadCouponList.
     */
    public static CouponFragment newInstance(boolean needCouponInfo, String orderPrice) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_NEED_COUPON_INFO, needCouponInfo);
        bundle.putString(ARG_ORDER_PRICE, orderPrice);
        CouponFragment couponFragment = new CouponFragment();
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @BindView(R.id.tb_fragment_coupon)
    public Toolbar tbFragmentCoupon;

    @BindView(R.id.rv_fragment_coupon)
    public RecyclerView rvFragmentCoupon;

    private MyCouponAdapter adapter;
    private CollectContract.CouponListPresenter presenter;
    private PlaceholderDrawable emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initView() {
        tbFragmentCoupon.setNavigationOnClickListener(this::onNavigationClick);
        if (getArguments() != null) {
            needCouponInfo = getArguments().getBoolean(ARG_NEED_COUPON_INFO);
            orderPrice = getArguments().getString(ARG_ORDER_PRICE);
        }
        emptyView = new PlaceholderDrawable();
        adapter = new MyCouponAdapter();
        adapter.setListener(this);
        rvFragmentCoupon.setAdapter(adapter);
        rvFragmentCoupon.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvFragmentCoupon.addItemDecoration(new SpaceItemDecoration(requireActivity(), SpaceItemDecoration.VERTICAL));
        // Only setPresenter fills the presenter field; onLazyInitView uses it to attach and load.
        new SuggestPresenterImpl(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Attaches the view right before the only load request, so the presenter has a view when
        // the result arrives.
        presenter.attachView(this);
        presenter.loadCouponList(orderPrice);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }


    @Override
    public void setPresenter(CollectContract.CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCouponList(List<Coupon> result) {
        // Null and zero-length results both set the placeholder background; the adapter still
        // receives the same value, null included.
        if (result == null || result.size() == 0) {
            rvFragmentCoupon.setBackground(emptyView);
        }
        adapter.setCoupons(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String information) {
        ToastHelper.showToast(requireActivity(), information);
    }

    @Override
    public void onCouponClick(String id, String couponName) {
        // Without needCouponInfo, a tap has no effect.
        if (needCouponInfo) {
            Intent intent = new Intent();
            intent.putExtra("coupon_id", id);
            intent.putExtra("coupon_name", couponName);
            // The caller must test for result code 30 and read the "coupon_id" and "coupon_name"
            // extras.
            requireActivity().setResult(30, intent);
            requireActivity().finish();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only if still attached.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}
