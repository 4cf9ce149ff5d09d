/*
 * Loads goods information for a screen through Contracts.GoodsView. addToCart calls getServiceInfo
 * wrapped by RxUtils.ioMainBindObject with the lifecycle provider that attachView stored, then
 * passes the GoodsItem to loadGoods or the error to showMessage. detachView clears the view and
 * lifecycle.
 */
package app.mvp.login;

import app.contract2.Contracts;
import app.model2.GoodsItem;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

public class LoginPresenter implements Contracts.GoodsPresenter {

    private Contracts.GoodsView view;
    private Object lifecycle;

    public LoginPresenter(Contracts.GoodsView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void attachView(Contracts.GoodsView baseView) {
        lifecycle = baseView.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Despite the name, no cart request is made. shopId and type become the two getServiceInfo
     * arguments, and loadGoods runs before hideLoading.
     */
    @Override
    public void addToCart(String shopId, String type) {
        view.showLoading();
        RetrofitClient.getInstance()
                .getServiceInfo(shopId, type)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<GoodsItem>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(GoodsItem response) {
                        view.loadGoods(response);
                        view.hideLoading();
                    }
                });
    }


}
