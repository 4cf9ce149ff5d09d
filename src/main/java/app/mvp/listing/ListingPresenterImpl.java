/*
 * Fetches a tab's orders one page at a time and flattens each page into list rows. It also sends
 * the cancel, delete and confirm requests through a shared helper. attachView supplies the
 * lifecycle object that every request is bound to; until it runs, lifecycle is null and requests
 * are not lifecycle-bound. detachView clears both fields.
 */
package app.mvp.listing;

import app.model.OrderDetail;
import app.mvp.listing.ListingContract.ListingPresenter;
import app.mvp.listing.ListingContract.ListingView;
import app.net.ApiResponse;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a tab's orders 10 a page and runs the order actions. The list shows each order as rows:
 * the order itself as header (stage 0), its goods lines (stage 1) and a footer (stage 2) that
 * carries the id, status, amount and progress its buttons need.
 */
public class ListingPresenterImpl implements ListingPresenter {
    private ListingView view;
    private Object lifecycle;
    /** The last page shown; loadMore asks for the one after it. */
    private int page;

    public ListingPresenterImpl(ListingView view) {
        this.view = view;
        // Hands this presenter back to the view, but the lifecycle is not read here; that happens
        // only in attachView.
        this.view.setPresenter(this);
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void attachView(ListingView view) {
        this.view = view;
        lifecycle = view.getLifecycleProvider();
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void loadFirstPage(String type) {
        load(type, 1);
    }

    @Override
    public void loadMore(String type) {
        // page starts at 0, so a loadMore before any load asks for page 1 and is treated as a
        // first page. After page 2 has loaded, loadMore asks for page 3.
        load(type, page + 1);
    }

    private void load(String type, int next) {
        view.showLoading();
        RetrofitClient.getInstance().getOrderList(type, String.valueOf(next), "10")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<OrderDetail>>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A reply can arrive after detachView has cleared the view; it is then
                        // dropped.
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<OrderDetail> orders) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        // page advances only on success, so a failed loadMore asks for the same
                        // page again next time.
                        page = next;
                        // Page 1 replaces the list and any later page is appended.
                        if (next == 1) {
                            view.showItems(toRows(orders));
                        } else {
                            view.showMoreItems(toRows(orders));
                        }
                    }
                });
    }

    private static List<OrderDetail> toRows(List<OrderDetail> orders) {
        List<OrderDetail> rows = new ArrayList<>();
        // A null list gives no rows, so a first page then empties the list.
        if (orders == null) {
            return rows;
        }
        for (OrderDetail order : orders) {
            // The order itself is added as it came; its stage is not set here.
            rows.add(order);
            if (order.getSubOrders() != null) {
                for (OrderDetail line : order.getSubOrders()) {
                    line.setStage(1);
                    // Each goods line gets its parent's id, because the server objects are changed
                    // in place.
                    line.setOrderId(order.getOrderId());
                    rows.add(line);
                }
            }
            // Every order gets a new footer, even one with no lines. For example, two orders with
            // 3 and 0 lines give 1+3+1 + 1+0+1 = 7 rows.
            OrderDetail footer = new OrderDetail();
            footer.setStage(2);
            footer.setOrderId(order.getOrderId());
            footer.setOrderStatus(order.getOrderStatus());
            footer.setOrderAmount(order.getOrderAmount());
            footer.setProcess(order.getProcess());
            rows.add(footer);
        }
        return rows;
    }

    @Override
    public void changePassword(String token, String orderId) {
        // The lambda reads the view field when it runs, not when the request starts.
        act(RetrofitClient.getInstance().cancelOrder(token, orderId), () -> view.onPasswordSaved());
    }

    @Override
    public void changeName(String token, String orderId) {
        act(RetrofitClient.getInstance().deleteOrder(token, orderId), () -> view.onNameSaved());
    }

    @Override
    public void changeEmail(String token, String orderId) {
        act(RetrofitClient.getInstance().confirmOrder(token, orderId), () -> view.onEmailSaved());
    }

    /** Runs an order action; on success shows the server's message and then calls done. */
    private void act(Observable<ApiResponse<String>> request, Runnable done) {
        view.showLoading();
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
                        // done runs after the message, so the view's callback sees the message
                        // already shown.
                        done.run();
                    }
                });
    }
}
