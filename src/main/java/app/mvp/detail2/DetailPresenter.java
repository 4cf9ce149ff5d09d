/*
 * Drives a favorites screen through Contracts.FavoriteView, pairing each action with one
 * RetrofitClient call. Each call is wrapped by RxUtils.ioMainBindObject with the lifecycle
 * provider stored by attachView. Goods info, collect, uncollect and add-to-cart follow the same
 * path: show loading, send the request, hide loading, update the view. showFavorites and
 * hideProgress skip the loading indicator. A successful add calls hideProgress so the cart status
 * is fetched again, and detachView clears the view and lifecycle fields.
 */
package app.mvp.detail2;

import app.contract2.Contracts;
import app.model2.GoodsItem;
import app.model2.GoodsWrapper;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class DetailPresenter implements Contracts.FavoritePresenter {

    private Contracts.FavoriteView view;

    /**
     * Null until attachView runs. Each request passes it to ioMainBindObject.
     */
    private Object lifecycle;

    /**
     * Registers itself with the view. lifecycle stays unset until attachView is called.
     */
    public DetailPresenter(Contracts.FavoriteView view) {
        this.view = view;
        view.setPresenter(this);
    }
    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void attachView(Contracts.FavoriteView baseView) {
        // Only the lifecycle provider is taken from baseView. The view field keeps the
        // constructor's view.
        this.lifecycle = baseView.getLifecycleProvider();
    }

    @Override
    public void showFavorites(final String pid, String uid, String token, String fromApp) {
        // No loading indicator is shown for this request, so neither callback hides one. The
        // GoodsWrapper result goes straight to loadServiceInfo.
        RetrofitClient.getInstance()
                .calculateAgencyOrder(pid, uid, token, fromApp)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<GoodsWrapper>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(GoodsWrapper response) {
                        view.loadServiceInfo(response);
                    }
                });
    }


    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void showSuccess(String pid, String uid) {
        view.showLoading();
        RetrofitClient.getInstance()
                .getServiceInfo(pid, uid)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<GoodsItem>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(GoodsItem response) {
                        // loadGoods runs before hideLoading, so the view is filled while the
                        // indicator is still showing.
                        view.loadGoods(response);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void showFailure(String pid, String uid) {
        view.showLoading();
        RetrofitClient.getInstance()
                .collectGoods(pid, uid, "1")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        view.hideLoading();
                        // setFavorite(true) is called only after the collect call succeeds. The
                        // failure branch never calls setFavorite.
                        view.setFavorite(true);
                    }
                });
    }


    /**
     * Mirrors showFailure: it calls cancelCollect with the same fixed third argument, and success
     * clears the flag with setFavorite(false).
     */
    @Override
    public void showProgress(String pid, String uid) {
        view.showLoading();
        RetrofitClient.getInstance()
                .cancelCollect(pid, uid, "1")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        view.hideLoading();
                        view.setFavorite(false);
                    }
                });

    }


    @Override
    public void hideProgress() {
        // Refreshes the cart count without the loading indicator. It is called directly and from
        // showDetail's success path.
        RetrofitClient.getInstance()
                .getCartCount()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        view.showStatus(response);
                    }
                });
    }

    /**
     * amount goes to addToCart in the same position where ContactsPresenter passes address. The
     * returned list is ignored.
     */
    @Override
    public void showDetail(String uid, String amount, String fromApp) {
        view.showLoading();
        RetrofitClient.getInstance()
                .addToCart(uid, amount, fromApp)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<String>>() {

                    @Override
                    public void onFailure(Throwable cause, String message) {
                        // On failure the message is shown and then loading is hidden. The success
                        // path below hides loading first.
                        view.showMessage(message);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(List<String> response) {
                        view.hideLoading();
                        view.showMessage("添加成功");
                        // reload the status after adding
                        hideProgress();
                    }
                });
    }

}
