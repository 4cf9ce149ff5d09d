/*
 * Fills ComboActivity's toolbar, tab layout and pager fields from a root view and clears them
 * again in unbind, which may run only once.
 */
package com.welsalio.eqibao.module.combo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;

public class ComboActivity_ViewBinding implements Unbinder {
    private ComboActivity target;

    /**
     * For an activity, the root is its window's decor view, so the lookups search the whole
     * window.
     */
    @UiThread
    public ComboActivity_ViewBinding(ComboActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view type makes a lookup throw, naming the field in the message.
     */
    @UiThread
    public ComboActivity_ViewBinding(ComboActivity target, View source) {
        this.target = target;

        target.tbActivityCombo = Utils.findRequiredViewAsType(source, R.id.tb_activity_combo, "field 'tbActivityCombo'", Toolbar.class);
        target.tlActivityCombo = Utils.findRequiredViewAsType(source, R.id.tl_activity_combo, "field 'tlActivityCombo'", TabLayout.class);
        target.vpActivityCombo = Utils.findRequiredViewAsType(source, R.id.vp_activity_service_list, "field 'vpActivityCombo'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComboActivity target = this.target;
        // A null target means unbind already ran, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbActivityCombo = null;
        target.tlActivityCombo = null;
        target.vpActivityCombo = null;
    }
}
