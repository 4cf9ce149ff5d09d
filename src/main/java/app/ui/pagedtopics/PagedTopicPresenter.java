package app.ui.pagedtopics;

import app.query.contract.QueryContracts;
import com.example.app.module.query.model.CaseSummary;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

/**
 * Paged legal-case list. pageIndex is 1-based, and every request asks for 10 items.
 */
public class PagedTopicPresenter implements QueryContracts.LegalCasePresenter {
    private QueryContracts.LegalCaseView view;
    private Object lifecycle;
    private int pageIndex;

    @Override
    public void attachView(QueryContracts.LegalCaseView view) {
        lifecycle = view.getLifecycle();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detach() {
        view = null;
        lifecycle = null;
    }

    public PagedTopicPresenter(QueryContracts.LegalCaseView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void refreshLegalCases() {
        // Resetting to 1 makes onSuccess replace the shown list instead of appending to it.
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void loadMoreLegalCases() {
        // Example: after a refresh has loaded page 1, two calls here fetch pages 2 and 3, and each
        // is appended.
        pageIndex++;
        loadPage();
    }

    private void loadPage() {
        view.showProgress();
        // Page number and page size are sent as strings.
        RetrofitClient.getInstance().getLegalCases(String.valueOf(pageIndex), "10")
                .compose(RxUtils.<List<CaseSummary>>ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<CaseSummary>>() {
                    @Override
                    public void onSuccess(List<CaseSummary> data) {
                        view.hideProgress();
                        // Page 1 replaces the shown cases. Any later page is appended.
                        if (1 == pageIndex) {
                            view.showLegalCases(data);
                        } else {
                            view.showMoreLegalCases(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideProgress();
                        view.showMessage(msg);
                    }
                });
    }
}
