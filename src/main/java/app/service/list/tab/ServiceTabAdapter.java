package app.service.list.tab;

import a.m.a.g_2;
import a.m.a.l_2;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.talrolin.bean.GroupItem;

import com.welsalio.eqibao.module.servicelist.fragment.ServiceTabListFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ServiceTabAdapter extends l_2 {

    private List<GroupItem> tabs;

    public ServiceTabAdapter(g_2 fm) {
        super(fm, 1);
    }

    @NotNull
    @Override
    public Fragment a(int position) {
        return ServiceTabListFragment.newInstance(tabs.get(position).getGroupId(), false);
    }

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
