/*
 * Shows one remote image, with a title, in a dialog fragment whose image view can zoom.
 * newInstance packs the title and URL into the arguments bundle, and initView reads them back.
 * initView then sets the toolbar title and starts a bitmap load. The load's target hands the
 * finished bitmap to the scaling view, and when the loader clears the target the view drops the
 * image again.
 */
package com.welsalio.eqibao.module.query.queryimg;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welsalio.eqibao.glidemodule.ImageLoader2;

import app.base.BaseDialogFragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welsalio.eqibao.R;

public class QueryImgFragment extends BaseDialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_IMG_URL = "img_url";
    @BindView(R.id.iv_fragment_query_img)
    public SubsamplingScaleImageView ivFragmentQueryImg;
    @BindView(R.id.tb_fragment_query_img)
    public Toolbar tbFragmentImg;
    @BindView(R.id.tv_title_fragment_query_img)
    public TextView tvTitle;

    /**
     * The two values travel in the arguments bundle rather than in fields, so they survive the
     * framework re-creating the fragment from its arguments.
     */
    public static QueryImgFragment newInstance(String title, String imgUrl) {
        QueryImgFragment fragment = new QueryImgFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_IMG_URL, imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The toolbar's navigation icon closes this screen through the base class's pop().
        tbFragmentImg.setNavigationOnClickListener(view -> onNavigationClick(view));
        // A fragment built with the plain constructor has no arguments, so neither the title nor
        // the image is set.
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString(ARG_TITLE));
            ImageLoader2.with(this)
                    .asBitmap()
                    .load(getArguments().getString(ARG_IMG_URL))
                    .error(R.color.color_f3f3f3)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // cachedBitmap tells the view the bitmap is owned elsewhere, so the
                            // view never recycles it itself. The loader keeps ownership and takes
                            // it back through onLoadCleared.
                            ivFragmentQueryImg.setImage(ImageSource.cachedBitmap(resource));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Drops the view's current image and the resources it holds. The loader
                            // clears this target after onDestroyView has unbound the view.
                            if (ivFragmentQueryImg != null) {
                                ivFragmentQueryImg.recycle();
                            }
                        }
                    });
        }
    }

    private void onNavigationClick(View view) {
        pop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_query_img;
    }
}
