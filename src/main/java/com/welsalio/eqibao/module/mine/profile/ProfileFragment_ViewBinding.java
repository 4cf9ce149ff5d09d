/*
 * Binds the profile views and their clicks. The constructor finds each required view, casts it and
 * stores it in the fragment's fields. Taps on the avatar image and avatar text both call
 * onAvatarClick, and the nickname label calls onNickName. The three clickable views are kept in
 * fields so unbind can remove their listeners after clearing the fragment's fields.
 */
package com.welsalio.eqibao.module.mine.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View ivAvatarView;
  private View tvAvatarView;
  private View nickNameView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    target.tbFragmentProfile = Utils.findRequiredViewAsType(source, R.id.tb_fragment_profile, "field 'tbFragmentProfile'", Toolbar.class);
    View view;
    // findRequiredView and castView are split because the same view is both stored in a field and
    // given a click handler; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.iv_avatar_fragment_profile, "field 'ivAvatar' and method 'onAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar_fragment_profile, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after an accepted one, so a
    // fast double tap calls onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_avatar_fragment_profile, "field 'tvAvatar' and method 'onAvatarClick'");
    target.tvAvatar = Utils.castView(view, R.id.tv_avatar_fragment_profile, "field 'tvAvatar'", TextView.class);
    tvAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_fragment_profile, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_fragment_profile, "field 'tvPhone'", TextView.class);
    // The nickname label is bound only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_text_nick_name_fragment_profile, "method 'onNickName'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNickName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentProfile = null;
    target.ivAvatar = null;
    target.tvAvatar = null;
    target.tvNickName = null;
    target.tvPhone = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvAvatarView.setOnClickListener(null);
    tvAvatarView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
  }
}
