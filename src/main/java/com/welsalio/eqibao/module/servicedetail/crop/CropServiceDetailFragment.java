/*
 * Shows one service's detail page and turns the user's choices into presenter calls. initView
 * reads the service id, sets up the toolbar, three option pickers and the note dialog, and then
 * creates a ContactsPresenter. Presenter callbacks such as loadGoods, loadGoodsSummary and
 * loadTree fill the views and the picker data. Picker selections and the address-type radio
 * buttons request order detail again with goodsId, serviceId, the two chosen spec values and
 * addressType. The bottom buttons send a signed-out user to the login route, and skuId, collected
 * and addressType are state written by callbacks and read by click handlers.
 */
package com.welsalio.eqibao.module.servicedetail.crop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.account.note.NoteDialog;
import app.base.BaseDialogFragment;
import app.contract2.Contracts;
import app.model2.GoodsItem;
import app.model2.GoodsSummary;
import app.model2.TreeNode;
import app.mvp.contacts.ContactsPresenter;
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

import java.util.List;

/**
 * The fragment is the view side of this screen. It implements Contracts.OrderView and
 * receives its Contracts.OrderPresenter only through setPresenter. It also receives picker selections
 * and note callbacks.
 */
public class CropServiceDetailFragment extends BaseDialogFragment implements Contracts.OrderView,
        OptionPicker.OnOptionSelectListener, NoteDialog.NoteCallback{

    /**
     * Bundle key that newInstance writes and initView reads, so serviceId is only set when the
     * fragment was created through newInstance.
     */
    private static final String ARG_SERVICE_ID = "arg_service_id";
    @BindView(R.id.tb_fragment_corp_service_detail)
    public Toolbar tbActivitySocialSecurity;
    @BindView(R.id.iv_top_fragment_corp_service_detail)
    public ImageView ivTop;
    @BindView(R.id.abl_fragment_corp_service_detail)
    public AppBarLayout ablSocialSecurity;
    @BindView(R.id.tv_title_fragment_corp_service_detail)
    public TextView tvTitle;
    @BindView(R.id.tv_name_fragment_corp_service_detail)
    public TextView tvName;
    @BindView(R.id.tv_desc_fragment_corp_service_detail)
    public TextView tvDesc;
    @BindView(R.id.tv_price_fragment_corp_service_detail)
    public TextView tvPrice;
    @BindView(R.id.tv_trade_cat_content_corporate_service_detail)
    public TextView tvTradeCat;
    @BindView(R.id.tv_address_content_corporate_service)
    public TextView tvAddress;
    @BindView(R.id.btn_collect_fragment_corp_service_detail)
    public Button btnCollect;
    @BindView(R.id.iv_info_fragment_corp_service_detail)
    public SubsamplingScaleImageView ivInfo;
    @BindView(R.id.tv_tips_fragment_corp_service_detail)
    public TextView tvTips;
    @BindView(R.id.tv_cart_num_fragment_corp_service_detail)
    public TextView tvCartNum;
    @BindView(R.id.gp_register_address_content_corporate_service_detail)
    public RadioGroup rgRegisterAddress;
    @BindView(R.id.btn_note_content_corporate_service_detail)
    public Button btnNote;
    /**
     * Indexes 0, 1 and 2 follow the three ids in this order. loadGoodsSummary and loadGoods write
     * the service, book and address prices by these indexes, so reordering the ids changes which
     * view shows which price.
     */
    @BindViews({R.id.tv_service_cost_fragment_corp_service_detail,
            R.id.tv_print_cost_fragment_corp_service_detail,
            R.id.tv_address_cost_fragment_corp_service_detail})
    public List<TextView> costTvList;

    /**
     * Sent with every order-detail request. onAddressTypeClick sets it to "0" or "1" from the two
     * radio buttons, and it stays "0" until one of them is clicked.
     */
    private String addressType = "0";

    /**
     * Set only in setPresenter. onLazyInitView, onSupportVisible, onResume, onDestroy and the
     * click handlers use it without a null check, so it must be set before any of them runs.
     */
    private Contracts.OrderPresenter presenter;

    /**
     * Single-column picker that loadGoods fills with the first spec group's items.
     */
    private OptionPicker firstSpecList;
    /**
     * Single-column picker that loadGoods fills with the second spec group's items; tapping the
     * trade-category view opens it.
     */
    private OptionPicker secondSpecList;
    /**
     * Two-level picker that loadTree fills; because of its hierarchy, its selections take the
     * address branch of onOptionSelect.
     */
    private OptionPicker addressList;
    private String serviceId;
    private String goodsId;
    /**
     * Id sent by add-to-cart and buy-now. loadGoodsSummary sets it and every address-type click
     * clears it, so those buttons only show a prompt until a new summary arrives.
     */
    private String skuId;
    private String firstSpecValue;
    private String secondSpecValue;
    /**
     * Created lazily on the first address pick and emptied before each later pick, so tvAddress
     * shows only the latest selection.
     */
    private StringBuilder addressBuilder;
    /**
     * Tracks which collect icon is shown; setLoading writes it, and onBtnClick reads it to choose
     * between the two presenter calls.
     */
    private boolean collected;
    private NoteDialog noteHelper;


    @Override
    public void initView() {
        // Without arguments serviceId stays null and is passed on as null to the note dialog and
        // the presenter.
        if (getArguments() != null) {
            serviceId = getArguments().getString(ARG_SERVICE_ID);
        }
        // Lets the top image draw under the status bar; setupToolbar pads the toolbar by the
        // status-bar height so it still sits below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ivTop.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Must exist before any presenter callback, because loadGoods calls showNote on it and the
        // cart and buy actions read its JSON.
        noteHelper = new NoteDialog(requireActivity(), this);

        setupToolbar();

        // both spec pickers come from the same single-column builder
        OptionPicker.Builder singleBuilder = new OptionPicker.Builder(requireActivity(), 1, this);
        // Each create() returns a separate picker. Both share the first builder's settings, while
        // the address picker is built with 2 instead of 1.
        firstSpecList = singleBuilder.create();
        secondSpecList = singleBuilder.create();
        // Hierarchy 2 is what makes onOptionSelect treat this picker's selections as an address.
        addressList = new OptionPicker.Builder(requireActivity(), 2, this).create();

        // Cart count starts at zero until showStatus replaces it.
        tvCartNum.setText("0");
        // The presenter object is not kept here; the presenter field is filled only through
        // setPresenter.
        new ContactsPresenter(this);
    }

    @Override
    public void onContentUnavailable() {
        btnNote.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void loadGoodsSummary(GoodsSummary summary) {
        // Setting skuId here is what enables add-to-cart and buy-now.
        skuId = summary.getGoodsId();
        // Writes the same price views as the price-list branch of loadGoods, so whichever of the
        // two runs last decides what is shown.
        tvPrice.setText(String.format("¥%s", summary.getPrice()));
        costTvList.get(0).setText(String.format("服务费:%s元", summary.getServicePrice()));
        costTvList.get(1).setText(String.format("工本费:%s元", summary.getBookPrice()));
        costTvList.get(2).setText(String.format("地址费:%s元", summary.getAddrPrice()));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first order load waits for the lazy-init callback and needs setPresenter to have run
        // already.
        presenter.showOrderLoading();
    }

    @Override
    public void setPresenter(@NonNull Contracts.OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadGoods(GoodsItem goods) {
        // Without info, the header, tips, note and collect state stay as they are, but the price
        // and spec blocks below still run.
        if (goods.getInfo() != null) {
            // A gift value of "0" hides the tips view; any other value, for example "x", shows the
            // tips view with that text.
            if (TextUtils.equals("0", goods.getInfo().getGift())) {
                tvTips.setVisibility(View.GONE);
            } else {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(goods.getInfo().getGift());
            }
            goodsId = goods.getInfo().getGoodsId();
            // Integer.parseInt throws NumberFormatException when the goods id is null or not
            // numeric.
            noteHelper.showNote(Integer.parseInt(goodsId), serviceId);
            tvTitle.setText(goods.getInfo().getTitle());
            tvName.setText(goods.getInfo().getTitle());
            tvDesc.setText(goods.getInfo().getDescription());
            // Only the exact string "1" counts as collected; any other value, including null,
            // gives false.
            collected = TextUtils.equals("1", goods.getInfo().getCollected());
            ImageLoader2.with(this)
                    .load(goods.getInfo().getPicture())
                    .thumbnail(.5f)
                    .into(ivTop);
            // Loaded as a Bitmap so the subsampling view can pan and zoom it; when Glide clears
            // the target, onLoadCleared recycles the view's image.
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
                            ivInfo.recycle();
                        }
                    });
            // Pushes the collected flag into the collect button's icon.
            setLoading(collected);
        }
        // Only the first price-list entry is shown.
        if (goods.getPriceList() != null && goods.getPriceList().size() > 0) {
            tvPrice.setText(TextUtils.concat("¥", goods
                    .getPriceList()
                    .get(0)
                    .getPrice()));
            costTvList.get(0).setText(String.format("服务费:%s元", goods.getPriceList().get(0).getServicePrice()));
            costTvList.get(1).setText(String.format("工本费:%s元", goods.getPriceList().get(0).getBookPrice()));
            costTvList.get(2).setText(String.format("地址费:%s元", goods.getPriceList().get(0).getAddrPrice()));
        }
        // Reads spec groups 0 and 1, so a list with fewer than two groups throws
        // IndexOutOfBoundsException.
        if (goods.getSpecs() != null) {
            firstSpecList.setData(goods.getSpecs().get(0).getSpecItems());
            secondSpecList.setData(goods.getSpecs().get(1).getSpecItems());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The path string depends on login state, and only logged-in users also trigger
        // hideProgress.
        presenter.showSuccess(UserInfoStore.getInstance().isLoggedIn() ? "Fuwu/fuwu_detail" : "FuwuFree/fuwu_detail", serviceId);
        if (UserInfoStore.getInstance().isLoggedIn()) {
            presenter.hideProgress();
        }
    }

    private void setupToolbar() {
        tbActivitySocialSecurity.setPadding(0, StatusBarUtils.getStatusBarHeight(requireActivity()), 0, 0);
        tbActivitySocialSecurity.setNavigationOnClickListener(this::closePage);

        ablSocialSecurity.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                // Collapsed shows the title and the dark back icon, and expanded hides the title
                // and shows the white icon. In between, the title keeps its last visibility and an
                // offset of 0 or more picks the white icon.
                if (state == State.COLLAPSED) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back);
                } else if (state == State.EXPANDED) {
                    tvTitle.setVisibility(View.INVISIBLE);
                    tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back_white);
                } else {
                    tbActivitySocialSecurity.setNavigationIcon(offset >= 0 ? R.drawable.ic_action_back_white : R.drawable.ic_action_back);
                }
            }
        });
    }
    private void closePage(View view) {
        requireActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crop_service_detail;
    }

    @Override
    public void setLoading(boolean isShow) {
        // Stores the flag first so onBtnClick sees the same state the icon shows.
        collected = isShow;
        Drawable drawable;
        if (collected) {
            drawable = getResources().getDrawable(R.drawable.ic_action_collect);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_action_collect_default);
        }
        // setCompoundDrawables draws a drawable with the bounds it already has, so the bounds are
        // set to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnCollect.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] items) {
        // Both spec pickers use hierarchy 1 and share this branch, so either of them writes
        // firstSpecValue and the trade-category text.
        if (picker.getHierarchy() == 1) {
            tvTradeCat.setText(items[0].getCharSequence());
            firstSpecValue = items[0].getValue();
        } else {
            if (addressBuilder == null) {
                addressBuilder = new StringBuilder();
            }
            if (addressBuilder.length() > 0) {
                addressBuilder.delete(0, addressBuilder.length());
            }
            // Null checks let a partial address selection still show the part that was chosen;
            // secondSpecValue changes only when a second level is present.
            if (items[0] != null) {
                addressBuilder.append(items[0].getCharSequence());
            }
            if (items[1] != null) {
                addressBuilder.append(items[1].getCharSequence());
                secondSpecValue = items[1].getValue();
            }

            tvAddress.setText(addressBuilder.toString());
        }


        // Each selection requests order detail with the current values; any value not picked yet
        // is sent as null.
        presenter.showOrderDetail(goodsId, serviceId, firstSpecValue, secondSpecValue, addressType);
    }

    @Override
    public void showStatus(String content) {
        tvCartNum.setText(content);
    }

    @Override
    public void showMessage(String content) {
        ToastHelper.showToast(requireActivity(), content);
    }

    @OnClick({R.id.rb_have_address_content_corporate_detail, R.id.rb_provider_address_content_corporate_detail})
    public void onAddressTypeClick() {
        // Cart and buy actions stay blocked after a change of address type until a new summary
        // sets skuId again.
        skuId = null;
        // If neither radio button is checked, addressType keeps its previous value.
        switch (rgRegisterAddress.getCheckedRadioButtonId()) {
            case R.id.rb_have_address_content_corporate_detail:
                addressType = "0";
                break;
            case R.id.rb_provider_address_content_corporate_detail:
                addressType = "1";
                break;
        }
        presenter.showOrderDetail(goodsId, serviceId, firstSpecValue, secondSpecValue, addressType);
    }

    @OnClick({R.id.tv_trade_cat_content_corporate_service_detail, R.id.tv_address_content_corporate_service})
    public void onInfoPickClick(TextView view) {
        switch (view.getId()) {
            case R.id.tv_trade_cat_content_corporate_service_detail:
                secondSpecList.show();
                break;
            case R.id.tv_address_content_corporate_service:
                addressList.show();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_collect_fragment_corp_service_detail,
            R.id.btn_add_shop_cart_fragment_corp_service_detail,
            R.id.btn_buy_now_fragment_corp_service_detail,
            R.id.btn_shop_cart_fragment_corp_service_detail,
            R.id.btn_customer_service_fragment_corp_service_detail})
    public void onBtnClick(Button button) {
        // Signed-out users are sent to the account route and no button action runs.
        if (!UserInfoStore.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/app/account_activity")
                    .navigation();
            return;
        }
        switch (button.getId()) {
            case R.id.btn_collect_fragment_corp_service_detail:
                // When collected is true this calls showProgress, otherwise showFailure, and both
                // get the token and serviceId.
                if (collected) {
                    presenter.showProgress(UserInfoStore.getInstance().getToken(), serviceId);
                } else {
                    presenter.showFailure(UserInfoStore.getInstance().getToken(), serviceId);
                }
                break;
            case R.id.btn_add_shop_cart_fragment_corp_service_detail:
                // A null or empty skuId shows a prompt instead of adding to the cart.
                if (!TextUtils.isEmpty(skuId)) {
                    presenter.showOrderResult(UserInfoStore.getInstance().getToken(),
                            skuId,
                            noteHelper.getJson());
                } else {
                    showMessage("请选择规格");
                }
                break;
            case R.id.btn_buy_now_fragment_corp_service_detail:
                if (!TextUtils.isEmpty(skuId)) {
                    ARouter.getInstance().build("/app/confirm_buy_activity")
                            .withString("param_goods_id", skuId)
                            .withString("param_type", "1")
                            .withString("params_note", noteHelper.getJson())
                            .navigation(requireActivity());
                } else {
                    showMessage("请选择规格");
                }
                break;
            case R.id.btn_shop_cart_fragment_corp_service_detail:
                // Opens the mine route with the int flag fragment_flag set to 235.
                ARouter.getInstance().build("/app/mine_activity")
                        .withInt("fragment_flag", 235)
                        .navigation(requireActivity());
                break;
            case R.id.btn_customer_service_fragment_corp_service_detail:
                ARouter.getInstance().build("/app/web_activity")
                        .withString("params_url", "http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn")
                        .withString("params_title", "客户服务")
                        .navigation(requireActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only when attached, pairing with the attachView call in onResume.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.btn_note_content_corporate_service_detail})
    public void onNoteClick() {
        if (noteHelper.isShown()) {
            noteHelper.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches the view again on every resume, after the presenter has been set.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void loadTree(List<TreeNode> groups) {
        // Supplies the two-level data for the address picker.
        addressList.setData(groups);
    }

    public static CropServiceDetailFragment newInstance(String serviceId) {
        CropServiceDetailFragment fragment = new CropServiceDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, serviceId);
        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public Object getLifecycleProvider() {
        // Returns the fragment itself as the lifecycle provider.
        return this;
    }
}
