/*
 * Shows the detail of one trademark in a list, headed by a toolbar whose back arrow pops the
 * fragment. The trademark id and a status text come through the arguments; the status is handed to
 * the adapter at setup, and the detail comes from the presenter. onResume attaches the presenter
 * and asks for that id, and the presenter answers through showDetail.
 */
package com.welsalio.eqibao.module.inquire.trademark.detail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.trademark.contract.TrademarkContract;
import app.trademark.adapter.TrademarkDetailAdapter;
import app.trademark.model.TrademarkDetail;
import app.trademark.detail.TrademarkDetailPresenter;
import app.util.ToastHelper;

import com.welsalio.eqibao.R;

/**
 * 商标查询-商标详情查看
 */

public class TrademarkInquireDetailFragment extends BaseDialogFragment implements TrademarkContract.TrademarkView {

    /**
     * Bundle keys written by newInstance and read in initView.
     */
    private static final String ARG_ID_KEY = "arg_id";
    private static final String ARG_STATUS_STR_KEY = "arg_status_str";

    @BindView(R.id.tb_fragment_trademark_inquire_detail)
    public Toolbar tbDetail;
    @BindView(R.id.rv_fragment_trademark_inquire_detail)
    public RecyclerView rvDetail;

    private TrademarkDetailAdapter detailAdapter;
    private String trademarkId;
    private String statusText;

    private TrademarkContract.TrademarkPresenter presenter;

    /**
     * Both values are stored as given; a null id is passed on to searchTrademark unchanged.
     */
    public static TrademarkInquireDetailFragment newInstance(String id, String status) {
        TrademarkInquireDetailFragment fragment = new TrademarkInquireDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID_KEY, id);
        args.putString(ARG_STATUS_STR_KEY, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trademark_inquire_detail;
    }

    @Override
    public void initView() {
        // Without arguments both stay null, so the status given to the adapter and the id searched
        // are null.
        if (getArguments() != null) {
            trademarkId = getArguments().getString(ARG_ID_KEY);
            statusText = getArguments().getString(ARG_STATUS_STR_KEY);
        }

        tbDetail.setNavigationOnClickListener(this::onNavigationClick);

        detailAdapter = new TrademarkDetailAdapter();
        rvDetail.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvDetail.setAdapter(detailAdapter);
        // The status is set before any detail arrives, so the adapter already has it when
        // showDetail first refreshes.
        detailAdapter.setStatus(statusText);

        // Not stored here; the presenter field is only filled by setPresenter, which onResume and
        // onDestroyView rely on.
        new TrademarkDetailPresenter(this);
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void setPresenter(TrademarkContract.TrademarkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(requireActivity(), message);
    }

    @Override
    public void showDetail(TrademarkDetail detail) {
        // Replaces the adapter's detail and redraws every row, since the detail feeds the whole
        // list.
        detailAdapter.setDetail(detail);
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    private void onNavigationClick(View view) {
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // The request repeats on every resume, so coming back to this fragment fetches the detail
        // again.
        presenter.searchTrademark(trademarkId);
    }
}
