/*
 * Shows the services of the group whose id was passed in, either as one list fragment or as one
 * pager tab per subgroup. initView reads the title, id and notTab fields, so they must be filled
 * before it runs. It then chooses the mode from notTab and attaches the view to the presenter. In
 * tab mode, showCheckedGroup takes a CheckedGroup, fills the pager with its sub-items and selects
 * its checked tab. The toolbar's navigation button finishes the activity.
 */
package com.welsalio.eqibao.module.servicelist;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.service.list.GroupPresenterImpl;
import app.service.list.ServiceListContract;
import app.service.list.model.CheckedGroup;
import app.service.list.tab.ServiceTabAdapter;
import app.util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.servicelist.fragment.ServiceTabListFragment;

@Route(path = "/app/service_list_activity")
public class ServiceListActivity extends WrapperActivity implements ServiceListContract.GroupView {

    public static final String TITLE_KEY = "title";
    public static final String ID_KEY = "id";
    public static final String NOT_TAB_KEY = "not_tab";

    @BindView(R.id.tb_activity_service_list)
    public Toolbar tbServiceList;
    @BindView(R.id.tv_title_activity_service_list)
    public TextView tvTitle;
    @BindView(R.id.tl_activity_service_list)
    public TabLayout tlServiceList;
    @BindView(R.id.vp_activity_service_list)
    public ViewPager vpServiceList;
    @BindView(R.id.fl_container_activity_service_list)
    public FrameLayout flContainer;

    /**
     * An empty or null title leaves the layout's own title text in place.
     */
    @Autowired(name = TITLE_KEY)
    public String title;
    @Autowired(name = ID_KEY)
    public String id;
    /**
     * When true, the tabs and pager are hidden and a single ServiceTabListFragment fills the
     * container instead.
     */
    @Autowired(name = NOT_TAB_KEY)
    public boolean notTab;

    /**
     * Assigned only through setPresenter; initView uses it right after constructing
     * GroupPresenterImpl, so it must be set by then.
     */
    private ServiceListContract.GroupPresenter presenter;
    /**
     * Created only in tab mode, and showCheckedGroup relies on it being non-null.
     */
    private ServiceTabAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    @Override
    public void initView() {
        tbServiceList.setNavigationOnClickListener(this::onNavigationClick);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The presenter hands itself back through setPresenter
        new GroupPresenterImpl(this);
        if (notTab){
            tlServiceList.setVisibility(View.GONE);
            vpServiceList.setVisibility(View.GONE);
            flContainer.setVisibility(View.VISIBLE);
            // The same id and notTab are forwarded so the fragment lists this group on its own.
            replaceRootFragment(R.id.fl_container_activity_service_list,
                    ServiceTabListFragment.newInstance(id, notTab), true, false);
        }else {
            pagerAdapter = new ServiceTabAdapter(getSupportFragmentManager());
            // The pager stays empty until showCheckedGroup supplies the subgroups for this id.
            presenter.loadCheckedGroup(id);
        }
        presenter.attachView(this);
    }

    @Override
    public void setPresenter(ServiceListContract.GroupPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Neither loading hook shows anything, so no progress indicator appears in this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String info) {
        ToastHelper.showToast(this, info);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCheckedGroup(CheckedGroup checkedGroup) {
        // Tabs are set before the adapter is attached so the pager and TabLayout are built from
        // the new list.
        pagerAdapter.setTabs(checkedGroup.getSubItems());
        vpServiceList.setAdapter(pagerAdapter);
        tlServiceList.setupWithViewPager(vpServiceList);
        // getChecked is a zero-based tab index; an index outside the tab range gives null, e.g. 5
        // with three tabs, and the tab of the pager's current item stays selected.
        TabLayout.Tab tab = tlServiceList.getTabAt(checkedGroup.getChecked());
        if (tab != null) {
            tab.select();
        }
    }

    private void onNavigationClick(View view) {
        finish();
    }
}
