/*
 * Shows one service's detail page under a collapsing app bar and passes user actions on to a
 * comment presenter. initView reads the service id from the arguments, builds the note dialog and
 * wires the toolbar. The presenter arrives through setPresenter, is attached in onResume, and is
 * asked for data each time the page becomes visible in onSupportVisible. The view callbacks
 * loadGoods, setCollected and showStatus fill the views and the goodsId and collected fields. The
 * click handlers then read those fields, so the collect, cart and buy actions act on whatever the
 * latest loadGoods stored.
 */
package com.welsalio.eqibao.module.servicedetail.nonspec;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import app.account.note.NoteDialog;
import app.contract2.Contracts;
import app.model2.GoodsItem;
import app.mvp.settings.SettingsPresenter;
import app.util.StatusBarUtils;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.utils.AppBarStateChangeListener;

public class NonSpecServiceDetailFragment extends BaseDialogFragment implements Contracts.CommentView, NoteDialog.NoteCallback {
    /**
     * Argument key under which newInstance stores the service id and initView reads it back.
     */
    private static final String KEY_SERVICE_ID = "service_id";

    @BindView(R.id.tb_fragment_non_spec_service_detail)
    public Toolbar tbActivitySocialSecurity;
    @BindView(R.id.iv_top_fragment_non_spec_service_detail)
    public ImageView ivTop;
    @BindView(R.id.abl_fragment_non_spec_service_detail)
    public AppBarLayout ablSocialSecurity;
    @BindView(R.id.tv_title_fragment_non_spec_service_detail)
    public TextView tvTitle;
    @BindView(R.id.iv_info_fragment_no_corp_service_detail)
    public SubsamplingScaleImageView ivInfo;
    @BindView(R.id.tv_name_fragment_non_spec_service_detail)
    public TextView tvName;
    @BindView(R.id.tv_price_fragment_non_spec_service_detail)
    public TextView tvPrice;
    @BindView(R.id.tv_desc_fragment_non_spec_service_detail)
    public TextView tvDesc;
    @BindView(R.id.btn_collect_fragment_non_spec_service_detail)
    public Button btnCollect;
    @BindView(R.id.tv_tips_fragment_non_spec_service_detail)
    public TextView tvTips;
    @BindView(R.id.tv_cart_num_fragment_non_spec_service_detail)
    public TextView tvCartNum;
    @BindView(R.id.btn_note_fragment_non_spec_service_detail)
    public Button btnNote;


    /**
     * Assigned only through setPresenter, while onResume, onSupportVisible and the click handlers
     * use it directly, so it must be set before the fragment resumes.
     */
    private Contracts.CommentPresenter presenter;


    /**
     * Stays null when the fragment was created without arguments, and is then passed as null to
     * the presenter and the note dialog.
     */
    private String serviceId;

    /**
     * Filled by loadGoods; until that runs, add-to-cart and buy-now send a null goods id.
     */
    private String goodsId;
    /**
     * Mirrors the collect button icon; written by loadGoods and setCollected, and read by the
     * collect click to choose which presenter call to make.
     */
    private boolean collected;
    private NoteDialog noteManager;

    //状态栏适配，折叠时切换标题与返回图标
    private void initToolbarAndAppBar() {
        // Top padding equal to the status bar height keeps the toolbar content clear of the status
        // bar, which the banner draws under because of the fullscreen layout flag set in initView.
        tbActivitySocialSecurity.setPadding(
                0, StatusBarUtils.getStatusBarHeight(requireActivity()), 0, 0);
        tbActivitySocialSecurity.setNavigationOnClickListener(this::onBackClick);
        ablSocialSecurity.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                // Fully collapsed shows the title with the plain back icon; fully expanded hides
                // the title (INVISIBLE keeps its space) and uses the white icon over the banner.
                if (state == State.COLLAPSED) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back);
                } else if (state == State.EXPANDED) {
                    tvTitle.setVisibility(View.INVISIBLE);
                    tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back_white);
                } else {
                    // Between the two states the title keeps its last visibility and only the icon
                    // changes: offset 0 means the bar is at its top and keeps the white icon,
                    // while a negative offset such as -40 switches to the plain icon.
                    if (offset >= 0) {
                        tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back_white);
                    } else {
                        tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back);
                    }
                }
            }
        });
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    private void onBackClick(View view) {
        requireActivity().finish();
    }


    public static NonSpecServiceDetailFragment newInstance(String serviceId) {
        NonSpecServiceDetailFragment fragment = new NonSpecServiceDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SERVICE_ID, serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Without arguments, serviceId is left as null.
        if (getArguments() != null) {
            serviceId = getArguments().getString(KEY_SERVICE_ID);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivTop.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        noteManager = new NoteDialog(requireActivity(), this);
        initToolbarAndAppBar();
        // The cart count starts at "0" until showStatus replaces it.
        tvCartNum.setText("0");
        // The presenter object is created here but not stored; the presenter field is filled only
        // by setPresenter.
        new SettingsPresenter(this);


    }

    @Override
    public void onContentUnavailable() {
        btnNote.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        this.loadingDialog.show();
    }

    @Override
    public void setPresenter(Contracts.CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadGoods(GoodsItem goodsItem) {
        // goodsId is stored before the null check on info, so it is updated even when info is
        // missing.
        this.goodsId = goodsItem.getGoodsId();
        if (goodsItem.getInfo() != null) {
            // A gift value of exactly "0" hides the tip; any other value, null included, shows the
            // tip with that text.
            if (TextUtils.equals("0", goodsItem.getInfo().getGift())) {
                tvTips.setVisibility(View.GONE);
            } else {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(goodsItem.getInfo().getGift());
            }
            // Integer.parseInt throws NumberFormatException when the info goods id is not a plain
            // integer, which stops the rest of this method.
            noteManager.showNote(Integer.parseInt(goodsItem.getInfo().getGoodsId()), this.serviceId);
            tvTitle.setText(goodsItem.getInfo().getTitle());
            tvName.setText(goodsItem.getInfo().getTitle());
            tvDesc.setText(goodsItem.getInfo().getDescription());
            // Only the exact string "1" counts as collected; "0", null or any other value means
            // not collected.
            collected = TextUtils.equals("1", goodsItem.getInfo().getCollected());
            //banner 图片展示
            ImageLoader2.with(this)
                    .load(goodsItem.getInfo().getPicture())
                    .thumbnail(0.5f)
                    .into(ivTop);

            //详情图片加载
            ImageLoader2.with(this).asBitmap()
                    .load(goodsItem.getInfo().getMediumPicture())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // cachedBitmap leaves ownership of the bitmap with Glide, so the view
                            // does not recycle it itself.
                            ivInfo.setImage(ImageSource.cachedBitmap(bitmap));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // When Glide clears this target, the view drops its image so it no
                            // longer draws a bitmap Glide may reuse.
                            ivInfo.recycle();
                        }
                    });
            // Applies the icon for the collected state parsed above.
            setCollected(collected);
        }
        // Only the first price entry is shown, e.g. "199" becomes "¥199"; a null or empty list
        // leaves the previous price text in place.
        if (goodsItem.getPriceList() != null && goodsItem.getPriceList().size() > 0) {
            tvPrice.setText(TextUtils.concat("¥", goodsItem.getPriceList().get(0).getPrice()));
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Logged-in users request the "Fuwu" path and guests the "FuwuFree" path; this runs on
        // every visible event, so data is requested again each time the page reappears.
        presenter.showSuccess(UserInfoStore.getInstance().isLoggedIn() ? "Fuwu/fuwu_detail" : "FuwuFree/fuwu_detail", serviceId);
        if (UserInfoStore.getInstance().isLoggedIn()) {
            presenter.hideProgress();
        }
    }

    @Override
    public void setCollected(boolean collected) {
        this.collected = collected;
        Drawable drawable;
        if (collected) {
            drawable = getResources().getDrawable(R.drawable.ic_action_collect);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_action_collect_default);
        }
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnCollect.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void showStatus(String msg) {
        // The status from the presenter is written into the cart count badge.
        this.tvCartNum.setText(msg);
    }

    @Override
    public void showMessage(String msg) {
        // Shows the presenter's message as a toast in this fragment's context.
        ToastHelper.showToast(requireContext(), msg);
    }

    @OnClick({R.id.btn_collect_fragment_non_spec_service_detail,
            R.id.btn_customer_service_fragment_non_spec_service_detail,
            R.id.btn_add_shop_cart_fragment_non_spec_service_detail,
            R.id.btn_buy_now_fragment_non_spec_service_detail,
            R.id.btn_shop_cart_fragment_non_spec_service_detail})
    public void onBtnClick(Button btn) {
        // A guest pressing any of the five buttons is sent to the account screen and nothing else
        // happens.
        if (!UserInfoStore.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/app/account_activity").navigation();
            return;
        }
        switch (btn.getId()) {
            case R.id.btn_collect_fragment_non_spec_service_detail:
                // An already collected item calls showProgress and an uncollected one calls
                // showFailure; collected itself changes only when setCollected or loadGoods runs
                // afterwards.
                if (collected) {
                    presenter.showProgress(UserInfoStore.getInstance().getToken(), serviceId);
                } else {
                    presenter.showFailure(UserInfoStore.getInstance().getToken(), serviceId);

                }
                break;
            case R.id.btn_customer_service_fragment_non_spec_service_detail:
                ARouter.getInstance().build("/app/web_activity")
                        .withString("params_url", "http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn")
                        .withString("params_title", "客户服务")
                        .navigation(requireActivity());
                break;
            case R.id.btn_add_shop_cart_fragment_non_spec_service_detail:
                // Sends the current goodsId together with the note dialog's JSON.
                presenter.showComments(UserInfoStore.getInstance().getToken(), goodsId, noteManager.getJson());
                break;
            case R.id.btn_buy_now_fragment_non_spec_service_detail:
                // Buy now passes the goods id, type "1" and the note JSON to the confirm screen.
                ARouter.getInstance().build("/app/confirm_buy_activity")
                        .withString("param_goods_id", goodsId)
                        .withString("param_type", "1")
                        .withString("params_note", noteManager.getJson())
                        .navigation(requireActivity());
                break;
            case R.id.btn_shop_cart_fragment_non_spec_service_detail:
                ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 235).navigation(requireActivity());
                break;
        }

    }

    @OnClick(R.id.btn_note_fragment_non_spec_service_detail)
    public void onNoteClick() {
        // show is called only while noteManager.isShown() reports true.
        if (noteManager.isShown()) {
            noteManager.show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches this view to the presenter on every resume.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        this.loadingDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_non_spec_service_detail;
    }

    @Override
    public Object getLifecycleProvider() {
        // The fragment itself serves as the lifecycle provider.
        return this;
    }


}
