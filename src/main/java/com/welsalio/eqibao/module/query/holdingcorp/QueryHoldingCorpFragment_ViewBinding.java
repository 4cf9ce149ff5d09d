/*
 * Fills QueryHoldingCorpFragment's toolbar, list and background color from an inflated layout, and
 * nulls the view fields on unbind.
 */
package com.welsalio.eqibao.module.query.holdingcorp;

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

public class QueryHoldingCorpFragment_ViewBinding implements Unbinder {
	private QueryHoldingCorpFragment target;

	@UiThread public QueryHoldingCorpFragment_ViewBinding(QueryHoldingCorpFragment target,
			View source) {
		this.target = target;

		// A missing id or a view of the wrong type throws, and the error names the quoted field.
		target.tbFragmentQueryHoldingCorp =
				Utils.findRequiredViewAsType(source, R.id.tb_fragment_query_holding_corp,
						"field 'tbFragmentQueryHoldingCorp'", Toolbar.class);
		target.rvHoldingCorp =
				Utils.findRequiredViewAsType(source, R.id.rv_fragment_query_holding_corp,
						"field 'rvHoldingCorp'", RecyclerView.class);
		// The color comes from the context of the inflated layout.
		Context context = source.getContext();
		target.backgroundColor = ContextCompat.getColor(context, R.color.color_f7f9fe);
	}

	@Override @CallSuper public void unbind() {
		QueryHoldingCorpFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target before clearing fields means a repeat unbind throws rather than running
		// again. The int color is not cleared because it holds no view.
		this.target = null;

		target.tbFragmentQueryHoldingCorp = null;
		target.rvHoldingCorp = null;
	}
}
