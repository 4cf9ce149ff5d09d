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

import c.b.a.a.d_2;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.adapter.HotPointRvAdapter;

import java.util.List;

/**
 * Paged news list. showNews replaces the items and appendNews adds to them.
 */
public class HotPointFragment extends BaseDialogFragment implements NewsContract.NewsView, d_2.e_2 {


    @BindView(R.id.rv_fragment_hot_point)
    public RecyclerView rvFragmentHotPoint;

    private d_2 pageLoader;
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
    public Object getUiView() {
        return this;
    }

    @Override
    public void initView() {
        pageLoader = d_2.G(rvFragmentHotPoint, false)
                .y(this);
        pageLoader.s().D1(0f);
        pageLoader.r().getView().setBackgroundColor(Color.WHITE);
        pageLoader.q().getView().setBackgroundColor(Color.WHITE);

        adapter = new HotPointRvAdapter();
        rvFragmentHotPoint.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvFragmentHotPoint.setAdapter(adapter);

        rvFragmentHotPoint.addItemDecoration(new LineItemDecoration(requireActivity(),1));

        // One placeholder instance, reused as the list background whenever a refresh returns
        // nothing.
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
        pageLoader.o(true);
        // Only a null page or one with fewer than 10 articles leads to C(true); for example 9
        // items do, 10 do not.
        if (data == null || data.size() < 10){
            pageLoader.C(true);
        }
        adapter.addItems(data);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        presenter.refresh();
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToast(requireActivity(),msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach only if still attached, so a view that onResume never attached is not detached.
        if (presenter.isViewAttached()){
            presenter.detach();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Attached again on every resume, but detached only in onDestroy.
        presenter.attach(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void C0(d_2 sender) {
        presenter.loadMore();
    }

    @Override
    public void showNews(List<ArticleItem> data) {
        pageLoader.o(true);
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
        // Null and empty lists both count as empty and get emptyDrawable as the list background.
        if (data == null || data.size() == 0){
            rvFragmentHotPoint.setBackground(emptyDrawable);
        }
    }

    @Override
    public void u0(d_2 sender) {
        // Same call as onLazyLoad, so both go through the presenter's refresh path.
        presenter.refresh();
    }
}
