/*
 * Declares paired presenter and view interfaces for five screens: goods, comments, favorites,
 * orders and addresses. Presenters take request arguments as plain strings, while views receive
 * parsed model2 objects such as GoodsItem, GoodsSummary, PriceSummary and lists of TreeNode or
 * CityItem. Each pair is wired through BasePresenter and BaseView, whose own methods are not
 * declared here, so an implementer must also meet those base contracts.
 */
package app.contract2;

import app.base.BaseView;
import app.base.BasePresenter;
import app.model2.CityItem;
import app.model2.GoodsItem;
import app.model2.GoodsSummary;
import app.model2.GoodsWrapper;
import app.model2.PriceSummary;
import app.model2.TreeNode;

import java.util.List;

/**
 * Description: 契约
 *
 */
public interface Contracts {

    /**
     * Each View and Presenter pair names the other through the BasePresenter and BaseView
     * generics, so each presenter type serves exactly one view type.
     */
    interface GoodsPresenter extends BasePresenter<GoodsView>{

        /**
         * Both arguments are strings, so any numeric id or amount is formatted by the caller
         * before the call.
         */
        void addToCart(String id, String value);
    }

    interface GoodsView extends BaseView<GoodsPresenter>{

        void loadGoods(GoodsItem model);
    }



    interface CommentPresenter extends BasePresenter<CommentView>{

        void showSuccess(String service_id, String goods_id);

        void showFailure(String service_id,String reason);

        void showProgress(String service_id, String goods_id);

        void hideProgress();

        /**
         * The page argument is a String like the ids, so a paging counter is converted before it
         * is passed in.
         */
        void showComments(String service_id, String page, String goods_id);
    }

    /**
     * Five views declare loadGoods(GoodsItem), so a change to GoodsItem reaches all of them.
     */
    interface CommentView extends BaseView<CommentPresenter>{

        void loadGoods(GoodsItem model);

        void setCollected(boolean status);

        void showStatus(String str);
    }


    interface FavoritePresenter extends BasePresenter<FavoriteView>{
        void showFavorites(String data, String status, String resArr, String service_id);

        void showSuccess(String title, String goods_id);

        void showFailure(String service_id, String goods_id);

        void showProgress(String title, String goods_id);

        void hideProgress();

        void showDetail(String groupId, String goodsId,String title);
    }

    interface FavoriteView extends BaseView<FavoritePresenter>{

        void loadGoods(GoodsItem model);

        void setFavorite(boolean status);

        void showStatus(String str);

        /**
         * loadServiceInfo takes the GoodsWrapper envelope, whose single goods field holds a
         * GoodsInfo, rather than a GoodsItem.
         */
        void loadServiceInfo(GoodsWrapper model);
    }




    interface OrderPresenter extends BasePresenter<OrderView>{

        void showOrderLoading();

        void showSuccess(String data, String text);

        void showFailure(String error, String status);

        void showProgress(String data, String text);

        void hideProgress();

        void showOrderResult(String rate, String price_basic, String price_commercial);

        void showOrderDetail(String groupId, String goodsId,String title,String rate,String service_id);
    }

    interface OrderView extends BaseView<OrderPresenter>{

        /**
         * OrderView gets both a GoodsSummary and a GoodsItem: GoodsSummary carries flat price
         * fields, while GoodsItem nests spec groups and price lists.
         */
        void loadGoodsSummary(GoodsSummary summary);

        void loadGoods(GoodsItem model);

        void setLoading(boolean status);

        void showStatus(String str);

        /**
         * TreeNode implements OptionDataSet with nested children, so this list can feed a
         * multi-level picker directly.
         */
        void loadTree(List<TreeNode> model);
    }


    interface AddressPresenter extends BasePresenter<AddressView>{

        void showLoading();

        void saveAddress(String toast, String o);

        void showAddressResult(String dismiss, String type,String service_id);

    }

    interface AddressView extends BaseView<AddressPresenter>{

        void loadGoods(GoodsItem model);

        void loadPriceSummary(PriceSummary model);

        /**
         * CityItem returns no sub-options, so this list suits a single-level picker.
         */
        void loadCities(List<CityItem> model);

    }
}
