/*
 * Defines the view and presenter pair for the enterprise submission screen: the presenter loads
 * one ExpressInfo and submits six string fields, and the view shows that detail or reacts to a
 * successful submit.
 */
package app.enterprise.submit;

import app.base.BaseView;
import app.base.BasePresenter;
import app.order.model.ExpressInfo;

public interface EnterpriseContract {
    interface EnterpriseView extends BaseView<EnterprisePresenter> {
        void showDetail(ExpressInfo detail);
        void onSubmitSuccess();
    }

    interface EnterprisePresenter extends BasePresenter<EnterpriseView> {
        void loadInfo();
        void submit(String name, String os, String phone,
                    String contact, String address, String aptitude);
    }
}
