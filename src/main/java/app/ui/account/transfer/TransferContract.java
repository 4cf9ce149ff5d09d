/*
 * Pairs the transfer view and presenter: one call loads a CartResponse for display, and two calls
 * take an id and a payment method and report plain success.
 */
package app.ui.account.transfer;

import app.base.BaseView;
import app.base.BasePresenter;
import app.talrolin.bean.CartResponse;

public interface TransferContract {
    interface TransferView extends BaseView<TransferPresenter> {
        void showOrderResult(CartResponse orderResult);

        void showSuccess();
    }

    interface TransferPresenter extends BasePresenter<TransferView> {
        void createOrder(String goodsId, String paymentMethod);

        void loadOrderInfo();

        void confirmOrder(String orderId, String paymentMethod);
    }
}
