/*
 * Final step of a phone-based account setup: reads a phone number and a verification code from the
 * arguments, asks for a password twice and, when both entries match, hands phone, code and
 * password to the bind presenter. onResume and onDestroy both dereference presenter, which is
 * assigned only in setPresenter, so that call must happen before the first resume. After a
 * successful bind, the RegisterFragment found in the fragment manager is popped and then this
 * fragment is popped.
 */
package com.welsalio.eqibao.module.account.setpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.account.bind.BindContract;
import app.account.bind.BindPresenterImpl;
import app.user.model.UserInfo;
import app.util.ToastHelper;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.account.register.RegisterFragment;

import me.yokeyword.fragmentation.SupportHelper;

/**
 * 设置密码
 */
public class SetPasswordFragment extends BaseDialogFragment implements BindContract.BindView2 {
    /**
     * Bundle keys shared by newInstance and initView; the same key must be used on both sides for
     * a value to be read back.
     */
    private static final String ARG_PHONE = "arg_phone";
    private static final String ARG_CODE = "code";
    @BindView(R.id.tb_fragment_set_password)
    public Toolbar tbFragmentSetPassword;
    @BindView(R.id.et_password_fragment_set_password)
    public EditText etPassword;
    @BindView(R.id.et_again_password_fragment_set_password)
    public EditText etConfirmPassword;

    private String phone;
    private String code;

    private BindContract.BindPresenter presenter;

    /**
     * Puts the values into the arguments bundle instead of fields, so they are kept when the
     * system recreates the fragment.
     */
    public static SetPasswordFragment newInstance(String phone, String code) {
        SetPasswordFragment setPasswordFragment = new SetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PHONE, phone);
        bundle.putString(ARG_CODE, code);
        setPasswordFragment.setArguments(bundle);
        return setPasswordFragment;
    }

    @Override
    public void initView() {
        // Without arguments, phone and code stay null and are passed to bind as null.
        if (getArguments() != null) {
            this.phone = getArguments().getString(ARG_PHONE);
            this.code = getArguments().getString(ARG_CODE);
        }
        tbFragmentSetPassword.setNavigationOnClickListener(this::onNavigationBackClick);
        // The created presenter is not stored here; the field is filled only through setPresenter.
        new BindPresenterImpl(this);
    }

    private void onNavigationBackClick(View view) {
        pop();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_password;
    }

    @Override
    public void setPresenter(BindContract.BindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String str) {
        ToastHelper.showToast(requireActivity(), str);
    }

    @Override
    public void onBindSuccess(UserInfo userInfo) {
        //关闭RegisterFragment
        SupportHelper.findFragment(requireFragmentManager(), RegisterFragment.class).pop();
        // Runs after the register screen has been popped, so both screens leave the back stack
        // after a successful bind.
        SetPasswordFragment.this.pop();
    }

    @OnClick(R.id.btn_confirm_fragment_set_password)
    public void onConfirmBtnClick() {
        // TextUtils.equals compares the two texts character by character, so two empty fields also
        // count as a match and are sent on.
        if (TextUtils.equals(etPassword.getText(), etConfirmPassword.getText())) {
            // Sends the confirmation field's text, which the check above proved equal to the first
            // field.
            presenter.bind(phone, code, etConfirmPassword.getText().toString());
        } else {
            showMessage("密码不一致");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so that detachView is called only while a view is attached.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches again on every resume, so the presenter holds this view whenever the screen is
        // in front.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}
