// Stand-in for the Fragmentation library under the project's renamed package (not served by any registry): the SupportHelper lookups BaseActivity uses.
package fragmentation.support.host;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

public class FragmentHelper {

    private FragmentHelper() {
    }

    @Nullable
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        return SupportHelper.findFragment(fragmentManager, fragmentClass);
    }

    @Nullable
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        return SupportHelper.getTopFragment(fragmentManager);
    }
}
