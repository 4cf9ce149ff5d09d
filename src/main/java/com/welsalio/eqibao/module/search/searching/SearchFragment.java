/*
 * Search entry screen with two chip lists of keywords, history and discovery, both filled from the
 * same presenter response in showDetail. Tapping a chip copies its text into the keyword field.
 * The search button starts a SearchResultFragment with that text. Each time the fragment becomes
 * visible it asks the presenter for the index, using a path chosen by login state. The delete
 * button hands the stored token to the presenter, and onHistoryCleared empties the history list.
 * The presenter is attached on each resume and detached on destroy.
 */
package com.welsalio.eqibao.module.search.searching;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.contract.Contract;
import com.example.app.ui.search.detail.DetailPresenter;
import app.model.search.TopicsResponse;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.search.adapter.SearchIndexAdapter;
import com.welsalio.eqibao.module.search.result.SearchResultFragment;

public class SearchFragment extends BaseDialogFragment
    implements Contract.DetailView, SearchIndexAdapter.OnIndexSelectedListener {

  @BindView(R.id.tb_search_fragment_search) public Toolbar tbFragmentSearch;
  @BindView(R.id.rv_history_fragment_search) public RecyclerView rvHistory;
  @BindView(R.id.et_search_fragment_search) public EditText etKeyWord;
  @BindView(R.id.rv_discover_fragment_search) public RecyclerView rvDiscover;
  @BindView(R.id.btn_search_fragment_search) public Button btnSearch;

  private Contract.DetailPresenter presenter;

  private SearchIndexAdapter historyAdapter;
  private SearchIndexAdapter discoverAdapter;

  /**
   * Passes the text as it stands, including an empty string. The result fragment submits it
   * without checking.
   */
  private void onSearchButtonClick(View view) {
    start(SearchResultFragment.newInstance(etKeyWord.getText().toString()));
  }

  /**
   * Back finishes the whole hosting activity, because this fragment is the bottom of its stack.
   */
  private void onBackClick(View view) {
    requireActivity().finish();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_search;
  }

  @Override public Object getLifecycleProvider() {
    return this;
  }

  @Override public void initView() {
    btnSearch.setOnClickListener(view -> onSearchButtonClick(view));
    tbFragmentSearch.setNavigationOnClickListener(view -> onBackClick(view));
    historyAdapter = new SearchIndexAdapter();
    discoverAdapter = new SearchIndexAdapter();
    historyAdapter.setListener(this);
    discoverAdapter.setListener(this);
    // Both lists get the same spacing of 50 on each axis and the same wrapping chip layout, so
    // they look the same.
    rvHistory.addItemDecoration(new SpacingItemDecoration(50, 50));
    // ChipsLayoutManager places items left to right and wraps them into new rows, centring each
    // chip vertically within its row.
    rvHistory.setLayoutManager(
        ChipsLayoutManager.newBuilder(requireActivity())
            .setChildGravity(Gravity.CENTER_VERTICAL)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build());
    rvHistory.setAdapter(historyAdapter);
    rvDiscover.addItemDecoration(new SpacingItemDecoration(50, 50));
    rvDiscover.setLayoutManager(
        ChipsLayoutManager.newBuilder(requireActivity())
            .setChildGravity(Gravity.CENTER_VERTICAL)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build());
    rvDiscover.setAdapter(discoverAdapter);
    // The presenter field is assigned only through setPresenter. onResume, onSupportVisible and
    // onDestroy dereference it, so it must be set before they run.
    new DetailPresenter(this);
  }

  @OnClick(R.id.btn_delete_fragment_search)
  public void OnClearHistoryClick() {
    presenter.loadDetail(
        UserInfoStore.getInstance().getToken());
  }

  @Override public void setPresenter(Contract.DetailPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Both lists are replaced from one response, so a refresh also overwrites any local clearing
   * done by onHistoryCleared.
   */
  @Override public void showDetail(TopicsResponse detail) {
    discoverAdapter.setItems(detail.getDiscovery());
    discoverAdapter.notifyDataSetChanged();
    historyAdapter.setItems(detail.getHistory());
    historyAdapter.notifyDataSetChanged();
  }

  @Override public void showMessage(String text) {
    ToastHelper.showToast(requireActivity(), text);
  }

  /**
   * Moves the cursor to the end so further typing appends to the chosen keyword.
   */
  @Override public void onIndexSelected(String name) {
    etKeyWord.setText(name);
    etKeyWord.setSelection(etKeyWord.getText().length());
  }

  @Override public void onHistoryCleared() {
    // Sets the history items to null rather than an empty list and redraws the list.
    historyAdapter.setItems(null);
    historyAdapter.notifyDataSetChanged();
  }

  @Override public void showLoading() {
    loadingDialog.show();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The presenter is detached only while it still reports an attached view. The presenter is
    // required to be set by now.
    if (presenter.isViewAttached()) {
      presenter.detachView();
    }
  }

  @Override public void onResume() {
    super.onResume();
    presenter.attachView(this);
  }

  /**
   * Runs every time the fragment becomes visible, not only the first time, so the index is
   * requested again after returning from a pushed fragment.
   */
  @Override public void onSupportVisible() {
    super.onSupportVisible();
    // A logged-in user loads "Search/index" and a guest loads "Searchfree/index".
    presenter.confirm(
        UserInfoStore.getInstance().isLoggedIn() ? "Search/index" : "Searchfree/index");
  }

  @Override public void hideLoading() {
    loadingDialog.dismiss();
  }
}
