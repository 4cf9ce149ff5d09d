// Stand-in for the Fragmentation library under the project's renamed package (not served by any registry): the activity delegate under the names BaseActivity calls.
package fragmentation.support.host;

import androidx.annotation.DrawableRes;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;

public class FragmentDelegate extends SupportActivityDelegate {

    public FragmentDelegate(ActivityHost host) {
        super(host);
    }

    public void startFragment(ISupportFragment toFragment) {
        start(toFragment);
    }

    public void startFragmentForResult(ISupportFragment toFragment, int requestCode) {
        startForResult(toFragment, requestCode);
    }

    /** Pops the top of the stack the given fragment belongs to. */
    public void popFragment(ISupportFragment fragment) {
        fragment.getSupportDelegate().pop();
    }

    /** Pops, in the stack of the given fragment, up to the last fragment of the target class. */
    public void popToFragment(ISupportFragment fragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        fragment.getSupportDelegate().popTo(targetFragmentClass, includeTargetFragment);
    }

    public void loadMultiRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void replaceRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean animated) {
        loadRootFragment(containerId, toFragment, addToBackStack, animated);
    }

    public void popTopFragment() {
        pop();
    }

    public void popToClass(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment);
    }

    public void popToAfter(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPop) {
        popTo(targetFragmentClass, includeTargetFragment, afterPop);
    }

    public void popToAfterWithAnim(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPop, int popAnim) {
        popTo(targetFragmentClass, includeTargetFragment, afterPop, popAnim);
    }

    public void hideFragment(ISupportFragment hideFragment, boolean animated) {
        doHide(hideFragment, animated);
    }

    public FragmentAnimatorHost getFragmentAnimatorHost() {
        return new FragmentAnimatorHost();
    }

    public void setBackgroundRes(@DrawableRes int backgroundRes) {
        setDefaultFragmentBackground(backgroundRes);
    }
}
