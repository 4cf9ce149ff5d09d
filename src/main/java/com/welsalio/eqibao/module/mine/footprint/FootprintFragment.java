/*
 * Shows a list of goods items under a toolbar and routes item taps to a details screen. initView
 * wires the back button, builds the adapter with this fragment as its click listener and creates
 * the presenter. The presenter field is filled only through setPresenter. The first lazy init asks
 * the presenter for items, and they arrive in showItems. The presenter is attached on each resume
 * and detached in onDestroy if it is still attached.
 */
package com.welsalio.eqibao.module.mine.footprint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.items.list.ItemsContract;
import app.items.list.ItemsPresenterImpl;
import app.data.model.GoodsItem;
import app.util.ToastHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.adapter.FootPrintAdapter;

import java.util.List;

public class FootprintFragment extends BaseDialogFragment implements ItemsContract.ItemsView,
        FootPrintAdapter.OnFootPrintActionListener {

    @BindView(R.id.tb_fragment_footprint)
    public Toolbar tbFragmentFootPrint;

    @BindView(R.id.rv_fragment_footprint)
    public RecyclerView rvFootPrint;

    private ItemsContract.ItemsPresenter presenter;
    private FootPrintAdapter adapter;

    /**
     * Finishes the whole host activity rather than popping a fragment, so the back arrow leaves
     * every screen in that activity.
     */
    private void onNavigationClick(View v) {
        requireActivity().finish();
    }

    public static FootprintFragment newInstance() {
        return new FootprintFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_footprint;
    }

    @Override
    public void initView() {
        tbFragmentFootPrint.setNavigationOnClickListener(v -> onNavigationClick(v));

        // The fragment is both the constructor argument and the registered listener, so adapter
        // taps come back to onItemClick here.
        adapter = new FootPrintAdapter(this);
        adapter.setListener(this);
        rvFootPrint.setAdapter(adapter);

        // The new instance is not kept here; onLazyInitView and onResume dereference the presenter
        // field with no null check.
        new ItemsPresenterImpl(this);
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
    public void showItems(List<GoodsItem> items) {
        // Replaces the list and redraws every row with a full notifyDataSetChanged; no diffing is
        // done.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(), msg);
    }

    @Override
    public void setPresenter(ItemsContract.ItemsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Items are requested once, on lazy init, not again on each resume.
        presenter.loadItems();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume. Detaching happens only in onDestroy, and the isViewAttached
        // check keeps detachView from running when no view is attached.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(GoodsItem item) {
        // TextUtils.equals accepts null. A service id equal to "55" shows a fixed message and does
        // not navigate. Any other id, including null, is passed as the "id" extra to the details
        // route.
        if (TextUtils.equals("55", item.getServiceId())) {
            showMessage("研发中");
        } else {
            ARouter.getInstance()
                    .build("/app/service_details_activity")
                    .withString("id", item.getServiceId())
                    .navigation(requireActivity());
        }
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}
