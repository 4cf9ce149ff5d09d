/*
 * Shows one image from a URL in a zoomable SubsamplingScaleImageView inside a dialog fragment.
 * newInstance puts the URL in the arguments bundle, and initView reads it back, recolours the host
 * window's system bars and has ImageLoader2 decode the image to a Bitmap that is handed to the
 * view. onDestroy resets the bar colours and UI flags. That reset is needed because the window
 * belongs to the activity and outlives this fragment.
 */
package com.welsalio.eqibao.module.imgviewer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.base.BaseDialogFragment;
import com.welsalio.eqibao.glidemodule.ImageLoader2;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welsalio.eqibao.R;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ImageViewerFragment extends BaseDialogFragment {

    /**
     * newInstance and initView must use this same key, or the URL reads back as null.
     */
    private static final String ARG_IMG_URL_KEY = "arg_img_url";

    /**
     * Set only in initView from the arguments. If no arguments were supplied it stays null, and
     * that null is passed on to load.
     */
    private String imageUrl;

    /**
     * The URL travels in the arguments bundle, which Android restores when it recreates the
     * fragment, so it is not lost the way a plain field would be.
     */
    public static ImageViewerFragment newInstance(String url) {
        Bundle arg = new Bundle();
        arg.putString(ARG_IMG_URL_KEY, url);

        ImageViewerFragment fragment = new ImageViewerFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * ImageViewerFragment_ViewBinding fills this from the layout, and it is null again after
     * unbind.
     */
    @BindView(R.id.iv_fragment_image_viewer)
    public SubsamplingScaleImageView imageView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_viewer;
    }

    @Override
    public void initView() {
        // Status and navigation bar colours can only be set from API 21, so older devices keep
        // their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().getWindow().setStatusBarColor(0xFF000000);
            requireActivity().getWindow().setNavigationBarColor(0xFF000000);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content draw behind the status
            // bar while inset sizes stay fixed.
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_IMG_URL_KEY);
        }

        // The image is loaded as a bitmap into a CustomTarget, not straight into a view, because
        // SubsamplingScaleImageView takes an ImageSource rather than a drawable.
        ImageLoader2.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // cachedBitmap marks the bitmap as held by the loader's cache, so the view
                        // should not recycle it itself.
                        imageView.setImage(ImageSource.cachedBitmap(bitmap));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {
                        // When the loader clears the request, the view drops its bitmap so it does
                        // not keep drawing one that may be reused.
                        imageView.recycle();
                    }
                });
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Push and pop use the same in and out animations, so opening the image and going back
        // look alike.
        FragmentAnimator animator = new FragmentAnimator();
        animator.setEnter(R.anim.anim_float_window_in);
        animator.setExit(R.anim.anim_float_window_out);
        animator.setPopEnter(R.anim.anim_float_window_in);
        animator.setPopExit(R.anim.anim_float_window_out);
        return animator;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These calls run on the host activity's window, which other screens keep using, so the
        // colours here set what they will show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().getWindow().setStatusBarColor(0xFFFFFFFF);
            requireActivity().getWindow().setNavigationBarColor(0xFFFFFFFF);
        }
        // LIGHT_NAVIGATION_BAR exists only from API 26, so O and later set both light flags, M to
        // N set only the light status bar, and below M no flags change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
