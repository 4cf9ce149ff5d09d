/*
 * Shows a paged list of HolderInfo rows. A PageLoader wraps the RecyclerView and turns refresh and
 * load-more gestures into presenter calls. The presenter arrives through setPresenter, is attached
 * in onLazyInitView, and is detached in onDestroy. Results come back through showLegalCases, which
 * replaces the rows, and showMoreLegalCases, which appends them and decides when paging stops.
 */
package com.welsalio.eqibao.module.query.holderinfo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.query.contract.QueryContracts;
import app.query.model.HolderInfo;
import app.ui.pagedtopics.PagedTopicPresenter;
import app.util.ToastHelper;
import app.widget.PlaceholderDrawable;

import app.ui.paging.loader.PageLoader;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.query.adapter.QueryHolderInfoAdapter;

import java.util.List;

public class QueryHolderInfoFragment extends BaseDialogFragment implements QueryContracts.LegalCaseView, PageLoader.PageLoaderListener {
	@BindView(R.id.tb_fragment_query_holder_info) public Toolbar tbFragmentQueryHolderInfo;
	@BindView(R.id.rv_fragment_query_holder_info) public RecyclerView rvQueryHolderInfo;
	/**
	 * Set only through setPresenter. onRefresh, onLoadMore, onLazyInitView and onDestroy use it
	 * without a null check, so it must be set before any of them runs.
	 */
	private QueryContracts.LegalCasePresenter presenter;
	private PageLoader refreshLayout;
	private QueryHolderInfoAdapter infoAdapter;
	@BindColor(R.color.color_f7f9fe) public int backgroundColor;
	private PlaceholderDrawable emptyDrawable;

	public static QueryHolderInfoFragment newInstance() {
		return new QueryHolderInfoFragment();
	}

	@Override public void onRefresh(PageLoader pageLoader) {
		presenter.refreshLegalCases();
	}

	@Override public void initView() {
		tbFragmentQueryHolderInfo.setNavigationOnClickListener(this::onNavigationClick);
		emptyDrawable = new PlaceholderDrawable();
		infoAdapter = new QueryHolderInfoAdapter();
		rvQueryHolderInfo.setAdapter(infoAdapter);
		rvQueryHolderInfo.setLayoutManager(new LinearLayoutManager(requireActivity()));
		refreshLayout = PageLoader.create(rvQueryHolderInfo, false).setListener(this);
		refreshLayout.getRefreshLayout().setDragRate(0);
		refreshLayout.getHeader().getView().setBackgroundColor(backgroundColor);
		refreshLayout.getFooter().getView().setBackgroundColor(backgroundColor);
		// The presenter registers itself with this view
		new PagedTopicPresenter(this);
	}

	private void onNavigationClick(View view) {
		pop();
	}

	@Override public void showLoading() {
		// The check keeps a second request from calling show on a dialog that is already up.
		// hideLoading dismisses without any check.
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	@Override public int getLayoutId() {
		return R.layout.fragment_query_holder_info;
	}

	@Override public Object getLifecycleProvider() {
		return this;
	}

	@Override public void setPresenter(QueryContracts.LegalCasePresenter g) {
		this.presenter = g;
	}

	@Override public void onLazyInitView(Bundle bundle) {
		super.onLazyInitView(bundle);
		// Attach comes before the first request so the presenter has a view to report to. The
		// first page is fetched with the load-more call, not the refresh call.
		presenter.attachView(this);
		presenter.loadMoreLegalCases();
	}

	@Override public void showMoreLegalCases(List<HolderInfo> list) {
		refreshLayout.finishLoading(true);
		// A page of fewer than 10 rows counts as the last one. For example, 7 rows turns paging
		// off, while exactly 10 leaves load-more enabled for another request.
		if (list == null || list.size() < 10) {
			refreshLayout.setNoMoreData(true);
		}
		infoAdapter.addItems(list);
	}

	@Override public void showMessage(String s) {
		ToastHelper.showToast(requireActivity(), s);
	}

	@Override public void showLegalCases(List<HolderInfo> list) {
		refreshLayout.finishLoading(true);
		// A null or empty result swaps in the placeholder background, but the list is still handed
		// to the adapter and redrawn.
		if (list == null || list.size() == 0) {
			rvQueryHolderInfo.setBackground(emptyDrawable);
		}
		infoAdapter.setItems(list);
		infoAdapter.notifyDataSetChanged();
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Detach runs only while a view is attached, so a view that was never attached or is
		// already detached is left alone.
		if (presenter.isViewAttached()) {
			presenter.detachView();
		}
	}

	@Override public void hideLoading() {
		loadingDialog.dismiss();
	}

	@Override public void onLoadMore(PageLoader pageLoader) {
		presenter.loadMoreLegalCases();
	}
}
