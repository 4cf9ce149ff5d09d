/*
 * Pairs the binding screen, which receives the returned UserInfo on success, with a presenter that
 * starts a bind request from three strings.
 */
package app.account.bind;

import app.base.BaseView;
import app.base.BasePresenter;
import app.user.model.UserInfo;

public interface BindContract {
    interface BindView2 extends BaseView<BindPresenter> {
        void onBindSuccess(UserInfo userInfo);
    }

    interface BindPresenter extends BasePresenter<BindView2> {
        void bind(String type, String token, String unionid);
    }
}
