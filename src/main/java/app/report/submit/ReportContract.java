/*
 * Pairs a report view and presenter: the presenter loads title strings for a company, submits a
 * report and runs a detail query, and the view receives the titles, a submit signal or a result
 * string.
 */
package app.report.submit;

import app.base.BaseView;
import app.base.BasePresenter;

import java.util.List;

public interface ReportContract {
    interface ReportView extends BaseView<ReportPresenter> {
        void showTitles(List<String> titles);
        void onSubmitSuccess();
        void showResult(String result);
    }

    interface ReportPresenter extends BasePresenter<ReportView> {
        void loadTitles(String company);
        void submitReport(String company, String remark, String amount);
        void queryDetail(String amount, String remark);
    }
}
