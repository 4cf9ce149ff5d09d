/*
 * Pairs each view interface with its presenter. The list view receives Goods rows, and its
 * presenter submits a title and content. The detail view receives a TopicsResponse and a
 * history-cleared callback, and its presenter loads by fuwuId and confirms a group id.
 */
package app.contract;

import app.base.BaseView;
import app.base.BasePresenter;
import app.model.search.Goods;
import app.model.search.TopicsResponse;

import java.util.List;

/**
 * 描述：契约类
 */
public interface Contract {
    /**
     * Each view is tied to its presenter type through the BasePresenter and BaseView generics.
     */
    interface ListView extends BaseView<FeedbackPresenter> {
        void showItems(List<Goods> goodsList);
    }

    interface FeedbackPresenter extends BasePresenter<ListView> {
        void submit(String title, String content);
    }

    interface DetailView extends BaseView<DetailPresenter> {
        void showDetail(TopicsResponse topicsResponse);

        void onHistoryCleared();
    }

    interface DetailPresenter extends BasePresenter<DetailView> {
        void loadDetail(String fuwuId);

        void confirm(String groupId);
    }
}
