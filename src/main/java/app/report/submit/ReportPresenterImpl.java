/*
 * Runs the report screen through three network calls on the shared RetrofitClient: loading title
 * strings for a company, saving a report, and a detail query whose string result is shown as
 * received. The constructor stores the view and registers itself with it. attachView captures the
 * lifecycle provider that every call passes to RxUtils.ioMainBindObject, so a call made before
 * attachView passes null. Each call shows loading first and hides it in both callbacks, and on
 * failure the view shows the error message that CommonObserver supplies.
 */
package app.report.submit;

import app.model.OrderImages;
import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.report.submit.ReportContract.ReportPresenter;
import app.report.submit.ReportContract.ReportView;

public class ReportPresenterImpl implements ReportPresenter {
    private ReportView view;
    private Object lifecycle;

    public ReportPresenterImpl(ReportView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public boolean isViewAttached() {
        // True from construction until detachView, the only place in this class that clears the
        // view field.
        return view != null;
    }

    @Override
    public void attachView(ReportView view) {
        // Reads only the lifecycle provider from the argument; the view field is not replaced.
        lifecycle = view.getLifecycleProvider();
    }

    @Override
    public void detachView() {
        lifecycle = null;
        view = null;
    }

    @Override
    public void loadTitles(String company) {
        view.showLoading();
        RetrofitClient.getInstance().getOrderInfo(company)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<OrderImages>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(OrderImages result) {
                        view.hideLoading();
                        // Only the image list of OrderImages reaches the view, where showTitles
                        // receives it as the title strings.
                        view.showTitles(result.getImages());
                    }
                });
    }

    @Override
    public void submitReport(String company, String remark, String amount) {
        view.showLoading();
        RetrofitClient.getInstance()
                .saveOrderInfo(company, remark, amount)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        view.hideLoading();
                        view.showMessage("提交成功");
                        view.onSubmitSuccess();
                    }
                });
    }

    @Override
    public void queryDetail(String amount, String id) {
        view.showLoading();
        RetrofitClient.getInstance().uploadImage(amount, id)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        view.hideLoading();
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        view.hideLoading();
                        view.showResult(result);
                    }
                });
    }
}
