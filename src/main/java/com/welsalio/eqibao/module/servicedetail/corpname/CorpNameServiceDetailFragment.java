/*
 * Shows one service product's detail page: a collapsing header image, title, description, gift
 * note, price and a zoomable detail image, plus two inputs for a company name and a backup name.
 * initView reads the service id from the arguments, sets up the toolbar and creates a
 * LoginPresenter with this view, while the presenter field is filled only through setPresenter.
 * onResume attaches this view, and each time the page becomes visible onSupportVisible calls
 * addToCart with an endpoint path chosen by login state and the service id. loadGoods fills the
 * page from a GoodsItem, and the buttons either route onward or send logged-out users to the
 * account screen.
 */
package com.welsalio.eqibao.module.servicedetail.corpname;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.base.BaseDialogFragment;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.contract2.Contracts;
import app.model2.GoodsItem;
import app.mvp.login.LoginPresenter;
import app.util.StatusBarUtils;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.utils.AppBarStateChangeListener;

public class CorpNameServiceDetailFragment extends BaseDialogFragment implements Contracts.GoodsView {

    /**
     * Bundle key shared by newInstance, which writes it, and initView, which reads it.
     */
    private static final String ARG_SERVICE_ID = "service_id";

    @BindView(R.id.tb_fragment_corp_name_service_detail)
    public Toolbar tbActivitySocialSecurity;
    @BindView(R.id.iv_top_fragment_corp_name_service_detail)
    public ImageView ivTop;
    @BindView(R.id.abl_fragment_corp_name_service_detail)
    public AppBarLayout ablSocialSecurity;
    @BindView(R.id.tv_title_fragment_corp_name_service_detail)
    public TextView tvTitle;
    @BindView(R.id.iv_info_fragment_no_corp_service_detail)
    public SubsamplingScaleImageView ivInfo;
    @BindView(R.id.tv_name_fragment_corp_name_service_detail)
    public TextView tvName;
    @BindView(R.id.tv_price_fragment_corp_name_service_detail)
    public TextView tvPrice;
    @BindView(R.id.tv_desc_fragment_corp_name_service_detail)
    public TextView tvDesc;
    @BindView(R.id.tv_tips_fragment_corp_name_service_detail)
    public TextView tvTips;
    @BindView(R.id.et_corp_name_fragment_finance_service_detail)
    public EditText etCorpName;
    @BindView(R.id.et_backup_name_fragment_finance_service_detail)
    public EditText etBackupName;

    /**
     * Set by loadGoods and sent to the confirm screen; it stays null if buy is pressed before any
     * goods arrive.
     */
    private String goodsId;
    private String serviceId;

    /**
     * True only when the goods status is exactly "1"; loadGoods sets it only when the goods have
     * info.
     */
    private boolean isEnabled;

    private Contracts.GoodsPresenter presenter;

    private void setupToolbar() {
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar while the header image is laid out full screen.
        tbActivitySocialSecurity.setPadding(0, StatusBarUtils.getStatusBarHeight(requireActivity()), 0, 0);
        tbActivitySocialSecurity.setNavigationOnClickListener(v -> onNavigationClick(v));

        // Collapsed shows the title with the dark back icon, expanded hides the title (INVISIBLE
        // keeps its space) with the white icon; in between, a non-negative v picks the white icon
        // and a negative v the dark one.
        ablSocialSecurity.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int v) {
                if (state == State.COLLAPSED) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back);
                } else if (state == State.EXPANDED) {
                    tvTitle.setVisibility(View.INVISIBLE);
                    tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back_white);
                } else {
                    if (v >= 0) {
                        tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back_white);
                    } else {
                        tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back);
                    }
                }
            }
        });
    }

    private void onNavigationClick(View v) {
        // Back closes the whole host activity, not only this fragment.
        requireActivity().finish();
    }

    public static CorpNameServiceDetailFragment newInstance(String serviceId) {
        CorpNameServiceDetailFragment fragment = new CorpNameServiceDetailFragment();
        Bundle args = new Bundle();

        args.putString(ARG_SERVICE_ID, serviceId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initView() {
        // Without arguments, serviceId stays null and is passed to addToCart as null.
        if (getArguments() != null) {
            serviceId = getArguments().getString(ARG_SERVICE_ID);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the header image draw behind the status bar on Lollipop and newer; older
            // devices keep the default layout.
            ivTop.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setupToolbar();

        // The new presenter is not stored here; the presenter field is assigned only when
        // setPresenter is called.
        new LoginPresenter(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void setPresenter(Contracts.GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadGoods(GoodsItem goodsItem) {
        goodsId = goodsItem.getGoodsId();

        if (goodsItem.getInfo() != null) {
            // A gift value of "0" hides the tip line; any other value, including null or empty,
            // shows the line with that text.
            if (TextUtils.equals("0", goodsItem.getInfo().getGift())) {
                tvTips.setVisibility(View.GONE);
            } else {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(goodsItem.getInfo().getGift());
            }
            tvTitle.setText(goodsItem.getInfo().getTitle());
            tvName.setText(goodsItem.getInfo().getTitle());
            tvDesc.setText(goodsItem.getInfo().getDescription());

            isEnabled = TextUtils.equals("1", goodsItem.getInfo().getStatus());

            // The header image is loaded with a thumbnail at half the size, shown until the full
            // image is ready.
            ImageLoader2.with(this)
                    .load(goodsItem.getInfo().getPicture())
                    .thumbnail(0.5F)
                    .into(ivTop);

            // The detail image goes into a SubsamplingScaleImageView, so a CustomTarget receives
            // the bitmap and hands it over as a cached bitmap source; when Glide clears the load,
            // the view is recycled so it lets go of that bitmap.
            ImageLoader2.with(this)
                    .asBitmap()
                    .load(goodsItem.getInfo().getMediumPicture())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ivInfo.setImage(ImageSource.cachedBitmap(resource));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            ivInfo.recycle();
                        }
                    });
        }

        // Only the first price entry is shown, e.g. "99" becomes ¥99; a missing or empty list
        // leaves the price text unchanged.
        if (goodsItem.getPriceList() != null && goodsItem.getPriceList().size() > 0) {
            tvPrice.setText(TextUtils.concat("¥", goodsItem.getPriceList().get(0).getPrice()));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Runs on every return to visibility, and the login check happens at that moment;
        // presenter must already be set by then.
        presenter.addToCart(UserInfoStore.getInstance().isLoggedIn() ? "Fuwu/fuwu_detail" : "FuwuFree/fuwu_detail", serviceId);
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireContext(), msg);
    }

    @OnClick({R.id.btn_buy_now_fragment_corp_name_service_detail, R.id.btn_customer_service_fragment_corp_name_service_detail})
    public void onBtnClick(Button btn) {
        // Logged-out users go to the account screen whichever button was pressed.
        if (UserInfoStore.getInstance().isLoggedIn()) {
            switch (btn.getId()) {
                case R.id.btn_buy_now_fragment_corp_name_service_detail:
                    // Passes the goods id, the fixed codes "2" and "1" and both typed names as
                    // read at click time; empty inputs pass empty strings.
                    ARouter.getInstance()
                            .build("/app/confirm_buy_activity")
                            .withString("param_goods_id", goodsId)
                            .withString("param_goods_type", "2")
                            .withString("param_type", "1")
                            .withString("param_corp_name", etCorpName.getText().toString())
                            .withString("param_bakup_name", etBackupName.getText().toString())
                            .navigation(requireActivity());
                    break;
                case R.id.btn_customer_service_fragment_corp_name_service_detail:
                    // Opens the customer service chat page in the in-app web screen with a fixed
                    // title.
                    ARouter.getInstance()
                            .build("/app/web_activity")
                            .withString("params_url", "http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn")
                            .withString("params_title", "客户服务")
                            .navigation(requireActivity());
                    break;
            }
        } else {
            ARouter.getInstance()
                    .build("/app/account_activity")
                    .navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attaches this view again on every resume, not only on the first one.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corp_name_service_detail;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}
