package app.query.contract;

import app.base.BasePresenter;
import app.base.BaseView;
import app.query.model.ChangeRecord;
import app.query.model.CompanyProfile;
import app.query.model.EquityInfo;
import app.query.model.KeyValue;
import app.query.model.HolderInfo;
import app.query.model.LegalCase;
import app.query.model.TrademarkDetail;
import app.query.model.TrademarkInfo;

import java.util.List;

/**
 * Contracts for the query screens. Each view extends BasePresenter and each presenter extends
 * BaseView, both typed with the other side.
 */
public interface QueryContracts {
    interface FormView extends BasePresenter<FormPresenter> {
        void showFormResult(String OS);
        void onBindSuccess();
    }

    interface FormPresenter extends BaseView<FormView> {
        /**
         * Both lookups need a captcha. The registration lookup also takes the registration value.
         */
        void queryByName(String company,String captcha);
        void queryByRegistration(String company, String registration,String captcha);

    }

    interface CompanyDetailView extends BasePresenter<CompanyDetailPresenter> {
        void showTrademarks(List<TrademarkInfo> items);
        void showCases(List<LegalCase> items);
        void showCompanyProfile(CompanyProfile profile);
    }

    /**
     * Trademarks, cases and profile load through separate calls, and each one feeds its own view
     * method.
     */
    interface CompanyDetailPresenter extends BaseView<CompanyDetailView> {
        void loadTrademarks();
        void loadCases();
        void loadProfile();
    }

    interface GroupedInfoPresenter extends BaseView<GroupedInfoView> {
        void loadGroupedInfo();
    }
    interface GroupedInfoView extends BasePresenter<GroupedInfoPresenter> {
        void showGroupedInfo(List<List<KeyValue>> infoGroups);
    }

    /**
     * In each paged pair, refresh and load-more are separate calls. The view matches them with a
     * show method and a showMore method.
     */
    interface ChangeRecordPresenter extends BaseView<ChangeRecordView> {
        void refreshChangeRecords();
        void loadMoreChangeRecords();
    }
    interface ChangeRecordView extends BasePresenter<ChangeRecordPresenter> {
        void showChangeRecords(List<ChangeRecord> records);
        void showMoreChangeRecords(List<ChangeRecord> records);
    }
    interface LegalCasePresenter extends BaseView<LegalCaseView> {
        void refreshLegalCases();
        void loadMoreLegalCases();
    }
    interface LegalCaseView extends BasePresenter<LegalCasePresenter> {
        void showLegalCases(List<HolderInfo> actionItems);
        void showMoreLegalCases(List<HolderInfo> actionItems);
    }
    interface ShareholderPresenter extends BaseView<ShareholderView> {
        void refreshShareholders();
        void loadMoreShareholders();
    }
    interface ShareholderView extends BasePresenter<ShareholderPresenter> {
        void showShareholders(List<EquityInfo> items);
        void showMoreShareholders(List<EquityInfo> items);
    }
    interface TrademarkDetailPresenter extends BaseView<TrademarkDetailView> {
        void loadTrademarkDetail(String trademarkId);
    }
    interface TrademarkDetailView extends BasePresenter<TrademarkDetailPresenter> {
        void showTrademarkDetail(TrademarkDetail detail);
    }
}
