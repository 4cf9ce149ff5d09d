/*
 * Supplies four tabs of LegalTabFragment, one per title, passing the tab index to newInstance.
 */
package app.ui.legal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welsalio.eqibao.module.inquire.legal.tab.LegalTabFragment;

public class LegalPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index order matches the TYPE_ constants in the legal adapters: 0 hearing notices, 1 judgment
     * documents, 2 court announcements, 3 dishonest debtors.
     */
    private String[] titles = {"开庭公告", "裁判文书", "法院公告", "失信被执行人信息"};

    public LegalPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the visible page reaches RESUMED; the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return LegalTabFragment.newInstance(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
