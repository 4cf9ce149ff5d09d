/*
 * Drives the account-bind screen by fetching home data, the sign-in profile or a code verification
 * through RetrofitClient and handing each result to the view. The constructor stores the view and
 * registers itself through setPresenter. attachView only captures the lifecycle provider that
 * every request passes to RxUtils.ioMainBindObject, and detachView clears both fields. Every
 * request calls showLoading first and hideLoading in both the success and failure callbacks, so
 * the indicator is paired whichever way the call ends.
 */
package app.ui.account.bind;

import app.talrolin.bean.HomeData;
import app.talrolin.bean.SignInfo;
import app.talrolin.bean.UserSignInfo;
import app.net.BaseObserver;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

public class AccountBindPresenterImpl implements AccountBindContract.AccountBindPresenter {
    private AccountBindContract.AccountBindView view;
    /**
     * Stays null until attachView runs, and is null again after detachView.
     */
    private Object lifecycle;

    public AccountBindPresenterImpl(AccountBindContract.AccountBindView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadAccountInfo() {
        view.showLoading();
        RetrofitClient.getInstance().getHomeData()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<HomeData>() {
                    @Override
                    public void onSuccess(HomeData homeData) {
                        view.hideLoading();
                        view.showAccountInfo(homeData);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }
                });
    }

    @Override
    public void detachView() {
        lifecycle = null;
        view = null;
    }

    /**
     * Takes only the lifecycle provider from v; the view used by the callbacks remains the one
     * given to the constructor.
     */
    @Override
    public void attachView(AccountBindContract.AccountBindView v) {
        lifecycle = v.getLifecycleProvider();
    }

    /**
     * Reports attachment by the view field alone, which only detachView clears.
     */
    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void loadUserProfile() {
        view.showLoading();
        RetrofitClient.getInstance().getSignInInfo()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new BaseObserver<SignInfo>() {
                    @Override
                    public void onSuccess(SignInfo signInfo) {
                        view.hideLoading();
                        view.showUserProfile(signInfo);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Sends code to signIn; the returned UserSignInfo is not passed on, and the view is only told
     * that verification succeeded.
     */
    @Override
    public void verifyCode(String code) {
        view.showLoading();
        RetrofitClient.getInstance().signIn(code)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<UserSignInfo>() {
                    @Override
                    public void onSuccess(UserSignInfo userSignInfo) {
                        view.hideLoading();
                        view.showVerifySuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }
                });
    }
}
