/*
 * Pages through RecycleGoods items for a review view, sending the page number, the fixed value 10
 * and a status string with each request, and sends one cancel request per submitReview. refresh
 * resets the counter to 1 and loadNextPage advances it. Both show loading first and then share
 * loadPage, which routes page 1 to showReviews and later pages to appendReviews.
 */
package app.review.list.impl;

import app.data.model.RecycleGoods;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.review.list.ReviewContract;

import java.util.List;

public class ReviewPresenterImpl implements ReviewContract.ReviewPresenter {
    private ReviewContract.ReviewView reviewView;
    private int page;
    private Object lifecycle;
    public ReviewPresenterImpl(ReviewContract.ReviewView view) {
        this.reviewView = view;
        view.setPresenter(this);
    }

    /**
     * Does not show loading itself. Each caller shows it before calling, so hideLoading in either
     * callback pairs with that call.
     */
    private void loadPage(String status) {
        final int requestPage = page;
        RetrofitClient.getInstance().getFavoriteGoods(String.valueOf(requestPage),"10",status)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<RecycleGoods>>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        // Page never drops below 1 here, and a response for a page that a later
                        // call has replaced leaves page alone. For example, if page 3 fails while
                        // page is still 3, page is set to 2, so the next loadNextPage asks for 3
                        // again.
                        if (requestPage == page && page > 1) {
                            page--;
                        }
                        reviewView.hideLoading();
                        reviewView.showMessage(error);
                    }

                    @Override
                    public void onSuccess(List<RecycleGoods> orders) {
                        reviewView.hideLoading();
                        if (requestPage == 1) {
                            reviewView.showReviews(orders);
                        } else {
                            reviewView.appendReviews(orders);
                        }
                    }
                });
    }

    @Override
    public void submitReview(String id, String type, final String msg, String status) {
        reviewView.showLoading();
        RetrofitClient.getInstance().cancelCollect(id, type, status)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        reviewView.hideLoading();
                        reviewView.showMessage(error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        reviewView.hideLoading();
                        reviewView.onReviewSubmitted(msg);
                    }
                });
    }

    @Override
    public void detachView() {
        this.reviewView = null;
        this.lifecycle=null;
    }

    @Override
    public void loadNextPage(String status) {
        // Incremented before the request and stepped back if it fails. On a fresh
        // instance the first call loads page 1, which goes to showReviews.
        page++;
        reviewView.showLoading();
        loadPage(status);
    }


    @Override
    public void refresh(String status) {
        this.page=1;
        reviewView.showLoading();
        loadPage(status);
    }

    @Override
    public void attachView(ReviewContract.ReviewView view) {
        this.lifecycle=view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return reviewView != null;
    }
}
