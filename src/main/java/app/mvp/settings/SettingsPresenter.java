/*
 * Drives a comment screen through Contracts.CommentView, using the same request pattern as the
 * other presenters. Each method shows loading, calls one RetrofitClient endpoint through
 * RxUtils.ioMainBindObject with the lifecycle provider from attachView, hides loading, then
 * updates the view or shows the error. It fetches goods info, collects and uncollects an item,
 * refreshes the cart count and adds to the cart. A successful add calls hideProgress, so the count
 * shown by showStatus is fetched again.
 */
package app.mvp.settings;

import app.contract2.Contracts;
import app.model2.GoodsItem;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class SettingsPresenter implements Contracts.CommentPresenter {

    private Contracts.CommentView view;

    /**
     * Set by attachView and cleared by detachView. It is null before attachView runs.
     */
    private Object lifecycle;

    /**
     * Registers with the view. attachView is still needed to supply the lifecycle.
     */
    public SettingsPresenter(Contracts.CommentView view) {
        this.view = view;
        view.setPresenter(this);
    }



    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void attachView(Contracts.CommentView baseView) {
        // Stores just the lifecycle provider. baseView itself is not kept.
        this.lifecycle = baseView.getLifecycleProvider();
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
                        // Goods are loaded into the view before the indicator is hidden.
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
                        // setCollected(true) is called only on success. The failure branch never
                        // calls setCollected.
                        view.setCollected(true);
                    }
                });
    }

    /**
     * Undoes showFailure: it sends the same pid, uid and fixed third argument to cancelCollect,
     * and success calls setCollected(false).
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
                        view.setCollected(false);
                    }
                });


    }

    @Override
    public void hideProgress() {
        // Neither callback touches the loading indicator, so calling this from showComments'
        // success path after hideLoading leaves it hidden.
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
     * serviceCode and reqSysno fill the first two addToCart arguments in that order, and swapping
     * them changes the request.
     */
    @Override
    public void showComments(String serviceCode, String reqSysno, String fromApp) {
        view.showLoading();
        RetrofitClient.getInstance()
                .addToCart(serviceCode, reqSysno, fromApp)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<String>>() {

                    @Override
                    public void onFailure(Throwable cause, String message) {
                        // The message is shown first, then loading is hidden. The success branch
                        // reverses that order.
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
