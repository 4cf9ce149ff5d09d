/*
 * Supplies the banner widget's image loader. Each page gets a fresh ImageView, and each image is
 * loaded through the ImageLoader2 request API with rounded corners, a half-size thumbnail and a
 * grey placeholder colour. A BannerItem is loaded from its picture value, and any other path
 * object is passed to load() unchanged.
 */
package com.welsalio.eqibao.glidemodule;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.talrolin.bean.BannerItem;
import app.util.StatusBarUtils;

import com.welsalio.eqibao.R;
import com.youth.banner.loader.ImageLoader;

/**
 * @description: 自定义模块
 */
public class BannerLoadModule extends ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Leaves a 30dp gap on the left and right of every page, so images sit inset from the
        // banner edges.
        imageView.setPadding(StatusBarUtils.dpToPx(context, 30F), 0, StatusBarUtils.dpToPx(context, 30F), 0);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        if (path instanceof BannerItem) {
            // The radius here is 10dp converted to pixels, so it scales with screen density; the
            // else branch passes 10 straight to RoundedCorners, which takes pixels.
            ImageLoader2.with(context).load(((BannerItem)path).getPic()).transform(new RoundedCorners(StatusBarUtils.dpToPx(context, 10F)))
                    .thumbnail(0.5f).placeholder(R.color.color_f3f3f3).into(imageView);
        } else {
            ImageLoader2.with(context).load(path).transform(new RoundedCorners(10))
                    .thumbnail(0.5f).placeholder(R.color.color_f3f3f3).into(imageView);
        }
    }
}
