/*
 * Finds the image view of ImageViewerFragment in its inflated layout and clears that reference on
 * unbind. Each binding can be unbound only once.
 */
package com.welsalio.eqibao.module.imgviewer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welsalio.eqibao.R;

public class ImageViewerFragment_ViewBinding implements Unbinder {
  private ImageViewerFragment target;

  @UiThread
  public ImageViewerFragment_ViewBinding(ImageViewerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so a broken layout
    // fails here and not at first use.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_fragment_image_viewer, "field 'imageView'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
