/*
 * Loads the browse-history list of goods items for an items view. loadItems shows loading and
 * calls getBrowseHistory through RetrofitClient, using the lifecycle object that attachView
 * stored. It then hides loading before passing either the list to showItems or the error text to
 * showMessage.
 */
package app.items.list;

import app.data.model.GoodsItem;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class ItemsPresenterImpl implements ItemsContract.ItemsPresenter {
    private ItemsContract.ItemsView itemsView;
    private Object lifecycle;
    public ItemsPresenterImpl(ItemsContract.ItemsView view) {
        itemsView=view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        itemsView=null;
        lifecycle=null;
    }

    @Override
    public void attachView(ItemsContract.ItemsView view) {
        lifecycle=view.getLifecycleProvider();
    }

    /**
     * True from construction until detachView clears the field; attachView here only refreshes the
     * lifecycle object.
     */
    @Override
    public boolean isViewAttached() {
        return itemsView!=null;
    }

    @Override
    public void loadItems() {
        itemsView.showLoading();
        RetrofitClient.getInstance().getBrowseHistory()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<GoodsItem>>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        itemsView.hideLoading();
                        itemsView.showMessage(error);
                    }

                    @Override
                    public void onSuccess(List<GoodsItem> goodsItems) {
                        itemsView.hideLoading();
                        itemsView.showItems(goodsItems);
                    }
                });
    }
}
