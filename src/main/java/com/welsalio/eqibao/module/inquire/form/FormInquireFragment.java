/*
 * Contact form for inquiry types 1 and 2. It takes a type and a title as arguments, shows the
 * title, and on confirm passes the user token, the type and the three text fields to a
 * ReportContract presenter. The presenter field is set only in setPresenter. onResume attaches
 * this view to it and onDestroy detaches it, so setPresenter must have run before the first
 * onResume.
 */
package com.welsalio.eqibao.module.inquire.form;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.presenter.report.ReportContract;
import app.presenter.report.ReportPresenterImpl;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.welsalio.eqibao.R;

public class FormInquireFragment extends BaseDialogFragment implements ReportContract.ReportView {

    /**
     * newInstance and initView must use these same keys.
     */
    private static final String ARG_TYPE_KEY = "arg_type";
    private static final String ARG_TITLE_KEY = "arg_title";

    /**
     * Both are null if no arguments were given. type is sent unchanged with the report.
     */
    private String type;
    private String title;
    private ReportContract.ReportPresenter presenter;

    public static FormInquireFragment newInstance(String type, String title) {
        FormInquireFragment fragment = new FormInquireFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TYPE_KEY, type);
        arguments.putString(ARG_TITLE_KEY, title);
        fragment.setArguments(arguments);
        return fragment;
    }

    @BindView(R.id.tb_fragment_form_inquire)
    public Toolbar tbFragmentForm;
    @BindView(R.id.tv_title_fragment_form_inquire)
    public TextView tvTitle;
    @BindView(R.id.et_name_fragment_form_inquire)
    public EditText etName;
    @BindView(R.id.et_phone_fragment_form_inquire)
    public EditText etPhone;
    @BindView(R.id.et_corp_fragment_form_inquire)
    public EditText etCorp;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_form_inquire;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE_KEY);
            type = getArguments().getString(ARG_TYPE_KEY);
        }
        tbFragmentForm.setNavigationOnClickListener(this::onBackClick);
        tvTitle.setText(title);
        // The instance is not kept in a field here, so the fragment gets its presenter only
        // through setPresenter.
        new ReportPresenterImpl(this);
    }

    private void onBackClick(View view) {
        requireActivity().finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void setPresenter(ReportContract.ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String hint) {
        ToastHelper.showToast(requireActivity(), hint);
    }

    /**
     * The field text is sent as typed, with no checks here. An empty field becomes an empty
     * string, not null.
     */
    @OnClick(R.id.btn_confirm_fragment_form_inquire)
    public void onConfirmClick() {
        presenter.submitReport(
                UserInfoStore.getInstance().getToken(),
                type,
                etName.getText().toString(),
                etPhone.getText().toString(),
                etCorp.getText().toString()
        );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isViewAttached check keeps detachView from running when no view is attached.
        if(presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attach runs on every resume, so it can run many times on the same presenter, while
        // detach runs only once, in onDestroy.
        presenter.attachView(this);
        hideSoftInput();
    }
}
