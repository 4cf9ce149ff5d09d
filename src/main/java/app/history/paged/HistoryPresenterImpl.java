/*
 * Pages through points records for a gold-record view, and page 1 is treated as the summary page.
 * loadGoldSummary resets the counter to 1 and loadGoldRecords advances it. Both share loadPage,
 * which shows loading, sends the page number and the fixed value 10 as strings, and routes the
 * result by the page it asked for.
 */
package app.history.paged;

import app.data.model.GoldSummary;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.ui.mine.collect.CollectContract;

public class HistoryPresenterImpl implements CollectContract.GoldRecordPresenter {
    private CollectContract.GoldRecordView goldRecordView;
    private int page;
    private Object lifecycle;
    public HistoryPresenterImpl(CollectContract.GoldRecordView view) {
        super();
        goldRecordView = view;
        view.setPresenter(this);
    }

    private void loadPage() {
        goldRecordView.showLoading();
        // Captured so the callbacks know which page this response is for, even if another call has
        // moved page in the meantime.
        final int requestPage = page;
        RetrofitClient.getInstance().getPointsRecords(String.valueOf(requestPage),"10")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<GoldSummary>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        // It steps back only when no later call has changed page. A failed page 1
                        // leaves page at 0, so the next loadGoldRecords asks for page 1 again.
                        if (requestPage == page) {
                            page--;
                        }
                        goldRecordView.hideLoading();
                        goldRecordView.showMessage(error);
                    }

                    @Override
                    public void onSuccess(GoldSummary data) {
                        goldRecordView.hideLoading();
                        // Page 1 hands the whole GoldSummary to the view, while any later page
                        // hands over only getRecords().
                        if (1 == requestPage) {
                            goldRecordView.showGoldSummary(data);
                        } else {
                            goldRecordView.showGoldRecords(data.getRecords());
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        this.goldRecordView=null;
        this.lifecycle=null;
    }

    @Override
    public void attachView(CollectContract.GoldRecordView view) {
        this.lifecycle=view.getLifecycleProvider();
    }

    @Override
    public void loadGoldRecords() {
        // On a fresh instance the first call makes page 1 and so shows the summary. The page is
        // stepped back if the request fails, so the same page is requested again.
        page++;
        loadPage();
    }

    @Override
    public void loadGoldSummary() {
        this.page=1;
        loadPage();
    }

    @Override
    public boolean isViewAttached() {
        return false;
    }
}
