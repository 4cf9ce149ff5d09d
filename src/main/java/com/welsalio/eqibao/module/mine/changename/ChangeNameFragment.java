/*
 * Dialog fragment that lets the user edit their display name, prefilled from the stored user info.
 * Confirm sends the token and the entered text to the presenter, which answers through the view
 * methods here. close stores the new name locally and pops the fragment. The presenter is attached
 * in onResume and detached in onDestroy if it is still attached.
 */
package com.welsalio.eqibao.module.mine.changename;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.profile.nickname.NicknameContract;
import app.profile.nickname.NicknamePresenterImpl;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.welsalio.eqibao.R;

public class ChangeNameFragment extends BaseDialogFragment implements NicknameContract.NicknameView {

    @BindView(R.id.tb_fragment_change_name)
    public Toolbar tbFragmentChangeName;
    @BindView(R.id.et_name_fragment_change_name)
    public EditText etName;

    private NicknameContract.NicknamePresenter presenter;

    public static ChangeNameFragment newInstance() {

        return new ChangeNameFragment();
    }

    @Override
    public void initView() {

        tbFragmentChangeName.setNavigationOnClickListener((view) -> onNavigationClick(view));
        // The created presenter is not kept here. The field is filled only by setPresenter, and
        // onResume, onConfirmClick and onDestroy need that call to have happened first.
        new NicknamePresenterImpl(this);
        etName.setText(UserInfoStore.getInstance().getName());
    }

    private void onNavigationClick(View view) {

        pop();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void showLoading() {

        // A second call while the dialog is already showing does nothing.
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void setPresenter(NicknameContract.NicknamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        // Saves the text as it is in the field now, so it matches what onConfirmClick sent unless
        // the field was edited in between.
        UserInfoStore.getInstance().setNickName(etName.getText().toString());
        pop();
    }

    @Override
    public void showMessage(String message) {

        ToastHelper.showToast(requireActivity(),message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_name;
    }

    @OnClick(R.id.btn_confirm_fragment_change_name)
    public void onConfirmClick() {
        // An empty field shows a prompt and returns without calling the presenter.
        if (TextUtils.isEmpty(etName.getText())){
            showMessage("请输入姓名");
            return;
        }
        presenter.updateNickname(UserInfoStore.getInstance().getToken(),etName.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter.isViewAttached()){
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {

        loadingDialog.dismiss();
    }
}
