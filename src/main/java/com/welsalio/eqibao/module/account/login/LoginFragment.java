/*
 * Password login screen: it reads an account and a password, checks that neither is empty, and
 * passes them to a PasswordLoginContract presenter through presenter.login. The presenter reaches
 * the screen through the view methods onLoginSuccess, showMessage, showLoading and hideLoading.
 * initView constructs the presenter with this view, but the presenter field is filled only by
 * setPresenter. onResume and onDestroy both use that field, so it must be set before the fragment
 * resumes. On success, the user's details are copied into the shared UserInfoStore and the host
 * activity is closed.
 */
package com.welsalio.eqibao.module.account.login;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.login.password.PasswordLoginContract;
import app.login.password.PasswordLoginPresenterImpl;
import app.user.model.UserInfo;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.account.forget.ForgetPwFragment;
import com.welsalio.eqibao.module.account.register.RegisterFragment;
import com.welsalio.eqibao.module.account.smslogin.SmsCodeLoginFragment;

/**
 * 用户登陆主界面
 * butterknife generate XXX_ViewBinding classes
 */
public class LoginFragment extends BaseDialogFragment implements PasswordLoginContract.PasswordLoginView {

    /**
     * Toolbar whose navigation button closes the whole host activity; it is wired up in initView.
     */
    @BindView(R.id.tb_fragment_login)
    public Toolbar tbFragmentLogin;
    /**
     * Phone number input; the confirm click requires it to be non-empty before anything else is
     * checked.
     */
    @BindView(R.id.et_account_fragment_login)
    public EditText etAccount;
    /**
     * Password input whose masking is switched by onPwVisibleChanged.
     */
    @BindView(R.id.et_password_fragment_login)
    public EditText etPassword;

    /**
     * Presenter that performs the login. It is assigned only in setPresenter and read in onResume,
     * onDestroy and the confirm click.
     */
    private PasswordLoginContract.PasswordLoginPresenter presenter;

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        // Back navigation leaves the login flow by finishing the activity rather than popping a
        // fragment.
        tbFragmentLogin.setNavigationOnClickListener(this::onBackClick);

        // The new presenter is not kept here; the presenter field comes only from setPresenter.
        new PasswordLoginPresenterImpl(this);
    }

    /**
     * 回退按钮点击
     * @param view 点击
     */
    private void onBackClick(View view) {
        // Finishing the host activity also closes every fragment stacked on it.
        requireActivity().finish();
    }

    /**
     * 登陆成功
     * @param user 用户信息
     */
    @Override
    public void onLoginSuccess(UserInfo user) {
        // Seven fields of the returned user are written into the UserInfoStore singleton, and only
        // after all of them does the activity finish.
        UserInfoStore.getInstance().setPhone(user.getPhone());
        UserInfoStore.getInstance().setUserId(user.getId());
        UserInfoStore.getInstance().setAvatar(user.getHead());
        UserInfoStore.getInstance().setName(user.getName());
        UserInfoStore.getInstance().setNickName(user.getNickname());
        UserInfoStore.getInstance().setToken(user.getToken());
        UserInfoStore.getInstance().setCode(user.getCode());

        requireActivity().finish();
    }

    /**
     * toast
     * @param text 内容
     */
    @Override
    public void showMessage(String text) {
        ToastHelper.showToast(requireActivity(), text);
    }

    /**
     * 返回根布局id
     * @return id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * presenter set
     * @param presenter presenter
     */
    @Override
    public void setPresenter(PasswordLoginContract.PasswordLoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 密码可见checked点击
     * @param cb 密码可见cb
     */
    @OnCheckedChanged(R.id.cb_visible_fragment_login)
    public void onPwVisibleChanged(CheckBox cb) {
        if (cb.isChecked()) {
            // When checked, the plain single-line transformation shows the password; when
            // unchecked, dots mask it again.
            etPassword.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Swapping the transformation method resets the text, so the cursor is moved back to the
        // end. With "abc" typed, it lands at position 3.
        etPassword.setSelection(etPassword.getText().length());
    }

    /**
     * 绑定presenter
     */
    @Override
    public void onResume() {
        super.onResume();
        // Attaches on every resume, so the presenter holds this view again after a screen started
        // on top is closed.
        presenter.attachView(this);
    }

    /**
     * 注册、忘记密码、快速登陆、确认登陆点击
     * @param view id
     */
    @OnClick({R.id.btn_register_fragment_login, R.id.btn_forget_password_fragment_login, R.id.btn_fast_login_fragment_login, R.id.btn_confirm_fragment_login})
    public void onSignUp(View view) {
        // Dispatches the four bound buttons by view id; any other id falls through to default and
        // is ignored.
        switch (view.getId()) {
            case R.id.btn_register_fragment_login:
                // 注册
                start(RegisterFragment.newInstance());
                break;
            case R.id.btn_forget_password_fragment_login:
                // 忘记密码
                start(ForgetPwFragment.newInstance(true));
                break;
            case R.id.btn_fast_login_fragment_login:
                // 验证码登陆
                start(SmsCodeLoginFragment.newInstance());
                break;
            // Only the first empty field gets an error. With both fields empty, just the account
            // shows 请输入手机号 and no request is made. With both filled, the raw text of each goes to
            // presenter.login.
            case R.id.btn_confirm_fragment_login:
                // 确认登陆
                if (TextUtils.isEmpty(etAccount.getText())) {
                    etAccount.setError("请输入手机号");
                } else if (TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setError("请输入密码");
                } else {
                    presenter.login(etAccount.getText().toString(), etPassword.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载等待框
     */
    @Override
    public void showLoading() {
        // Shows the inherited loadingDialog only when it is not already visible, so repeated calls
        // leave a single dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏等待框
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 解绑presenter
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only while still attached, so a presenter that has already been released is not
        // detached a second time.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    /**
     * 包含了该Fragment显示的View
     * @return android.view.View， 或者是 androidx.fragment.app.Fragment
     */
    @Override
    public Object getLifecycleProvider() {
        // Hands back the fragment itself as the object whose lifecycle the contract asks for.
        return this;
    }
}
