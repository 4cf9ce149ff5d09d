/*
 * Shows the goods that match a keyword and lets the user search again from the same screen. The
 * keyword comes in through the fragment arguments and initView copies it into the edit text.
 * onLazyInitView submits that text to the presenter, and so does every search button click. The
 * request path depends on whether the user is logged in. Results come back through showItems into
 * the adapter. Tapping a result opens the service details route with the goods' service id. The
 * presenter is attached on each onResume and detached in onDestroy.
 */
package com.welsalio.eqibao.module.search.result;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.contract.Contract;
import app.model.search.Goods;
import app.presenter.result.SearchPresenter;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.search.adapter.SearchResultAdapter;

import java.util.List;

public class SearchResultFragment extends BaseDialogFragment implements Contract.ListView, SearchResultAdapter.OnResultClickListener {

  private static final String ARG_KEY_WORD = "arg_key_word";

  @BindView(R.id.et_search_fragment_search_result) public EditText etKeyWord;
  @BindView(R.id.tb_search_fragment_search_result) public Toolbar tbActivitySearch;
  @BindView(R.id.rv_result_fragment_search_result) public RecyclerView rvResult;

  private Contract.FeedbackPresenter presenter;

  private SearchResultAdapter adapter;

  /**
   * Toolbar navigation handler: it pops this fragment instead of finishing the activity, so the
   * search screen below it shows again.
   */
  private void onNavigationClick(View v) {
    pop();
  }

  /**
   * The keyword is kept in the arguments so it survives recreation. initView copies it into the
   * edit text, and onLazyInitView submits whatever that text holds.
   */
  public static SearchResultFragment newInstance(String keyWord) {
    Bundle bundle = new Bundle();
    bundle.putString(ARG_KEY_WORD, keyWord);
    SearchResultFragment fragment = new SearchResultFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_search_result;
  }

  @Override public Object getLifecycleProvider() {
    return this;
  }

  /**
   * Runs once the views are bound, so etKeyWord, tbActivitySearch and rvResult are non-null here.
   * If the fragment has no arguments, the edit text keeps its layout default.
   */
  @Override public void initView() {
    if (getArguments() != null) {
      etKeyWord.setText(getArguments().getString(ARG_KEY_WORD));
    }
    tbActivitySearch.setNavigationOnClickListener(v -> onNavigationClick(v));
    adapter = new SearchResultAdapter(this);
    adapter.setListener(this);
    rvResult.setAdapter(adapter);
    // The presenter field is only ever assigned in setPresenter. onLazyInitView, onResume and
    // onDestroy all dereference it, so it must be set before they run.
    new SearchPresenter(this);
  }

  @Override public void showLoading() {
    loadingDialog.show();
  }

  /**
   * Submits the first search without a click. It reads the edit text, so it relies on initView
   * having already copied the argument keyword into it.
   */
  @Override public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // A logged-in user queries "Search/searchlist" and a guest queries "Searchfree/searchlist",
    // each with the text exactly as typed, even when it is empty.
    presenter.submit(
        UserInfoStore.getInstance().isLoggedIn() ? "Search/searchlist" : "Searchfree/searchlist",
        etKeyWord.getText().toString());
  }

  @Override public void setPresenter(Contract.FeedbackPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Swaps in the whole new list and redraws every row, so a new search replaces the old results
   * instead of appending to them.
   */
  @Override public void showItems(List<Goods> itemList) {
    adapter.setItems(itemList);
    adapter.notifyDataSetChanged();
  }

  @Override public void showMessage(String text) {
    ToastHelper.showToast(requireActivity(), text);
  }

  @Override public void onResultClick(Goods goods) {
    ARouter.getInstance()
        .build("/app/service_details_activity")
        .withString("id", goods.getServiceId())
        .navigation(requireActivity());
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The presenter is detached only while it still reports an attached view.
    if (presenter.isViewAttached()) {
      presenter.detachView();
    }
  }

  /**
   * Attaches on every resume, so the presenter is reattached after each pause.
   */
  @Override public void onResume() {
    super.onResume();
    presenter.attachView(this);
  }

  /**
   * Does the same submit as onLazyInitView but uses whatever the field holds at click time.
   */
  @OnClick(R.id.btn_search_fragment_search_result)
  public void onSearchClick() {
    presenter.submit(
        UserInfoStore.getInstance().isLoggedIn() ? "Search/searchlist" : "Searchfree/searchlist",
        etKeyWord.getText().toString());
  }

  @Override public void hideLoading() {
    loadingDialog.dismiss();
  }
}
