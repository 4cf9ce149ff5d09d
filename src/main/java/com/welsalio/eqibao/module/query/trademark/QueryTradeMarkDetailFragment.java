/*
 * Shows the detail of one trademark in a list inside a dialog-style fragment, with a toolbar whose
 * back button pops it. newInstance stores the id in the arguments. initView reads the id back,
 * builds the adapter and creates the presenter, which hands itself over through setPresenter. In
 * onLazyInitView the presenter is attached and asked to load the detail for that id, and it
 * answers through showTrademarkDetail, showMessage and the loading methods. onDestroy detaches the
 * presenter again.
 */
package com.welsalio.eqibao.module.query.trademark;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.query.contract.QueryContracts;
import app.query.model.TrademarkDetail;
import app.ui.search.SearchPresenter;
import app.util.ToastHelper;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.query.adapter.QueryTrademarkDetailAdapter;

public class QueryTradeMarkDetailFragment extends BaseDialogFragment implements QueryContracts.TrademarkDetailView{

    /**
     * Argument key shared by newInstance, which writes the id under it, and initView, which reads
     * it back.
     */
    private static final String TRADEMARK_ID_KEY = "trademark_id";

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trademark_detail;
    }

    @BindView(R.id.rv_fragment_trademark_detail)
    public RecyclerView rvTrademarkDetail;
    @BindView(R.id.tb_fragment_trademark_detail)
    public Toolbar tbFragmentTrademarkDetail;
    private QueryTrademarkDetailAdapter adapter;
    private QueryContracts.TrademarkDetailPresenter presenter;
    private String trademarkId;

    @Override
    public void showTrademarkDetail(TrademarkDetail detail) {
        adapter.setDetail(detail);
        // notifyDataSetChanged redraws every row, so the list reflects the detail just handed to
        // the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        tbFragmentTrademarkDetail.setNavigationOnClickListener(view -> onNavigationClick(view));
        if (getArguments() != null) {
            // Without arguments, trademarkId stays null and that null is what loadTrademarkDetail
            // later receives.
            trademarkId = getArguments().getString(TRADEMARK_ID_KEY);
        }
        adapter = new QueryTrademarkDetailAdapter();
        rvTrademarkDetail.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvTrademarkDetail.setAdapter(adapter);
        // The presenter registers itself with this view through setPresenter
        new SearchPresenter(this);
    }

    @Override
    public void showLoading() {
        // Checking isShowing keeps repeated loading calls from showing the dialog a second time.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void setPresenter(QueryContracts.TrademarkDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // presenter is only assigned by setPresenter, which the presenter calls from initView, so
        // initView must have run before this point or this line fails with a null reference.
        this.presenter.attachView(this);
        this.presenter.loadTrademarkDetail(trademarkId);
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching only while attached avoids detaching a view the presenter no longer holds.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    private void onNavigationClick(View view) {
        pop();
    }

    public static QueryTradeMarkDetailFragment newInstance(String id) {
        QueryTradeMarkDetailFragment fragment = new QueryTradeMarkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TRADEMARK_ID_KEY, id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
