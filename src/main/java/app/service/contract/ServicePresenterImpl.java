package app.service.contract;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

/**
 * Loads the cart count and passes the raw string to the view, the main screen's cart badge. No
 * loading indicator is shown.
 */
public class ServicePresenterImpl implements ServiceContract.ServicePresenter {

    private ServiceContract.ServiceView view;
    private Object lifecycleOwner;

    public ServicePresenterImpl(ServiceContract.ServiceView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void attachView(ServiceContract.ServiceView view) {
        // The lifecycle owner is needed by loadService to bind the request, so attachView must run
        // first.
        this.lifecycleOwner = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        view = null;
        lifecycleOwner = null;
    }

    @Override
    public void loadService() {
        RetrofitClient.getInstance().getCartCount()
                .compose(RxUtils.ioMainBindObject(lifecycleOwner))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.showService(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.showMessage(msg);
                    }
                });
    }
}
