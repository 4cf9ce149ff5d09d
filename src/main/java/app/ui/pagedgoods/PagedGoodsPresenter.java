/*
 * Loads EquityInfo pages for a ShareholderView. refreshShareholders restarts at page 1 and
 * loadMoreShareholders moves one page on. Both end in the private loadPage, which sends the
 * current page as a decimal string with the fixed string "10". attachView stores both the view and
 * its lifecycle, and detachView clears them.
 */
package app.ui.pagedgoods;

import app.query.contract.QueryContracts;
import app.query.model.EquityInfo;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class PagedGoodsPresenter implements QueryContracts.ShareholderPresenter {
    private QueryContracts.ShareholderView view;
    private Object lifecycle;
    private int pageIndex;

    @Override
    public void attachView(QueryContracts.ShareholderView view) {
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

    public PagedGoodsPresenter(QueryContracts.ShareholderView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void refreshShareholders() {
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void loadMoreShareholders() {
        pageIndex++;
        loadPage();
    }

    private void loadPage() {
        view.showLoading();
        RetrofitClient.getInstance().getEquityList(String.valueOf(pageIndex), "10")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<EquityInfo>>() {
                    @Override
                    public void onSuccess(List<EquityInfo> data) {
                        view.hideLoading();
                        // pageIndex is read when the reply arrives, not when the request left, so
                        // this branch follows whichever refresh or load-more ran last.
                        if (1 == pageIndex) {
                            view.showShareholders(data);
                        } else {
                            view.showMoreShareholders(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Rolling back keeps pageIndex at the last page that loaded, and the floor
                        // of 1 keeps a failed refresh from dropping to 0.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
