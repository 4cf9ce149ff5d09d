/*
 * Displays a gold summary and a paged list of gold records. initView sets up the list with a
 * divider, an empty-state drawable and a PageLoader whose callbacks come to this fragment; lazy
 * init then attaches the presenter and loads the summary. A refresh reloads the summary into
 * showGoldSummary, which replaces the adapter data and toggles the placeholder background. A
 * load-more fetches records, which showGoldRecords appends, and a short page ends further paging.
 */
package com.welsalio.eqibao.module.mine.integral;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.ui.mine.collect.CollectContract;
import app.history.paged.HistoryPresenterImpl;
import app.data.model.GoldRecord;
import app.data.model.GoldSummary;
import app.util.ToastHelper;
import app.widget.LineItemDecoration;
import app.widget.PlaceholderDrawable;

import app.ui.paging.loader.PageLoader;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.adapter.IntegralAdapter;

import java.util.List;

public class IntegralFragment extends BaseDialogFragment implements CollectContract.GoldRecordView, PageLoader.PageLoaderListener {
    @BindView(R.id.tb_fragment_integral)
    public Toolbar tbFragmentIntegral;

    @BindView(R.id.rv_record_fragment_integral)
    public RecyclerView rvRecord;

    private PageLoader pageLoader;
    private CollectContract.GoldRecordPresenter presenter;
    private IntegralAdapter adapter;
    /**
     * Set as the list background whenever the summary has no records, and removed again once
     * records exist.
     */
    private PlaceholderDrawable placeholder;

    private void onNavigationClick(View v) {
        requireActivity().finish();
    }

    public static IntegralFragment newInstance() {
        return new IntegralFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral;
    }

    @Override
    public void initView() {
        tbFragmentIntegral.setNavigationOnClickListener(v -> onNavigationClick(v));

        placeholder = new PlaceholderDrawable();
        adapter = new IntegralAdapter();
        rvRecord.addItemDecoration(new LineItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL));
        rvRecord.setAdapter(adapter);

        // Registering this fragment as listener is what routes refresh and load-more gestures to
        // the presenter below.
        pageLoader = PageLoader.create(rvRecord, false)
                .setListener(this);
        // The refresh layout's drag rate is set to zero, and the header and footer views get white
        // backgrounds.
        pageLoader.getRefreshLayout().setDragRate(0F);
        pageLoader.getHeader().getView().setBackgroundColor(Color.WHITE);
        pageLoader.getFooter().getView().setBackgroundColor(Color.WHITE);

        // The presenter reaches this fragment only through setPresenter, and onLazyInitView uses
        // it without a null check.
        new HistoryPresenterImpl(this);
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps a second show call from firing when summary and record loads
        // overlap.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(), msg);
    }

    @Override
    public void setPresenter(CollectContract.GoldRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        presenter.attachView(this);
        presenter.loadGoldSummary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void showGoldRecords(List<GoldRecord> items) {
        // finishLoading runs first so the loader leaves its loading state even when the page is empty
        // or null.
        pageLoader.finishLoading(true);

        // A page with fewer than 10 records ends paging. For example, 7 records set no-more-data,
        // while exactly 10 keep load-more enabled. A null page also counts as the last one.
        if (null == items || items.size() < 10) {
            pageLoader.setNoMoreData(true);
        }

        adapter.appendItems(items);
    }

    @Override
    public void showGoldSummary(GoldSummary summary) {
        pageLoader.finishLoading(true);

        // The placeholder shows when the summary is null, its record list is null, or that list is
        // empty; otherwise the background is cleared.
        if (null == summary || null == summary.getRecords() || summary.getRecords().size() <= 0) {
            rvRecord.setBackground(placeholder);
        } else {
            rvRecord.setBackground(null);
        }

        // The whole summary, even a null one, replaces the adapter data before a full redraw, so
        // records appended earlier are not kept separately.
        adapter.setData(summary);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(PageLoader loader) {
        // A pull refresh reloads the summary rather than the first page of records.
        presenter.loadGoldSummary();
    }

    @Override
    public void onLoadMore(PageLoader loader) {
        presenter.loadGoldRecords();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}
