/*
 * Loads three company sections, the profile, the trademark list and the legal case list, each
 * through its own method. Each method shows the loader and then passes either the result or the
 * error message to the CompanyDetailView. The three loads are independent and nothing orders them.
 * If several run at once they share one loader, which the first reply hides. The constructor
 * stores the view, and attachView adds the lifecycle.
 */
package app.ui.home;

import app.query.contract.QueryContracts;
import app.query.model.CompanyProfile;
import app.query.model.LegalCase;
import app.query.model.TrademarkInfo;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.List;

public class HomePresenter implements QueryContracts.CompanyDetailPresenter {
    private QueryContracts.CompanyDetailView view;
    private Object lifecycle;

    @Override
    public void attachView(QueryContracts.CompanyDetailView view) {
        // All three requests bind to this lifecycle. detachView clears it again.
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

    /**
     * The view must be non-null, since setPresenter is called on it at once; attachView is still
     * needed to set the lifecycle.
     */
    public HomePresenter(QueryContracts.CompanyDetailView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void loadProfile() {
        view.showLoading();
        RetrofitClient.getInstance().getCompanyHome()
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<CompanyProfile>() {
                    @Override
                    public void onSuccess(CompanyProfile data) {
                        view.hideLoading();
                        view.showCompanyProfile(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void loadTrademarks() {
        view.showLoading();
        // Both arguments are fixed strings and no method here sends other values, so the list
        // shown is whatever this single request returns.
        RetrofitClient.getInstance().getTrademarkList("1", "500")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<TrademarkInfo>>() {
                    @Override
                    public void onSuccess(List<TrademarkInfo> data) {
                        view.hideLoading();
                        view.showTrademarks(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void loadCases() {
        view.showLoading();
        // Uses the same fixed arguments as loadTrademarks.
        RetrofitClient.getInstance().getLawList("1", "500")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<List<LegalCase>>() {
                    @Override
                    public void onSuccess(List<LegalCase> data) {
                        view.hideLoading();
                        view.showCases(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
