/*
 * Fetches grouped KeyValue data, a list of lists, each time loadGroupedInfo is called, and passes
 * it to the GroupedInfoView with the loader shown around the request. The constructor stores the
 * view and registers this presenter on it. attachView then stores only the lifecycle object that
 * the request hands to RxUtils.ioMainBindObject, and detachView clears both fields.
 */
package app.ui.catalog;

import app.query.contract.QueryContracts;
import app.query.model.KeyValue;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class CatalogPresenter implements QueryContracts.GroupedInfoPresenter {
    private QueryContracts.GroupedInfoView view;
    /**
     * Null until attachView runs, and null again after detachView.
     */
    private Object lifecycle;

    @Override
    public void attachView(QueryContracts.GroupedInfoView view) {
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

    public CatalogPresenter(QueryContracts.GroupedInfoView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void loadGroupedInfo() {
        view.showLoading();
        RetrofitClient.getInstance().getInfoDetail()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<List<KeyValue>>>() {
                    @Override
                    public void onSuccess(List<List<KeyValue>> data) {
                        view.hideLoading();
                        view.showGroupedInfo(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
