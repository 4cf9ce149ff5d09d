/*
 * Shows a company's header details above a tabbed pager of trademark and legal-case lists, and
 * routes taps to detail screens or to a popup callback. The presenter, set via setPresenter, is
 * attached in onLazyInitView and asked for the profile, the cases and the trademarks. Each result
 * arrives through a show method that either fills the header text views or hands the list to the
 * pager adapter. showCompanyProfile also keeps the profile so onActionClick can read its picture
 * fields, and the host supplies the popup callback through setPopupListener.
 */
package com.welsalio.eqibao.module.query.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.query.contract.QueryContracts;
import app.ui.home.HomePresenter;
import app.query.model.CompanyProfile;
import app.query.model.LegalCase;
import app.query.model.TrademarkInfo;
import app.query.pager.QueryPagerAdapter;
import app.util.ToastHelper;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.query.adapter.QueryTrademarkAdapter;
import com.welsalio.eqibao.module.query.bind.QueryBindCorpFragment;
import com.welsalio.eqibao.module.query.trademark.QueryTradeMarkDetailFragment;
import com.welsalio.eqibao.view.AutoChildHeightViewPager;

import java.util.List;

public class QueryMainFragment extends BaseDialogFragment implements QueryContracts.CompanyDetailView, QueryTrademarkAdapter.OnTrademarkClickListener {
	@BindView(R.id.tb_fragment_query_main) public Toolbar tbQueryMain;
	@BindView(R.id.vp_fragment_query_main) public AutoChildHeightViewPager vpQueryMain;
	@BindView(R.id.tl_fragment_query_main) public TabLayout tlQueryMain;
	@BindView(R.id.tv_name_fragment_query_main) public TextView tvName;
	@BindView(R.id.tv_lr_fragment_query_main) public TextView tvLr;
	@BindView(R.id.tv_rc_fragment_query_main) public TextView tvRc;
	@BindView(R.id.tv_found_date_fragment_query_main) public TextView tvFound;
	private QueryContracts.CompanyDetailPresenter presenter;
	private QueryPagerAdapter pagerAdapter;
	/**
	 * Supplied by the host through setPopupListener. While it is null, onActionClick ignores every
	 * click, including the default case.
	 */
	private PopupCallback popupListener;
	private CompanyProfile corpInfo;

	public static QueryMainFragment newInstance() {
		return new QueryMainFragment();
	}

	@Override public void initView() {
		tbQueryMain.setNavigationOnClickListener(this::onBackClick);
		// The adapter is built before the tabs are linked, but the pager only receives it in
		// setupPager. Because TabLayout listens for adapter changes after setupWithViewPager, the
		// tabs fill in once it arrives.
		pagerAdapter = new QueryPagerAdapter(this);
		tlQueryMain.setupWithViewPager(vpQueryMain);
		setupPager();
		// Only the constructor is called here. presenter is read later in onLazyInitView and
		// onDestroy without a null check, so it must arrive through setPresenter before then.
		new HomePresenter(this);
	}

	@Override public void showTrademarks(List<TrademarkInfo> list) {
		pagerAdapter.setTrademarks(list);
	}

	@Override public void showLoading() {
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	private void setupPager() {
		vpQueryMain.setAdapter(pagerAdapter);
	}

	private void onBackClick(View view) {
		// Back closes the whole hosting activity instead of popping this fragment, unlike the
		// holder and holding-corp screens, which call pop.
		requireActivity().finish();
	}

	@Override public void onTrademarkClick(String s) {
		// The trademark string from the adapter is passed unchanged as the detail fragment's
		// argument.
		start(QueryTradeMarkDetailFragment.newInstance(s));
	}

	public void onActionClick(View view) {
		if (popupListener == null) return;
		switch (view.getId()) {
			// These cases read corpInfo, which is set only by showCompanyProfile, so they do
			// nothing until the profile has loaded.
			case R.id.btn_holding_person_fragment_query_main:
				if (corpInfo != null) popupListener.showPopup(view, "实际控股人", corpInfo.getControlPicture());
				break;
			case R.id.btn_relationship_fragment_query_main:
				if (corpInfo != null) popupListener.showPopup(view, "关联图谱", corpInfo.getRelatedPicture());
				break;
			case R.id.btn_equity_penetration_fragment_query_main:
				if (corpInfo != null) popupListener.showPopup(view, "股权穿透", corpInfo.getEquityPicture());
				break;
			default:
				// Any other view id still opens the popup, with a null title and a null picture.
				popupListener.showPopup(view, null, null);
				break;
		}
	}

	@Override public int getLayoutId() {
		return R.layout.fragment_query_main;
	}

	@Override public Object getLifecycleProvider() {
		return this;
	}

	@Override public void showCases(List<LegalCase> list) {
		pagerAdapter.setLegalActions(list);
	}

	@Override public void onLazyInitView(Bundle bundle) {
		super.onLazyInitView(bundle);
		// Attach comes first so the three loads that follow have a view to report to.
		presenter.attachView(this);
		presenter.loadProfile();
		presenter.loadCases();
		presenter.loadTrademarks();
	}

	@Override public void setPresenter(QueryContracts.CompanyDetailPresenter g1) {
		presenter = g1;
	}

	@Override public void showCompanyProfile(CompanyProfile j) {
		// j must be non-null because its getters are called directly. It is stored before the text
		// is set, so the picture buttons can use it from then on.
		corpInfo = j;
		tvName.setText(j.getCompanyName());
		tvLr.setText(j.getLegalRepresentative());
		tvFound.setText(j.getEstablishTime());
		tvRc.setText(j.getRegisteredCapital());
	}

	public void setPopupListener(PopupCallback i1) {
		popupListener = i1;
	}

	@OnClick(R.id.tv_name_fragment_query_main) public void onNameClick() {
		start(QueryBindCorpFragment.newInstance());
	}

	@Override public void showMessage(String s) {
		ToastHelper.showToast(requireActivity(), s);
	}

	@Override public void onDestroy() {
		super.onDestroy();
		if (!presenter.isViewAttached()) {
			presenter.detachView();
		}
	}

	@Override public void hideLoading() {
		loadingDialog.dismiss();
	}

	public interface PopupCallback {
		/**
		 * title and page are both null when onActionClick handles an id other than the three
		 * picture buttons.
		 */
		void showPopup(View view, String title, String page);
	}
}
