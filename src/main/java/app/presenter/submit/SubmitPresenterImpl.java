/*
 * Submits an order form of fourteen String fields through RetrofitClient.submitSellRequest and
 * reports the outcome to a ResultView. On success the view hides loading, shows a fixed message,
 * then gets onSubmitSuccess; on failure it hides loading and shows the server message. lifecycle
 * comes from attachView and is passed to ioMainBindObject, and detachView clears it along with the
 * view.
 */
package app.presenter.submit;

import app.combo.contract.ComboContract;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

public class SubmitPresenterImpl implements ComboContract.ResultPresenter {
    private Object lifecycle;
    private ComboContract.ResultView view;

    public SubmitPresenterImpl(ComboContract.ResultView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void attachView(ComboContract.ResultView view) {
        // Only the lifecycle provider is read here; the view kept for callbacks is the one from
        // the constructor.
        this.lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return this.view != null;
    }

    /**
     * All fourteen values are Strings passed by position to ApiService.submitSellRequest. A swapped
     * pair still compiles, so keep the order identical to that method.
     */
    @Override
    public void submitOrder(String name, String sex, String cardNo, String phone, String email,
                            String city, String areaID, String comboID, String comboName,
                            String payVal, String payType, String promoCode, String couponID, String totalPrice) {
        view.showLoading();
        RetrofitClient.getInstance()
                .submitSellRequest(name, sex, cardNo, phone, email, city, areaID, comboID, comboName,
                        payVal, payType, promoCode, couponID, totalPrice)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        // The message is shown before onSubmitSuccess, so the view's success
                        // handling runs after the text is posted.
                        view.showMessage("提交成功");
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
