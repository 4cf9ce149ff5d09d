/*
 * Runs the search tab of a legal inquiry screen; the tab type from the arguments picks the list
 * delegate, which search box shows and which presenter search runs. Tabs 0, 1 and 2 share one text
 * box and call searchCourtNotices, searchJudgments and searchAnnouncements; tabs 3 and above use
 * the ID/name form and call searchEnforcement. The presenter reports back through the four show
 * methods, and each fills the delegate that setupAdapter made for its tab. A shared page counter
 * and loadingMore flag let button clicks, pull-to-refresh and load-more all go through the same
 * search handlers.
 */
package com.welsalio.eqibao.module.inquire.legal.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.ui.legal.adapter.LegalListAdapter;
import app.model.legal.bean.CaseBean;
import app.model.legal.bean.DishonestDebtorBean;
import app.model.legal.bean.DocumentBean;
import app.model.legal.bean.LitigationBean;
import app.enforcement.EnforcementContract;
import app.enforcement.EnforcementPresenterImpl;
import app.inquire.legal.adapter.AnnouncementListDelegate;
import app.inquire.legal.adapter.LegalPostListDelegate;
import app.inquire.legal.adapter.RefereeListDelegate;
import app.inquire.legal.adapter.UnreliableListDelegate;
import app.util.ToastHelper;

import app.ui.paging.loader.PageLoader;

import com.welsalio.eqibao.R;

import java.util.List;

/**
 * 法律查询 Tab Fragment
 */

public class LegalTabFragment extends BaseDialogFragment implements EnforcementContract.EnforcementView, PageLoader.PageLoaderListener {

    /**
     * Bundle key under which newInstance stores the tab type and initView reads it back.
     */
    private static final String ARG_INDEX_KEY = "arg_index";

    @BindView(R.id.rv_content_fragment_legal_tab)
    public RecyclerView rvContent;
    @BindView(R.id.gp_search_normal_fragment_legal_tab)
    public Group gpSearchNormal;
    @BindView(R.id.gp_search_unreliable_fragment_legal_tab)
    public Group gpSearchUnreliable;
    @BindView(R.id.et_search_fragment_legal_tab)
    public EditText etSearch;
    @BindView(R.id.et_unreliable_id_fragment_legal_tab)
    public EditText etUnReliableId;
    @BindView(R.id.et_unreliable_name_fragment_legal_tab)
    public EditText etUnreliableName;
    @BindView(R.id.iv_empty_fragment_legal_tab)
    public ImageView ivEmpty;
    @BindView(R.id.tv_empty_fragment_legal_tab)
    public TextView tvEmpty;

    /**
     * Assigned only in setPresenter; initView drops the presenter it constructs, and onResume,
     * onDestroyView and both search handlers dereference this field without a null check.
     */
    private EnforcementContract.EnforcementPresenter presenter;
    private LegalListAdapter adapter;
    private int tabType; // 0-2 使用普通搜索，3 及以上使用失信搜索
    /**
     * Only the delegate that setupAdapter creates for the current tabType is non-null; the other
     * three stay null for the fragment's life.
     */
    private LegalPostListDelegate personListModel;
    private RefereeListDelegate caseListModel;
    private AnnouncementListDelegate enterpriseListModel;
    private UnreliableListDelegate companyListModel;

    private PageLoader refreshLayout;
    /**
     * 1-based page sent to the presenter. onLoadMore increments it and onRefresh resets it to 1, and the show
     * methods append rather than replace when it is above 1.
     */
    private int page = 1;
    /**
     * True while onLoadMore repeats a search, so the search handlers keep the advanced page.
     */
    private boolean loadingMore;

    /**
     * Creates one delegate for the tab and wraps it in the adapter, which also receives tabType;
     * any value of 3 or above falls to the default branch, so tab 5 lists the same way as tab 3.
     */
    private void setupAdapter() {
        switch (tabType) {
            case 0:
                personListModel = new LegalPostListDelegate();
                adapter = new LegalListAdapter(tabType, personListModel);
                break;
            case 1:
                caseListModel = new RefereeListDelegate();
                adapter = new LegalListAdapter(tabType, caseListModel);
                break;
            case 2:
                enterpriseListModel = new AnnouncementListDelegate();
                adapter = new LegalListAdapter(tabType, enterpriseListModel);
                break;
            default:
                companyListModel = new UnreliableListDelegate();
                adapter = new LegalListAdapter(tabType, companyListModel);
                break;
        }
        rvContent.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvContent.setAdapter(adapter);
    }

    /**
     * The type goes into the arguments bundle rather than a field, so initView can read it again
     * when the fragment is recreated.
     */
    public static LegalTabFragment newInstance(int type) {
        LegalTabFragment fragment = new LegalTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_legal_tab;
    }

    @Override
    public void initView() {
        // With no arguments tabType stays 0 and the tab acts as the court-notice search.
        if (getArguments() != null) {
            tabType = getArguments().getInt(ARG_INDEX_KEY);
        }

        setupAdapter();
        // Exactly one search group is visible, and the same threshold of 3 decides which search onLoadMore
        // and onRefresh repeat.
        gpSearchNormal.setVisibility(tabType < 3 ? View.VISIBLE : View.GONE);
        gpSearchUnreliable.setVisibility(tabType >= 3 ? View.VISIBLE : View.GONE);

        // Load-more starts switched off because nothing has been searched yet; each search
        // switches it on and an empty result switches it off again.
        refreshLayout = PageLoader.create(rvContent, false);
        refreshLayout.setNoMoreData(true);
        refreshLayout.setListener(this);
        // Opaque white behind the refresh header and the load-more footer.
        refreshLayout.getHeader().getView().setBackgroundColor(0xffffffff);
        refreshLayout.getFooter().getView().setBackgroundColor(0xffffffff);

        // Only tabs 2 and 3 change the hint and empty-state text; other tabs keep what the layout
        // defines.
        if (tabType == 2) {
            etSearch.setHint("请输入企业名称（全称）");
            tvEmpty.setText("请在上方输入公司全称进行查询");
        }
        else if (tabType == 3) {
            etUnreliableName.setHint("请输入企业名称（全称）");
            tvEmpty.setText("请在上方输入公司全称进行查询");
        }

        // The new instance is not stored here; the presenter field is set only when setPresenter
        // is called.
        new EnforcementPresenterImpl(this);
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    /**
     * Moves to the next page and re-runs the tab's search with loadingMore set, so the handler
     * keeps the new page. For example, after a first search page is 1; a load-more makes it 2 and
     * sends "2", and the show method then appends.
     */
    @Override
    public void onLoadMore(PageLoader pageLoader) {
        page++;
        loadingMore = true;
        if (tabType >= 3) {
            onSearchUnreliableClick();
        }
        else {
            onSearchClick();
        }
        // Cleared straight after the call, so a later button click resets the page to 1 again.
        loadingMore = false;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void setPresenter(EnforcementContract.EnforcementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(requireActivity(), message);
    }

    /**
     * Fills the delegate of tabs 3 and above. An empty or null list shows the empty image and text
     * and stops load-more; otherwise it hides them and allows load-more.
     */
    @Override
    public void showEnforcements(List<DishonestDebtorBean> list) {
        refreshLayout.finishLoading(true);
        if (list == null || list.size() <= 0) {
            ivEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setNoMoreData(true);
        }
        else {
            ivEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            refreshLayout.setNoMoreData(false);
        }

        // Appends on later pages: with 10 rows shown and 10 new ones, start is 10 and the range
        // (10, 10) is reported as inserted. Page 1 replaces the rows and redraws the whole list.
        if (page > 1) {
            int start = adapter.getItemCount();
            companyListModel.addItems(list);
            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
        }
        else {
            companyListModel.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as showEnforcements, writing into the tab-2 delegate, the tab whose search calls
     * searchAnnouncements.
     */
    @Override
    public void showAnnouncements(List<DocumentBean> list) {
        refreshLayout.finishLoading(true);
        if (list == null || list.size() <= 0) {
            ivEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setNoMoreData(true);
        }
        else {
            ivEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            refreshLayout.setNoMoreData(false);
        }

        if (page > 1) {
            int start = adapter.getItemCount();
            enterpriseListModel.addItems(list);
            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
        }
        else {
            enterpriseListModel.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as showEnforcements, writing into the tab-0 delegate, the tab whose search calls
     * searchCourtNotices.
     */
    @Override
    public void showCourtNotices(List<CaseBean> list) {
        refreshLayout.finishLoading(true);
        if (list == null || list.size() <= 0) {
            ivEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setNoMoreData(true);
        }
        else {
            ivEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            refreshLayout.setNoMoreData(false);
        }

        if (page > 1) {
            int start = adapter.getItemCount();
            personListModel.addItems(list);
            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
        }
        else {
            personListModel.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as showEnforcements, writing into the tab-1 delegate, the tab whose search calls
     * searchJudgments.
     */
    @Override
    public void showJudgments(List<LitigationBean> list) {
        refreshLayout.finishLoading(true);
        if (list == null || list.size() <= 0) {
            ivEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setNoMoreData(true);
        }
        else {
            ivEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            refreshLayout.setNoMoreData(false);
        }

        if (page > 1) {
            int start = adapter.getItemCount();
            caseListModel.addItems(list);
            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
        }
        else {
            caseListModel.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check skips detaching when the view is no longer attached; detaching pairs with the
        // attachView call in onResume.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches again on every resume but starts no search; results come only from a click, a
        // refresh or a load-more.
        presenter.attachView(this);
    }

    @OnClick(R.id.btn_search_fragment_legal_tab)
    public void onSearchClick() {
        if (!loadingMore) {
            page = 1;
        }

        switch (tabType) {
            case 0:
                presenter.searchCourtNotices(etSearch.getText().toString(), String.valueOf(page));
                break;
            case 1:
                presenter.searchJudgments(etSearch.getText().toString(), String.valueOf(page));
                break;
            // Any tabType other than 0 or 1 searches announcements; onLoadMore and onRefresh reach
            // this path only for tab 2.
            default:
                presenter.searchAnnouncements(etSearch.getText().toString(), String.valueOf(page));
                break;
        }

        // Only a fresh first page scrolls back to the top, so load-more keeps the user's place.
        if (page == 1) {
            rvContent.scrollToPosition(0);
        }

        // Each request allows load-more again; the show methods turn it off when a page comes back
        // empty.
        refreshLayout.setNoMoreData(false);
    }

    @OnClick(R.id.btn_unreliable_search_fragment_legal_tab)
    public void onSearchUnreliableClick() {
        if (!loadingMore) {
            page = 1;
        }

        // A filled ID field wins: the name field is ignored and "1" is passed as the search
        // type. With an empty ID the name is searched and null is passed.
        EditText editText = TextUtils.isEmpty(etUnReliableId.getText()) ? etUnreliableName : etUnReliableId;
        presenter.searchEnforcement(editText.getText().toString(),
                TextUtils.isEmpty(etUnReliableId.getText()) ? null : "1",
                String.valueOf(page));

        if (page == 1) {
            rvContent.scrollToPosition(0);
        }

        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
        // Also stops the refresh or load-more indicator, even when no show method runs.
        refreshLayout.finishLoading(true);
    }

    @Override
    public void onRefresh(PageLoader pageLoader) {
        // Set here and again by the handler, because loadingMore is false during a refresh.
        page = 1;
        if (tabType >= 3) {
            onSearchUnreliableClick();
        }
        else {
            onSearchClick();
        }
    }
}
