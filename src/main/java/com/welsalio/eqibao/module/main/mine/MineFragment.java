/*
 * Runs the account page: each time it becomes visible it asks a PasswordPresenter for account and
 * order data, saves the returned fields into the shared UserInfoStore singleton, and paints the
 * avatar, nickname and four order counts. Check-in is a round trip: the button creates a
 * CheckInDialog lazily and requests sign-in data, showUserProfile fills and shows the dialog, its
 * onCheckIn callback sends the stored token to verifyCode, and showVerifySuccess requests the
 * sign-in data again. All other buttons go through onViewClick to ARouter routes, web pages or the
 * share dialog. The presenter is only assigned during initView, so every later presenter call
 * depends on initView having run first.
 */
package com.welsalio.eqibao.module.main.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.ui.account.password.PasswordContract;
import app.ui.account.password.PasswordPresenterImpl;
import app.talrolin.bean.SignInfo;
import app.user.model.UserInfo;
import app.util.ToastHelper;
import app.util.UserInfoStore;
import app.widget.CheckInDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.share.ShareFragment;
import com.welsalio.eqibao.view.FlingNestedScrollView;

/**
 * Serves as the presenter's view, receiving loading, message, payment-info, profile and verify
 * callbacks, and also as the check-in dialog's listener, so one instance carries the whole
 * check-in flow.
 */
public class MineFragment extends BaseDialogFragment implements PasswordContract.PasswordView, CheckInDialog.CheckInListener {

    @BindView(R.id.btn_settings_fragment_mine)
    public ImageButton btnSettings;
    @BindView(R.id.sc_fragment_mine)
    public FlingNestedScrollView scMainFragment;
    @BindView(R.id.tv_title_fragment_mine)
    public TextView tvTitleMineFragment;
    @BindView(R.id.tv_nick_name_fragment_mine)
    public TextView tvNickName;
    @BindView(R.id.iv_avatar_fragment_mine)
    public ImageView ivAvatar;
    @BindView(R.id.tv_unpaid_count_fragment_mine)
    public TextView tvUnPaidCount;
    @BindView(R.id.tv_in_service_count_fragment_mine)
    public TextView tvInServiceCount;
    @BindView(R.id.tv_finish_count_fragment_mine)
    public TextView tvFinishCount;

    @BindView(R.id.tv_all_count_fragment_mine)
    public TextView tvAllOrdersCount;

    /**
     * Created once in initView and then reused; the share click removes it first if it is already
     * added, then shows it again.
     */
    private ShareFragment shareFragment;

    /**
     * Stays null until the first check-in click. showUserProfile uses it without a null check, and
     * only showCheckDialog creates it before requesting the profile.
     */
    private CheckInDialog checkInDialog;

    /**
     * Set only through setPresenter, which the PasswordPresenterImpl constructor calls from
     * initView.
     */
    private PasswordContract.PasswordPresenter presenter;


    // Shows the title bar text once the content has scrolled past the title's height.
    private void updateTitleAlpha(FlingNestedScrollView scrollView, int l, int t, int oldl, int oldt) {
        float height =tvTitleMineFragment.getMeasuredHeight();
        // Worked example: a measured height of 120 and scroll offset t of 50 give scrollHeight 70
        // and top -69, so the alpha is 0. A t of 121 gives scrollHeight -1 and top 2, so the alpha
        // is 1.
        float scrollHeight = height - t;
        float top = 1 - scrollHeight;
        if (top > 1) {
            tvTitleMineFragment.setAlpha(1f);
        }else if (top > 0 && top < 1){
            tvTitleMineFragment.setAlpha(top);
        } else {
            tvTitleMineFragment.setAlpha(0f);
        }

    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // The method reference is cast to the scroll view's own listener type so that it matches
        // FlingNestedScrollView's listener signature.
        scMainFragment.setOnScrollChangeListener((FlingNestedScrollView.OnScrollChangeListener) this::updateTitleAlpha);
        // The presenter hands itself back through setPresenter.
        new PasswordPresenterImpl(this);
        // Shows the avatar URL already held in UserInfoStore right away. showPaymentInfo later
        // reloads the avatar from the fresh server data.
        ImageLoader2
                .with(this)
                .load(UserInfoStore.getInstance().getAvatar())
                .placeholder(R.drawable.ic_avatar_default)
                .circleCrop()
                .thumbnail(0.5f)
                .into(ivAvatar);

        // The null guard makes a repeated initView keep the existing share dialog instead of
        // building a second one.
        if (shareFragment == null) {
            shareFragment = ShareFragment.newInstance();
            shareFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.share_fragment);
        }
    }

    /**
     * Copies each server field into the shared UserInfoStore so later reads get the latest values.
     * In this class, onCheckIn later reads the token, and the one-key search click reads the corp
     * status.
     */
    private void saveUserInfo(UserInfo info) {
        UserInfoStore.getInstance().setPhone(info.getPhone());
        UserInfoStore.getInstance().setUserId(info.getId());
        UserInfoStore.getInstance().setAvatar(info.getHead());
        UserInfoStore.getInstance().setName(info.getName());
        UserInfoStore.getInstance().setNickName(info.getNickname());
        UserInfoStore.getInstance().setToken(info.getToken());
        UserInfoStore.getInstance().setCode(info.getCode());

        UserInfoStore.getInstance().setCorpLicense(info.getLicense());
        UserInfoStore.getInstance().setCorpTitle(info.getTitle());
        UserInfoStore.getInstance().setCorpStatus(info.getStates());
    }

    @Override
    public void showLoading() {
        // The guard stops a second showLoading call from showing a dialog that is already visible.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void setPresenter(PasswordContract.PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility change, so the counts and avatar refresh after the user comes
        // back from another screen.
        presenter.loadPaymentInfo();
    }

    @Override
    public void showPaymentInfo(UserInfo info) {
        // The store is written before the views are repainted, so UserInfoStore is up to date even
        // though the UI is filled afterwards.
        saveUserInfo(info);
        // Loads the fresh head URL with Glide directly. thumbnail(0.5f) first shows a
        // half-resolution version of the same image while the full one loads.
        com.bumptech.glide.Glide
                .with(this)
                .load(info.getHead())
                .placeholder(R.drawable.ic_avatar_default)
                .circleCrop()
                .thumbnail(0.5f)
                .into(ivAvatar);

        tvNickName.setText(info.getNickname());

        tvUnPaidCount.setText(info.getUnpayOrder());
        tvInServiceCount.setText(info.getInserviceOrder());
        tvFinishCount.setText(info.getDoneOrder());
        tvAllOrdersCount.setText(info.getAllOrder());

        // Saves the share text, the code URL and the code image together in one call.
        UserInfoStore
                .getInstance()
                .setShareInfo(
                        info.getShareInfo(),
                        info.getCodeUrl(),
                        info.getCodeImg()
                );
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(), msg);
    }

    @Override
    public void showUserProfile(SignInfo info) {
        // Passes the four SignInfo values straight to the dialog in this order, then shows it.
        checkInDialog.setData(
                info.getQiandaoNum(),
                info.getLxNum(),
                info.getStr(),
                info.getIfQiandao()
        );
        checkInDialog.show();
    }

    @Override
    public void showVerifySuccess() {
        // After a successful check-in, asks for the sign-in data again, so showUserProfile refills
        // the dialog with the updated values.
        presenter.loadUserProfile();

    }

    @OnClick(R.id.btn_check_in_fragment_mine)
    public void showCheckDialog() {
        // The first click creates the dialog and registers this fragment as its listener. The
        // dialog itself is only shown when showUserProfile receives data, so a failed load shows
        // nothing.
        if (checkInDialog == null) {
            checkInDialog = new CheckInDialog(requireActivity());
            checkInDialog.setListener(this);
        }

        presenter.loadUserProfile();

    }

    @Override
    public void onCheckIn() {
        // Called back by CheckInDialog. It sends the token most recently written to UserInfoStore,
        // for example by saveUserInfo.
        presenter.verifyCode(UserInfoStore.getInstance().getToken());
    }

    /**
     * Each id listed here needs a matching case below; an unmatched id falls to the default branch
     * and shows the page-not-found toast.
     */
    @OnClick({
            R.id.btn_order_finish_fragment_mine,
            R.id.btn_all_orders_fragment_mine,
            R.id.btn_need_pay_fragment_mine,
            R.id.btn_serving_fragment_mine,
            R.id.btn_combo_fragment_mine,
            R.id.btn_cooperation_fragment_mine,
            R.id.btn_customer_service_fragment_mine,
            R.id.btn_faq_fragment_mine,
            R.id.btn_my_feedback_fragment_mine,
            R.id.btn_my_footprint_fragment_mine,
            R.id.btn_integral_fragment_mine,
            R.id.btn_one_key_search_fragment_mine,
            R.id.btn_my_collection_fragment_mine,
            R.id.btn_share_fragment_mine,
            R.id.btn_my_coupon_fragment_mine,
            R.id.btn_settings_fragment_mine,
            R.id.iv_avatar_fragment_mine,
            R.id.btn_about_fragment_mine,
    })
    public void onViewClick(View view) {
        // The four order buttons open the same route and differ only in current_tab_index: all
        // orders passes 0, need-pay 1, serving 2 and finished 3.
        switch (view.getId()) {
            case R.id.btn_order_finish_fragment_mine:
                ARouter.getInstance()
                        .build("/app/my_order_activity")
                        .withInt("current_tab_index", 3)
                        .navigation(requireActivity());
                break;
            case R.id.btn_all_orders_fragment_mine:
                ARouter
                        .getInstance()
                        .build("/app/my_order_activity")
                        .withInt("current_tab_index", 0)
                        .navigation(requireActivity());
                break;

            case R.id.btn_need_pay_fragment_mine:
                ARouter.getInstance()
                        .build("/app/my_order_activity")
                        .withInt("current_tab_index", 1)
                        .navigation(requireActivity());
                break;
            case R.id.btn_serving_fragment_mine:
                ARouter
                        .getInstance()
                        .build("/app/my_order_activity")
                        .withInt("current_tab_index", 2)
                        .navigation(requireActivity());
                break;
            case R.id.btn_combo_fragment_mine://套餐
                ARouter
                        .getInstance()
                        .build("/app/combo_activity")
                        .navigation(requireActivity());
                break;
            case R.id.btn_cooperation_fragment_mine://招商加盟
                ARouter
                        .getInstance()
                        .build("/app/web_activity")
                        .withString("params_url", "http://www.company.example/Wap/Article/article/id/11.html")
                        .withString("params_title", "招商合作")
                        .navigation(requireActivity());
                break;
            case R.id.btn_customer_service_fragment_mine://客户服务
                ARouter
                        .getInstance()
                        .build("/app/web_activity")
                        .withString("params_url", "http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn")
                        .withString("params_title", "客户服务")
                        .navigation(requireActivity());
                break;
            case R.id.btn_faq_fragment_mine://常见问题
                // Each button that opens mine_activity passes its own fragment_flag value, paired
                // one-to-one with the button. Changing a value changes where that button leads.
                ARouter
                        .getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", 234)
                        .navigation(requireActivity());
                break;
            case R.id.btn_my_feedback_fragment_mine://我的反馈
                ARouter
                        .getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", 254)
                        .navigation(requireActivity());
                break;
            case R.id.btn_my_footprint_fragment_mine://我的足迹
                ARouter
                        .getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", 236)
                        .navigation(requireActivity());
                break;
            case R.id.btn_integral_fragment_mine://我的积分
                ARouter
                        .getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", 253)
                        .navigation(requireActivity());
                break;
            case R.id.btn_one_key_search_fragment_mine://一键查询
                // Blocks the query screen when the stored corp status equals "1" and shows a
                // message instead. TextUtils.equals treats a null status as not equal, so in that
                // case navigation goes ahead.
                if (TextUtils.equals("1", UserInfoStore.getInstance().getCorpStatus())) {
                    showMessage("公司信息审核中");
                    return;
                }
                ARouter
                        .getInstance()
                        .build("/app/query_activity")
                        .navigation(requireActivity());
                break;
            case R.id.btn_my_collection_fragment_mine://我的收藏
                ARouter
                        .getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", 250)
                        .navigation(requireActivity());
                break;
            case R.id.btn_share_fragment_mine://分享
                // A DialogFragment that is already added cannot be shown again, so it is removed
                // first. The removal and the show are both queued transactions and run in that
                // order.
                if (shareFragment.isAdded()) {
                    requireFragmentManager()
                            .beginTransaction()
                            .remove(shareFragment)
                            .commit();
                }
                shareFragment.show(requireFragmentManager(), "share");
                break;
            case R.id.btn_my_coupon_fragment_mine://我的优惠券
                ARouter
                        .getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", 251)
                        .navigation(requireActivity());
                break;
            case R.id.btn_settings_fragment_mine:
                // Unlike the other routes, this one calls navigation() without passing the
                // activity.
                ARouter
                        .getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", 255)
                        .navigation();
                break;
            case R.id.iv_avatar_fragment_mine:
                ARouter
                        .getInstance()
                        .build("/app/mine_activity")
                        .withInt("fragment_flag", 252)
                        .navigation(requireActivity());
                break;
            case R.id.btn_about_fragment_mine:
                ARouter
                        .getInstance()
                        .build("/app/web_activity")
                        .withString("params_url", "http://www.company.example/Wap/Article/article/id/44.html")
                        .withString("params_title", "关于我们")
                        .navigation(requireActivity());
                break;
            default:
                // Reached only for an id that is bound to this method but has no case above.
                ToastHelper.showToast(requireActivity(), "page not found");
        }

    }

    @Override
    public void hideLoading() {
        // Dismisses without checking whether the dialog is showing, unlike showLoading.
        loadingDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches on every resume. This pairs with the single detach in onDestroy.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only while attached, so repeated or early teardown does not detach twice.
        // presenter must be non-null here, which holds once initView has run.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public Object getLifecycleProvider() {
        // Returns the fragment itself wherever a lifecycle source object is requested.
        return this;
    }


}
