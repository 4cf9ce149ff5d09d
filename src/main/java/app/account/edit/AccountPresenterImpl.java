/*
 * Runs two server calls for the account screen. modifyAccount sends resetPassword and reports
 * success to the view, while register asks getVerifyCode with the "reg" action and shows the
 * returned phone. Each call shows loading first and hides it on either outcome. Each is composed
 * with the lifecycle that attachView stored; detachView clears view and lifecycle.
 */
package app.account.edit;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.user.model.UserInfo;
import app.user.model.UserPhone;

public class AccountPresenterImpl implements AccountContract.AccountPresenter {

    private AccountContract.AccountView view;
    private Object lifecycle;

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void modifyAccount(String type, String value, String pwd) {
        view.showLoading();

        RetrofitClient.getInstance()
                .resetPassword(type, value, pwd)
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
                        // onModifySuccess runs before the fixed success message is shown.
                        view.onModifySuccess();
                        view.showMessage("修改成功");
                    }
                });

    }

    public AccountPresenterImpl(AccountContract.AccountView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void attachView(AccountContract.AccountView view) {
        this.lifecycle = view.getLifecycleProvider();
    }

    @Override
    public void register(String phone, final String pwd) {
        view.showLoading();

        RetrofitClient.getInstance()
                .getVerifyCode("reg", phone, pwd)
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
                        // Shows only the tel field of the reply, which is null when the reply
                        // lacks "user_tel".
                        view.showResult(userPhone.getTel());
                    }
                });
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
