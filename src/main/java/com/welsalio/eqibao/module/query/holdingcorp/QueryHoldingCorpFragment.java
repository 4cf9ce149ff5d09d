/*
 * Shows a paged list of EquityInfo rows for shareholders. A PageLoader wraps the RecyclerView and
 * forwards pull-to-refresh and load-more to the shareholder presenter. The presenter is handed in
 * through setPresenter, attached in onLazyInitView, and detached in onDestroy if still attached.
 * showShareholders replaces the rows, while showMoreShareholders appends a page and ends paging.
 */
package com.welsalio.eqibao.module.query.holdingcorp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.query.contract.QueryContracts;
import app.query.model.EquityInfo;
import app.ui.pagedgoods.PagedGoodsPresenter;
import app.util.ToastHelper;
import app.widget.PlaceholderDrawable;

import app.ui.paging.loader.PageLoader;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.query.adapter.HoldingCorpAdapter;

import java.util.List;

public class QueryHoldingCorpFragment extends BaseDialogFragment implements QueryContracts.ShareholderView, PageLoader.PageLoaderListener {
	@BindView(R.id.tb_fragment_query_holding_corp) public Toolbar tbFragmentQueryHoldingCorp;
	@BindView(R.id.rv_fragment_query_holding_corp) public RecyclerView rvHoldingCorp;
	/**
	 * Assigned only in setPresenter. The paging callbacks, onLazyInitView and onDestroy
	 * dereference it directly, so it must be set first.
	 */
	private QueryContracts.ShareholderPresenter presenter;
	private PageLoader refreshLayout;
	private HoldingCorpAdapter corpAdapter;
	@BindColor(R.color.color_f7f9fe) public int backgroundColor;
	private PlaceholderDrawable emptyDrawable;

	public static QueryHoldingCorpFragment newInstance() {
		return new QueryHoldingCorpFragment();
	}

	@Override public void onRefresh(PageLoader pageLoader) {
		presenter.refreshShareholders();
	}

	@Override public void initView() {
		tbFragmentQueryHoldingCorp.setNavigationOnClickListener(this::onNavigationClick);
		emptyDrawable = new PlaceholderDrawable();
		corpAdapter = new HoldingCorpAdapter();
		rvHoldingCorp.setAdapter(corpAdapter);
		rvHoldingCorp.setLayoutManager(new LinearLayoutManager(requireActivity()));
		refreshLayout = PageLoader.create(rvHoldingCorp, false).setListener(this);
		refreshLayout.getRefreshLayout().setDragRate(0);
		refreshLayout.getHeader().getView().setBackgroundColor(backgroundColor);
		refreshLayout.getFooter().getView().setBackgroundColor(backgroundColor);
		// The presenter registers itself with this view
		new PagedGoodsPresenter(this);

	}

	private void onNavigationClick(View view) {
		pop();
	}

	@Override public void showLoading() {
		// Skipping show when the dialog is already visible keeps overlapping loads from showing it
		// twice. hideLoading always dismisses.
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	@Override public void setPresenter(QueryContracts.ShareholderPresenter g1) {
		presenter = g1;
	}

	@Override public int getLayoutId() {
		return R.layout.fragment_query_holding_corp;
	}

	@Override public Object getLifecycleProvider() {
		return this;
	}

	@Override public void onLazyInitView(Bundle bundle) {
		super.onLazyInitView(bundle);
		// Attaching before the request gives the presenter a view for its reply. The initial page
		// goes through the load-more call, not the refresh call.
		presenter.attachView(this);
		presenter.loadMoreShareholders();
	}

	@Override public void showMoreShareholders(List<EquityInfo> list) {
		refreshLayout.finishLoading(true);
		// Fewer than 10 rows marks the end of the data. For example, 4 rows sets no-more-data,
		// while 10 rows keeps load-more available.
		if (list == null || list.size() < 10) {
			refreshLayout.setNoMoreData(true);
		}
		corpAdapter.addItems(list);
	}

	@Override public void showMessage(String s) {
		ToastHelper.showToast(requireActivity(), s);
	}

	@Override public void showShareholders(List<EquityInfo> list) {
		refreshLayout.finishLoading(true);
		// Since a size is never negative, this is the same test as empty. A null or empty list
		// gets the placeholder background, yet the adapter still receives it and is redrawn.
		if (list == null || list.size() <= 0) {
			rvHoldingCorp.setBackground(emptyDrawable);
		}
		corpAdapter.setItems(list);
		corpAdapter.notifyDataSetChanged();
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Only an attached view is detached, so a repeat or early call does nothing.
		if (presenter.isViewAttached()) {
			presenter.detachView();
		}
	}

	@Override public void hideLoading() {
		loadingDialog.dismiss();
	}

	@Override public void onLoadMore(PageLoader pageLoader) {
		presenter.loadMoreShareholders();
	}
}
