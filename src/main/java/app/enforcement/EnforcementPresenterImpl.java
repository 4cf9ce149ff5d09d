/*
 * Runs four paged court-record searches against remote endpoints and hands each typed result list
 * to the attached view. Every search follows the same steps: show loading, build a request with a
 * signature and timestamp from RequestSigner, compose it with RxUtils.ioMainBindObject(lifecycle),
 * then subscribe. Both the failure and success callbacks hide loading before showing an error or
 * the list. The lifecycle provider is only set in attachView, so attachView should run before any
 * search.
 */
package app.enforcement;

import app.model.legal.bean.CaseBean;
import app.model.legal.bean.DishonestDebtorBean;
import app.model.legal.bean.DocumentBean;
import app.model.legal.bean.LitigationBean;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.network.model.NetworkObserver;
import app.util.RequestSigner;

import java.util.List;

public class EnforcementPresenterImpl implements EnforcementContract.EnforcementPresenter {

    private EnforcementContract.EnforcementView view;
    /**
     * Lifecycle provider fetched from the view in attachView and passed to
     * RxUtils.ioMainBindObject on every request. detachView sets it back to null.
     */
    private Object lifecycle;

    /**
     * Registers itself on the view through setPresenter but does not read the lifecycle provider.
     * That happens only in attachView.
     */
    public EnforcementPresenterImpl(EnforcementContract.EnforcementView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        // Both fields are cleared together, so isViewAttached reports false afterwards.
        view = null;
        lifecycle = null;
    }

    @Override
    public void attachView(EnforcementContract.EnforcementView view) {
        this.view = view;
        lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void searchEnforcement(String keyword, String companyType,String pageIndex) {
        // The loading state started here is ended in whichever callback fires, so a failed request
        // does not leave it showing.
        view.showLoading();
        // The signature and the timestamp are read from the RequestSigner singleton in two
        // separate calls each time a request is built.
        RetrofitClient.getInstance()
                .searchExact("http://api.qichacha.com/CourtV4/SearchZhiXing",
                        RequestSigner.getInstance().getSignature(),
                        RequestSigner.getInstance().getTimestamp(),
                        pageIndex,
                        "YOUR_QICHACHA_APP_KEY",
                        true,
                        keyword,
                        companyType)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new NetworkObserver<List<DishonestDebtorBean>>() {
                    @Override
                    public void onFailure(Throwable ex, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<DishonestDebtorBean> data) {
                        view.hideLoading();
                        view.showEnforcements(data);
                    }
                });
    }

    @Override
    public void searchJudgments(String keyword, String pageIndex) {
        view.showLoading();
        // Same flow as searchEnforcement, but there is no company type, it goes through
        // searchList, and the result is a list of LitigationBean.
        RetrofitClient.getInstance()
                .searchList("http://api.qichacha.com/JudgeDocV4/SearchJudgmentDoc",
                        RequestSigner.getInstance().getSignature(),
                        RequestSigner.getInstance().getTimestamp(),
                        pageIndex,
                        "YOUR_QICHACHA_APP_KEY",
                        keyword)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new NetworkObserver<List<LitigationBean>>() {
                    @Override
                    public void onFailure(Throwable ex, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<LitigationBean> data) {
                        view.hideLoading();
                        view.showJudgments(data);
                    }
                });
    }

    @Override
    public void searchCourtNotices(String keyword, String pageIndex) {
        view.showLoading();
        // Goes through searchSpecialPersonnelList and delivers CaseBean results to
        // showCourtNotices.
        RetrofitClient.getInstance()
                .searchSpecialPersonnelList("http://api.qichacha.com/CourtAnnoV4/SearchCourtNotice",
                        RequestSigner.getInstance().getSignature(),
                        RequestSigner.getInstance().getTimestamp(),
                        pageIndex,
                        "YOUR_QICHACHA_APP_KEY",
                        keyword)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new NetworkObserver<List<CaseBean>>() {
                    @Override
                    public void onFailure(Throwable ex, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<CaseBean> data) {
                        view.hideLoading();
                        view.showCourtNotices(data);
                    }
                });
    }

    @Override
    public void searchAnnouncements(String keyword, String pageIndex) {
        view.showLoading();
        // Goes through searchCompanyByName and delivers DocumentBean results to showAnnouncements.
        RetrofitClient.getInstance()
                .searchCompanyByName("http://api.qichacha.com/CourtNoticeV4/SearchCourtAnnouncement",
                        RequestSigner.getInstance().getSignature(),
                        RequestSigner.getInstance().getTimestamp(),
                        pageIndex,
                        "YOUR_QICHACHA_APP_KEY",
                        keyword)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new NetworkObserver<List<DocumentBean>>() {
                    @Override
                    public void onFailure(Throwable ex, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<DocumentBean> data) {
                        view.hideLoading();
                        view.showAnnouncements(data);
                    }
                });
    }
}
