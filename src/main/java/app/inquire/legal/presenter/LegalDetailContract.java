package app.inquire.legal.presenter;

import app.base.BasePresenter;
import app.base.BaseView;
import app.model.legal.bean.AnnouncementBean;
import app.model.legal.bean.CourtHearingBean;
import app.model.legal.bean.VerdictBean;

public interface LegalDetailContract {

    interface LegalDetailView extends BasePresenter<LegalDetailPresenter> {
        void showJudgementDetail(VerdictBean detail);

        void showAnnouncementDetail(AnnouncementBean detail);

        void showCourtNotice(CourtHearingBean detail);
    }

    interface LegalDetailPresenter extends BaseView<LegalDetailView> {
        void loadJudgementDetail(String id);

        void loadAnnouncementDetail(String id);

        void loadCourtNotice(String id);
    }
}
