/*
 * Connects CorpBuyFragment to its layout: it finds the toolbar, the list and the four text views
 * in the given root view, writes them into the fragment's public fields and resolves the
 * background colour from the root view's context. The province, city and area views get debouncing
 * click listeners that pass the clicked view on to onFiltersClick as a TextView. unbind clears
 * those fields and listeners, and it may run only once for each binding.
 */
package com.welsalio.eqibao.module.corp.buy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsalio.eqibao.R;

public class CorpBuyFragment_ViewBinding implements Unbinder {

	private CorpBuyFragment target;

	/**
	 * The clicked views are kept so that unbind can remove their listeners after the fragment's
	 * fields have been cleared.
	 */
	private View provinceView;
	private View cityView;
	private View areaView;

	@UiThread
	public CorpBuyFragment_ViewBinding(CorpBuyFragment target, View source) {
		this.target = target;

		// A required lookup, so a layout without this id fails here, and the message names the
		// field that was missing.
		target.tbFragmentCorpBuy = Utils.findRequiredViewAsType(source, R.id.tb_fragment_corp_buy, "field 'tbFragmentCorpBuy'", Toolbar.class);
		target.rvFragmentCorpBuy = Utils.findRequiredViewAsType(source, R.id.rv_fragment_corp_buy, "field 'rvFragmentCorpBuy'", RecyclerView.class);

		View viewProvince = Utils.findRequiredView(source, R.id.tv_province_fragment_corp_buy, "field 'tvProvince' and method 'onFiltersClick'");
		target.tvProvince = Utils.castView(viewProvince, R.id.tv_province_fragment_corp_buy, "field 'tvProvince'", TextView.class);
		provinceView = viewProvince;
		// The debouncing listener suppresses quick repeat clicks, so one tap cannot trigger two
		// picker requests.
		viewProvince.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFiltersClick(Utils.castParam(p0, "doClick", 0, "onFiltersClick", 0, TextView.class));
			}
		});

		View viewCity = Utils.findRequiredView(source, R.id.tv_city_fragment_corp_buy, "field 'tvCity' and method 'onFiltersClick'");
		target.tvCity = Utils.castView(viewCity, R.id.tv_city_fragment_corp_buy, "field 'tvCity'", TextView.class);
		cityView = viewCity;
		viewCity.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFiltersClick(Utils.castParam(p0, "doClick", 0, "onFiltersClick", 0, TextView.class));
			}
		});

		View viewArea = Utils.findRequiredView(source, R.id.tv_area_fragment_corp_buy, "field 'tvArea' and method 'onFiltersClick'");
		target.tvArea = Utils.castView(viewArea, R.id.tv_area_fragment_corp_buy, "field 'tvArea'", TextView.class);
		areaView = viewArea;
		viewArea.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFiltersClick(Utils.castParam(p0, "doClick", 0, "onFiltersClick", 0, TextView.class));
			}
		});

		target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter_fragment_corp_buy, "field 'tvFilter'", TextView.class);

		// The colour is resolved once, when binding happens, from the root view's context rather
		// than from the fragment.
		target.defaultRvBackground = ContextCompat.getColor(source.getContext(), R.color.color_f7f9fe);
	}

	@Override
	@CallSuper
	public void unbind() {
		CorpBuyFragment target = this.target;
		// A second unbind finds target already null and throws rather than clearing the fields
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tbFragmentCorpBuy = null;
		target.rvFragmentCorpBuy = null;
		target.tvProvince = null;
		target.tvCity = null;
		target.tvArea = null;
		target.tvFilter = null;

		provinceView.setOnClickListener(null);
		provinceView = null;
		cityView.setOnClickListener(null);
		cityView = null;
		areaView.setOnClickListener(null);
		areaView = null;
	}
}
