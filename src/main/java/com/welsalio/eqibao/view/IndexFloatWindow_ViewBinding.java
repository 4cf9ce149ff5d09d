/*
 * Wires the four buttons of an IndexFloatWindow's content view to its onBtnClick handler and keeps
 * references to them so unbind can detach them. Each button is looked up as a required view and
 * given a debouncing click listener. That listener casts the clicked view to ImageButton before
 * forwarding it. unbind clears the target and all four listeners and may be called only once.
 */
package com.welsalio.eqibao.view;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class IndexFloatWindow_ViewBinding implements Unbinder {
  private IndexFloatWindow target;

  private View nameButton;
  private View authButton;
  private View checkButton;
  private View corpNameButton;

  @UiThread
  public IndexFloatWindow_ViewBinding(final IndexFloatWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its error names the method
    // that needed the view.
    nameButton = 
    Utils.findRequiredView(source, R.id.btn_name_content_index_float_window, "method 'onBtnClick'");
    view = nameButton;
    // The debouncing listener ignores repeated clicks in quick succession, so a rapid double tap
    // reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam throws if the clicked view is not an ImageButton, naming both methods and
        // argument positions.
        target.onBtnClick(Utils.castParam(v, "doClick", 0, "onBtnClick", 0, ImageButton.class));
      }
    });
    authButton = 
    Utils.findRequiredView(source, R.id.btn_auth_content_index_float_window, "method 'onBtnClick'");
    view = authButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(Utils.castParam(v, "doClick", 0, "onBtnClick", 0, ImageButton.class));
      }
    });
    checkButton = 
    Utils.findRequiredView(source, R.id.btn_check_index_float_window, "method 'onBtnClick'");
    view = checkButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(Utils.castParam(v, "doClick", 0, "onBtnClick", 0, ImageButton.class));
      }
    });
    corpNameButton = 
    Utils.findRequiredView(source, R.id.btn_corp_name_index_float_window, "method 'onBtnClick'");
    view = corpNameButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(Utils.castParam(v, "doClick", 0, "onBtnClick", 0, ImageButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the buttons from holding the window.
    nameButton.setOnClickListener(null);
    nameButton = null;
    authButton.setOnClickListener(null);
    authButton = null;
    checkButton.setOnClickListener(null);
    checkButton = null;
    corpNameButton.setOnClickListener(null);
    corpNameButton = null;
  }
}
