/*
 * Shows the detail screen for one service, taking its id from the fragment arguments and driving a
 * Contracts.FavoritePresenter that fills the screen through loadGoods, loadServiceInfo,
 * setFavorite and showStatus. loadGoods fills the text, the images, the favorite state and up to
 * two option pickers from the spec list. Picking options sends serviceId, shopId and the chosen
 * values to presenter.showFavorites, and loadServiceInfo stores the goodsId that the cart and buy
 * buttons need. The presenter must arrive through setPresenter during initView; it is attached in
 * onResume and detached in onDestroy. Every button except the note button first sends a signed-out
 * user to the account screen.
 */
package com.welsalio.eqibao.module.servicedetail.finance;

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
import app.contract2.Contracts;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.account.note.NoteDialog;
import app.model2.GoodsItem;
import app.model2.GoodsWrapper;
import app.mvp.detail2.DetailPresenter;
import app.util.StatusBarUtils;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.utils.AppBarStateChangeListener;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

public class FinanceServiceDetailFragment extends BaseDialogFragment implements Contracts.FavoriteView,
        OptionPicker.OnOptionSelectListener, NoteDialog.NoteCallback {

    /**
     * Bundle key written by newInstance and read back in initView.
     */
    private static final String SERVICE_ID_ARG = "arg_service_id";

    @BindView(R.id.btn_cat_spec_fragment_finance_service_detail)
    public Button btnCatSpec;

    @BindView(R.id.btn_collect_fragment_finance_service_detail)
    public Button btnCollect;

    @BindView(R.id.btn_note_fragment_finance_service_detail)
    public Button btnNote;

    @BindView(R.id.btn_spec_fragment_finance_service_detail)
    public Button btnSpec;

    @BindView(R.id.iv_info_fragment_no_corp_service_detail)
    public SubsamplingScaleImageView ivInfo;

    @BindView(R.id.iv_top_fragment_finance_service_detail)
    public ImageView ivTop;

    @BindView(R.id.tb_fragment_finance_service_detail)
    public Toolbar tbActivitySocialSecurity;

    @BindView(R.id.tv_cart_num_fragment_finance_service_detail)
    public TextView tvCartNum;

    @BindView(R.id.tv_cat_spec_title_fragment_finance_service_detail)
    public TextView tvCatSpec;

    @BindView(R.id.tv_desc_fragment_finance_service_detail)
    public TextView tvDesc;

    @BindView(R.id.tv_name_fragment_finance_service_detail)
    public TextView tvName;

    @BindView(R.id.tv_price_fragment_finance_service_detail)
    public TextView tvPrice;

    @BindView(R.id.tv_spec_title_fragment_finance_service_detail)
    public TextView tvSpec;

    @BindView(R.id.tv_title_fragment_finance_service_detail)
    public TextView tvTitle;

    @BindView(R.id.tv_tips_fragment_finance_service_detail)
    public TextView tvTips;

    @BindView(R.id.abl_fragment_finance_service_detail)
    public AppBarLayout ablSocialSecurity;
    /**
     * Mirrors the favorite state set by loadGoods or setFavorite; the collect button uses it to
     * choose between presenter.showProgress (currently favorited) and presenter.showFailure.
     */
    private boolean collected;
    private Contracts.FavoritePresenter presenter;
    /**
     * Fed from the first spec group in loadGoods; a choice here fills selectedCatSpecValue and
     * btnCatSpec.
     */
    private OptionPicker catSpecPicker;
    /**
     * Fed from the second spec group, if one exists; a choice here fills selectedSpecValue and
     * btnSpec.
     */
    private OptionPicker specPicker;

    private String selectedCatSpecValue;
    private String selectedSpecValue;
    /**
     * Set only by loadServiceInfo. While it is empty, the cart and buy-now buttons refuse to act,
     * and loadGoods may still write the list price.
     */
    private String goodsId;

    /**
     * Filled from GoodsItem.getGoodsId in loadGoods and passed with each option query.
     */
    private String shopId;
    /**
     * Read from the arguments in initView; stays null when the fragment has no arguments.
     */
    private String serviceId;

    /**
     * Number of spec groups from the last loadGoods, and 0 before that; a value above 1 means both
     * pickers must have a choice before a query is sent.
     */
    private int specCount;

    /**
     * 0 when specPicker was opened last (also the default), 1 when catSpecPicker was;
     * onOptionSelect uses it to decide which value the picked item fills.
     */
    private int selectedSpecIndex;

    /**
     * Built in initView; loadGoods passes it the goods id and serviceId, and its getJson result is
     * sent with add-to-cart and buy-now.
     */
    private NoteDialog noteManager;

    private void setupToolbarAndAppBar() {
        // Pads the toolbar down by the status bar height, because ivTop is laid out under the
        // status bar in initView and the toolbar would otherwise sit beneath it.
        tbActivitySocialSecurity.setPadding(
                0,
                StatusBarUtils.getStatusBarHeight(requireActivity()),
                0, 0
        );
        tbActivitySocialSecurity.setNavigationOnClickListener(this::onNavigationClick);

        ablSocialSecurity.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                // Collapsed shows the title with the dark back icon; expanded hides the title and
                // uses the white icon.
                if (state == State.COLLAPSED) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back);
                } else if (state == State.EXPANDED) {
                    tvTitle.setVisibility(View.INVISIBLE);
                    tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back_white);
                } else {
                    // Between the two end states the icon follows the offset: 0 keeps the white
                    // icon, and any negative value such as -120 switches to the dark one.
                    tbActivitySocialSecurity.setNavigationIcon(offset >= 0 ? R.drawable.ic_action_back_white : R.drawable.ic_action_back);
                }
            }
        });
    }

    /**
     * Closes the whole hosting activity, not just this fragment.
     */
    private void onNavigationClick(View view) {
        requireActivity().finish();
    }

    /**
     * Stores serviceId in the arguments Bundle, which the framework keeps when it re-creates the
     * fragment, so initView can read the id again.
     */
    public static FinanceServiceDetailFragment newInstance(String serviceId) {
        FinanceServiceDetailFragment fragment = new FinanceServiceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SERVICE_ID_ARG, serviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            serviceId = getArguments().getString(SERVICE_ID_ARG);
        }
        // Lets the header image draw under the status bar on Lollipop and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivTop.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        noteManager=new NoteDialog(requireActivity(),this);

        // Both pickers report to this fragment's onOptionSelect. selectedSpecIndex records which
        // one was opened.
        catSpecPicker = new OptionPicker.Builder(requireActivity(), 1, this)
                .create();
        specPicker = new OptionPicker.Builder(requireActivity(), 1, this)
                .create();
        setupToolbarAndAppBar();

        // This placeholder count stays until showStatus writes the presenter's value.
        tvCartNum.setText("0");
        // The instance is not kept here. The presenter field is set only through setPresenter,
        // which must run before onSupportVisible or onResume use it.
        new DetailPresenter(this);

    }

    @Override
    public void onContentUnavailable() {
        // Only the note button is hidden; the rest of the screen stays as it is.
        btnNote.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_service_detail;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void setPresenter(Contracts.FavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadGoods(GoodsItem goods) {

        // shopId takes the goods-level id, while getInfo().getGoodsId below is what the note
        // dialog receives.
        shopId = goods.getGoodsId();

        if (goods.getInfo()!=null) {
            tvTitle.setText(goods.getInfo().getTitle());
            tvName.setText(goods.getInfo().getTitle());
            tvDesc.setText(goods.getInfo().getDescription());
            // A gift value of exactly "0" hides the tips line; any other value is shown as the tip
            // text.
            if (TextUtils.equals("0", goods.getInfo().getGift())) {
                tvTips.setVisibility(View.GONE);
            } else {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(goods.getInfo().getGift());
            }
            // Only the exact string "1" counts as favorited; null or any other value does not.
            this.collected = TextUtils.equals("1", goods.getInfo().getCollected());
            // thumbnail(0.5f) makes Glide show a half-size version first while the full picture
            // loads.
            ImageLoader2.with(this).load(goods.getInfo().getPicture()).thumbnail(0.5f).into(ivTop);
            // The detail image is loaded as a bitmap so the scalable view can show it.
            ImageLoader2.with(this)
                    .asBitmap()
                    .load(goods.getInfo().getMediumPicture())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ivInfo.setImage(ImageSource.cachedBitmap(resource));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // When Glide clears the target, the scalable view releases its bitmap
                            // so it stops drawing one that Glide may reuse.
                            ivInfo.recycle();
                        }
                    });
            setFavorite(this.collected);
            // getGoodsId must hold a decimal integer. Otherwise parseInt throws NumberFormatException
            // and the rest of loadGoods does not run.
            noteManager.showNote(Integer.parseInt(goods.getInfo().getGoodsId()),serviceId);
        }

        // When specs is non-null it must hold at least one group, because get(0) is read without a
        // size check. A second group enables specPicker; otherwise its title and button are
        // hidden.
        if (goods.getSpecs()!=null) {
            specCount = goods.getSpecs().size();
            tvCatSpec.setText(goods.getSpecs().get(0).getName());
            catSpecPicker.setData(goods.getSpecs().get(0).getSpecItems());
            if (goods.getSpecs().size() > 1) {
                specPicker.setData(goods.getSpecs().get(1).getSpecItems());
                tvSpec.setText(goods.getSpecs().get(1).getName());
            } else {
                tvSpec.setVisibility(View.GONE);
                btnSpec.setVisibility(View.GONE);
            }
        }
        // The first list price is only a fallback. Once loadServiceInfo has set goodsId and its
        // own price, a later loadGoods leaves tvPrice alone.
        if (goods.getPriceList() != null && goods.getPriceList().size() > 0 && TextUtils.isEmpty(goodsId)) {
            tvPrice.setText(TextUtils.concat("¥", goods.getPriceList().get(0).getPrice()));
        }
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Passes a different path string depending on login state; the results come back through
        // this fragment's view callbacks.
        presenter.showSuccess(UserInfoStore.getInstance().isLoggedIn() ? "Fuwu/fuwu_detail" : "FuwuFree/fuwu_detail", serviceId);
        if (UserInfoStore.getInstance().isLoggedIn()) {
            presenter.hideProgress();
        }
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.collected = favorite;
        Drawable drawable = favorite ?
                getResources().getDrawable(R.drawable.ic_action_collect) :
                getResources().getDrawable(R.drawable.ic_action_collect_default);
        // setCompoundDrawables uses the drawable's own bounds, so they are first set to its
        // minimum size; without this the icon has no size and does not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnCollect.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onOptionSelect(OptionPicker clickedView, int[] position, OptionDataSet[] item) {
        // Only item[0] is read. A null first item leaves both stored values unchanged, but the
        // query check below still runs.
        if (item[0] != null) {
            if (selectedSpecIndex == 0) {
                selectedSpecValue = item[0].getValue();
                btnSpec.setText(item[0].getCharSequence());
            } else {
                btnCatSpec.setText(item[0].getCharSequence());
                selectedCatSpecValue = item[0].getValue();
            }
        }

        // With two spec groups, both values are needed before querying; with one group, or none
        // loaded, the category value alone is enough and the last argument is null. Example: with
        // specCount 2, picking the category first leaves selectedSpecValue empty, so nothing is
        // sent until the second picker also has a choice.
        if (specCount > 1) {
            if (!TextUtils.isEmpty(selectedCatSpecValue) && !TextUtils.isEmpty(selectedSpecValue)) {
                presenter.showFavorites(serviceId, shopId, selectedCatSpecValue, selectedSpecValue);
            }
        } else {
            if (!TextUtils.isEmpty(selectedCatSpecValue)) {
                presenter.showFavorites(serviceId, shopId, selectedCatSpecValue, null);
            }
        }
    }

    @Override
    public void showStatus(String message) {
        // Replaces the "0" placeholder set in initView with the presenter's text.
        tvCartNum.setText(message);
    }

    @Override
    public void showMessage(String toast) {
        ToastHelper.showToast(requireActivity(), toast);
    }

    @Override
    public void loadServiceInfo(GoodsWrapper goodsWrapper) {
        // Stores the concrete goods id that cart and buy-now require and shows its price in place
        // of the list price.
        goodsId = goodsWrapper.getGoods().getGoodsId();
        tvPrice.setText(TextUtils.concat("¥", goodsWrapper.getGoods().getPrice()));
    }

    @OnClick({
            R.id.btn_add_shop_cart_fragment_finance_service_detail,
            R.id.btn_collect_fragment_finance_service_detail,
            R.id.btn_spec_fragment_finance_service_detail,
            R.id.btn_cat_spec_fragment_finance_service_detail,
            R.id.btn_shop_cart_fragment_finance_service_detail,
            R.id.btn_buy_now_fragment_finance_service_detail,
            R.id.btn_customer_service_fragment_finance_service_detail
    })
    public void onBtnClick(Button btn) {
        // A signed-out user is sent to the account screen, and no button action runs.
        if (!UserInfoStore.getInstance().isLoggedIn()) {
            ARouter.getInstance()
                    .build("/app/account_activity")
                    .navigation();
            return;
        }
        switch (btn.getId()) {
            case R.id.btn_add_shop_cart_fragment_finance_service_detail: {
                // goodsId comes only from loadServiceInfo, so both cart and buy-now wait until a
                // spec choice has produced one; the note JSON goes along with the request.
                if (TextUtils.isEmpty(goodsId)) {
                    showMessage("请选择规格");
                    return;
                }
                presenter.showDetail(UserInfoStore.getInstance().getToken(), goodsId,noteManager.getJson());
            }
            break;
            case R.id.btn_buy_now_fragment_finance_service_detail: {
                if (TextUtils.isEmpty(goodsId)) {
                    showMessage("请选择规格");
                    return;
                }
                ARouter.getInstance().build("/app/confirm_buy_activity")
                        .withString("param_goods_id", goodsId)
                        .withString("param_type", "1")
                        .withString("params_note",noteManager.getJson())
                        .navigation(requireActivity());
            }
            break;
            case R.id.btn_cat_spec_fragment_finance_service_detail: {
                // selectedSpecIndex is set before the picker opens, so onOptionSelect writes to
                // the matching value.
                selectedSpecIndex = 1;
                catSpecPicker.show();
            }
            break;
            case R.id.btn_collect_fragment_finance_service_detail: {
                // The current flag chooses the presenter call; the icon changes only when
                // setFavorite is called back.
                if (collected) {
                    presenter.showProgress(UserInfoStore.getInstance().getToken(), serviceId);
                } else {
                    presenter.showFailure(UserInfoStore.getInstance().getToken(), serviceId);
                }
            }
            break;
            case R.id.btn_spec_fragment_finance_service_detail: {
                selectedSpecIndex = 0;
                specPicker.show();
            }
            break;
            case R.id.btn_shop_cart_fragment_finance_service_detail: {
                ARouter.getInstance().build("/app/mine_activity")
                        .withInt("fragment_flag", 235)
                        .navigation(requireActivity());
            }
            break;
            case R.id.btn_customer_service_fragment_finance_service_detail: {
                ARouter.getInstance().build("/app/web_activity")
                        .withString("params_url", "http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ACCOUNT_ID&lng=cn")
                        .withString("params_title", "客户服务")
                        .navigation(requireActivity());
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only when attached, pairing with attachView in onResume.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @OnClick(R.id.btn_note_fragment_finance_service_detail)
    public void onNoteClick() {
        if (noteManager.isShown()) {
            noteManager.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached again on each resume; onDestroy detaches it.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
