/*
 * Shows a searchable list of trademark records and opens a detail screen for a tapped item. A
 * view-contract presenter does the loading. The search button and pull-to-refresh both send the
 * text of etSearch to loadProducts, and load-more calls loadDetail. Results come back through
 * showProducts, which replaces the list, or showFlows, which appends to it. The presenter field is
 * filled only by setPresenter and must be set before onResume, the loader callbacks or
 * onDestroyView run, since each of them dereferences it.
 */
package com.welsalio.eqibao.module.inquire.trademark.search;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.trademark.contract.TrademarkContract;
import app.trademark.adapter.TrademarkListAdapter;
import app.trademark.model.TrademarkSearchItem;
import app.trademark.search.TrademarkSearchPresenter;
import app.util.ToastHelper;

import app.ui.paging.loader.PageLoader;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.inquire.trademark.detail.TrademarkInquireDetailFragment;

import java.util.List;

public class TrademarkInquireFragment extends BaseDialogFragment
        implements TrademarkContract.DetailView, TrademarkListAdapter.OnItemClickListener,
        PageLoader.PageLoaderListener {

    @BindView(R.id.tb_fragment_trademark_inquire)
    public Toolbar tbTrademarkInquire;

    @BindView(R.id.rv_fragment_trademark_inquire)
    public RecyclerView rvTrademarkInquire;

    @BindView(R.id.et_search_fragment_trademark_inquire)
    public EditText etSearch;

    @BindView(R.id.iv_empty_fragment_trademark_inquire)
    public ImageView ivEmpty;

    //刷新
    private PageLoader refreshLayout;

    private TrademarkListAdapter adapter;


    private TrademarkContract.DetailPresenter presenter;

    private void onBackClick(View v) {
        requireActivity().finish();
    }


    public static TrademarkInquireFragment newInstance() {
        return new TrademarkInquireFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trademark_inquire;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Ends the loader's loading state with true, then closes the dialog opened by showLoading.
        refreshLayout.finishLoading(true);
        loadingDialog.dismiss();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void initView() {
        tbTrademarkInquire.setNavigationOnClickListener(v -> onBackClick(v));

        adapter = new TrademarkListAdapter();
        rvTrademarkInquire.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvTrademarkInquire.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // The new presenter is not kept here; this fragment's presenter field is assigned only
        // through setPresenter.
        new TrademarkSearchPresenter(this);

        refreshLayout = PageLoader.create(rvTrademarkInquire, false);
        // Load-more starts disabled and is turned on only when showProducts receives a non-empty
        // list.
        refreshLayout.setNoMoreData(true);

        refreshLayout.setListener(this);

        refreshLayout.getHeader().getView().setBackgroundColor(Color.WHITE);
        refreshLayout.getFooter().getView().setBackgroundColor(Color.WHITE);
    }


    @Override
    public void onLoadMore(PageLoader refreshLayout) {
        presenter.loadDetail();
    }

    @Override
    public void onRefresh(PageLoader refreshLayout) {
        presenter.loadProducts(etSearch.getText()
                .toString());
    }

    @Override
    public void setPresenter(TrademarkContract.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProducts(List<TrademarkSearchItem> searchItems) {
        // A non-empty result hides the empty image and enables load-more; null or an empty list
        // shows the image and disables load-more.
        if (searchItems != null && searchItems.size() > 0) {
            ivEmpty.setVisibility(View.GONE);
            refreshLayout.setNoMoreData(false);
        } else {
            ivEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setNoMoreData(true);
        }

        adapter.setItems(searchItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFlows(List<TrademarkSearchItem> flows) {
        // Appends the next page after the items set by the last showProducts call.
        adapter.addItems(flows);
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(), msg);
    }

    @Override
    public void onItemClick(String caseId, String caseType) {
        // Pushes the detail screen for the tapped item, passing its case id and case type.
        start(TrademarkInquireDetailFragment.newInstance(caseId, caseType));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The detach runs only while the view is attached; the view is attached again on each
        // onResume.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @OnClick(R.id.btn_search_fragment_trademark_inquire)
    public void onSearchClick() {
        presenter.loadProducts(etSearch.getText()
                .toString());
    }
}
