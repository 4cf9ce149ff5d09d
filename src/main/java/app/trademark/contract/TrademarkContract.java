/*
 * Declares two view–presenter pairs for trademarks. In the first, the presenter searches by id and
 * its view receives one TrademarkDetail. In the second, the presenter loads a detail and products
 * keyed by ypzcid, and its view gets product and flow rows as TrademarkSearchItem lists.
 */
package app.trademark.contract;

import app.base.BaseView;
import app.base.BasePresenter;
import app.trademark.model.TrademarkDetail;
import app.trademark.model.TrademarkSearchItem;

import java.util.List;

public interface TrademarkContract {

    interface TrademarkView extends BaseView<TrademarkPresenter> {
        void showDetail(TrademarkDetail detail);
    }

    interface TrademarkPresenter extends BasePresenter<TrademarkView> {
        void searchTrademark(String id);
    }

    /**
     * Product rows and flow rows both arrive as TrademarkSearchItem lists, through two separate
     * callbacks.
     */
    interface DetailView extends BaseView<DetailPresenter> {
        void showProducts(List<TrademarkSearchItem> items);

        void showFlows(List<TrademarkSearchItem> items);
    }

    interface DetailPresenter extends BasePresenter<DetailView> {
        void loadDetail();

        void loadProducts(String ypzcid);
    }


}
