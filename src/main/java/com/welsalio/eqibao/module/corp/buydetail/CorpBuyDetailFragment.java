/*
 * Shows one company offered for sale on a collapsing-header detail screen, and lets the user
 * collect it, open a customer-service web page or go on to buy it. initView reads the company id
 * and the pop flag from the arguments, styles the toolbar under a transparent status bar and
 * builds a LegalDetailPresenter around this view. onLazyInitView then attaches the view to the
 * presenter and asks it for the company. The presenter answers through showCompany, which fills
 * the header, the price, the collect state and the nine value rows. It also calls setCollected
 * after a collect toggle. The collected flag and goodsId set there decide what the buttons send.
 */
package com.welsalio.eqibao.module.corp.buydetail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.combo.contract.ComboContract;
import app.combo.bean.CompanyInfo;
import app.combo.bean.NameValue;
import app.presenter.legal.LegalDetailPresenter;
import app.net.RxUtils;
import app.util.StatusBarUtils;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.utils.AppBarStateChangeListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CorpBuyDetailFragment extends BaseDialogFragment implements ComboContract.CompanyView {

    /**
     * Argument keys: newInstance writes them and initView reads them back, so both must use the
     * same constants.
     */
    private static final String CORP_ID_KEY = "corp_id";
    private static final String IS_POP_KEY = "is_pop";
    @BindView(R.id.tb_fragment_corp_buy_detail)
    public Toolbar tbCorpBuyDetail;
    @BindView(R.id.abl_fragment_corp_buy_detail)
    public AppBarLayout ablCorpBuyDetail;
    @BindViews({
            R.id.tv_cate_fragment_corp_buy_detail, R.id.tv_rc_fragment_corp_buy_detail,
            R.id.tv_address_fragment_corp_buy_detail, R.id.tv_found_date_fragment_corp_buy_detail,
            R.id.tv_limited_date_fragment_corp_buy_detail, R.id.tv_tax_type_fragment_corp_buy_detail,
            R.id.tv_intro_fragment_corp_buy_detail, R.id.tv_scope_fragment_corp_buy_detail,
            R.id.tv_note_fragment_corp_buy_detail})
    public TextView[] tvValueArr;
    @BindView(R.id.tv_title_fragment_corp_buy_detail)
    public TextView tvTitle;
    @BindView(R.id.iv_top_fragment_corp_buy_detail)
    public ImageView ivTop;
    @BindView(R.id.tv_name_fragment_corp_buy_detail)
    public TextView tvName;
    @BindView(R.id.tv_desc_fragment_corp_buy_detail)
    public TextView tvDesc;
    @BindView(R.id.tv_price_fragment_corp_buy_detail)
    public TextView tvPrice;
    @BindView(R.id.btn_collect_fragment_corp_buy_detail)
    public Button btnCollect;
    /**
     * Chooses how the back arrow leaves: pop this fragment, or finish the host activity.
     */
    private boolean isPop;
    /**
     * Mirrors the server's collect state and decides whether the collect button removes or adds.
     */
    private boolean collected;
    /**
     * Stays null when no arguments were supplied, and is then passed as-is to loadCompany.
     */
    private String corpId;
    private ComboContract.CompanyPresenter presenter;
    /**
     * Set only in showCompany, so a button tapped before the company loads sends null.
     */
    private String goodsId;

    /**
     * Values go into the arguments bundle rather than fields, so the platform keeps them when it
     * recreates the fragment.
     */
    public static CorpBuyDetailFragment newInstance(String corpId, boolean isPop) {
        CorpBuyDetailFragment fragment = new CorpBuyDetailFragment();
        Bundle args = new Bundle();
        args.putString(CORP_ID_KEY, corpId);
        args.putBoolean(IS_POP_KEY, isPop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corp_buy_detail;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    /**
     * Emits the indices 0 to size-1, and each one sets tvValueArr[i] from list[i] on the main
     * thread through the compose step. The list order must therefore follow the binding order of
     * the nine views. A three-item list fills only the first three rows, and the rest keep their
     * layout text. A null or empty list changes nothing.
     */
    private void setValueTexts(final List<NameValue> list) {
        if (list != null && list.size() > 0) {
            Observable.range(0, list.size())
                    .compose(RxUtils.ioMainBindProvider(this))
                    .subscribe(new Observer<Integer>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            tvValueArr[integer].setText(list.get(integer).getValue());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure is only logged, and rows already set keep their text.
                            timber.log.Timber.e(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * On Lollipop and later, this drops the translucent flag, lets the window paint the status bar
     * transparent and lays the header image out full screen, so the image shows behind the status
     * bar. Older versions use a translucent status bar instead.
     */
    private void setupToolbarAndAppBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            ivTop.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            WindowManager.LayoutParams winParams = requireActivity().getWindow().getAttributes();
            winParams.flags = winParams.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            requireActivity().getWindow().setAttributes(winParams);
        }

        // The top padding equals the status bar height, so the toolbar content sits below the
        // status bar.
        tbCorpBuyDetail.setPadding(0, StatusBarUtils.getStatusBarHeight(requireActivity()), 0, 0);

        tbCorpBuyDetail.setNavigationOnClickListener(this::onBackClick);

        ablCorpBuyDetail.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // When collapsed, the title shows and the dark back icon fits the plain bar. When
                // expanded, the title hides and the white icon is drawn over the image. INVISIBLE
                // keeps the title's space, and any other state leaves both as they are.
                if (state == State.COLLAPSED) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tbCorpBuyDetail.setNavigationIcon(R.drawable.ic_action_back);
                } else if (state == State.EXPANDED) {
                    tvTitle.setVisibility(View.INVISIBLE);
                    tbCorpBuyDetail.setNavigationIcon(R.drawable.ic_action_back_white);
                }
            }
        });
    }

    /**
     * pop() comes from the base dialog fragment and is used when this screen was pushed as a
     * fragment. Otherwise the whole activity closes.
     */
    private void onBackClick(View view) {
        if (isPop) {
            pop();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void initView() {
        // Without arguments, corpId stays null and isPop stays false, so back then finishes the
        // activity.
        if (getArguments() != null) {
            corpId = getArguments().getString(CORP_ID_KEY);
            isPop = getArguments().getBoolean(IS_POP_KEY);
        }
        setupToolbarAndAppBar();

        // The presenter is not stored here. setPresenter must have set it before
        // onLazyInitView, which calls attachView and loadCompany on it.
        new LegalDetailPresenter(this);
    }

    @Override
    public void showLoading() {
        // The check stops a second show call while the dialog is already up.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The view is attached before loading, so the presenter has a view to deliver showCompany
        // or showMessage to.
        presenter.attachView(this);
        presenter.loadCompany(corpId);
    }

    @Override
    public void setPresenter(ComboContract.CompanyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCompany(CompanyInfo companyInfo, List<NameValue> list) {
        ImageLoader2.with(this)
                .load(companyInfo.getLicensePic())
                .thumbnail(0.5f)
                .placeholder(R.color.color_f3f3f3)
                .into(ivTop)
        ;
        // This id, not corpId, is what the collect and buy-now buttons send.
        goodsId = companyInfo.getShougouId();
        tvTitle.setText(companyInfo.getName());
        tvName.setText(companyInfo.getName());
        // For example, a price of "100" shows as ¥100.
        tvPrice.setText("¥".concat(companyInfo.getPrice()));
        // Only the string "1" counts as collected. Any other value, including null, gives false,
        // because TextUtils.equals accepts nulls.
        collected = TextUtils.equals("1", companyInfo.getCollect());
        setCollected(collected);
        setValueTexts(list);
    }

    @Override
    public void setCollected(boolean isCollected) {
        // The flag is stored here too, so the next collect click picks the opposite request.
        collected = isCollected;
        Drawable drawable;
        if (isCollected) {
            drawable = getResources().getDrawable(R.drawable.ic_action_collect);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_action_collect_default);
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The top slot puts the icon above the button label.
        btnCollect.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(), msg);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @OnClick({R.id.btn_collect_fragment_corp_buy_detail,
            R.id.btn_customer_service_fragment_corp_buy_detail,
            R.id.btn_buy_now_fragment_corp_buy_detail})
    public void onBtnClick(View view) {
        // The collect click sends remove or add with the stored user token, but it does not change
        // collected itself. The icon and the flag change only when setCollected is called.
        switch (view.getId()) {
            case R.id.btn_collect_fragment_corp_buy_detail:
                if (collected) {
                    presenter.removeCollect(UserInfoStore.getInstance().getToken(), goodsId);
                } else {
                    presenter.addCollect(UserInfoStore.getInstance().getToken(), goodsId);
                }
                break;
            // Opens the in-app web route with a fixed chat page URL and a title.
            case R.id.btn_customer_service_fragment_corp_buy_detail:
                ARouter.getInstance()
                        .build("/app/web_activity")
                        .withString("params_url", "http://dct.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ACCOUNT_ID&lng=cn")
                        .withString("params_title", "客户服务")
                        .navigation(requireActivity())
                ;
                break;
            // Opens the purchase-confirmation route for goodsId, with the goods type and type
            // parameters both set to "1".
            case R.id.btn_buy_now_fragment_corp_buy_detail:
                ARouter.getInstance()
                        .build("/app/confirm_buy_activity")
                        .withString("param_goods_id", goodsId)
                        .withString("param_goods_type", "1")
                        .withString("param_type", "1")
                        .navigation(requireActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached only if still attached, so the detach runs once.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }
}
