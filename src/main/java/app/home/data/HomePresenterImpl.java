/*
 * Drives a view through two requests that follow one pattern: show loading, call RetrofitClient
 * with the stored lifecycle object, then hide loading and pass either the result or the error text
 * to the view. loadOrders fetches UserInfo and hands it to showPaymentInfo. submitOrder passes its
 * two strings to updateAvatar and forwards the returned status.
 */
package app.home.data;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.ui.mine.collect.CollectContract;
import app.user.model.UserInfo;

/**
 * Serves an OrderView, the profile screen: one call loads user info for payment display, the other
 * sends a new avatar URL.
 */
public class HomePresenterImpl implements CollectContract.OrderPresenter {
    private CollectContract.OrderView view;
    private Object lifecycle;
    public HomePresenterImpl(CollectContract.OrderView view) {
        this.view=view;
        view.setPresenter(this);
    }
    @Override
    public void detachView() {
        this.view=null;
        this.lifecycle=null;
    }

    @Override
    public void attachView(CollectContract.OrderView view) {
        // Stores the view as well as its lifecycle object, so isViewAttached returns true again
        // after detachView followed by attachView.
        this.view=view;
        this.lifecycle=view.getLifecycleProvider();
    }

    @Override
    public void loadOrders() {
        view.showLoading();
        RetrofitClient.getInstance().getUserInfo()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<UserInfo>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        view.hideLoading();
                        view.showMessage(error);
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        view.hideLoading();
                        view.showPaymentInfo(userInfo);
                    }
                });
    }

    @Override
    public void submitOrder(String goods, String order) {
        view.showLoading();
        RetrofitClient.getInstance().updateAvatar(goods,order)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        view.hideLoading();
                        view.showMessage(error);
                    }

                    @Override
                    public void onSuccess(String status) {
                        view.hideLoading();
                        view.showOrderStatus(status);
                    }
                });
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
