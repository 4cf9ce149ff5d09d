/*
 * Supplies two fixed tabs whose pages are CollectTabFragment instances, each told its tab by a
 * one-based string.
 */
package app.ui.mine.collect.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welsalio.eqibao.module.mine.collect.tab.CollectTabFragment;

/**
 * Collect tab content of "服务/公司"
 * Class: {@link CollectTabFragment}
 */
public class CollectPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"服务", "公司"};

    public CollectPagerAdapter(@NonNull FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the
        // other page stops at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 gives "1" and position 1 gives "2".
        return CollectTabFragment.newInstance(String.valueOf(position + 1));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // Must match the length of titles, since getPageTitle indexes that array directly.
        return 2;
    }
}
