/*
 * Pages through ChangeRecord lists for a ChangeRecordView. refreshChangeRecords resets pageIndex
 * to 1 and loadMoreChangeRecords advances it, and both end in loadPage, which sends the page
 * number with the fixed string "10". pageIndex is state shared with the async callbacks. A reply
 * for page 1 replaces the shown rows and later pages append. A failure steps pageIndex back, so
 * the next load-more retries the same page.
 */
package app.ui.pagedcards;

import app.query.contract.QueryContracts;
import app.query.model.ChangeRecord;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class PagedCardPresenter implements QueryContracts.ChangeRecordPresenter {
    private QueryContracts.ChangeRecordView view;
    private Object lifecycle;
    /**
     * Starts at 0, so a load-more before any refresh asks for page 1, and its rows replace the
     * list.
     */
    private int pageIndex;

    @Override
    public void attachView(QueryContracts.ChangeRecordView view) {
        this.view = view;
        lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        view = null;
        lifecycle = null;
    }

    public PagedCardPresenter(QueryContracts.ChangeRecordView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void refreshChangeRecords() {
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void loadMoreChangeRecords() {
        pageIndex++;
        loadPage();
    }

    private void loadPage() {
        view.showLoading();
        RetrofitClient.getInstance().getChangeList(String.valueOf(pageIndex), "10")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<ChangeRecord>>() {
                    @Override
                    public void onSuccess(List<ChangeRecord> data) {
                        view.hideLoading();
                        if (1 == pageIndex) {
                            view.showChangeRecords(data);
                        } else {
                            view.showMoreChangeRecords(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Example: at page 3 a load-more sends page 4; if it fails, pageIndex
                        // returns to 3. A failed refresh stays at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
