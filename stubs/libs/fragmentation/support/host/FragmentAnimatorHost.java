// Stand-in for the Fragmentation library under the project's renamed package (not served by any registry): an extra transaction that starts a fragment with its own animations.
package fragmentation.support.host;

import androidx.annotation.AnimRes;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class FragmentAnimatorHost {

    private final FragmentDelegate delegate;
    private final FragmentAnimator animations = new FragmentAnimator();

    FragmentAnimatorHost(FragmentDelegate delegate) {
        this.delegate = delegate;
    }

    public FragmentAnimatorHost setCustomAnimations(@AnimRes int enter, @AnimRes int exit,
                                                   @AnimRes int popEnter, @AnimRes int popExit) {
        animations.setEnter(enter).setExit(exit).setPopEnter(popEnter).setPopExit(popExit);
        return this;
    }

    /** Starts toFragment on top of the activity's top fragment with these animations instead of the fragments' own. */
    public void start(ISupportFragment toFragment) {
        delegate.startWithAnimations(toFragment, animations);
    }
}
