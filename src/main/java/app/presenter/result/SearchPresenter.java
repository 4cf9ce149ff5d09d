package app.presenter.result;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.contract.Contract;
import app.model.search.Goods;

import java.util.List;

public class SearchPresenter implements Contract.FeedbackPresenter {

    private Contract.ListView view;
    private Object lifecycle;

    /**
     * The constructor calls view.setPresenter(this), so the view holds this presenter before any
     * request starts.
     */
    public SearchPresenter(Contract.ListView view) {
        this.view = view;
        view.setPresenter(this);
    }


    @Override
    public void detachView() {
        // Clearing the view makes isViewAttached() return false. The lifecycle is cleared with it
        // and stays null until attachView runs again.
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void attachView(Contract.ListView v) {
        lifecycle = v.getLifecycleProvider();
    }


    @Override
    public void submit(String keyword,String type) {
        view.showLoading();
        // Each request reads lifecycle when it starts, so it is null if attachView has not run.
        // Both callbacks call hideLoading, so the indicator is cleared on success and on failure.
        RetrofitClient.getInstance().searchKeyword(keyword,type).compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<Goods>>() {
                    @Override
                    public void onSuccess(List<Goods> goods) {
                        view.hideLoading();
                        view.showItems(goods);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String reason) {
                        view.hideLoading();
                        view.showMessage(reason);
                    }
                });
     }
}
