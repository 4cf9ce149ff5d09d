/*
 * Connects FeedbackFragment's toolbar and text field to their layout views and routes
 * confirm-button clicks to submitFeedback. Unbinding nulls those fields and removes the click
 * listener.
 */
package com.welsalio.eqibao.module.mine.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View confirmView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    target.tbFeedbackFragment = Utils.findRequiredViewAsType(source, R.id.tb_fragment_feedback, "field 'tbFeedbackFragment'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content_fragment_feedback, "field 'etContent'", EditText.class);
    View view;
    // The description names the bound method, so a missing button fails with that name in the
    // error.
    view = Utils.findRequiredView(source, R.id.btn_confirm_fragment_feedback, "method 'submitFeedback'");
    confirmView = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely on an earlier one,
    // which keeps a double tap from calling submitFeedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFeedbackFragment = null;
    target.etContent = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps it alive.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
