/*
 * Declares the view and presenter pairs behind the company query screens: a search form, a company
 * detail page, grouped key-value info, change records, legal cases, shareholders and a trademark
 * detail. Each presenter method takes its inputs as plain strings or nothing at all, and each view
 * method receives typed model objects or lists. The change record, legal case and shareholder
 * pairs share one shape: the presenter has a refresh and a load-more method, and the view has a
 * matching show and show-more method.
 */
package app.query.contract;

import app.base.BaseView;
import app.base.BasePresenter;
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
 * Contracts for the query screens. Each view extends BaseView and each presenter extends
 * BasePresenter, both typed with the other side.
 */
public interface QueryContracts {
    interface FormView extends BaseView<FormPresenter> {
        /**
         * The form result reaches the view as one string.
         */
        void showFormResult(String OS);
        void onBindSuccess();
    }

    interface FormPresenter extends BasePresenter<FormView> {
        /**
         * Both form queries carry a captcha string next to the company; queryByRegistration also
         * takes a registration value.
         */
        void queryByName(String company,String captcha);
        void queryByRegistration(String company, String registration,String captcha);

    }

    interface CompanyDetailView extends BaseView<CompanyDetailPresenter> {
        void showTrademarks(List<TrademarkInfo> items);
        void showCases(List<LegalCase> items);
        void showCompanyProfile(CompanyProfile profile);
    }

    interface CompanyDetailPresenter extends BasePresenter<CompanyDetailView> {
        void loadTrademarks();
        void loadCases();
        void loadProfile();
    }

    interface GroupedInfoPresenter extends BasePresenter<GroupedInfoView> {
        void loadGroupedInfo();
    }
    interface GroupedInfoView extends BaseView<GroupedInfoPresenter> {
        /**
         * Each inner list is one group of name/value pairs, so the view receives the data already
         * grouped.
         */
        void showGroupedInfo(List<List<KeyValue>> infoGroups);
    }

    interface ChangeRecordPresenter extends BasePresenter<ChangeRecordView> {
        void refreshChangeRecords();
        void loadMoreChangeRecords();
    }
    interface ChangeRecordView extends BaseView<ChangeRecordPresenter> {
        void showChangeRecords(List<ChangeRecord> records);
        void showMoreChangeRecords(List<ChangeRecord> records);
    }
    interface LegalCasePresenter extends BasePresenter<LegalCaseView> {
        void refreshLegalCases();
        void loadMoreLegalCases();
    }
    interface LegalCaseView extends BaseView<LegalCasePresenter> {
        /**
         * This pair works with HolderInfo items, while CompanyDetailView.showCases takes LegalCase
         * items.
         */
        void showLegalCases(List<HolderInfo> actionItems);
        void showMoreLegalCases(List<HolderInfo> actionItems);
    }
    interface ShareholderPresenter extends BasePresenter<ShareholderView> {
        void refreshShareholders();
        void loadMoreShareholders();
    }
    interface ShareholderView extends BaseView<ShareholderPresenter> {
        void showShareholders(List<EquityInfo> items);
        void showMoreShareholders(List<EquityInfo> items);
    }
    interface TrademarkDetailPresenter extends BasePresenter<TrademarkDetailView> {
        /**
         * The trademark id is passed as a string, and the matching view receives a single
         * TrademarkDetail.
         */
        void loadTrademarkDetail(String trademarkId);
    }
    interface TrademarkDetailView extends BaseView<TrademarkDetailPresenter> {
        void showTrademarkDetail(TrademarkDetail detail);
    }
}
