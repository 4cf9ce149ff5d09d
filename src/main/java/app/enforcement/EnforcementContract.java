/*
 * Couples a view and a presenter for four court-record searches. Each presenter search takes a
 * keyword and a page index, and the results come back through the view's matching show method.
 * Only the enforcement search also takes a company type.
 */
package app.enforcement;

import app.base.BaseView;
import app.base.BasePresenter;
import app.model.legal.bean.CaseBean;
import app.model.legal.bean.DishonestDebtorBean;
import app.model.legal.bean.DocumentBean;
import app.model.legal.bean.LitigationBean;

import java.util.List;

public interface EnforcementContract {
    interface EnforcementView extends BaseView<EnforcementPresenter> {

        void showAnnouncements(List<DocumentBean> list);

        void showEnforcements(List<DishonestDebtorBean> list);

        void showCourtNotices(List<CaseBean> list);

        void showJudgments(List<LitigationBean> list);
    }


    interface EnforcementPresenter extends BasePresenter<EnforcementView> {

        /**
         * companyType is passed through only on this search. The other three searches take just a
         * keyword and a page index.
         */
        void searchEnforcement(String keyword,String companyType,String pageIndex);

        void searchJudgments(String keyword,String pageIndex);

        void searchCourtNotices(String keyword,String pageIndex);

        void searchAnnouncements(String keyword,String pageIndex);
    }
}
