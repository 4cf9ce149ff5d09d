/*
 * Pairs a view that can close itself with a presenter that sends a nickname update.
 */
package app.profile.nickname;

import app.base.BaseView;
import app.base.BasePresenter;

public interface NicknameContract {
    interface NicknameView extends BaseView<NicknamePresenter> {
        void close();
    }

    interface NicknamePresenter extends BasePresenter<NicknameView>{
        void updateNickname(String username, String nickName);
    }
}
