/*
 * Presenter that loads one CheckedGroup for a GroupView. It shows a loading state, requests
 * getCheckedGroup through RxUtils.ioMainBindObject with the stored lifecycle, then hides the
 * loading state and shows either the group or the error message. The constructor registers itself
 * with the view.
 */
package app.service.list;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.service.list.model.CheckedGroup;

public class GroupPresenterImpl implements ServiceListContract.GroupPresenter {

    private ServiceListContract.GroupView view;
    private Object lifecycle;

    public GroupPresenterImpl(ServiceListContract.GroupView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    @Override
    public void attachView(ServiceListContract.GroupView view) {
        // Only the lifecycle is taken from the argument. The view stays the one given to the
        // constructor, and detachView clears both.
        lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void loadCheckedGroup(String groupId) {
        view.showLoading();
        // lifecycle is null until attachView runs, and in that case ioMainBindObject receives
        // null.
        RetrofitClient.getInstance().getCheckedGroup(groupId)
                .compose(RxUtils.ioMainBindObject(lifecycle)).subscribe(new CommonObserver<CheckedGroup>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                view.hideLoading();
                view.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(CheckedGroup checkedGroup) {
                view.hideLoading();
                view.showCheckedGroup(checkedGroup);
            }
        });
    }
}
