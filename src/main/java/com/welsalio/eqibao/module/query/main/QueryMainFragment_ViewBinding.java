/*
 * Fills QueryMainFragment's toolbar, pager, tabs and four text views from an inflated layout, and
 * makes the name view call onNameClick when tapped. unbind nulls those fields and removes the
 * click listener, so the view no longer reaches the fragment.
 */
package com.welsalio.eqibao.module.query.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.view.AutoChildHeightViewPager;

public class QueryMainFragment_ViewBinding implements Unbinder {
	private QueryMainFragment target;
	/**
	 * Kept so that unbind can remove the click listener it installed on the name view.
	 */
	private View nameView;

	@UiThread public QueryMainFragment_ViewBinding(final QueryMainFragment target,
			View source) {
		this.target = target;

		target.tbQueryMain = Utils.findRequiredViewAsType(source, R.id.tb_fragment_query_main,
				"field 'tbQueryMain'", Toolbar.class);
		target.vpQueryMain = Utils.findRequiredViewAsType(source, R.id.vp_fragment_query_main,
				"field 'vpQueryMain'", AutoChildHeightViewPager.class);
		target.tlQueryMain = Utils.findRequiredViewAsType(source, R.id.tl_fragment_query_main,
				"field 'tlQueryMain'", TabLayout.class);
		// The name view is found once and then cast, because the same view backs both the tvName
		// field and the onNameClick handler. If the id is missing or the type is wrong, it throws
		// with the quoted description.
		View view = Utils.findRequiredView(source, R.id.tv_name_fragment_query_main,
				"field 'tvName' and method 'onNameClick'");
		target.tvName = Utils.castView(view, R.id.tv_name_fragment_query_main, "field 'tvName'",
				TextView.class);
		nameView = view;
		// The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
		// double tap starts one bind screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onNameClick();
			}
		});
		target.tvLr = Utils.findRequiredViewAsType(source, R.id.tv_lr_fragment_query_main,
				"field 'tvLr'", TextView.class);
		target.tvRc = Utils.findRequiredViewAsType(source, R.id.tv_rc_fragment_query_main,
				"field 'tvRc'", TextView.class);
		target.tvFound = Utils.findRequiredViewAsType(source, R.id.tv_found_date_fragment_query_main,
				"field 'tvFound'", TextView.class);
	}

	@Override @CallSuper public void unbind() {
		QueryMainFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a repeat unbind throw instead of nulling the fields twice.
		this.target = null;

		target.tbQueryMain = null;
		target.vpQueryMain = null;
		target.tlQueryMain = null;
		target.tvName = null;
		target.tvLr = null;
		target.tvRc = null;
		target.tvFound = null;

		// The anonymous listener captured the final target parameter, so removing it stops later
		// taps from reaching the fragment after unbind.
		nameView.setOnClickListener(null);
		nameView = null;
	}
}
