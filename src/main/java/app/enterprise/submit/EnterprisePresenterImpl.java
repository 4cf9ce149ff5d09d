/*
 * Runs the enterprise submission screen by fetching an ExpressInfo and sending the six-field
 * submission through the shared RetrofitClient, then reporting each outcome to the view. The
 * constructor stores the view and registers itself with it. attachView then captures the view's
 * lifecycle provider, which both requests pass to RxUtils.ioMainBindObject, so a request made
 * before attachView passes a null lifecycle. Every request shows loading first and hides it in
 * both the failure and the success callback, so the indicator is cleared however the call ends.
 * detachView clears the view and the lifecycle together.
 */
package app.enterprise.submit;

import app.enterprise.submit.EnterpriseContract.EnterprisePresenter;
import app.enterprise.submit.EnterpriseContract.EnterpriseView;
import app.order.model.ExpressInfo;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

public class EnterprisePresenterImpl implements EnterprisePresenter {
    private EnterpriseView view;
    private Object lifecycle;

    public EnterprisePresenterImpl(EnterpriseView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public boolean isViewAttached() {
        // True from construction until detachView, the only place in this class that clears the
        // view field.
        return view != null;
    }

    @Override
    public void attachView(EnterpriseView view) {
        // Only the lifecycle provider is taken from the argument; the view field keeps the
        // instance given to the constructor.
        lifecycle = view.getLifecycleProvider();
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void loadInfo() {
        view.showLoading();
        RetrofitClient.getInstance().getExpressInfo()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<ExpressInfo>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(ExpressInfo result) {
                        view.hideLoading();
                        view.showDetail(result);
                    }
                });
    }

    @Override
    public void submit(String name, String os, String phone,
                       String contact, String address, String aptitude) {
        view.showLoading();
        RetrofitClient.getInstance()
                .submitExpressCode(name, os, phone, contact, address, aptitude)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String[]>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(String[] result) {
                        view.hideLoading();
                        view.onSubmitSuccess();
                        view.showMessage("提交成功");
                    }
                });
    }
}
