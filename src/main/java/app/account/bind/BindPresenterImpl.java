/*
 * Sends a bind request through RetrofitClient.register and relays the result to the view, showing
 * loading meanwhile. The constructor links presenter and view, attachView stores the lifecycle
 * provider used to compose the request, and detachView clears both.
 */
package app.account.bind;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.user.model.UserInfo;

public class BindPresenterImpl implements BindContract.BindPresenter {
    private BindContract.BindView2 view;
    /**
     * Null until attachView runs and again after detachView; each request hands it to
     * RxUtils.ioMainBindObject.
     */
    private Object lifecycle;

    public BindPresenterImpl(BindContract.BindView2 view) {
        this.view = view;
        this.view.setPresenter(BindPresenterImpl.this);
    }

    @Override
    public void detachView() {
        this.view = null;
        lifecycle = null;
    }

    @Override
    public void bind(String phone, String code, String type) {
        view.showLoading();

        RetrofitClient.getInstance()
                .register(phone, code, type)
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
                        view.onBindSuccess(userInfo);
                    }
                });

    }

    @Override
    public void attachView(BindContract.BindView2 view) {
        // Takes only the lifecycle; the view field keeps the reference given to the constructor.
        this.lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
