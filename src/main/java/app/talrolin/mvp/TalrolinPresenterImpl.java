/*
 * Works in two stages: loadTalrolin fetches the groups over the network, then loadItems flattens
 * them on a second Rx chain. Only when that chain ends does it hide the loading state and hand
 * over the list. Just the second chain's subscription is kept in disposable, so detachView cancels
 * that stage while clearing the view and provider references.
 */
package app.talrolin.mvp;

import app.talrolin.bean.GroupItem;
import app.talrolin.bean.ListItem;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the talrolin groups and hands the view one flat list, with each group header followed by its
 * children.
 */
public class TalrolinPresenterImpl implements TalrolinContract.TalrolinPresenter{
    private TalrolinContract.TalrolinView view;
    private Disposable disposable;
    private Object provider;
    public TalrolinPresenterImpl(TalrolinContract.TalrolinView view) {
        this.view = view;
        view.setPresenter(this);
    }
    @Override
    public void detachView() {
        view = null;
        provider = null;
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void attachView(TalrolinContract.TalrolinView view) {
        this.view = view;
        this.provider = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void loadTalrolin() {
        view.showLoading();
        RetrofitClient.getInstance().getCategories()
                .compose(RxUtils.ioMainBindObject(provider))
                .subscribe(new CommonObserver<List<GroupItem>>() {
                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(List<GroupItem> items) {
                        // Loading stays visible here; it is hidden only when the flattening below
                        // completes or fails.
                        loadItems(items);
                    }
                });
    }
    // Flattens the groups into one list: each group as a header, followed by its children.
    private void loadItems(List<GroupItem> items){
        // Filled from two places, header rows inside flatMap and child rows in onNext. Both run on
        // the same thread and each child sequence is synchronous, so a header lands before its
        // children. For example, groups A{a1,a2} and B{b1} give [A, a1, a2, B, b1].
        final List<ListItem> list = new ArrayList<>();
        Observable.fromIterable(items)
                .compose(RxUtils.ioMainBindObject(provider))
                .flatMap(item->{
                    ListItem li = new ListItem();
                    li.setTitle(item.getGroupTitle());
                    li.setGroupId(item.getGroupId());
                    li.setHeader(true);
                    li.setHaveList(item.getHaveList());
                    list.add(li);
                    // Each group first becomes its header row, added here as a side effect, and
                    // then the inner stream of its son_list entries. A null son_list makes
                    // fromIterable throw, which ends the chain in onError.
                    return Observable.fromIterable(item.getSonList());
                })
                .subscribe(new Observer<GroupItem>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so detachView can cancel the flattening.
                        disposable = d;
                    }

                    @Override
                    public void onNext(GroupItem groupItem) {
                        ListItem item = new ListItem();
                        item.setTitle(groupItem.getGroupTitle());
                        item.setGroupId(groupItem.getGroupId());
                        item.setHeader(false);
                        item.setHaveList(groupItem.getHaveList());
                        // Only child rows get a serviceId; the header rows built above leave it
                        // null.
                        item.setServiceId(groupItem.getServiceId());
                        list.add(item);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        // getMessage can return null, in which case the view receives a null
                        // message.
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.showTalrolinList(list);
                    }
        });

    }
}
