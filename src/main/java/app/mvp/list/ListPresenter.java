/*
 * Drives an address and price calculator screen through Contracts.AddressView. It loads the list
 * of cities, fetches goods info for a chosen province and city, and requests a price summary for
 * an area. Each method shows loading, then calls one RetrofitClient endpoint through
 * RxUtils.ioMainBindObject with the stored lifecycle provider. It hides loading in both callbacks,
 * then updates the view or shows the error. attachView supplies the lifecycle provider, and
 * detachView clears it along with the view.
 */
package app.mvp.list;

import app.contract2.Contracts;
import app.model2.CityItem;
import app.model2.GoodsItem;
import app.model2.PriceSummary;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class ListPresenter implements Contracts.AddressPresenter {

    private Contracts.AddressView view;

    /**
     * Null until attachView runs and again after detachView.
     */
    private Object lifecycle;

    /**
     * Registers with the view at construction. attachView never changes this view reference.
     */
    public ListPresenter(Contracts.AddressView view) {
        this.view = view;
        view.setPresenter(this);
    }


    @Override
    public void detachView() {
        this.view = null;
        lifecycle = null;
    }

    @Override
    public void attachView(Contracts.AddressView baseView) {
        this.lifecycle = baseView.getLifecycleProvider();
    }


    @Override
    public void showLoading() {
        // Starts the city-list request and shows the loading indicator, which either callback
        // hides before loadCities or showMessage runs.
        view.showLoading();
        RetrofitClient.getInstance()
                .getCalculatorList()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<CityItem>>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(List<CityItem> response) {
                        view.hideLoading();
                        view.loadCities(response);
                    }
                });
    }


    @Override
    public boolean isViewAttached() {
        return view != null;
    }


    /**
     * provinceId and cityId are sent as the two getServiceInfo arguments. loadGoods runs before the
     * dialog is hidden.
     */
    @Override
    public void saveAddress(String provinceId, String cityId) {
        view.showLoading();
        RetrofitClient.getInstance()
                .getServiceInfo(provinceId, cityId)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<GoodsItem>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(GoodsItem response) {
                        view.loadGoods(response);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void showAddressResult(String areaId, String areaLevel, String fromApp) {
        // Sends areaId, areaLevel and fromApp unchanged. The PriceSummary result is passed whole
        // to loadPriceSummary after loading is hidden.
        view.showLoading();
        RetrofitClient.getInstance()
                .getCalculatorResult(areaId, areaLevel, fromApp)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<PriceSummary>() {
                    @Override
                    public void onFailure(Throwable cause, String message) {
                        view.hideLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(PriceSummary response) {
                        view.hideLoading();
                        view.loadPriceSummary(response);
                    }
                });



    }
}
