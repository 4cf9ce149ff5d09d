/*
 * Groups five view and presenter pairs for the collect area: collected articles, coupons, gold
 * records, orders and exchange. Each presenter interface declares the request calls, and its
 * paired view declares the show methods for their results. Views are typed to their presenter
 * through BaseView, and presenters to their view through BasePresenter.
 */
package app.ui.mine.collect;

import app.base.BaseView;
import app.base.BasePresenter;
import app.data.model.Article;
import app.data.model.Coupon;
import app.data.model.GoldRecord;
import app.data.model.GoldSummary;
import app.user.model.UserInfo;

import java.util.List;

public interface CollectContract {
    interface CollectListView extends BaseView<CollectListPresenter> {
        void showCollectList(List<Article> articleList);
    }

    interface CollectListPresenter extends BasePresenter<CollectListView> {
        void loadCollectList();
    }

    interface CouponListView extends BaseView<CouponListPresenter> {
        void showCouponList(List<Coupon> couponList);
    }

    interface CouponListPresenter extends BasePresenter<CouponListView> {
        void loadCouponList(String couponType);
    }

    interface GoldRecordView extends BaseView<GoldRecordPresenter> {
        void showGoldRecords(List<GoldRecord> recordList);

        void showGoldSummary(GoldSummary summary);
    }

    /**
     * The gold screen has two separate loads, one for the record list and one for the GoldSummary,
     * which also holds a record list.
     */
    interface GoldRecordPresenter extends BasePresenter<GoldRecordView> {
        void loadGoldRecords();

        void loadGoldSummary();
    }

    interface OrderView extends BaseView<OrderPresenter> {

        void showOrderStatus(String status);

        void showPaymentInfo(UserInfo userInfo);
    }

    interface OrderPresenter extends BasePresenter<OrderView> {

        void loadOrders();

        void submitOrder(String to, String gold);
    }

    interface ExchangeView extends BaseView<ExchangePresenter> {

        void showExchangeSuccess();
    }

    interface ExchangePresenter extends BasePresenter<ExchangeView> {
        void exchange(String phone, String name);
    }
}
