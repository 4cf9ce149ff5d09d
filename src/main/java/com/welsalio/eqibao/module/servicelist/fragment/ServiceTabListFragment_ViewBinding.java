/*
 * Connects ServiceTabListFragment to its layout by finding the required RecyclerView with id
 * rv_fragment_service_list in the given source view and assigning it to the fragment's field.
 * unbind clears that field and the stored target; calling it a second time throws
 * IllegalStateException.
 */
package com.welsalio.eqibao.module.servicelist.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class ServiceTabListFragment_ViewBinding implements Unbinder {
    private ServiceTabListFragment target;

    @UiThread
    public ServiceTabListFragment_ViewBinding(ServiceTabListFragment target, View source) {
        this.target = target;
        target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_service_list, "field 'rvServiceList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceTabListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvServiceList = null;
    }
}
