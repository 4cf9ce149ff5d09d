/*
 * Defines the report screen's presenter, which submits a report, and a view type that adds nothing
 * beyond BaseView.
 */
package app.presenter.report;

import app.base.BaseView;
import app.base.BasePresenter;

public interface ReportContract {
    interface ReportPresenter extends BasePresenter<ReportView> {
        void submitReport(String comId, String name, String phone, String content, String submitTime);
    }

    interface ReportView extends BaseView<ReportPresenter> {
    }
}
