package app.items.list;

import app.base.BasePresenter;
import app.base.BaseView;
import app.data.model.GoodsItem;

import java.util.List;

public interface ItemsContract {
    interface ItemsView extends BasePresenter<ItemsPresenter> {
     /**
      * Receives the full item list from one loadItems call.
      */
     void showItems(List<GoodsItem> goodsItems);
    }

    interface ItemsPresenter extends BaseView<ItemsView>{
        void loadItems();
    }
}
