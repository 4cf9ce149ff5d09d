/*
 * Loads a coupon list for a coupon-list view from a string the caller supplies. loadCouponList
 * shows loading and passes the string to getCouponList through RetrofitClient, using the lifecycle
 * object stored by attachView. It then hides loading and shows either the coupons or the error
 * text.
 */
package app.search.suggest;

import app.data.model.Coupon;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.ui.mine.collect.CollectContract;

import java.util.List;

public class SuggestPresenterImpl implements CollectContract.CouponListPresenter {
    private CollectContract.CouponListView couponListView;
    private Object lifecycle;
    /**
     * Registers itself with the view at construction. The lifecycle object stays null until
     * attachView runs, so a load before that passes null to RxUtils.ioMainBindObject.
     */
    public SuggestPresenterImpl(CollectContract.CouponListView view) {
        couponListView = view;
        view.setPresenter(this);
    }
    @Override
    public void loadCouponList(String json) {
        couponListView.showLoading();
        RetrofitClient.getInstance().getCouponList(json)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<Coupon>>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        couponListView.hideLoading();
                        couponListView.showMessage(error);
                    }
                    @Override
                    public void onSuccess(List<Coupon> datum) {
                        couponListView.hideLoading();
                        couponListView.showCouponList(datum);
                    }
                });
    }

    @Override
    public void detachView() {
        this.couponListView=null;
        this.lifecycle=null;
    }

    @Override
    public void attachView(CollectContract.CouponListView view) {
        this.lifecycle=view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return couponListView !=null;
    }

}
