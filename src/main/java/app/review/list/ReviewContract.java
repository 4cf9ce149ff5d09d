/*
 * Declares the view and presenter for a paged list of RecycleGoods items, plus a submit action
 * that reports back with a message.
 */
package app.review.list;

import app.base.BaseView;
import app.base.BasePresenter;
import app.data.model.RecycleGoods;

import java.util.List;

public interface ReviewContract {
    interface ReviewView extends BaseView<ReviewPresenter> {
        void showReviews(List<RecycleGoods> orders);
        /**
         * ReviewPresenterImpl sends page 1 to showReviews and sends later pages here.
         */
        void appendReviews(List<RecycleGoods> orders);
        void onReviewSubmitted(String msg);
    }

    interface ReviewPresenter extends BasePresenter<ReviewView>{
        void submitReview(String goods,String content,
                          String order,String image);
        void loadNextPage(String type);
        void refresh(String type);
    }
}
