/*
 * Presenter that loads service lists for a ServiceView. loadServices and loadIndexServices both
 * end in showServices, with ServiceItem lists from getChildGroups or getHomeServices.
 * loadCategories ends in showCategories, with ArticleItem lists from the same child_cate_list
 * endpoint that loadServices uses. Each load shows the loading state and runs its request through
 * RxUtils.ioMainBindObject with the stored lifecycle. On either outcome it hides the loading state
 * before showing the data or the error message.
 */
package app.service.list.presenter;

import app.talrolin.bean.ArticleItem;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.service.list.ServiceListContract;
import app.service.list.model.ServiceItem;

import java.util.List;

public class ServicePresenterImpl implements ServiceListContract.ServicePresenter {

    private ServiceListContract.ServiceView view;
    private Object lifecycle;

    public ServicePresenterImpl(ServiceListContract.ServiceView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void attachView(ServiceListContract.ServiceView view) {
        // Replaces the constructor's view and takes its lifecycle provider. Until this runs,
        // lifecycle is null.
        this.view = view;
        lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void loadServices(String groupId) {
        // showLoading is called without a null check, so a load must only start while a view is
        // attached. hideLoading comes only from the callbacks.
        view.showLoading();
        RetrofitClient.getInstance().getChildGroups(groupId).compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<ServiceItem>>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // detachView can null the view while the request is in flight. Returning
                        // early drops the result so a detached view is never called.
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<ServiceItem> serviceItems) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.showServices(serviceItems);
                    }
                });
    }

    @Override
    public void loadIndexServices(String groupId) {
        view.showLoading();
        // Differs from loadServices only in the endpoint: IndexFree/index_fuwu instead of
        // FuwuFree/child_cate_list, with the same groupId sent as group_id.
        RetrofitClient.getInstance().getHomeServices(groupId).compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<ServiceItem>>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<ServiceItem> serviceItems) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.showServices(serviceItems);
                    }
                });
    }

    @Override
    public void loadCategories(String groupId) {
        view.showLoading();
        // Same endpoint and group_id as loadServices, but decoded into ArticleItem and shown with
        // showCategories.
        RetrofitClient.getInstance().getChildCategories(groupId).compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<ArticleItem>>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<ArticleItem> items) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.showCategories(items);
                    }
                });
    }
}
