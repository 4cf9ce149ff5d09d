// Stand-in for the Fragmentation library (not served by any registry): lookups in a FragmentManager and the soft-input helper.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportHelper {

    private SupportHelper() {
    }

    /** The tag (and back stack name) a fragment is added under: its class name. */
    static String tagOf(Fragment fragment) {
        return fragment.getClass().getName();
    }

    /** The most recently added fragment of exactly this class, or null. */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        Fragment fragment = findFragmentOfClass(fragmentManager, fragmentClass);
        return (T) fragment;
    }

    @Nullable
    static Fragment findFragmentOfClass(FragmentManager fragmentManager, Class<?> fragmentClass) {
        Fragment byTag = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (byTag != null && byTag.getClass() == fragmentClass) {
            return byTag;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return fragment;
            }
        }
        return null;
    }

    /** The fragment on top of the stack: the last added one in a container that is not hidden. */
    @Nullable
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        Fragment top = topFragment(fragmentManager);
        return top instanceof ISupportFragment ? (ISupportFragment) top : null;
    }

    @Nullable
    static Fragment topFragment(FragmentManager fragmentManager) {
        return topFragment(fragmentManager, 0);
    }

    /** The same, among the fragments of one container (0: any container). */
    @Nullable
    static Fragment topFragment(FragmentManager fragmentManager, int containerId) {
        List<Fragment> fragments = fragmentManager.getFragments();
        Fragment lastInContainer = null;
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || fragment.isRemoving() || fragment.getId() == 0
                    || (containerId != 0 && fragment.getId() != containerId)) {
                continue;
            }
            if (!fragment.isHidden()) {
                return fragment;
            }
            if (lastInContainer == null) {
                lastInContainer = fragment;
            }
        }
        return lastInContainer;
    }

    /** How many fragments are added to the container, removed ones excepted. */
    static int countInContainer(FragmentManager fragmentManager, int containerId) {
        int count = 0;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.isAdded() && !fragment.isRemoving() && fragment.getId() == containerId) {
                count++;
            }
        }
        return count;
    }

    /** Hides the soft keyboard shown for the window of the view (or of the focused view of the activity). */
    public static void hideSoftInput(@Nullable Activity activity, @Nullable View view) {
        View target = view;
        if (activity != null && activity.getCurrentFocus() != null) {
            target = activity.getCurrentFocus();
        }
        if (target == null && activity != null) {
            target = activity.getWindow().getDecorView();
        }
        if (target == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
