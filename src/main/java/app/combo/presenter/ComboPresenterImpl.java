/*
 * Presenter for the combo list screen. Through RetrofitClient it fetches paged company briefs,
 * tag, recommend and spec option lists, and a two-level spec tree, then pushes the results to the
 * attached ComboView. Each network call goes through RxUtils.ioMainBindObject with the lifecycle
 * object taken from the view. Several callbacks return early once detachView has cleared the view.
 * The page counter is shared by loadFirstPage, loadNextPage and requestList. The items and count
 * fields are shared by appendItems, buildItem and the subscriber that flattens the spec tree.
 */
package app.combo.presenter;

import app.combo.bean.CompanyBrief;
import app.combo.bean.ListRow;
import app.combo.bean.SpecItem;
import app.combo.bean.TabOption;
import app.combo.contract.ComboContract;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

public class ComboPresenterImpl implements ComboContract.ComboPresenter {

    /**
     * Page number of the list request last sent; 1 means the first page.
     */
    private int page;

    /**
     * Number of group rows added during the current flatten pass; option rows store count - 1 as
     * the ordinal of their group.
     */
    private int count;

    /**
     * Lifecycle handle from the view, passed to RxUtils.ioMainBindObject on each network call;
     * null after detachView.
     */
    private Object lifecycle;

    private ComboContract.ComboView view;

    /**
     * Flattened group and option rows; appendItems replaces it with a new list on each pass rather
     * than clearing it.
     */
    private List<ListRow> items;

    public ComboPresenterImpl(ComboContract.ComboView view) {
        this.view = view;
        // Registers with the view at once; attachView is a separate step that also captures the
        // lifecycle handle.
        this.view.setPresenter(this);

        items = new ArrayList<>();
    }

    private void requestList(String title, String filter, String capitalName, String fuwuTypeName,
                             String capitalId, String keywords, String orderBy) {

        view.showLoading();
        // Snapshot of page at send time; the callbacks compare it with page to see whether a later
        // call has moved the counter since.
        final int requestPage = page;
        // Page size is fixed at 10 and sent as a string, like the page number.
        RetrofitClient.getInstance().getSaleList(String.valueOf(requestPage), "10",
                title, filter, capitalName, fuwuTypeName, capitalId, keywords, orderBy)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<CompanyBrief>>() {

                    @Override
                    public void onFailure(Throwable e, String error) {
                        // When the view is gone this returns before touching page, so a failed
                        // page is not stepped back in that case.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Undoes loadNextPage's increment so the same page is asked for again, but
                        // only if no later call moved page and not on page 1. Example: page 3
                        // fails while page is still 3, so page drops to 2 and the next
                        // loadNextPage requests 3 again.
                        if (requestPage == page && page > 1) {
                            page--;
                        }
                        view.hideLoading();
                        view.showMessage(error);
                    }

                    @Override
                    public void onSuccess(List<CompanyBrief> data) {
                        if (!isViewAttached()) {
                            return;
                        }

                        view.hideLoading();

                        // The page captured when the request was sent decides replace or append.
                        if (1 == requestPage) {
                            view.replaceBriefs(data);
                        } else {
                            view.appendBriefs(data);
                        }
                    }
                });
    }

    /**
     * flatMap step for one top-level spec. It appends its group row, bumps count and emits the
     * nested options so onNext adds them after it. A null spec_item list makes
     * Flowable.fromIterable throw, which ends the stream in onError. Option indexes stay correct
     * only while each group's options are emitted before the next group is processed.
     */
    private Flowable<SpecItem> buildItem(SpecItem specItem) throws Exception {

        ListRow listRow = new ListRow();
        listRow.setSelected(false);
        listRow.setItemId(specItem.getItemId());
        listRow.setItemName(specItem.getName());
        listRow.setGroup(true);
        items.add(listRow);

        count++;

        return Flowable.fromIterable(specItem.getSpecItems());
    }

    private void appendItems(List<SpecItem> specItems) {
        // Reset before the stream starts, so a repeated call begins from an empty list with group
        // ordinal 0.
        items = new ArrayList<>();
        count = 0;
        Flowable.fromIterable(specItems)
                .compose(RxUtils.<SpecItem>ioMainTransformer())
                .flatMap(this::buildItem)
                .subscribe(new FlowableSubscriber<SpecItem>() {
                    @Override
                    public void onNext(SpecItem s) {
                        // Option row: its id and label come from specId and spec_value, not from
                        // id and name as on group rows. Example: options under the second group
                        // get index 2 - 1 = 1.
                        ListRow listRow = new ListRow();
                        listRow.setSelected(false);
                        listRow.setItemId(s.getSpecId());
                        listRow.setItemName(s.getSpecValue());
                        listRow.setGroup(false);
                        listRow.setIndex(count - 1);
                        items.add(listRow);
                    }

                    @Override
                    public void onComplete() {
                        // Rows are pushed only after the whole tree has been flattened; the error
                        // path shows a message and no rows.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Hides the loader that loadData showed before fetching the tree.
                        view.hideLoading();
                        view.showRows(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.showMessage(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // Requests without limit so the whole tree flows through in one pass.
                        subscription.request(Long.MAX_VALUE);
                    }
                });
    }

    @Override
    public void detachView() {
        // Clearing view makes isViewAttached false, and the guarded callbacks then drop late
        // results.
        this.lifecycle = null;
        this.view = null;
    }

    @Override
    public void attachView(ComboContract.ComboView view) {
        // Both the view and its lifecycle are taken from the argument.
        this.view = view;
        this.lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return null != view;
    }

    @Override
    public void loadFirstPage(String title, String filter, String capitalName, String fuwuTypeName,
                              String capitalId, String keywords, String orderBy) {
        // Page 1 makes requestList's success path call replaceBriefs instead of appendBriefs.
        page = 1;
        requestList(title, filter, capitalName, fuwuTypeName, capitalId, keywords, orderBy);
    }

    @Override
    public void loadNextPage(String title, String filter, String capitalName, String fuwuTypeName,
                             String capitalId, String keywords, String orderBy) {
        // Incremented before the request; requestList's failure path steps it back if this page
        // fails.
        page++;
        requestList(title, filter, capitalName, fuwuTypeName, capitalId, keywords, orderBy);
    }

    @Override
    public void loadTags(String serviceId) {

        view.showLoading();
        // Fetches the tag options for one service id; on success they are shown before the loader
        // is hidden.
        RetrofitClient.getInstance().getCities(serviceId)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<TabOption>>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        view.hideLoading();
                        view.showMessage(error);
                    }

                    @Override
                    public void onSuccess(List<TabOption> data) {
                        view.showTags(data);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadRecommend() {

        view.showLoading();
        RetrofitClient.getInstance().getProvinces()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<TabOption>>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideLoading();
                        view.showMessage(error);
                    }

                    @Override
                    public void onSuccess(List<TabOption> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.showRecommends(data);
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadData() {

        view.showLoading();
        RetrofitClient.getInstance().getHotSearchWords()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<SpecItem>>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideLoading();
                        view.showMessage(error);
                    }

                    @Override
                    public void onSuccess(List<SpecItem> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The loader stays visible here; appendItems hides it once the spec tree
                        // has been flattened or has failed.
                        appendItems(data);
                    }
                });
    }

    @Override
    public void loadSpec(String groupId) {

        view.showLoading();
        // Fetches the spec options for one group id and passes them to showSpecs.
        RetrofitClient.getInstance().getDistricts(groupId)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<TabOption>>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        view.hideLoading();
                        view.showMessage(error);
                    }

                    @Override
                    public void onSuccess(List<TabOption> data) {
                        view.showSpecs(data);
                        view.hideLoading();
                    }
                });
    }
}
