// Stand-in for the 1.4-style youth Banner library (not served by any registry): makes and fills the image view of a page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Makes the view of one banner page; subclasses may style it. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Shows the banner item {@code path} in {@code imageView}. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
