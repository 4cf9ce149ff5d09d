/*
 * Shows one combo tab: a price line and a zoomable intro image, with a buy button that routes
 * onward. newInstance packs the goods id, price and image URL into the arguments bundle, and
 * initView reads them back into fields. initView then starts a Glide bitmap load into the image
 * view and formats the price. The goods id read there is what onBuyClick later forwards, so the
 * fragment must be created through newInstance for the buy route to carry an id.
 */
package com.welsalio.eqibao.module.combo.tab;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.base.BaseDialogFragment;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.util.UserInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welsalio.eqibao.R;

public class ComboTabFragment extends BaseDialogFragment {
  private static final String ARG_PRICE = "arg_price";
  private static final String ARG_GOODS_ID = "arg_goods_id";
  private static final String ARG_IMG_URL = "arg_img_url";
  @BindView(R.id.tv_price_fragment_combo_tab) public TextView tvPrice;
  private String goodsId;
  private String price;
  private String imgUrl;
  @BindView(R.id.iv_intro_fragment_combo_tab) public SubsamplingScaleImageView ivIntro;
  @BindString(R.string.text_default_price) public String priceStr;

  public static ComboTabFragment newInstance(String goods, String price, String url) {
    ComboTabFragment fragment = new ComboTabFragment();
    Bundle bundle = new Bundle();
    bundle.putString(ComboTabFragment.ARG_GOODS_ID, goods);
    bundle.putString(ComboTabFragment.ARG_PRICE, price);
    bundle.putString(ComboTabFragment.ARG_IMG_URL, url);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void initView() {
    // Without arguments the three fields stay null, so the image load gets a null URL and null is
    // formatted as the price.
    if (getArguments() != null) {
      goodsId = getArguments().getString(ComboTabFragment.ARG_GOODS_ID);
      price = getArguments().getString(ComboTabFragment.ARG_PRICE);
      imgUrl = getArguments().getString(ComboTabFragment.ARG_IMG_URL);
    }
    // Loads as a Bitmap into a custom target because SubsamplingScaleImageView takes its image
    // through setImage, not through Glide's view targets.
    ImageLoader2.with(this)
        .asBitmap()
        .load(imgUrl)
        .into(new CustomTarget<Bitmap>() {
          @Override public void onLoadCleared(@Nullable Drawable placeholder) {
            // Glide is taking the bitmap back, so the view drops its reference before the bitmap
            // can be reused elsewhere.
            ivIntro.recycle();
          }

          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // cachedBitmap tells the view not to recycle the bitmap itself, which leaves the
            // bitmap's lifetime to Glide.
            ivIntro.setImage(ImageSource.cachedBitmap(resource));
          }
        });
    // priceStr is the string resource used as the format, and price is substituted into it.
    tvPrice.setText(String.format(priceStr, price));
  }

  @OnClick(R.id.btn_confirm_fragment_combo_tab) public void onBuyClick() {
    // A user who is not logged in is sent to the account screen, and the purchase route is not
    // opened.
    if (!UserInfoStore.getInstance().isLoggedIn()) {
      ARouter.getInstance().build("/app/account_activity").navigation();
      return;
    }
    // Passes the goods id from the arguments and a fixed type of "1" to the confirm-buy screen,
    // starting it from the host activity.
    ARouter.getInstance()
        .build("/app/confirm_buy_activity")
        .withString("param_goods_id", goodsId)
        .withString("param_type", "1")
        .navigation(requireActivity());
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_combo_tab;
  }
}
