/*
 * Binds the collect screen's toolbar, tab layout and view pager from the inflated layout into the
 * fragment's fields. unbind resets all three to null.
 */
package com.welsalio.eqibao.module.mine.collect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;

public class CollectFragment_ViewBinding implements Unbinder {

    private CollectFragment target;

    @UiThread
    public CollectFragment_ViewBinding(CollectFragment target, View source) {

        this.target = target;

        // Each required lookup throws if the id is absent or the view has another class, so a
        // layout missing any of these fails when binding rather than later.
        target.tbFragmentCollect = Utils.findRequiredViewAsType(source, R.id.tb_fragment_collect, "field 'tbFragmentCollect'", Toolbar.class);
        target.tlFragmentCollect = Utils.findRequiredViewAsType(source, R.id.tl_fragment_collect, "field 'tlFragmentCollect'", TabLayout.class);
        target.vpFragmentCollect = Utils.findRequiredViewAsType(source, R.id.vp_fragment_collect, "field 'vpFragmentCollect'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        CollectFragment target = this.target;
        // Calling unbind twice throws, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbFragmentCollect = null;
        target.tlFragmentCollect = null;
        target.vpFragmentCollect = null;
    }
}
