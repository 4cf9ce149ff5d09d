/*
 * Pairs the SMS login screen with its presenter: sendSms requests a code and reports the returned
 * phone record, and smsLogin logs in with a phone and token, reporting the resulting UserInfo.
 */
package app.login.sms;

import app.base.BaseView;
import app.base.BasePresenter;
import app.user.model.UserInfo;
import app.user.model.UserPhone;

public interface SmsLoginContract {
    interface SmsLoginView extends BaseView<SmsLoginPresenter> {
        void onSmsSent(UserPhone userPhone);
        void onLoginSuccess(UserInfo userInfo);
    }

    interface SmsLoginPresenter extends BasePresenter<SmsLoginView> {
        void sendSms(String type, String accout);
        void smsLogin(String phone, String token);
    }
}
