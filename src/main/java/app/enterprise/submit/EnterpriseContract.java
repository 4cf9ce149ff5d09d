package app.enterprise.submit;

import app.base.BasePresenter;
import app.base.BaseView;
import app.order.model.ExpressInfo;

/**
 * Pairs the enterprise detail screen with its presenter, which loads and submits the details.
 */
public interface EnterpriseContract {
    interface EnterpriseView extends BasePresenter<EnterprisePresenter> {
        void showDetail(ExpressInfo detail);
        void onSubmitSuccess();
    }

    interface EnterprisePresenter extends BaseView<EnterpriseView> {
        void loadInfo();
        /**
         * The six values are sent as given, in this order.
         */
        void submit(String name, String os, String phone,
                    String contact, String address, String aptitude);
    }
}
