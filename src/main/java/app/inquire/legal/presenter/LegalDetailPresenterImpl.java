/*
 * Loads announcement, judgement and court notice details for the legal detail view through
 * Retrofit and RxJava. Each load shows a loading state, then calls its endpoint with a fresh
 * signature, timestamp, app key and the record id. RxUtils delivers the result bound to the
 * lifecycle that attachView captured. On success the presenter hides loading and hands the bean to
 * the matching show method; on failure it hides loading and shows the error text.
 */
package app.inquire.legal.presenter;

import app.model.legal.bean.AnnouncementBean;
import app.model.legal.bean.CourtHearingBean;
import app.model.legal.bean.VerdictBean;
import app.inquire.legal.presenter.LegalDetailContract.LegalDetailPresenter;
import app.inquire.legal.presenter.LegalDetailContract.LegalDetailView;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.network.model.NetworkObserver;
import app.util.RequestSigner;

public class LegalDetailPresenterImpl implements LegalDetailPresenter {

    /**
     * Replaced by attachView and cleared by detachView. The callbacks read this field when they
     * fire, not when the request started.
     */
    private LegalDetailView view;

    /**
     * Lifecycle provider taken from the view in attachView. It is null before that call and after
     * detachView, and each request's compose step receives it as it is.
     */
    private Object lifecycle;

    public LegalDetailPresenterImpl(LegalDetailView view) {
        this.view = view;
        // Registers this presenter with the view but leaves lifecycle unset. attachView must run
        // before a load for the request to get a lifecycle.
        view.setPresenter(this);
    }

    @Override
    public void attachView(LegalDetailView view) {
        this.view = view;
        this.lifecycle = view.getLifecycleProvider();
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void loadAnnouncementDetail(String id) {
        // Loading is shown first, and both callbacks hide it, so it stays visible while the
        // request is in flight.
        view.showLoading();
        // The full endpoint address is the first argument, followed by the signature, the
        // timestamp and the app key, with the record id last. The signature and the timestamp come
        // from two separate RequestSigner calls.
        RetrofitClient.getInstance().getAssetDetail(
                "http://api.qichacha.com/CourtNoticeV4/SearchCourtAnnouncementDetail",
                RequestSigner.getInstance().getSignature(),
                RequestSigner.getInstance().getTimestamp(),
                "YOUR_APP_KEY",
                id)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new NetworkObserver<AnnouncementBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Loading is hidden before the message so the error is not shown under a
                        // spinner.
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(AnnouncementBean bean) {
                        view.hideLoading();
                        view.showAnnouncementDetail(bean);
                    }
                });
    }

    @Override
    public void loadJudgementDetail(String id) {
        // Same sequence as the announcement load, against the judgement endpoint, with the result
        // decoded as VerdictBean.
        view.showLoading();
        RetrofitClient.getInstance().getCompanyVerdictList(
                "http://api.qichacha.com/JudgeDocV4/GetJudgementDetail",
                RequestSigner.getInstance().getSignature(),
                RequestSigner.getInstance().getTimestamp(),
                "YOUR_APP_KEY",
                id)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new NetworkObserver<VerdictBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(VerdictBean bean) {
                        view.hideLoading();
                        view.showJudgementDetail(bean);
                    }
                });
    }

    @Override
    public void loadCourtNotice(String id) {
        // Same sequence again, with the result decoded as CourtHearingBean for the notice view.
        view.showLoading();
        RetrofitClient.getInstance().getCompanyDetail(
                "http://api.qichacha.com/CourtAnnoV4/GetCourtNoticeInfo",
                RequestSigner.getInstance().getSignature(),
                RequestSigner.getInstance().getTimestamp(),
                "YOUR_APP_KEY",
                id)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new NetworkObserver<CourtHearingBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(CourtHearingBean bean) {
                        view.hideLoading();
                        view.showCourtNotice(bean);
                    }
                });
    }
}
