package app.mvp.listing;

import app.base.BaseView;
import app.base.BasePresenter;
import app.model.OrderDetail;

import java.util.List;

/**
 * Order list of one tab: pages of orders and the three order actions. Each action reports back
 * through its own callback; the list reloads after each.
 */
public interface ListingContract {
    interface ListingView extends BaseView<ListingPresenter> {
        /** The rows of the first page (header, goods lines and footer of each order). */
        void showItems(List<OrderDetail> orders);
        /** The rows of a following page. */
        void showMoreItems(List<OrderDetail> orders);
        /** The order was deleted. */
        void onNameSaved();
        /** The order was confirmed done. */
        void onEmailSaved();
        /** The order was cancelled. */
        void onPasswordSaved();
    }

    interface ListingPresenter extends BasePresenter<ListingView> {
        /** type is the tab: "0" all, "1" unpaid, "2" in service, "3" done. */
        void loadFirstPage(String type);
        void loadMore(String type);
        /** Cancels an unpaid order. */
        void changePassword(String token, String orderId);
        /** Deletes a cancelled order. */
        void changeName(String token, String orderId);
        /** Confirms an order in service is done. */
        void changeEmail(String token, String orderId);
    }
}
