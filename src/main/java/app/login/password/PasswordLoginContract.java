package app.login.password;

import app.base.BasePresenter;
import app.base.BaseView;
import app.user.model.UserInfo;

/**
 * Password login; on success the view receives the full user record.
 */
public interface PasswordLoginContract {
    interface PasswordLoginView extends BasePresenter<PasswordLoginPresenter> {
        void onLoginSuccess(UserInfo userInfo);
    }

    interface PasswordLoginPresenter extends BaseView<PasswordLoginView> {
        void login(String type, String accout);
    }
}
