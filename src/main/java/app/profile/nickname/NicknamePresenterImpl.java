/*
 * Sends a nickname change for a nickname view and closes that view on success. updateNickname
 * shows loading and calls updateUserInfo with the caller's first argument, a fixed field key and
 * the new name. The call uses the lifecycle object that attachView stored.
 */
package app.profile.nickname;

import app.net.CommonObserver;
import app.net.RetrofitClient;
import app.net.RxUtils;

public class NicknamePresenterImpl implements NicknameContract.NicknamePresenter {
    private NicknameContract.NicknameView nicknameView;
    private Object lifecycle;
    public NicknamePresenterImpl(NicknameContract.NicknameView view) {
        nicknameView=view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        this.lifecycle=null;
        this.nicknameView=null;
    }

    @Override
    public void attachView(NicknameContract.NicknameView view) {
        this.lifecycle=view.getLifecycleProvider();
    }

    @Override
    public boolean isViewAttached() {
        return nicknameView!=null;
    }

    @Override
    public void updateNickname(String json, final String newname) {
        nicknameView.showLoading();
        RetrofitClient.getInstance().updateUserInfo(json,"user_nicheng",newname)
                .compose(RxUtils.ioMainBindObject(lifecycle))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onFailure(Throwable e, String error) {
                        nicknameView.hideLoading();
                        nicknameView.showMessage(error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // On success the view is asked to close before loading is hidden and the
                        // fixed success message is shown. On failure the view stays open and shows
                        // the error text.
                        nicknameView.close();
                        nicknameView.hideLoading();
                        nicknameView.showMessage("修改成功");
                    }
                });
    }
}
