// Stand-in for the Fragmentation library under the project's renamed package (not served by any registry): the activity contract (ISupportActivity) as BaseActivity implements it.
package fragmentation.support.host;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ActivityHost extends ISupportActivity {

    @Override
    FragmentDelegate getSupportDelegate();

    /** The handle BaseActivity returns from its delegate; nothing is started through it. */
    FragmentAnimatorHost getFragmentAnimatorHost();

    /** The activity's default fragment animations. */
    FragmentAnimator createFragmentAnimator();

    @Override
    default FragmentAnimator onCreateFragmentAnimator() {
        return createFragmentAnimator();
    }
}
