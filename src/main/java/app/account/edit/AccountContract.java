/*
 * Pairs the account screen callbacks with a presenter that changes an account and requests a
 * registration verification code.
 */
package app.account.edit;

import app.base.BaseView;
import app.base.BasePresenter;

public interface AccountContract {
    interface AccountView extends BaseView<AccountPresenter> {
        void onModifySuccess();
        void showResult(String phone);
    }

    interface AccountPresenter extends BasePresenter<AccountView> {
        void modifyAccount(String type, String value, String pwd);
        void register(String type, String value);
    }
}
