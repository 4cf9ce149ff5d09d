package app.register.code;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * Registration: sending a verification code, and the reg request that returns the phone number.
 */
public interface RegisterContract {
    interface RegisterView extends BasePresenter<RegisterPresenter> {
        void showPhone(String phone);
        void onCodeSent();
    }

    interface RegisterPresenter extends BaseView<RegisterView> {
        void register(String type, String account);
        void sendCode(String phone, String ip);
    }
}
