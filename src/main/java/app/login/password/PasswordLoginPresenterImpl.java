/*
 * Logs in through RetrofitClient.login and hands the returned UserInfo to the view after showing a
 * fixed success message. The constructor links the presenter to the view, attachView stores the
 * lifecycle provider that the request passes to RxUtils.ioMainBindObject, and detachView clears it
 * along with the view.
 */
package app.login.password;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.user.model.UserInfo;

public class PasswordLoginPresenterImpl implements PasswordLoginContract.PasswordLoginPresenter {
    /**
     * Null until attachView runs and again after detachView.
     */
    private Object lifecycle;
    private PasswordLoginContract.PasswordLoginView view;

    @Override
    public void detachView() {
        this.lifecycle = null;
        this.view = null;
    }

    public PasswordLoginPresenterImpl(PasswordLoginContract.PasswordLoginView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void attachView(PasswordLoginContract.PasswordLoginView view) {
        this.lifecycle = view.getLifecycleProvider();
    }

    @Override
    public void login(String accout, final String password) {
        view.showLoading();

        RetrofitClient.getInstance().login(accout, password)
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
