/*
 * Fetches one order by id and passes it to the view. It also runs the cancel, delete and confirm
 * requests through act, which shows loading, reports the server's message and then calls the
 * view's matching callback. The lifecycle object comes only from attachView, so before that call
 * requests are not lifecycle-bound. detachView clears the view and the lifecycle together.
 */
package app.mvp.session;

import app.model.OrderDetail;
import app.mvp.session.SessionContract.SessionPresenter;
import app.mvp.session.SessionContract.SessionView;
import app.net.ApiResponse;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import io.reactivex.Observable;

/**
 * Loads one order (Order/order_xq) and runs the order actions on it.
 */
public class SessionPresenterImpl implements SessionPresenter {
    private SessionView view;
    private Object lifecycle;

    public SessionPresenterImpl(SessionView view) {
        this.view = view;
        // The view gets this presenter at construction; attachView must still run to set the
        // lifecycle.
        this.view.setPresenter(this);
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void attachView(SessionView view) {
        this.view = view;
        lifecycle = view.getLifecycleProvider();
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void fetchRecord(String orderId) {
        // The loading indicator is shown before the request and hidden on both outcomes.
        view.showLoading();
        RetrofitClient.getInstance().getOrderDetail(orderId)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<OrderDetail>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(OrderDetail order) {
                        view.hideLoading();
                        // The whole order goes to the view as one object, with no row splitting as
                        // in the list.
                        view.showRecord(order);
                    }
                });
    }

    @Override
    public void updatePassword(String token, String orderId) {
        // The three update methods differ only in the request and the callback they pass to act.
        act(RetrofitClient.getInstance().cancelOrder(token, orderId), () -> view.onPasswordUpdated());
    }

    @Override
    public void updateName(String token, String orderId) {
        act(RetrofitClient.getInstance().deleteOrder(token, orderId), () -> view.onNameUpdated());
    }

    @Override
    public void updateEmail(String token, String orderId) {
        act(RetrofitClient.getInstance().confirmOrder(token, orderId), () -> view.onEmailUpdated());
    }

    /** Runs an order action; on success shows the server's message and then calls done. */
    private void act(Observable<ApiResponse<String>> request, Runnable done) {
        view.showLoading();
        // Binding to the lifecycle object ties the request to the view's owner when one was
        // attached.
        request.compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        view.hideLoading();
                        view.showMessage(result);
                        // The callback runs last, after loading is hidden and the server's text is
                        // shown.
                        done.run();
                    }
                });
    }
}
