/*
 * Pairs a view that displays a list of goods items with a presenter that loads that list on
 * request.
 */
package app.items.list;

import app.base.BaseView;
import app.base.BasePresenter;
import app.data.model.GoodsItem;

import java.util.List;

public interface ItemsContract {
    interface ItemsView extends BaseView<ItemsPresenter> {
     void showItems(List<GoodsItem> goodsItems);
    }

    interface ItemsPresenter extends BasePresenter<ItemsView>{
        void loadItems();
    }
}
