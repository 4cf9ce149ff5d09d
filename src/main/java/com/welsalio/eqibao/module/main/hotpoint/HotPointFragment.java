package com.welsalio.eqibao.module.main.hotpoint;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.talrolin.bean.ArticleItem;
import app.news.mvp.NewsContract;
import app.news.mvp.NewsPresenterImpl;
import app.util.ToastHelper;
import app.widget.LineItemDecoration;
import app.widget.PlaceholderDrawable;

import app.ui.paging.loader.PageLoader;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.adapter.HotPointRvAdapter;

import java.util.List;

/**
 * Shows a vertical list of news articles with pull-to-refresh and load-more, both run by a
 * PageLoader and fed by a NewsPresenterImpl. initView sets up the loader, the adapter, the divider
 * lines and the presenter, which registers itself through setPresenter. onSupportVisible and
 * onRefresh call refresh, and the presenter's reply arrives in showNews, which replaces all items.
 * onLoadMore calls loadMore, and that page arrives in appendNews, which adds to the items. The
 * presenter is attached in onResume and detached in onDestroy.
 */
public class HotPointFragment extends BaseDialogFragment implements NewsContract.NewsView, PageLoader.PageLoaderListener {


    @BindView(R.id.rv_fragment_hot_point)
    public RecyclerView rvFragmentHotPoint;

    private PageLoader pageLoader;
    private HotPointRvAdapter adapter;
    private NewsContract.NewsPresenter presenter;
    private PlaceholderDrawable emptyDrawable;

    public static HotPointFragment newInstance(){
        return new HotPointFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_point;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void initView() {
        // This fragment is the PageLoader's listener, so its onRefresh and onLoadMore handle the
        // pull and load-more gestures on this RecyclerView.
        pageLoader = PageLoader.create(rvFragmentHotPoint, false)
                .setListener(this);
        pageLoader.getRefreshLayout().setDragRate(0f);
        pageLoader.getHeader().getView().setBackgroundColor(Color.WHITE);
        pageLoader.getFooter().getView().setBackgroundColor(Color.WHITE);

        adapter = new HotPointRvAdapter();
        rvFragmentHotPoint.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvFragmentHotPoint.setAdapter(adapter);

        rvFragmentHotPoint.addItemDecoration(new LineItemDecoration(requireActivity(), LineItemDecoration.VERTICAL));

        // Kept in a field so that showNews can tell, by identity, whether the current background
        // is this placeholder.
        emptyDrawable = new PlaceholderDrawable();

        //开始presenter
        new NewsPresenterImpl(this);
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void setPresenter(NewsContract.NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void appendNews(List<ArticleItem> data) {
        // Ends the loader's progress state first, whatever the page holds.
        pageLoader.finishLoading(true);
        // Only a null page or one with fewer than 10 articles leads to setNoMoreData(true); for example 9
        // items do, 10 do not.
        if (data == null || data.size() < 10){
            pageLoader.setNoMoreData(true);
        }
        adapter.addItems(data);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        presenter.refresh();
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(),msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only while attached, so the presenter never gets a second detachView.
        if (presenter.isViewAttached()){
            presenter.detachView();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onLoadMore(PageLoader sender) {
        // Only the presenter tracks which page comes next; the fragment just forwards the request.
        presenter.loadMore();
    }

    @Override
    public void showNews(List<ArticleItem> data) {
        // The refresh result replaces everything shown, unlike appendNews.
        pageLoader.finishLoading(true);
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
        // An empty or null result shows the placeholder drawable behind the list.
        if (data == null || data.size() == 0){
            rvFragmentHotPoint.setBackground(emptyDrawable);
        } else if (rvFragmentHotPoint.getBackground() == emptyDrawable){
            rvFragmentHotPoint.setBackground(null);
        }
    }

    @Override
    public void onRefresh(PageLoader sender) {
        // Same call as onSupportVisible, so both go through the presenter's refresh path.
        presenter.refresh();
    }
}
