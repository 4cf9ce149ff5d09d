package app.presenter.report;

import app.base.BasePresenter;
import app.base.BaseView;

public interface ReportContract {
    interface ReportPresenter extends BaseView<ReportView> {
        void submitReport(String comId, String name, String phone, String content, String submitTime);
    }

    /**
     * Adds nothing to BasePresenter, so results reach the user only as toasts.
     */
    interface ReportView extends BasePresenter<ReportPresenter> {
    }
}
