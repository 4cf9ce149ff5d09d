/*
 * Drives SMS login through two server calls. sendSms asks getVerifyCode for a login code and
 * passes the UserPhone reply to the view, and smsLogin sends phone and token to loginByCode and
 * passes back the UserInfo. Both show loading while the request runs, hide it on either outcome,
 * and compose the request with the lifecycle attachView stored. detachView clears the view and
 * that lifecycle.
 */
package app.login.sms;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.user.model.UserInfo;
import app.user.model.UserPhone;

public class SmsLoginPresenterImpl implements SmsLoginContract.SmsLoginPresenter {
    private SmsLoginContract.SmsLoginView view;
    /**
     * Null until attachView runs and again after detachView; every request hands it to
     * RxUtils.ioMainBindObject.
     */
    private Object lifecycle;

    public SmsLoginPresenterImpl(SmsLoginContract.SmsLoginView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void attachView(SmsLoginContract.SmsLoginView view) {
        this.lifecycle = view.getLifecycleProvider();
    }

    @Override
    public void sendSms(String type, String accout) {
        view.showLoading();

        // Uses the "login" action of the same getVerifyCode call that registration sends with
        // "reg".
        RetrofitClient.getInstance()
                .getVerifyCode("login", type, accout)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<UserPhone>() {
                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    }

                    @Override
                    public void onSuccess(UserPhone userPhone) {
                        view.hideLoading();
                        // The fixed sent message comes before onSmsSent, which receives the whole
                        // reply rather than just its tel.
                        view.showMessage("已发送");
                        view.onSmsSent(userPhone);
                    }
                });
    }

    @Override
    public void smsLogin(String phone, String token) {
        view.showLoading();
        RetrofitClient.getInstance()
                .loginByCode(phone, token)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<UserInfo>() {
                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        view.hideLoading();
                        view.showMessage("登陆成功");
                        view.onLoginSuccess(userInfo);
                    }
                });
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
