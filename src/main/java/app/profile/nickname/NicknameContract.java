package app.profile.nickname;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * Pairs the nickname view with its presenter.
 */
public interface NicknameContract {
    interface NicknameView extends BasePresenter<NicknamePresenter> {
        /**
         * Called by the presenter once the nickname update succeeds.
         */
        void close();
    }

    interface NicknamePresenter extends BaseView<NicknameView>{
        void updateNickname(String username, String nickName);
    }
}
