package app.account.edit;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * Pairs the account view's callbacks with the modify and register requests of its presenter.
 */
public interface AccountContract {
    interface AccountView extends BasePresenter<AccountPresenter> {
        void onModifySuccess();
        void showResult(String phone);
    }

    interface AccountPresenter extends BaseView<AccountView> {
        void modifyAccount(String type, String value, String pwd);
        void register(String type, String value);
    }
}
