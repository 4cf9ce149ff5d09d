/*
 * Pager adapter that turns a list of ComboItem into one ComboTabFragment per item. The goods id,
 * low price and mpic are the fragment arguments, and the title is the tab label. With no list set,
 * the count is 0.
 */
package app.combo.tab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.combo.model.ComboItem;

import com.welsalio.eqibao.module.combo.tab.ComboTabFragment;

import java.util.List;

public class ComboTabAdapter extends FragmentStatePagerAdapter {

    private List<ComboItem> items;

    public ComboTabAdapter(@NonNull FragmentManager fm) {
        // Only the visible page is moved to the resumed state; the other pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call from the item at this position.
        return ComboTabFragment.newInstance(items.get(position).getGoodsId(),
                items.get(position).getLowprice(),
                items.get(position).getMpic());
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    /**
     * Keeps the given list reference; the pager still needs notifyDataSetChanged to pick up a
     * change.
     */
    public void setData(List<ComboItem> data) {
        this.items = data;
    }
}
