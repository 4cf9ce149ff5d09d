/*
 * Submits one feedback entry per exchange call and reports the outcome to an exchange view. The
 * request goes through RetrofitClient with the lifecycle object that attachView stored. On failure
 * it hides loading and shows the error text; on success it hides loading, shows a fixed message
 * and then calls showExchangeSuccess.
 */
package app.feedback.submit;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;
import app.ui.mine.collect.CollectContract;

public class FeedbackPresenterImpl implements CollectContract.ExchangePresenter {
    private CollectContract.ExchangeView view;
    private Object lifecycle;
    public FeedbackPresenterImpl(CollectContract.ExchangeView view) {
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.view=null;
        this.lifecycle=null;
    }

    @Override
    public void attachView(CollectContract.ExchangeView view) {
        this.lifecycle=view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Both arguments go to submitFeedback in the same order, and the response string itself is not
     * used on success.
     */
    @Override
    public void exchange(String type, String id) {
        view.showLoading();
        RetrofitClient.getInstance().submitFeedback(type,id)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        view.hideLoading();
                        view.showMessage(error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        view.showMessage("提交成功");
                        view.showExchangeSuccess();
                    }
                });
    }


}
