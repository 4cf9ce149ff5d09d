package app.login.sms;

import app.base.BasePresenter;
import app.base.BaseView;
import app.user.model.UserInfo;
import app.user.model.UserPhone;

/**
 * Two-step SMS login: request a code and receive the phone reply, then log in with phone and
 * token.
 */
public interface SmsLoginContract {
    interface SmsLoginView extends BasePresenter<SmsLoginPresenter> {
        void onSmsSent(UserPhone userPhone);
        void onLoginSuccess(UserInfo userInfo);
    }

    interface SmsLoginPresenter extends BaseView<SmsLoginView> {
        void sendSms(String type, String accout);
        void smsLogin(String phone, String token);
    }
}
