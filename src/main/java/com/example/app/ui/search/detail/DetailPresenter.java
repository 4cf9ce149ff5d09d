/*
 * Presenter for the detail view that runs two RetrofitClient requests and reports each result back
 * to the view. loadDetail sends clearSearchHistory with the id and calls onHistoryCleared on
 * success. confirm fetches getWebContent and passes the TopicsResponse to showDetail. Both
 * requests show loading first, hide it on either outcome, and show the failure reason as a
 * message.
 */
package com.example.app.ui.search.detail;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.contract.Contract;
import app.model.search.TopicsResponse;

public class DetailPresenter implements Contract.DetailPresenter {

    private Contract.DetailView view;
    private Object lifecycle;

    public DetailPresenter(Contract.DetailView view) {
        this.view = view;
        // The constructor stores the view and registers itself with it, but lifecycle stays null
        // until attachView runs.
        view.setPresenter(this);
    }


    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void attachView(Contract.DetailView v) {
        lifecycle = v.getLifecycleProvider();
        // attachView sets view as well, so it reattaches after detachView. A request made while
        // view is null would throw at showLoading.
        view = v;
    }


    @Override
    public void loadDetail(String id) {
        view.showLoading();
        RetrofitClient.getInstance().clearSearchHistory(id).compose(RxUtils.ioMainBindObject(lifecycle)).subscribe(new CommonObserver<String>() {
            @Override
            public void onSuccess(String s) {
                view.hideLoading();
                view.onHistoryCleared();
            }

            @Override
            public void onFailure(Throwable throwable, String reason) {
                view.hideLoading();
                view.showMessage(reason);
            }
        });
    }

    @Override
    public void confirm(String id) {
        view.showLoading();
        RetrofitClient.getInstance().getWebContent(id).compose(RxUtils.ioMainBindObject(lifecycle)).subscribe(new CommonObserver<TopicsResponse>() {
            @Override
            public void onSuccess(TopicsResponse topicsResponse) {
                view.hideLoading();
                view.showDetail(topicsResponse);
            }

            @Override
            public void onFailure(Throwable throwable, String reason) {
                view.hideLoading();
                view.showMessage(reason);
            }
        });
    }
}
