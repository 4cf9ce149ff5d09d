package app.mvp.session;

import app.base.BaseView;
import app.base.BasePresenter;
import app.model.OrderDetail;

/**
 * Order detail: loads one order and runs the three order actions on it.
 */
public interface SessionContract {
    interface SessionView extends BaseView<SessionPresenter> {
        void showRecord(OrderDetail orderDetail);
        /** The order was deleted. */
        void onNameUpdated();
        /** The order was confirmed done. */
        void onEmailUpdated();
        /** The order was cancelled. */
        void onPasswordUpdated();
    }

    interface SessionPresenter extends BasePresenter<SessionView> {
        void fetchRecord(String orderId);
        /** Cancels an unpaid order. */
        void updatePassword(String token, String orderId);
        /** Deletes a cancelled order. */
        void updateName(String token, String orderId);
        /** Confirms an order in service is done. */
        void updateEmail(String token, String orderId);
    }
}
