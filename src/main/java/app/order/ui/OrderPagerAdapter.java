/*
 * Supplies a four-page tab pager in which the page position picks both the tab title and the
 * argument given to the list fragment.
 */
package app.order.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welsalio.eqibao.module.order.list.OrderListFragment;

import org.jetbrains.annotations.NotNull;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"全部", "待支付", "服务中", "已完成"};

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return OrderListFragment.newInstance(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Must equal the length of titles, or getPageTitle would index past the array.
     */
    @Override
    public int getCount() {
        return 4;
    }
}
