/*
 * Screen of collected items split into tabs, with each tab a page supplied by the pager adapter.
 * The pages are built with the child fragment manager, so they live inside this fragment. The
 * TabLayout takes its tabs from the pager.
 */
package com.welsalio.eqibao.module.mine.collect;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.base.BaseDialogFragment;
import app.ui.mine.collect.adapter.CollectPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;

public class CollectFragment extends BaseDialogFragment {

    @BindView(R.id.tb_fragment_collect)
    public Toolbar tbFragmentCollect;
    @BindView(R.id.tl_fragment_collect)
    public TabLayout tlFragmentCollect;
    @BindView(R.id.vp_fragment_collect)
    public ViewPager vpFragmentCollect;

    private CollectPagerAdapter pagerAdapter;

    public static CollectFragment newInstance() {

        return new CollectFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void initView() {
        tbFragmentCollect.setNavigationOnClickListener(view -> onNavigationClick(view));
        pagerAdapter = new CollectPagerAdapter(getChildFragmentManager());
        // The TabLayout reads its tab titles from the pager's adapter.
        tlFragmentCollect.setupWithViewPager(vpFragmentCollect);
        vpFragmentCollect.setAdapter(pagerAdapter);
    }

    private void onNavigationClick(View view) {

        // The toolbar's back button ends the whole hosting activity, not just this fragment.
        requireActivity().finish();
    }
}
