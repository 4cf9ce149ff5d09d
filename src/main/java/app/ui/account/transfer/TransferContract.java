package app.ui.account.transfer;

import app.base.BasePresenter;
import app.base.BaseView;
import app.talrolin.bean.CartResponse;

/**
 * Pairs the transfer screen with its presenter, which covers creating, loading and confirming an
 * order.
 */
public interface TransferContract {
    interface TransferView extends BasePresenter<TransferPresenter> {
        void showOrderResult(CartResponse orderResult);

        void showSuccess();
    }

    interface TransferPresenter extends BaseView<TransferView> {
        void createOrder(String goodsId, String paymentMethod);

        void loadOrderInfo();

        void confirmOrder(String orderId, String paymentMethod);
    }
}
