/*
 * Hosts a tabbed order screen: a toolbar whose navigation button closes the activity, and a
 * ViewPager filled by OrderPagerAdapter and kept in sync with a TabLayout in both directions.
 * currentTabIndex is set from the "current_tab_index" extra by the ARouter injector, and it picks
 * the tab selected when the screen opens.
 */
package com.welsalio.eqibao.module.order.list;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.order.ui.OrderPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;

@Route(path = "/app/my_order_activity")
public class MyOrdersActivity extends WrapperActivity {

  /**
   * Tab positions meant for current_tab_index; nothing in this class checks them against the
   * adapter's page count.
   */
  public static final int TAB_ALL = 0;
  public static final int TAB_TO_PAY = 1;
  public static final int TAB_TO_SHIP = 2;
  public static final int TAB_TO_RECEIVE = 3;

  @Autowired(name = "current_tab_index")
  public int currentTabIndex;

  @BindView(R.id.tb_activity_my_orders)
  public Toolbar tbMyOrder;
  @BindView(R.id.tl_activity_my_orders)
  public TabLayout tlMyOrders;
  @BindView(R.id.vp_activity_my_orders)
  public ViewPager vpMyOrders;

  private void onBackClick(View v) {
    finish();
  }

  @Override public void initView() {
    tbMyOrder.setNavigationOnClickListener(this::onBackClick);
    vpMyOrders.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
    vpMyOrders.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlMyOrders));
    tlMyOrders.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpMyOrders));
    // Builds the tabs from the adapter's pages, so it has to run before getTabAt below, or no tab
    // would exist yet.
    tlMyOrders.setupWithViewPager(vpMyOrders);
    // getTabAt returns null for an out-of-range index such as -1, so selection is skipped and the
    // default tab stays shown.
    TabLayout.Tab tab = tlMyOrders.getTabAt(currentTabIndex);
    if (tab != null) {
      tab.select();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_my_orders;
  }
}
