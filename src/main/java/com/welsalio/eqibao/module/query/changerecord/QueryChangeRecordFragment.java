/*
 * A dialog fragment that lists a company's change records in a paged RecyclerView wrapped by
 * PageLoader. Refresh and load-more gestures reach onRefresh and onLoadMore, which ask the
 * presenter for data. Results return through showChangeRecords, which replaces the list, and
 * showMoreChangeRecords, which appends to it. The first page is requested in onLazyInitView right
 * after attaching, so setPresenter must have run by then.
 */
package com.welsalio.eqibao.module.query.changerecord;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import app.ui.paging.loader.PageLoader;
import app.base.BaseDialogFragment;
import app.query.contract.QueryContracts;
import app.ui.pagedcards.PagedCardPresenter;
import app.query.model.ChangeRecord;
import app.util.ToastHelper;
import app.widget.PlaceholderDrawable;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.query.adapter.QueryChangeRecordAdapter;

import java.util.List;

public class QueryChangeRecordFragment extends BaseDialogFragment implements QueryContracts.ChangeRecordView, PageLoader.PageLoaderListener {

    @BindView(R.id.tb_fragment_query_change_record)
    public Toolbar tbFragmentQueryChangeRecord;

    @BindColor(R.color.color_f7f9fe)
    public int backgroundColor;

    @BindView(R.id.rv_fragment_query_change_record)
    public RecyclerView rvChangeRecord;

    private QueryChangeRecordAdapter recordAdapter;

    private PlaceholderDrawable emptyDrawable;

    private QueryContracts.ChangeRecordPresenter presenter;

    private PageLoader refreshHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_query_change_record;
    }

    @Override
    public void initView() {
        tbFragmentQueryChangeRecord.setNavigationOnClickListener(v -> {
            onNavigationClick(v);
        });

        emptyDrawable = new PlaceholderDrawable();

        recordAdapter = new QueryChangeRecordAdapter();

        rvChangeRecord.setLayoutManager(new LinearLayoutManager(requireContext()));

        rvChangeRecord.setAdapter(recordAdapter);

        // The loader wraps the list and reports refresh and load-more events back to this
        // fragment.
        refreshHelper = PageLoader.create(rvChangeRecord, false).setListener(this);

        refreshHelper.getRefreshLayout().setDragRate(0.0f);

        // The header and footer take the bound background color so they blend with the list area.
        refreshHelper.getHeader().getView().setBackgroundColor(backgroundColor);

        refreshHelper.getFooter().getView().setBackgroundColor(backgroundColor);

        new PagedCardPresenter(this);
    }

    @Override
    public void setPresenter(QueryContracts.ChangeRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh(PageLoader pageLoader) {
        presenter.refreshChangeRecords();
    }

    @Override
    public void onLoadMore(PageLoader pageLoader) {
        presenter.loadMoreChangeRecords();
    }

    @Override
    public void showChangeRecords(List<ChangeRecord> data) {
        // The loading indicator is ended before the list content changes.
        refreshHelper.finishLoading(true);

        // A null or empty result shows the placeholder drawable as the list background.
        if (null == data || 0 == data.size()) {
            rvChangeRecord.setBackground(emptyDrawable);
        }

        // setItems replaces the whole list, so a refresh discards earlier pages before the full
        // redraw.
        recordAdapter.setItems(data);

        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        presenter.attachView(this);

        // Refreshing right after attaching loads the first page without waiting for a pull
        // gesture.
        presenter.refreshChangeRecords();
    }

    @Override
    public void showMoreChangeRecords(List<ChangeRecord> data) {
        refreshHelper.finishLoading(true);

        // a page shorter than 10 items is the last one
        if (null == data || data.size() < 10) {
            // For example, a page of 7 records turns load-more off, while a page of exactly 10
            // leaves it on for another request.
            refreshHelper.setNoMoreData(true);
        }

        recordAdapter.addItems(data);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(requireActivity(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    private void onNavigationClick(View v) {
        // This screen always pops back within the fragment stack and never closes the activity.
        pop();
    }

    public static QueryChangeRecordFragment newInstance() {
        return new QueryChangeRecordFragment();
    }
}
