/*
 * Pairs the password login screen, which receives the logged-in UserInfo, with a presenter that
 * starts a login from two strings.
 */
package app.login.password;

import app.base.BaseView;
import app.base.BasePresenter;
import app.user.model.UserInfo;

public interface PasswordLoginContract {
    interface PasswordLoginView extends BaseView<PasswordLoginPresenter> {
        void onLoginSuccess(UserInfo userInfo);
    }

    interface PasswordLoginPresenter extends BasePresenter<PasswordLoginView> {
        void login(String type, String accout);
    }
}
