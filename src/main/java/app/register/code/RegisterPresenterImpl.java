/*
 * Handles two registration requests. register calls getVerifyCode with the "reg" action and shows
 * the tel from the UserPhone reply, and sendCode calls verifyCode and signals onCodeSent. Each
 * shows loading first and hides it on both outcomes. Requests are composed with the lifecycle
 * provider that attachView stores and detachView clears along with the view.
 */
package app.register.code;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.user.model.UserPhone;

public class RegisterPresenterImpl implements RegisterContract.RegisterPresenter {

    private RegisterContract.RegisterView view;
    private Object lifecycle;

    public RegisterPresenterImpl(RegisterContract.RegisterView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void attachView(RegisterContract.RegisterView registerView) {
        this.lifecycle = registerView.getLifecycleProvider();
    }

    @Override
    public void register(String type, String account) {
        view.showLoading();

        RetrofitClient.getInstance()
                .getVerifyCode("reg", type, account)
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
                        view.showPhone(userPhone.getTel());
                    }
                });
    }

    @Override
    public void sendCode(String phone, String ip) {
        view.showLoading();

        RetrofitClient.getInstance()
                .verifyCode(phone, ip)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    }

                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        view.onCodeSent();
                    }
                });


    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
