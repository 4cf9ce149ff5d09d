/*
 * Pairs the view and presenter for the account-bind screen: each of the presenter's load or verify
 * calls ends in the matching show method on the view.
 */
package app.ui.account.bind;

import app.base.BaseView;
import app.base.BasePresenter;
import app.talrolin.bean.HomeData;
import app.talrolin.bean.SignInfo;

public interface AccountBindContract {
    interface AccountBindView extends BaseView<AccountBindPresenter> {
        void showAccountInfo(HomeData homeData);

        void showVerifySuccess();

        void showUserProfile(SignInfo signInfo);
    }

    interface AccountBindPresenter extends BasePresenter<AccountBindView> {

        void loadAccountInfo();

        void loadUserProfile();

        void verifyCode(String code);
    }
}
