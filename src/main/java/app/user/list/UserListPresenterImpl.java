/*
 * Loads a list of ComboItem through RetrofitClient.getPackageList and hands it to the view,
 * showing loading until either outcome. attachView stores the lifecycle provider the request is
 * composed with, and detachView clears it and the view.
 */
package app.user.list;

import app.combo.model.ComboItem;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class UserListPresenterImpl implements UserListContract.UserListPresenter {
    private UserListContract.UserListView view;
    private Object lifecycle;

    public UserListPresenterImpl(UserListContract.UserListView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void loadList() {
        view.showLoading();
        RetrofitClient.getInstance()
                .getPackageList("52")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<ComboItem>>() {
                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    }

                    @Override
                    public void onSuccess(List<ComboItem> datalist) {
                        view.hideLoading();

                        // The list is passed on exactly as received, with no copy or filtering
                        // here.
                        view.showList(datalist);
                    }
                });
    }

    @Override
    public void detachView() {
        this.view = null;
        lifecycle = null;
    }

    @Override
    public void attachView(UserListContract.UserListView view) {
        // Only the lifecycle is read; view keeps the constructor's reference.
        this.lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
