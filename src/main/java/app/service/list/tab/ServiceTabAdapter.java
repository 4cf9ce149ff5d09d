/*
 * Pager adapter that builds one ServiceTabListFragment per GroupItem, passing its group id and
 * false, and titles each page with the item's group title. Tabs come from setTabs; until it is
 * called the count is zero.
 */
package app.service.list.tab;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.talrolin.bean.GroupItem;

import com.welsalio.eqibao.module.servicelist.fragment.ServiceTabListFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ServiceTabAdapter extends FragmentStatePagerAdapter {

    private List<GroupItem> tabs;

    public ServiceTabAdapter(FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; off-screen
        // pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return ServiceTabListFragment.newInstance(tabs.get(position).getGroupId(), false);
    }

    /**
     * Only stores the reference. Callers must call notifyDataSetChanged afterwards for the pager
     * to read the new count.
     */
    public void setTabs(List<GroupItem> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getGroupTitle();
    }
}
