/*
 * Pages through the news list: refresh and loadMore set the page counter, then loadNews fetches
 * that page and either replaces or extends the view's list. The page number is captured for each
 * request, so a failure can roll the counter back without undoing a newer advance. The lifecycle
 * provider is set only by attachView.
 */
package app.news.mvp;

import app.talrolin.bean.ArticleItem;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class NewsPresenterImpl implements NewsContract.NewsPresenter{
    private NewsContract.NewsView view;
    private Object provider;
    private int page;
    public NewsPresenterImpl(NewsContract.NewsView view) {
        this.view = view;
        view.setPresenter(this);
    }
    private void loadNews() {
        view.showLoading();
        // Captured so both callbacks judge the outcome against the page this request was for, even
        // if page moves on meanwhile.
        final int requestPage = page;
        RetrofitClient.getInstance().getNewsList(String.valueOf(requestPage),"10","1")
                .compose(RxUtils.ioMainBindObject(provider))
                .subscribe(new CommonObserver<List<ArticleItem>>() {
                    @Override
                    public void onSuccess(List<ArticleItem> items) {
                        view.hideLoading();
                        if(1 == requestPage) {
                            view.showNews(items);
                        }else {
                            view.appendNews(items);
                        }
                    }
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        // Steps back only if no later call has moved the counter: if page 3 fails
                        // while page is still 3, page is reset to 2.
                        if(page == requestPage) {
                            page = requestPage - 1;
                        }
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
    @Override
    public void detachView() {
        view = null;
        provider = null;
    }

    @Override
    public void attachView(NewsContract.NewsView view) {
        this.view = view;
        this.provider = view.getLifecycleProvider();
    }

    @Override
    public void refresh() {
        page = 1;
        loadNews();
    }

    @Override
    public void loadMore() {
        // Advanced before the request and stepped back if it fails.
        page++;
        loadNews();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
