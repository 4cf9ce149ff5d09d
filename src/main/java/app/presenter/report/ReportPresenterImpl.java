/*
 * Sends a report form to the server. submitReport shows loading, calls RetrofitClient.addQuery
 * with the five fields, then hides loading and shows either a fixed success text or the failure
 * message. The view reference comes from the constructor or attachView and is cleared by
 * detachView.
 */
package app.presenter.report;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

public class ReportPresenterImpl implements ReportContract.ReportPresenter {
    /**
     * Nothing in this class assigns a non-null value here, so ioMainBindObject always receives
     * null.
     */
    private Object lifecycle;
    private ReportContract.ReportView view;

    public ReportPresenterImpl(ReportContract.ReportView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view = null;
        this.lifecycle = null;
    }

    /**
     * Reassigning the view makes isViewAttached true again after detachView.
     */
    @Override
    public void attachView(ReportContract.ReportView view) {
        this.view = view;
    }

    @Override
    public boolean isViewAttached() {
        return this.view != null;
    }

    /**
     * Arguments go to ApiService.addQuery by position. All are Strings, so keep the order
     * in step with that method.
     */
    @Override
    public void submitReport(String comId, String name, String phone, String content, String submitTime) {
        view.showLoading();
        RetrofitClient.getInstance()
                .addQuery(comId, name, phone, content, submitTime)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        // Success shows a fixed message and leaves the screen open; the view gets
                        // no other signal.
                        view.showMessage("提交成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
