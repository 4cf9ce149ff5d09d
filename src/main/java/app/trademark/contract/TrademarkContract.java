package app.trademark.contract;

import app.base.BasePresenter;
import app.base.BaseView;
import app.trademark.model.TrademarkDetail;
import app.trademark.model.TrademarkSearchItem;

import java.util.List;

public interface TrademarkContract {

    interface TrademarkView extends BasePresenter<TrademarkPresenter> {
        void showDetail(TrademarkDetail detail);
    }

    interface TrademarkPresenter extends BaseView<TrademarkView> {
        void searchTrademark(String id);
    }

    interface DetailView extends BasePresenter<DetailPresenter> {
        void showProducts(List<TrademarkSearchItem> items);

        void showFlows(List<TrademarkSearchItem> items);
    }

    interface DetailPresenter extends BaseView<DetailView> {
        void loadDetail();

        void loadProducts(String ypzcid);
    }


}
