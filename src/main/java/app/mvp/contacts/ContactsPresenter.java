/*
 * Drives an order screen through Contracts.OrderView. Most request methods show the view's loading
 * indicator, call one RetrofitClient endpoint composed with RxUtils.ioMainBindObject and the
 * stored lifecycle provider, then hide the indicator and update the view or show the error
 * message. The constructor links the view to this presenter, attachView supplies the lifecycle
 * provider, and detachView clears both fields. A successful add-to-cart calls hideProgress, so the
 * cart status is fetched again through getCartCount and showStatus.
 */
package app.mvp.contacts;

import android.text.TextUtils;

import app.contract2.Contracts;
import app.model2.GoodsItem;
import app.model2.GoodsSummary;
import app.model2.TreeNode;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class ContactsPresenter implements Contracts.OrderPresenter {

    /**
     * Set only by the constructor. attachView does not replace it, and detachView sets it to null,
     * after which isViewAttached returns false.
     */
    private Contracts.OrderView view;

    /**
     * Lifecycle provider taken from the view in attachView and passed to RxUtils.ioMainBindObject
     * by every request. It is null until attachView runs and again after detachView.
     */
    private Object lifecycle;

    /**
     * Registers this presenter with the view right away but leaves lifecycle unset, so attachView
     * should follow before any request starts.
     */
    public ContactsPresenter(Contracts.OrderView view) {
        this.view = view;
        view.setPresenter(this);
    }



    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void attachView(Contracts.OrderView baseView) {
        // Only the lifecycle provider is kept. baseView itself is not stored, so requests keep
        // using the view given to the constructor.
        this.lifecycle = baseView.getLifecycleProvider();
    }


    @Override
    public void showOrderLoading() {
        // Requests the province/city/area tree. The loading indicator is hidden in both callbacks
        // before the view is updated or the message is shown.
        view.showLoading();
        RetrofitClient.getInstance()
                .getProvinceCityArea()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<TreeNode>>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(List<TreeNode> response) {
                        view.hideLoading();
                        view.loadTree(response);
                    }
                });
    }


    @Override
    public boolean isViewAttached() {
        // True from construction until detachView runs.
        return view != null;
    }




    @Override
    public void showSuccess(String pid, String uid) {
        // Loads goods details for pid and uid. Here loading is hidden before loadGoods runs, the
        // reverse of the same call in the other presenters.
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
                        view.hideLoading();
                        view.loadGoods(response);
                    }
                });

    }

    /**
     * Pairs with showProgress. collectGoods and cancelCollect get the same pid, uid and fixed third
     * argument, and success calls setLoading with true here and false there.
     */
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
                        view.setLoading(true);
                    }
                });
    }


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
                        view.setLoading(false);
                    }
                });

    }

    /**
     * Refreshes the cart count without showing or hiding the loading indicator, so it can run
     * right after another request has already hidden it. The response string goes to showStatus
     * unchanged.
     */
    @Override
    public void hideProgress() {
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

    @Override
    public void showOrderResult(String uid, String address, String fromApp) {
        // Adds to the cart with uid, address and fromApp. On success the returned list is ignored
        // and hideProgress fetches the cart count again.
        view.showLoading();
        RetrofitClient.getInstance()
                .addToCart(uid, address, fromApp)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<String>>() {

                    @Override
                    public void onFailure(Throwable cause, String message) {
                        // The message is shown before loading is hidden here, the reverse of the
                        // success branch. Both calls still run.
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


    @Override
    public void showOrderDetail(String id, String code, String cardNo, final String platNo, String sys) {
        // If cardNo, sys or platNo is null or empty, the method returns without showing loading or
        // sending a request. id and code are not checked. For example, cardNo "" returns here,
        // while a null id still reaches getSpecGoods.
        if (TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(sys) || TextUtils.isEmpty(platNo)) return;
        view.showLoading();
        RetrofitClient.getInstance()
                .getSpecGoods(id, code, cardNo, platNo, sys)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<GoodsSummary>>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(List<GoodsSummary> response) {
                        view.hideLoading();
                        // Only the first summary is used. An empty list leaves the view unchanged
                        // apart from hiding loading, and a list of three passes just element 0.
                        if (!response.isEmpty()) view.loadGoodsSummary(response.get(0));
                    }
                });
    }



}
