/*
 * Pairs the password screen's view and presenter: loading payment info, loading the profile and
 * verifying a code each end in a matching show method.
 */
package app.ui.account.password;

import app.base.BaseView;
import app.base.BasePresenter;
import app.talrolin.bean.SignInfo;
import app.user.model.UserInfo;

public interface PasswordContract {
    interface PasswordView extends BaseView<PasswordPresenter> {
        void showPaymentInfo(UserInfo userInfo);

        void showVerifySuccess();

        void showUserProfile(SignInfo signInfo);
    }

    interface PasswordPresenter extends BasePresenter<PasswordView> {

        void loadPaymentInfo();

        void loadUserProfile();

        void verifyCode(String code);
    }
}
