/*
 * Pairs the news screen's view, which replaces or extends its article list, with a presenter that
 * refreshes the list or loads further pages.
 */
package app.news.mvp;

import app.base.BaseView;
import app.base.BasePresenter;
import app.talrolin.bean.ArticleItem;

import java.util.List;

public interface NewsContract{
    interface NewsView extends BaseView<NewsPresenter>{

        void showNews(List<ArticleItem> items);
        void appendNews(List<ArticleItem> items);
    }
    interface NewsPresenter extends BasePresenter<NewsView>{
        void refresh();
        void loadMore();
    }
}
