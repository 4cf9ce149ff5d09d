/*
 * Shows one tab of the user's saved items as a paged list and lets the user open or act on an
 * item. The tab index from the fragment arguments is passed to every presenter call and also picks
 * where an item click goes. The presenter field is filled only through setPresenter, and
 * onLazyInitView, onResume, onDestroy and onMenuItemClick all dereference it, so setPresenter must
 * run before them. The first page loads on lazy init, and later pages load when the paging footer
 * asks for them. A long press stores the item id and list position. Picking any menu entry sends
 * both to the presenter, which answers through onReviewSubmitted with the position to remove.
 */
package com.welsalio.eqibao.module.mine.collect.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.review.list.ReviewContract;
import app.review.list.impl.ReviewPresenterImpl;
import app.data.model.RecycleGoods;
import app.util.ToastHelper;
import app.util.UserInfoStore;
import app.widget.SpaceItemDecoration;

import app.ui.paging.loader.PageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.adapter.CollectListAdapter;

import java.util.List;

public class CollectTabFragment extends BaseDialogFragment
        implements ReviewContract.ReviewView, PageLoader.PageLoaderListener,
        CollectListAdapter.OnCollectActionListener, PopupMenu.OnMenuItemClickListener {


    /**
     * Bundle key under which newInstance stores the tab index and initView reads it back.
     */
    private static final String ARG_TAB_INDEX = "arg_tab_index";


    /**
     * Takes the tab index as a string; onItemClick only acts on "1" or "2", so any other value
     * gives a list whose item clicks do nothing.
     */
    public static CollectTabFragment newInstance(String tabIndex) {
        CollectTabFragment fragment = new CollectTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB_INDEX, tabIndex);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.rv_fragment_collect_tab)
    public RecyclerView rvCollectTab;

    private PageLoader refreshLayout;
    private CollectListAdapter adapter;
    private ReviewContract.ReviewPresenter presenter;
    /**
     * Null if the fragment was built without arguments; it is then passed as null to the
     * presenter.
     */
    private String tabIndex;
    /**
     * Written by onItemLongClick and read by onMenuItemClick, so each menu choice acts on the most
     * recently long-pressed item.
     */
    private String selectedItemId;
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_tab;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            tabIndex = getArguments().getString(ARG_TAB_INDEX);
        }
        adapter = new CollectListAdapter(this);
        adapter.setListener(this);
        rvCollectTab.setAdapter(adapter);
        rvCollectTab.addItemDecoration(new SpaceItemDecoration(requireActivity(), SpaceItemDecoration.VERTICAL));

        refreshLayout = PageLoader.create(rvCollectTab, false);
        refreshLayout.getRefreshLayout().setDragRate(0);
        refreshLayout.setListener(this);
        //去除刷新背景
        refreshLayout
                .getFooter().getView().setBackgroundColor(Color.WHITE);
        refreshLayout.getHeader().getView().setBackgroundColor(Color.WHITE);
        // The instance is not kept here; the presenter field gets its value only when setPresenter
        // is called.
        new ReviewPresenterImpl(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is requested here rather than in initView, so nothing is fetched until
        // lazy init runs.
        presenter.refresh(tabIndex);

    }

    @Override
    public void onRefresh(PageLoader pageLoader) {
        presenter.refresh(tabIndex);
    }

    @Override
    public void onLoadMore(PageLoader pageLoader) {
        presenter.loadNextPage(tabIndex);
    }

    @Override
    public void showReviews(List<RecycleGoods> reviewPublicVoList) {
        // Ends the running refresh or load animation before the result is checked, so the
        // indicator stops even on an empty page.
        refreshLayout.finishLoading(true);
        // An empty or null first page calls setNoMoreData(true), just as appendReviews does for a short page.
        if (reviewPublicVoList == null || reviewPublicVoList.size() <= 0) {
            refreshLayout.setNoMoreData(true);
        }
        // Replaces the whole list, including with null, then redraws every row.
        adapter.setItems(reviewPublicVoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendReviews(List<RecycleGoods> reviewPublicVoList) {
        refreshLayout.finishLoading(true);
        // Ten is treated as a full page: 7 items stop further paging, while exactly 10 keep paging
        // on, and a later empty or null page then stops it.
        if (reviewPublicVoList == null || reviewPublicVoList.size() < 10) {
            refreshLayout.setNoMoreData(true);
        }
        if (reviewPublicVoList != null)
            adapter.addItems(reviewPublicVoList);
    }

    @Override
    public void setPresenter(ReviewContract.ReviewPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void showMessage(String information) {
        ToastHelper.showToast(requireActivity(), information);
    }

    @Override
    public void onReviewSubmitted(String message) {
        // The presenter echoes back the position that onMenuItemClick sent as text; a message that
        // is not integer text makes parseInt throw NumberFormatException.
        adapter.removeItem(Integer.parseInt(message));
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
    public void onResume() {
        super.onResume();
        // Attaches again on every resume; detaching happens only in onDestroy, and only when the
        // presenter reports a view is attached.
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
    public void onItemLongClick(String itemId, View view) {
        // Layout position of the pressed row, later sent as text and parsed back in
        // onReviewSubmitted to remove that row.
        selectedPosition = rvCollectTab.getChildLayoutPosition(view);
        this.selectedItemId = itemId;
        PopupMenu popupMenu = new PopupMenu(requireActivity(), view);
        //Inflating the Popup using xml file
        popupMenu.inflate(R.menu.action_collect_list);
        //registering popup with OnMenuItemClickListener
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public void onItemClick(RecycleGoods item) {
        // Tab "1" opens the service detail screen by service id, except service id "55", which
        // only shows a toast.
        if (TextUtils.equals("1", tabIndex)) {
            if (TextUtils.equals("55", item.getServiceId())) {
                showMessage("研发中");
            } else {
                ARouter.getInstance()
                        .build("/app/service_details_activity")
                        .withString("id", item.getServiceId())
                        .navigation(requireActivity());
            }
        } else if (TextUtils.equals("2", tabIndex)) {
            // Tab "2" opens the corp screen with fragment_flag 2 and the item's recycle id as
            // corp_id.
            ARouter.getInstance()
                    .build("/app/corp_activity")
                    .withInt("fragment_flag", 2)
                    .withString("corp_id", item.getRecycleId())
                    .navigation(requireActivity());
        }

    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu entry sends the same request, because the menu item is never inspected;
        // returning true marks the click as handled.
        presenter.submitReview(
                UserInfoStore.getInstance().getToken(),
                selectedItemId,
                String.valueOf(selectedPosition),
                tabIndex);

        return true;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

}
