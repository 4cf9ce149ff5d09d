/*
 * Drives the transfer screen through three cart requests on RetrofitClient, each routed through
 * RxUtils.ioMainBindObject with the lifecycle provider recorded by attachView. loadOrderInfo
 * fetches the cart and hands the CartResponse to showOrderResult. createOrder and confirmOrder
 * discard their CartResponse and only call showSuccess. Unlike the other presenters here, none of
 * these requests shows or hides a loading indicator, and failures go straight to showMessage.
 */
package app.ui.account.transfer;

import app.talrolin.bean.CartResponse;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

public class TransferPresenterImpl implements TransferContract.TransferPresenter {
    private TransferContract.TransferView view;
    private Object lifecycle;

    public TransferPresenterImpl(TransferContract.TransferView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        lifecycle = null;
        view = null;
    }

    /**
     * Records only the lifecycle provider; the view stays the one from the constructor until
     * detachView clears it.
     */
    @Override
    public void attachView(TransferContract.TransferView v) {
        lifecycle = v.getLifecycleProvider();
    }

    /**
     * Passes goodsId and paymentMethod unchanged to selectCartItems; the view cannot tell this
     * success apart from confirmOrder's, since both end in showSuccess.
     */
    @Override
    public void createOrder(String goodsId, String paymentMethod) {
        RetrofitClient.getInstance().selectCartItems(goodsId, paymentMethod)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<CartResponse>() {
                    @Override
                    public void onSuccess(CartResponse cartResponse) {
                        view.showSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.showMessage(errorMsg);
                    }
                });
    }

    @Override
    public void loadOrderInfo() {
        RetrofitClient.getInstance().getCart()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<CartResponse>() {
                    @Override
                    public void onSuccess(CartResponse orderResult) {
                        view.showOrderResult(orderResult);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.showMessage(errorMsg);
                    }
                });
    }

    /**
     * True from construction until detachView runs.
     */
    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Passes orderId and paymentMethod to deleteCartItems in that order.
     */
    @Override
    public void confirmOrder(String orderId, String paymentMethod) {
        RetrofitClient.getInstance().deleteCartItems(orderId, paymentMethod)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<CartResponse>() {
                    @Override
                    public void onSuccess(CartResponse cartResponse) {
                        view.showSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.showMessage(errorMsg);
                    }
                });
    }
}
