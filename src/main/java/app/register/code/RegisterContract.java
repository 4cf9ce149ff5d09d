/*
 * Pairs the registration screen with a presenter whose register call reports a phone number and
 * whose sendCode call reports completion through onCodeSent.
 */
package app.register.code;

import app.base.BaseView;
import app.base.BasePresenter;

public interface RegisterContract {
    interface RegisterView extends BaseView<RegisterPresenter> {
        void showPhone(String phone);
        void onCodeSent();
    }

    interface RegisterPresenter extends BasePresenter<RegisterView> {
        void register(String type, String account);
        void sendCode(String phone, String ip);
    }
}
