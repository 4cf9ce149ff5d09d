package app.report.submit;

import app.base.BasePresenter;
import app.base.BaseView;

import java.util.List;

/**
 * Report screen: loads titles for a company, submits a report and queries a detail string for an
 * amount.
 */
public interface ReportContract {
    interface ReportView extends BasePresenter<ReportPresenter> {
        void showTitles(List<String> titles);
        void onSubmitSuccess();
        void showResult(String result);
    }

    interface ReportPresenter extends BaseView<ReportView> {
        void loadTitles(String company);
        void submitReport(String company, String remark, String amount);
        void queryDetail(String amount, String remark);
    }
}
