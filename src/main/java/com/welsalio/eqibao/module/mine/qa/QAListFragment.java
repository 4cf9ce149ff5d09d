/*
 * Shows a list of articles that a presenter loads, using a toolbar and a RecyclerView with
 * dividers. initView builds the adapter and creates the presenter, which passes itself back
 * through setPresenter, so initView must run before onLazyInitView asks it to load the list.
 * Results arrive in showCollectList and go straight to the adapter. onResume attaches this view to
 * the presenter and onDestroy detaches it.
 */
package com.welsalio.eqibao.module.mine.qa;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.ui.mine.collect.CollectContract;
import app.data.model.Article;
import app.favorite.list.FavoritePresenterImpl;
import app.util.ToastHelper;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.adapter.QaListAdapter;

import java.util.List;

public class QAListFragment extends BaseDialogFragment implements CollectContract.CollectListView {

    @BindView(R.id.tb_fragment_qa)
    public Toolbar tbFragmentQa;
    @BindView(R.id.rv_fragment_qa_list)
    public RecyclerView rvFragmentQa;

    /**
     * Created in initView; showCollectList relies on it, so no result may be delivered before the
     * view has been set up.
     */
    private QaListAdapter adapter;
    private CollectContract.CollectListPresenter presenter;

    public static QAListFragment newInstance() {

        return new QAListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qalist;
    }

    @Override
    public void showCollectList(List<Article> list) {

        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {

        tbFragmentQa.setNavigationOnClickListener(this::onNavigationClick);

        adapter = new QaListAdapter();
        // Draws a divider between rows, using the orientation given to the decoration.
        rvFragmentQa.addItemDecoration(new DividerItemDecoration(requireActivity(), RecyclerView.VERTICAL));
        rvFragmentQa.setAdapter(adapter);

        // The presenter registers itself with this view through setPresenter
        new FavoritePresenterImpl(this);
    }

    @Override
    public void showLoading() {

        loadingDialog.show();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // presenter is non-null here only because initView created the presenter, which registered
        // itself through setPresenter.
        presenter.loadCollectList();
    }

    @Override
    public void setPresenter(CollectContract.CollectListPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {

        ToastHelper.showToast(requireActivity(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The check skips detaching when the presenter no longer holds a view.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attached on each resume, so the view is linked whenever the screen is visible.
        presenter.attachView(this);
    }

    /**
     * Closes the host activity when the toolbar navigation icon is tapped.
     */
    private void onNavigationClick(View view) {
        requireActivity().finish();
    }

    @Override
    public void hideLoading() {

        loadingDialog.dismiss();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}
