/*
 * Sends the text typed by the user, together with the stored login token, to the presenter when
 * the confirm button is pressed, and closes the host activity once the presenter reports success.
 * The presenter is attached on each resume and detached in onDestroy. The text is passed
 * unchecked, so any length limits or empty-text handling sit with the presenter.
 */
package com.welsalio.eqibao.module.mine.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.ui.mine.collect.CollectContract;
import app.feedback.submit.FeedbackPresenterImpl;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.welsalio.eqibao.R;

/**
 * 意见反馈
 */
public class FeedbackFragment extends BaseDialogFragment implements CollectContract.ExchangeView {

    @BindView(R.id.tb_fragment_feedback)
    public Toolbar tbFeedbackFragment;

    @BindView(R.id.et_content_fragment_feedback)
    public EditText etContent;

    private void onNavigationClick(View view) {
        requireActivity().finish();
    }


    private CollectContract.ExchangePresenter presenter;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initView() {
        tbFeedbackFragment.setNavigationOnClickListener(this::onNavigationClick);
        // The instance is not kept here; the presenter field is assigned only in setPresenter.
        new FeedbackPresenterImpl(this);
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps a second showLoading call, such as one from a repeated submit,
        // from calling show twice.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void setPresenter(CollectContract.ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String information) {
        ToastHelper.showToast(requireActivity(), information);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching on every resume means the view is attached again after each return to the
        // screen.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void showExchangeSuccess() {
        // Success closes the whole activity, not only this fragment.
        requireActivity().finish();
    }

    @OnClick(R.id.btn_confirm_fragment_feedback)
    public void submitFeedback() {
        // Reads the token and the field text at click time, so an empty field is sent as an empty
        // string.
        presenter.exchange(
                UserInfoStore.getInstance().getToken(),
                etContent.getText().toString()
        );
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}
