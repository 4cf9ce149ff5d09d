/*
 * Shows a screen with a toolbar and a tab strip over a ViewPager. On the first resume it asks the
 * user list presenter to load a list of ComboItem. When showList delivers the list, it goes into a
 * ComboTabAdapter, which is then set on the pager and linked to the tabs. The dataLoaded flag
 * stops later resumes from loading again, while the presenter is still reattached on each resume
 * and detached on destroy.
 */
package com.welsalio.eqibao.module.combo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.user.list.UserListContract;
import app.user.list.UserListPresenterImpl;
import app.combo.model.ComboItem;
import app.combo.tab.ComboTabAdapter;
import app.util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;

import java.util.List;

/**
 * ARouter path under which this activity can be opened.
 */
@Route(path = "/app/combo_activity")
public class ComboActivity extends WrapperActivity implements UserListContract.UserListView {

    //是否已加载数据，如果缺少这个判断，每次返回时都会刷新数据
    private boolean dataLoaded;

    @BindView(R.id.tb_activity_combo)
    public Toolbar tbActivityCombo;
    @BindView(R.id.tl_activity_combo)
    public TabLayout tlActivityCombo;
    @BindView(R.id.vp_activity_service_list)
    public ViewPager vpActivityCombo;

    private ComboTabAdapter pagerAdapter;
    private UserListContract.UserListPresenter presenter;

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void initView() {
        tbActivityCombo.setNavigationOnClickListener(this::onNavigationBackClick);
        // Created empty here and filled only in showList, which is also where it is set on the
        // pager.
        pagerAdapter = new ComboTabAdapter(getSupportFragmentManager());
        new UserListPresenterImpl(this);
    }

    private void onNavigationBackClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_combo;
    }

    @Override
    public void setPresenter(UserListContract.UserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String str) {
        ToastHelper.showToast(this, str);
    }

    @Override
    public void showList(List<ComboItem> orderStatusList) {
        // Set before the adapter work, so even an empty list counts as loaded and is not requested
        // again.
        this.dataLoaded = true;
        pagerAdapter.setData(orderStatusList);
        // The adapter is set on the pager only once it holds data, and setupWithViewPager follows
        // so the tabs are built from that adapter's pages.
        vpActivityCombo.setAdapter(pagerAdapter);
        tlActivityCombo.setupWithViewPager(vpActivityCombo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Until showList has run once, every resume calls loadList again.
        if (!dataLoaded) {
            presenter.loadList();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}
