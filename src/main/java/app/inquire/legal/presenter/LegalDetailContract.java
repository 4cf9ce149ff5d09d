/*
 * Pairs the view and presenter roles for the legal detail screen. The presenter offers one load
 * call per record kind, each taking a record id. The view has a matching show call that receives
 * the loaded bean. Loading, hiding and message display come from the base interfaces.
 */
package app.inquire.legal.presenter;

import app.base.BaseView;
import app.base.BasePresenter;
import app.model.legal.bean.AnnouncementBean;
import app.model.legal.bean.CourtHearingBean;
import app.model.legal.bean.VerdictBean;

public interface LegalDetailContract {

    interface LegalDetailView extends BaseView<LegalDetailPresenter> {
        void showJudgementDetail(VerdictBean detail);

        void showAnnouncementDetail(AnnouncementBean detail);

        void showCourtNotice(CourtHearingBean detail);
    }

    interface LegalDetailPresenter extends BasePresenter<LegalDetailView> {
        void loadJudgementDetail(String id);

        void loadAnnouncementDetail(String id);

        void loadCourtNotice(String id);
    }
}
