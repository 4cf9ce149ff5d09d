/*
 * Pages through trademark search results for a keyword and passes each page to the view with two
 * extra descriptions filled in. loadProducts starts a new search at page 1 and stores the keyword,
 * and loadDetail asks for the next page of that keyword. searchTrademarks keeps the group lists
 * delivered through onGroupItems. enrichItems then uses them to match each result's status and
 * intCls before the view receives the page.
 */
package app.trademark.search;

import android.text.TextUtils;

import app.net.RetrofitClient;
import app.net.RxUtils;
import app.network.model.KeyValueItem;
import app.network.model.NetworkObserver;
import app.trademark.contract.TrademarkContract;
import app.trademark.model.TrademarkSearchItem;
import app.util.RequestSigner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TrademarkSearchPresenter implements TrademarkContract.DetailPresenter {

    private TrademarkContract.DetailView view;
    private Object lifecycleOwner;
    private List<KeyValueItem> items;
    private int pageNumber;
    private String keyword;

    public TrademarkSearchPresenter(TrademarkContract.DetailView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void attachView(TrademarkContract.DetailView view) {
        // The view itself serves as the lifecycle owner for binding, rather than a provider
        // obtained from it.
        lifecycleOwner = view;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void loadDetail() {
        pageNumber++;
        searchTrademarks();
    }

    @Override
    public void detachView() {
        view = null;
        lifecycleOwner = null;
    }

    @Override
    public void loadProducts(String word) {
        pageNumber = 1;
        this.keyword = word;
        searchTrademarks();
    }

    private void searchTrademarks() {
        view.showLoading();
        // The page is captured so that the callbacks know which page they answer, even if
        // pageNumber changes before the response arrives.
        final int requestPage = pageNumber;
        RetrofitClient.getInstance().searchByType("http://api.qichacha.com/tm/Search",
                RequestSigner.getInstance().getSignature(),
                RequestSigner.getInstance().getTimestamp(),
                "YOUR_APP_KEY",
                "name",
                String.valueOf(requestPage),
                keyword)
                .compose(RxUtils.ioMainBindObject(lifecycleOwner))
                .subscribe(new NetworkObserver<List<TrademarkSearchItem>>() {
            @Override
            public void onFailure(Throwable throwable, String code) {
                // A failed next page is rolled back so the following loadDetail asks for it again:
                // if page 3 fails, pageNumber drops to 2 and the next call retries 3. A failed
                // page 1, or a request overtaken by a newer one, leaves pageNumber unchanged.
                if (requestPage == pageNumber && pageNumber > 1) {
                    pageNumber--;
                }
                view.hideLoading();
                view.showMessage(code);
            }

            @Override
            public void onSuccess(List<TrademarkSearchItem> data) {
                view.hideLoading();
                enrichItems(data, requestPage);
            }

            @Override
            public void onGroupItems(List<KeyValueItem> items) {
                // enrichItems reads these lists, so they must arrive before onSuccess for the same
                // response.
                TrademarkSearchPresenter.this.items = items;
            }
        });
    }

    // Fills in the status and class descriptions from the group lists, then hands the page to the view.
    private void enrichItems(final List<TrademarkSearchItem> data, final int requestPage) {
        Observable.fromIterable(data)
                .compose(RxUtils.<TrademarkSearchItem>ioMainBindObject(view))
                .subscribe(new Observer<TrademarkSearchItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TrademarkSearchItem item) {
                        // Group 1 is matched by comparing status, as text, with each entry's
                        // value. If several entries match, the last one wins.
                        if (items.get(1) != null)
                            for (KeyValueItem i : items.get(1).getItems()) {
                                if (TextUtils.equals(String.valueOf(item.getStatus()), i.getValue())) {
                                    item.setAuxiliaryOne(i.getDesc());
                                }
                            }
                        // Group 3 is matched on intCls in the same way, and the match's value and
                        // description are joined with a hyphen.
                        if (items.get(3) != null)
                            for (KeyValueItem i : items.get(3).getItems()) {
                                if (TextUtils.equals(String.valueOf(item.getIntCls()), i.getValue())) {
                                    item.setAuxiliaryTwo(TextUtils.concat(i.getValue(), "-", i.getDesc()).toString());
                                }
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream, so onComplete does not run and this page never
                        // reaches the view.
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The page captured when the request was sent decides replace or append.
                        if (requestPage == 1) {
                            view.showProducts(data);
                        } else {
                            view.showFlows(data);
                        }
                    }
                });
    }
}
