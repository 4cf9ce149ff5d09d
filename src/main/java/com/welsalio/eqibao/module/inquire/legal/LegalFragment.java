/*
 * Shows a dialog fragment with a toolbar that closes the host activity and a tab strip driven by a
 * pager of child fragments. getLayoutId names the layout, and initView wires the toolbar, pager
 * and tabs through the three view fields, so those fields must be bound before initView runs.
 */
package com.welsalio.eqibao.module.inquire.legal;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.ui.legal.adapter.LegalPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;

public class LegalFragment extends BaseDialogFragment {

  @BindView(R.id.tb_fragment_legal)
  public Toolbar tbFragmentLegal;
  @BindView(R.id.vp_fragment_legal)
  public ViewPager vpFragmentLegal;
  @BindView(R.id.tl_fragment_legal)
  public TabLayout tlFragmentLegal;

  public static LegalFragment newInstance() {
    return new LegalFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_legal;
  }

  @Override
  public void initView() {
    tbFragmentLegal.setNavigationOnClickListener(this::onBackClicked);
    // The child fragment manager makes the page fragments children of this fragment rather than of
    // the activity.
    LegalPagerAdapter pagerAdapter = new LegalPagerAdapter(getChildFragmentManager());
    vpFragmentLegal.setAdapter(pagerAdapter);
    // This must come after setAdapter, because setupWithViewPager builds the tabs from the
    // adapter's pages.
    tlFragmentLegal.setupWithViewPager(vpFragmentLegal);
  }

  private void onBackClicked(View view) {
    // Back closes the whole hosting activity, not just this dialog.
    requireActivity().finish();
  }
}
