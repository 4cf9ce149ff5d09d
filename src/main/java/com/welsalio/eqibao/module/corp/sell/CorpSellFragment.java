/*
 * Lets a user enter details of a company to sell, mirrors each typed value into a license-style
 * preview, and submits the form through a presenter. Text watchers copy name, category, city, Lp
 * and scope input into preview text views, while the Rc preview is masked or shown depending on
 * payMode, which the radio group sets. A single date picker serves two date fields, with dateIndex
 * recording which one opened it so onDateSet writes to the right pair of labels. The presenter
 * must be supplied through setPresenter before onLazyInitView attaches this view, and
 * submitSellInfo reads the preview views and inputs to build the request.
 */
package com.welsalio.eqibao.module.corp.sell;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.base.BaseDialogFragment;
import app.combo.contract.ComboContract;
import app.presenter.submit.SubmitPresenterImpl;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.welsalio.eqibao.R;

import widget.picker.date.dialog.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CorpSellFragment extends BaseDialogFragment implements ComboContract.ResultView, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tb_fragment_corp_sell)
    public Toolbar tbFragmentCorpSell;
    @BindView(R.id.tv_license_name_fragment_corp_sell)
    public TextView tvLicenseName;
    @BindView(R.id.tv_license_cate_fragment_corp_sell)
    public TextView tvLicenseCate;
    @BindView(R.id.tv_license_city_fragment_corp_sell)
    public TextView tvLicenseCity;
    @BindView(R.id.tv_license_lp_fragment_corp_sell)
    public TextView tvLicenseLp;
    @BindView(R.id.tv_license_rc_fragment_corp_sell)
    public TextView tvLicenseRc;
    @BindView(R.id.tv_license_found_date_fragment_corp_sell)
    public TextView tvLicenseFoundDate;
    @BindView(R.id.tv_license_limited_date_fragment_corp_sell)
    public TextView tvLicenseLimitedDate;
    @BindView(R.id.tv_license_business_scope_fragment_corp_sell)
    public TextView tvLicenseScope;
    @BindView(R.id.et_intro_fragment_corp_sell)
    public EditText etIntro;
    @BindView(R.id.et_note_fragment_corp_sell)
    public EditText etNote;
    @BindView(R.id.rg_fragment_corp_sell)
    public RadioGroup radioGroup;
    @BindView(R.id.tv_rc_fragment_corp_sell)
    public TextView tvRcTime;
    @BindView(R.id.tv_limited_date_fragment_corp_sell)
    public TextView tvLimitedTime;
    @BindView(R.id.et_price_fragment_corp_sell)
    public EditText etPrice;
    @BindView(R.id.et_rc_fragment_corp_sell)
    public EditText etRc;
    @BindView(R.id.et_phone_fragment_corp_sell)
    public EditText etPhone;
    @BindView(R.id.et_lp_fragment_corp_sell)
    public EditText etLp;
    @BindView(R.id.cb_fragment_corp_sell)
    public CheckBox cbLong;

    /**
     * Shared by both date fields; built once in initView and reused, so its current millis is set
     * only at creation.
     */
    private DatePickerDialog datePicker;
    // 0: found date, 1: limited date
    private int dateIndex;
    /**
     * Mirrors cbLong; while true, taps on the limited-date label are ignored in onTimeSelectClick.
     */
    private boolean longTerm;
    // 0: secret, 1: actual, 2: pay
    private int payMode;

    /**
     * Null until setPresenter runs; onLazyInitView and submitSellInfo dereference it without a
     * check.
     */
    private ComboContract.ResultPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corp_sell;
    }

    @Override
    public void initView() {
        tbFragmentCorpSell.setNavigationOnClickListener(v -> onBackClick(v));
        // Created up front so onTimeSelectClick can show it directly, and seeded with the current
        // time so it opens on today.
        datePicker = new DatePickerDialog.Builder(requireActivity(), 7, this)
                                    .build();
        datePicker.setCurrentMillis(System.currentTimeMillis());
        // The instance is not kept here; the presenter field is filled only through setPresenter.
        new SubmitPresenterImpl(this);
        initRadioGroup();
    }

    @Override
    public void showLoading() {
        // Guards against showing the loading dialog twice when showLoading is called again while
        // it is visible.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requires setPresenter to have run first, otherwise presenter is null and this throws a
        // NullPointerException.
        presenter.attachView(this);
    }

    @Override
    public void setPresenter(ComboContract.ResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubmitSuccess() {
        // Closes the hosting activity, not just this fragment, after a successful submit.
        requireActivity().finish();
    }

    @Override
    public void showMessage(String errorMsg) {
        ToastHelper.showToast(requireActivity(), errorMsg);
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, Date date) {
        // Formats as four-digit year, two-digit month and two-digit day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // dateIndex was set by onTimeSelectClick just before the picker opened; 0 updates the
        // found-date preview and the tvRcTime label together, any other value updates the
        // limited-date pair.
        if (dateIndex == 0) {
            tvLicenseFoundDate.setText(format.format(date));
            tvRcTime.setText(format.format(date));
        } else {
            tvLicenseLimitedDate.setText(format.format(date));
            tvLimitedTime.setText(format.format(date));
        }
    }

    @OnTextChanged(
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = R.id.et_corp_name_fragment_corp_sell)
    public void onCorpNameInput(Editable editable) {
        tvLicenseName.setText(editable);
    }

    @OnTextChanged(
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = R.id.et_corp_cate_fragment_corp_sell)
    public void onCorpCateInput(Editable editable) {
        tvLicenseCate.setText(editable);
    }

    @OnTextChanged(
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = R.id.et_city_fragment_corp_sell)
    public void onCorpCityInput(Editable editable) {
        tvLicenseCity.setText(editable);
    }

    @OnTextChanged(
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = R.id.et_lp_fragment_corp_sell)
    public void onCorpLpInput(Editable editable) {
        tvLicenseLp.setText(editable);
    }

    @OnTextChanged(
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = R.id.et_rc_fragment_corp_sell)
    public void onCorpRcInput(Editable editable) {
        // Only payMode 0 masks the preview; the real etRc text is still what submitSellInfo sends.
        // Changing the radio choice away from 0 does not rewrite the preview, which follows on the
        // next edit of etRc.
        if (payMode != 0) {
            tvLicenseRc.setText(editable);
        } else {
            tvLicenseRc.setText("***");
        }
    }

    @OnTextChanged(
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = R.id.et_business_scope_fragment_corp_sell)
    public void onCorpScopeInput(Editable editable) {
        tvLicenseScope.setText(editable);
    }

    @OnCheckedChanged(R.id.cb_fragment_corp_sell)
    public void onLongTermCheck(boolean checked) {
        // longTerm gates the limited-date picker in onTimeSelectClick, while submitSellInfo reads
        // cbLong directly instead.
        longTerm = checked;
        tvLimitedTime.setText("长期");
    }

    private void initRadioGroup() {
        // The listener fires only on later changes, not for a button already checked when it is
        // attached.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(group, checkedId));
    }

    private void onBackClick(View view) {
        requireActivity().finish();
    }

    private void onRadioChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_secret_fragment_corp_sell:
                // Secret mode masks the Rc preview at once; modes 1 and 2 leave the preview as it
                // is, and an id outside these three leaves payMode unchanged.
                payMode = 0;
                tvLicenseRc.setText("****");
                break;
            case R.id.rb_actual_fragment_corp_sell:
                payMode = 1;
                break;
            case R.id.rb_pay_fragment_corp_sell:
                payMode = 2;
                break;
        }
    }

    @OnClick({R.id.tv_rc_fragment_corp_sell, R.id.tv_limited_date_fragment_corp_sell})
    public void onTimeSelectClick(View view) {
        switch (view.getId()) {
            case R.id.tv_limited_date_fragment_corp_sell:
                // 长期/选择日期
                if (longTerm) {
                    return;
                }
                // Must be set before show so onDateSet knows which pair of labels to update.
                dateIndex = 1;
                datePicker.show();
                break;
            case R.id.tv_rc_fragment_corp_sell:
                // 选择日期
                dateIndex = 0;
                datePicker.show();
                break;
        }

    }

    @Override
    public void hideLoading() {
        // Dismisses without the isShowing check used in showLoading.
        loadingDialog.dismiss();
    }

    @OnClick(R.id.btn_submit_fragment_corp_sell)
    public void submitSellInfo() {
        // Name, category, city, scope and Lp come from the preview views, which hold the same text
        // as their inputs; the found date comes from tvLicenseFoundDate, filled only by the
        // picker, so it is empty if no date was chosen. With cbLong checked the limited-date
        // argument is the fixed long-term sale text instead of the label. No field is validated
        // here, so empty inputs are sent as empty strings.
        presenter.submitOrder(
                UserInfoStore.getInstance().getToken(),
                tvLicenseName.getText().toString(),
                tvLicenseCate.getText().toString(),
                etRc.getText().toString(),
                String.valueOf(payMode),
                tvLicenseCity.getText().toString(),
                tvLicenseFoundDate.getText().toString(),
                (cbLong.isChecked() == true) ? "长期出售":tvLimitedTime.getText().toString(),
                etPrice.getText().toString(),
                etIntro.getText().toString(),
                tvLicenseScope.getText().toString(),
                etNote.getText().toString(),
                tvLicenseLp.getText().toString(),
                etPhone.getText().toString()
        );
    }
}
