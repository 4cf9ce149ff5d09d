/*
 * Groups the MVP presenter/view pairs for three screens. One is an order form, one a paged company
 * list with tag, recommend and spec filters, and one a company detail page with collect toggling.
 * Each presenter reports results through its paired view's callbacks. As ComboPresenterImpl's
 * constructor shows, a presenter hands itself to its view through setPresenter.
 */
package app.combo.contract;

import app.base.BaseView;
import app.base.BasePresenter;
import app.combo.bean.CompanyBrief;
import app.combo.bean.CompanyInfo;
import app.combo.bean.ListRow;
import app.combo.bean.NameValue;
import app.combo.bean.TabOption;

import java.util.List;

public interface ComboContract {

    interface ResultPresenter extends BasePresenter<ResultView>{
        void submitOrder(String comboId, String name, String gender, String tel, String qq,
                         String weixin, String companyName, String address, String companyScope,
                         String contact, String contactMobile, String taxNo, String startTime,
                         String endTime);
    }

    interface ResultView extends BaseView<ResultPresenter>{
        void onSubmitSuccess();
    }

    interface ComboPresenter extends BasePresenter<ComboView> {

        /**
         * Both paging calls take the full filter set, so callers must pass the current filters
         * again on every call. A changed filter should go through loadFirstPage so the list is
         * replaced.
         */
        void loadFirstPage(String title, String filter, String capitalName, String fuwuTypeName,
                           String capitalId, String keywords, String orderBy);

        void loadNextPage(String title, String filter, String capitalName, String fuwuTypeName,
                          String capitalId, String keywords, String orderBy);

        void loadTags(String serviceId);

        void loadRecommend();

        void loadData();

        void loadSpec(String groupId);
    }

    interface ComboView extends BaseView<ComboPresenter> {
        void showTags(List<TabOption> options);

        void showRecommends(List<TabOption> options);

        void showSpecs(List<TabOption> items);

        void showRows(List<ListRow> items);

        /**
         * The implementation sends page 1 results here and later pages to appendBriefs, based on
         * the page number captured when the request was sent.
         */
        void replaceBriefs(List<CompanyBrief> briefs);

        void appendBriefs(List<CompanyBrief> briefs);
    }

    interface CompanyPresenter extends BasePresenter<CompanyView> {
        void loadCompany(String companyId);

        void addCollect(String itemId, String collect);

        void removeCollect(String itemId, String collect);
    }

    interface CompanyView extends BaseView<CompanyPresenter> {
        /**
         * The view gets the parsed record plus a separate name/value list, rather than reading the
         * four lists itself.
         */
        void showCompany(CompanyInfo info, List<NameValue> data);

        void setCollected(boolean added);
    }
}
