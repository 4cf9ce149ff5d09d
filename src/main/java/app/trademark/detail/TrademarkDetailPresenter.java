/*
 * Fetches the details of one trademark by keyword and hands them to the view. searchTrademark
 * shows loading and sends a signed request bound to the lifecycle owner that attachView recorded.
 * Whichever way the request ends, it hides loading before showing either the detail or the
 * message.
 */
package app.trademark.detail;

import app.net.RetrofitClient;
import app.net.RxUtils;
import app.network.model.KeyValueItem;
import app.network.model.NetworkObserver;
import app.trademark.contract.TrademarkContract;
import app.trademark.model.TrademarkDetail;
import app.util.RequestSigner;

import java.util.List;

public class TrademarkDetailPresenter implements TrademarkContract.TrademarkPresenter {

    private Object lifecycleOwner;
    private TrademarkContract.TrademarkView view;

    public TrademarkDetailPresenter(TrademarkContract.TrademarkView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Only records the lifecycle owner. searchTrademark binds the request to it, so attachView must
     * run before searching.
     */
    @Override
    public void attachView(TrademarkContract.TrademarkView view) {
        lifecycleOwner = view.getLifecycleProvider();
    }

    @Override
    public void detachView() {
        view = null;
        lifecycleOwner = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void searchTrademark(String keyword) {
        view.showLoading();
        // The keyword is the last argument, and the signature and timestamp come from two separate
        // RequestSigner calls.
        RetrofitClient.getInstance().getCompanyProfile("http://api.qichacha.com/tm/GetDetails",
           RequestSigner.getInstance().getSignature(),
                RequestSigner.getInstance().getTimestamp(),
                "YOUR_APP_KEY",
                keyword)
                .compose(RxUtils.ioMainBindObject(lifecycleOwner))
                .subscribe(new NetworkObserver<TrademarkDetail>() {
            @Override
            public void onFailure(Throwable throwable, String code) {
                // Loading is hidden in both callbacks, so the indicator clears however the request
                // ends, and the code string is shown as the message.
                view.hideLoading();
                view.showMessage(code);
            }

            @Override
            public void onSuccess(TrademarkDetail data) {
                view.hideLoading();
                view.showDetail(data);
            }

            @Override
            public void onGroupItems(List<KeyValueItem> items) {
                super.onGroupItems(items);
            }
        });
    }
}
