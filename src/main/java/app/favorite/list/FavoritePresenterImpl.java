/*
 * Loads one list of articles for a collect-list view. loadCollectList shows loading, requests the
 * list through RetrofitClient, and on either outcome hides loading before it shows the list or the
 * error text. The view is held from construction. The lifecycle object is only filled in by
 * attachView and is passed to RxUtils.ioMainBindObject on each request.
 */
package app.favorite.list;

import app.data.model.Article;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.ui.mine.collect.CollectContract;

import java.util.List;

public class FavoritePresenterImpl implements CollectContract.CollectListPresenter {

    private CollectContract.CollectListView collectListView;
    private Object lifecycle;
    /**
     * Registers itself with the view in the constructor, so the view has its presenter before any
     * load is called.
     */
    public FavoritePresenterImpl(CollectContract.CollectListView view) {
        this.collectListView=view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.lifecycle=null;
        this.collectListView=null;
    }

    @Override
    public void attachView(CollectContract.CollectListView view) {
        this.lifecycle=view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return collectListView!=null;
    }

    @Override
    public void loadCollectList() {
        collectListView.showLoading();
        RetrofitClient.getInstance().getQuestionList()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<Article>>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        collectListView.hideLoading();
                        collectListView.showMessage(error);
                    }

                    @Override
                    public void onSuccess(List<Article> articleData) {
                        collectListView.hideLoading();
                        collectListView.showCollectList(articleData);
                    }
                });
    }
}
