/*
 * Fills QueryHolderInfoFragment's toolbar, list and background color from an inflated layout, and
 * clears the view fields again on unbind.
 */
package com.welsalio.eqibao.module.query.holderinfo;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class QueryHolderInfoFragment_ViewBinding implements Unbinder {
	private QueryHolderInfoFragment target;

	@UiThread public QueryHolderInfoFragment_ViewBinding(QueryHolderInfoFragment target, View source) {
		this.target = target;

		// Each lookup throws with the quoted field description if the layout lacks the id or holds
		// a view of another type.
		target.tbFragmentQueryHolderInfo =
				Utils.findRequiredViewAsType(source, R.id.tb_fragment_query_holder_info,
						"field 'tbFragmentQueryHolderInfo'", Toolbar.class);
		target.rvQueryHolderInfo =
				Utils.findRequiredViewAsType(source, R.id.rv_fragment_query_holder_info,
						"field 'rvQueryHolderInfo'", RecyclerView.class);
		// The color is resolved through the layout's own context.
		Context context = source.getContext();
		target.backgroundColor = ContextCompat.getColor(context, R.color.color_f7f9fe);
	}

	@Override @CallSuper public void unbind() {
		QueryHolderInfoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw instead of running twice. The int
		// color is not reset because it holds no view.
		this.target = null;

		target.tbFragmentQueryHolderInfo = null;
		target.rvQueryHolderInfo = null;
	}
}
