/*
 * Feeds HolderInfo pages from getShareholderList into a LegalCaseView through showLegalCases and
 * showMoreLegalCases. refreshLegalCases and loadMoreLegalCases only set pageIndex and call
 * loadPage, which shows the loader and sends the request. The callbacks then choose between
 * replacing and appending by pageIndex, and they roll it back on failure.
 */
package app.ui.pagedtopics;

import app.query.contract.QueryContracts;
import app.query.model.HolderInfo;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

/**
 * Paged shareholder list; its one view is QueryHolderInfoFragment. pageIndex is 1-based, and every
 * request asks for 10 items.
 */
public class PagedTopicPresenter implements QueryContracts.LegalCasePresenter {
    private QueryContracts.LegalCaseView view;
    private Object lifecycle;
    /**
     * Defaults to 0. Only refreshLegalCases sets it back to 1, and onFailure is the only place it
     * decreases.
     */
    private int pageIndex;

    @Override
    public void attachView(QueryContracts.LegalCaseView view) {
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

    public PagedTopicPresenter(QueryContracts.LegalCaseView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void refreshLegalCases() {
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void loadMoreLegalCases() {
        // Incremented before the request, so the callback sees the page that was asked for unless
        // another call changes it first.
        pageIndex++;
        loadPage();
    }

    private void loadPage() {
        view.showLoading();
        RetrofitClient.getInstance().getShareholderList(String.valueOf(pageIndex), "10")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<HolderInfo>>() {
                    @Override
                    public void onSuccess(List<HolderInfo> data) {
                        view.hideLoading();
                        // Page 1 replaces the shown rows. Any later page is appended.
                        if (1 == pageIndex) {
                            view.showLegalCases(data);
                        } else {
                            view.showMoreLegalCases(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Example: page 2 fails, pageIndex goes back to 1, and the next load-more
                        // asks for page 2 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
