/*
 * Submits two forms from a FormView, and each submission shows the loader and hides it when either
 * callback runs. queryByName sends its values through uploadImage and shows the returned string.
 * queryByRegistration sends three values through bindCompany and, on success, also calls
 * onBindSuccess. Errors reach the user as the msg given to onFailure. The constructor registers
 * this presenter with the view.
 */
package com.example.app.module.query.feedback;

import app.query.contract.QueryContracts;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

public class FeedbackPresenter implements QueryContracts.FormPresenter {
    private QueryContracts.FormView view;
    private Object lifecycle;

    @Override
    public void attachView(QueryContracts.FormView view) {
        // Every request below binds to this lifecycle through ioMainBindObject. detachView clears it
        // again.
        this.view = view;
        lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    public FeedbackPresenter(QueryContracts.FormView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * companyName and registrationNumber reach uploadImage in the same order, and the returned
     * string is shown as the form result.
     */
    @Override
    public void queryByName(String companyName, String registrationNumber) {
        view.showLoading();
        RetrofitClient.getInstance().uploadImage(companyName, registrationNumber)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoading();
                        view.showFormResult(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * The parameter order differs from queryByName: registration number, company name, then credit
     * code, which is the order bindCompany receives them in.
     */
    @Override
    public void queryByRegistration(String registrationNumber, String companyName, String creditCode) {
        view.showLoading();
        RetrofitClient.getInstance().bindCompany(registrationNumber, companyName, creditCode)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.hideLoading();
                        // On success the view gets a fixed confirmation text rather than the
                        // returned data, then is told the binding went through.
                        view.showMessage("提交成功");
                        view.onBindSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
