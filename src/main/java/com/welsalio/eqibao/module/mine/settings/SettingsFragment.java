/*
 * Runs a settings screen whose buttons open the bundled agreement and privacy pages in a web
 * activity, push the profile or password editor, or log the user out. The matching binding class
 * attaches the click listeners and routes each view to onBtnClick, onClick or onLogoutClick by id.
 * The toolbar icon and logout both finish the host activity.
 */
package com.welsalio.eqibao.module.mine.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.account.forget.ForgetPwFragment;
import com.welsalio.eqibao.module.mine.profile.ProfileFragment;

public class SettingsFragment extends BaseDialogFragment {

    @BindView(R.id.tb_fragment_settings)
    public Toolbar tbFragmentSettings;

    public static SettingsFragment newInstance() {

        return new SettingsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initView() {

        tbFragmentSettings.setNavigationOnClickListener(this::onNavigationClick);

    }

    @OnClick({R.id.btn_agreement_fragment_settings, R.id.btn_privacy_fragment_settings})
    public void onBtnClick(Button button) {

        switch (button.getId()) {
            case R.id.btn_agreement_fragment_settings:
                ARouter.getInstance()
                        .build("/app/web_activity")
                        .withString("params_title", "用户协议")
                        .withString("params_url", "file:///android_asset/agreement.html")
                        .navigation(requireActivity());
                break;
            case R.id.btn_privacy_fragment_settings:
                ARouter.getInstance()
                        .build("/app/web_activity")
                        .withString("params_url", "file:///android_asset/privacy.html")
                        .withString("params_title", "隐私政策")
                        .navigation(requireActivity());
                break;
        }
    }

    @OnClick({R.id.tv_edit_profile_fragment_settings, R.id.tv_edit_password_fragment_settings})
    public void onClick(TextView view) {
        switch (view.getId()) {
            case R.id.tv_edit_profile_fragment_settings:
                start(ProfileFragment.newInstance(true));
                break;
            case R.id.tv_edit_password_fragment_settings:
                start(ForgetPwFragment.newInstance(true));
                break;
        }
    }

    @OnClick(R.id.btn_logout_fragment_settings)
    public void onLogoutClick() {
        UserInfoStore.getInstance().clear2();

        ARouter.getInstance()
                .build("/app/main_activity")
                .navigation();
        requireActivity().finish();
    }

    /**
     * Closes the host activity when the toolbar navigation icon is tapped.
     */
    private void onNavigationClick(View view) {
        requireActivity().finish();
    }

}
