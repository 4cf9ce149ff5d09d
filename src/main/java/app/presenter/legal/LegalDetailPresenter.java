/*
 * Drives the company detail screen. loadCompany fetches a CompanyInfo through RetrofitClient and,
 * on success, flattens its four info lists into one NameValue list for the view; addCollect and
 * removeCollect toggle the saved state. Every request hides loading when it finishes and shows the
 * server message on failure. The constructor registers this presenter on the view, attachView
 * supplies the lifecycle object passed to ioMainBindObject, and detachView clears both references.
 */
package app.presenter.legal;

import app.combo.bean.CompanyInfo;
import app.combo.bean.NameValue;
import app.combo.contract.ComboContract;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class LegalDetailPresenter implements ComboContract.CompanyPresenter {
    /**
     * Set only by attachView and cleared by detachView; each request reads it at the moment the
     * request starts.
     */
    private Object lifecycle;
    private ComboContract.CompanyView view;

    public LegalDetailPresenter(ComboContract.CompanyView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * The view must be set before this runs. lifecycle is null until attachView is called, and that
     * null is what ioMainBindObject receives.
     */
    @Override
    public void loadCompany(String id) {
        view.showLoading();
        RetrofitClient.getInstance()
                .getSaleDetail(id)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<CompanyInfo>() {
                    @Override
                    public void onSuccess(CompanyInfo companyInfo) {
                        view.hideLoading();
                        buildDetailItems(companyInfo);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * The result holds InfoList1 through InfoList4 in turn, so a view showing rows by index sees
     * the first list's entries first. For lists of 3, 2, 0 and 4 items, the result has 9 entries.
     * ArrayList.addAll throws a NullPointerException if any of the four getters returns null.
     */
    private void buildDetailItems(CompanyInfo legalInfo) {
        List<NameValue> nvs = new ArrayList<>();
        nvs.addAll(legalInfo.getInfoList1());
        nvs.addAll(legalInfo.getInfoList2());
        nvs.addAll(legalInfo.getInfoList3());
        nvs.addAll(legalInfo.getInfoList4());
        view.showCompany(legalInfo, nvs);
    }

    /**
     * Clears both references, so isViewAttached turns false. Every request method dereferences view,
     * so none of them may be called after this.
     */
    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    @Override
    public void attachView(ComboContract.CompanyView view) {
        // Only the lifecycle provider is taken from the argument; the view used by the callbacks
        // stays the one given to the constructor.
        this.lifecycle = view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return this.view != null;
    }

    @Override
    public void addCollect(String companyId, String editTime) {
        view.showLoading();
        // The literal "2" is sent by both collectGoods and cancelCollect, so keep the two calls
        // alike.
        RetrofitClient.getInstance()
                .collectGoods(companyId, editTime, "2")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        // The collected state changes only after the server reports success; on
                        // failure the view's state is left as it was.
                        view.setCollected(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void removeCollect(String companyId, String editTime) {
        RetrofitClient.getInstance()
                .cancelCollect(companyId, editTime, "2")
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        view.setCollected(false);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
