/*
 * Looks up a trademark detail for a keyword and shows it on a TrademarkDetailView, with the loader
 * shown around the request. The constructor stores the view and registers this presenter.
 * attachView stores only the lifecycle used by RxUtils.ioMainBindObject, and detachView clears
 * both fields.
 */
package app.ui.search;

import app.query.contract.QueryContracts;
import app.query.model.TrademarkDetail;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

public class SearchPresenter implements QueryContracts.TrademarkDetailPresenter {
    private QueryContracts.TrademarkDetailView view;
    /**
     * Null before attachView and after detachView.
     */
    private Object lifecycle;

    @Override
    public void attachView(QueryContracts.TrademarkDetailView view) {
        lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    public SearchPresenter(QueryContracts.TrademarkDetailView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Each call sends a new request, and the keyword, empty or null included, goes to
     * getTrademarkDetail unchanged.
     */
    @Override
    public void loadTrademarkDetail(String keyword) {
        view.showLoading();
        RetrofitClient.getInstance().getTrademarkDetail(keyword)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<TrademarkDetail>() {
                    @Override
                    public void onSuccess(TrademarkDetail data) {
                        view.hideLoading();
                        view.showTrademarkDetail(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
