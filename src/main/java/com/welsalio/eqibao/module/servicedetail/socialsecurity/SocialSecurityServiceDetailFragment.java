/*
 * Shows the detail screen for a social-security service, with a contribution calculator. initView
 * reads the service id, builds the two option pickers, the collapsing-toolbar behaviour and the
 * result dialog. onSupportVisible then asks the presenter for the detail, and loadGoods fills the
 * header, images and price with it. The user picks a city and a pay category and types a base
 * amount: onOptionSelect stores the picked values, onBtnClick hands them with the amount to the
 * presenter, and loadPriceSummary shows a PriceSummary in the dialog. The presenter is set only
 * through setPresenter, attached on every onResume and detached in onDestroy.
 */
package com.welsalio.eqibao.module.servicedetail.socialsecurity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import app.model2.CityItem;
import app.model2.GoodsItem;
import app.model2.PriceSummary;
import app.mvp.list.ListPresenter;
import app.util.StatusBarUtils;
import app.util.ToastHelper;
import app.util.UserInfoStore;
import app.widget.CalculatorResultDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.utils.AppBarStateChangeListener;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

import java.util.ArrayList;
import java.util.List;

public class SocialSecurityServiceDetailFragment extends BaseDialogFragment
        implements
        Contracts.AddressView,
        OptionPicker.OnOptionSelectListener {
    /**
     * Bundle key written by newInstance and read back by initView.
     */
    private static final String ARG_SERVICE_ID = "service_id";

    @BindView(R.id.abl_fragment_social_security_service_detail)
    public AppBarLayout ablSocialSecurity;

    @BindView(R.id.tb_fragment_social_security_service_detail)
    public Toolbar tbActivitySocialSecurity;

    @BindView(R.id.iv_top_fragment_social_security_service_detail)
    public ImageView ivTop;

    @BindView(R.id.iv_info_fragment_no_corp_service_detail)
    public SubsamplingScaleImageView ivInfo;

    @BindView(R.id.tv_title_fragment_social_security_service_detail)
    public TextView tvTitle;

    @BindView(R.id.tv_name_fragment_social_security_service_detail)
    public TextView tvName;

    @BindView(R.id.tv_price_fragment_social_security_service_detail)
    public TextView tvPrice;

    @BindView(R.id.tv_desc_fragment_social_security_service_detail)
    public TextView tvDesc;

    @BindView(R.id.tv_ss_tips_content_social_security)
    public TextView tvTips;

    @BindView(R.id.tv_city_content_social_security)
    public TextView tvCity;

    @BindView(R.id.tv_pay_cat_content_social_security)
    public TextView tvPayCat;

    @BindView(R.id.et_pay_cardinal_content_social_security)
    public EditText etPayCardinal;

    /**
     * Assigned only through setPresenter. onLazyInitView, onSupportVisible, onResume, onDestroy
     * and onBtnClick all use it without a null check, so it must be set before any of them run.
     */
    private Contracts.AddressPresenter presenter;

    private String serviceId;

    /**
     * Both come from one builder and are told apart by their tags. cityPicker gets its options
     * later through loadCities, while payCatPicker gets two fixed options in initPickers.
     */
    private OptionPicker cityPicker, payCatPicker;

    private CalculatorResultDialog calculatorDialog;

    /**
     * Option values stored by onOptionSelect and sent with the calculator request; each stays null
     * until its picker has been used.
     */
    private String cityValue, payCatValue;

    /**
     * Builds both pickers from the same builder, with this fragment as their selection listener.
     */
    private void initPickers() {
        // The two fixed pay-category options, labelled rural and urban with values "0" and "1";
        // this list goes to payCatPicker, not cityPicker.
        List<CityItem> cityItems = new ArrayList<>();
        cityItems.add(new CityItem("农村", "0"));
        cityItems.add(new CityItem("城镇", "1"));
        OptionPicker.Builder builder =
                new OptionPicker.Builder(requireContext(), 1, this);
        cityPicker = builder.create();
        payCatPicker = builder.create();
        // the tags tell the two pickers apart in onOptionSelect
        cityPicker.setTag(0);
        payCatPicker.setTag(1);
        payCatPicker.setData(cityItems);
    }

    private void initToolbar() {
        // Moves the toolbar below the status bar, because initView lets the header image lay out
        // full-screen under it.
        tbActivitySocialSecurity.setPadding(0, StatusBarUtils.getStatusBarHeight(requireActivity()), 0, 0);
        tbActivitySocialSecurity.setNavigationOnClickListener(this::onBackClick);

        ablSocialSecurity.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(
                    AppBarLayout appBarLayout,
                    State state,
                    int verticalOffset) {
                // When collapsed, show the title and the dark back icon; when expanded, hide the
                // title and use the white icon over the header image.
                if (state == State.COLLAPSED) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back);
                } else if (state == State.EXPANDED) {
                    tvTitle.setVisibility(View.INVISIBLE);
                    tbActivitySocialSecurity.setNavigationIcon(R.drawable.ic_action_back_white);
                } else {
                    // Between the two states the title keeps its last visibility and only the icon
                    // changes. The offset is 0 at full expansion and negative once scrolled, so
                    // any upward scroll switches to the dark icon.
                    tbActivitySocialSecurity.setNavigationIcon(verticalOffset >= 0 ? R.drawable.ic_action_back_white : R.drawable.ic_action_back);
                }
            }
        });
    }

    /**
     * Bound as the toolbar navigation listener; it finishes the whole host activity, not just this
     * fragment.
     */
    private void onBackClick(View v) {
        requireActivity().finish();
    }

    /**
     * Keeps serviceId in the arguments bundle, so initView can read it again after the fragment is
     * recreated.
     */
    public static SocialSecurityServiceDetailFragment newInstance(
            String serviceId
    ) {
        SocialSecurityServiceDetailFragment fragment = new SocialSecurityServiceDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Without arguments, serviceId stays null and is still sent in onSupportVisible.
        if (getArguments() != null) {
            serviceId = getArguments().getString(ARG_SERVICE_ID);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the header image draw under the status bar; the top padding set in initToolbar
            // keeps the toolbar clear of it.
            ivTop.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        initPickers();
        initToolbar();

        // The span covers characters 7 to 9 (end exclusive), which is the "15" in the tip,
        // coloured opaque red.
        SpannableString ss = new SpannableString("当月缴纳截止到15日截止日后可联系客服补缴");
        ss.setSpan(new ForegroundColorSpan(0xffff0000), 7, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTips.setText(ss);

        calculatorDialog = new CalculatorResultDialog(requireActivity());

        // The instance is not kept here; the presenter field is filled only when setPresenter is
        // called.
        new ListPresenter(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Runs on the lazy first init, so the presenter must already be assigned by now.
        presenter.showLoading();
    }

    @Override
    public void setPresenter(Contracts.AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadGoods(GoodsItem goodsItem) {
        // Info and price list are each optional. Missing info leaves the header text and both
        // images unchanged, and a null or empty price list leaves the price unchanged.
        if (goodsItem.getInfo() != null) {
            tvTitle.setText(goodsItem.getInfo().getTitle());
            tvName.setText(goodsItem.getInfo().getTitle());
            tvDesc.setText(goodsItem.getInfo().getDescription());

            // thumbnail(0.5f) shows a half-size version of the same picture while the full one
            // loads.
            ImageLoader2.with(this)
                    .load(goodsItem.getInfo().getPicture())
                    .thumbnail(0.5f)
                    .into(ivTop);

            // Loaded as a Bitmap into a custom target, because the subsampling view takes an
            // ImageSource rather than a Drawable.
            ImageLoader2.with(this)
                    .asBitmap()
                    .load(goodsItem.getInfo().getMediumPicture())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(
                                @NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {
                            ivInfo.setImage(ImageSource.cachedBitmap(resource));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Glide is clearing the bitmap here, so the view drops its image
                            // instead of drawing a bitmap that may be reused.
                            ivInfo.recycle();
                        }
                    });
        }
        if (goodsItem.getPriceList() != null && goodsItem.getPriceList().size() > 0) {
            // Only the first price entry is shown; for example, a price of "199" becomes "¥199".
            tvPrice.setText(TextUtils.concat("¥", goodsItem.getPriceList().get(0).getPrice()));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Runs on every visible event, so the detail is requested again each time. The path
        // depends on the login state at that moment.
        presenter.saveAddress(
                UserInfoStore.getInstance().isLoggedIn()
                        ? "Fuwu/fuwu_detail"
                        : "FuwuFree/fuwu_detail",
                serviceId);
    }

    /**
     * Only column 0 is read. A null item[0] changes nothing. The Integer from picker.getTag() selects
     * the target: 0 fills the city fields and 1 fills the pay-category fields. Any other value is
     * ignored.
     */
    @Override
    public void onOptionSelect(
            OptionPicker picker,
            int[] position,
            OptionDataSet[] item
    ) {
        if (item[0] != null) {
            if (((Integer) picker.getTag()).intValue() == 0) {
                // The stored value is what the calculator sends; the label is only for display.
                cityValue = item[0].getValue();
                tvCity.setText(item[0].getCharSequence());
            } else if (((Integer) picker.getTag()).intValue() == 1) {
                payCatValue = item[0].getValue();
                tvPayCat.setText(item[0].getCharSequence());
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(requireActivity(), message);
    }

    @Override
    public void loadPriceSummary(PriceSummary priceSummary) {
        // The same dialog instance, created once in initView, is reused for every result.
        calculatorDialog.setData(priceSummary);
        calculatorDialog.show();
    }

    @OnClick({R.id.btn_calculator_content_social_security,
            R.id.btn_customer_service_fragment_social_security_service_detail})
    public void onBtnClick(Button btn) {
        // A guest is sent to the account screen, and neither button's action runs.
        if (!UserInfoStore.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/app/account_activity").navigation();
            return;
        }
        // Takes focus off the focused view, such as etPayCardinal, before the button's action
        // runs.
        if (contentView.findFocus() != null) {
            contentView.findFocus().clearFocus();
        }
        switch (btn.getId()) {
            case R.id.btn_calculator_content_social_security:
                // cityValue and payCatValue are null if no option was picked. The amount is sent
                // as raw text and may be empty.
                presenter.showAddressResult(cityValue, payCatValue, etPayCardinal.getText().toString());
                break;
            case R.id.btn_customer_service_fragment_social_security_service_detail:
                // Opens the in-app web screen on the chat page, with a fixed title.
                ARouter.getInstance()
                        .build("/app/web_activity")
                        .withString("params_url", "http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn")
                        .withString("params_title", "客户服务")
                        .navigation(requireActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches only if still attached; attaching happens on every onResume.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached on every resume; the only detach is in onDestroy.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @OnClick({
            R.id.tv_city_content_social_security,
            R.id.tv_pay_cat_content_social_security})
    public void showPicker(TextView tv) {
        // Same focus clearing as in onBtnClick, so the field being edited loses focus before a
        // picker opens.
        if (contentView.findFocus() != null) {
            contentView.findFocus().clearFocus();
        }
        switch (tv.getId()) {
            case R.id.tv_city_content_social_security:
                cityPicker.show();
                break;
            case R.id.tv_pay_cat_content_social_security:
                payCatPicker.show();
                break;
        }
    }

    @Override
    public void loadCities(List<CityItem> cities) {
        // Replaces cityPicker's options; this is the only place in this class that gives
        // cityPicker data.
        cityPicker.setData(cities);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_social_security_service_detail;
    }

    @Override
    public Object getLifecycleProvider() {
        // The fragment itself serves as the lifecycle provider.
        return this;
    }
}
