// Stand-in for the Fragmentation library (not served by any registry): the activity-side delegate, doing the fragment stack with the androidx FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The fragments of a container form a stack. A root is loaded first; start adds a fragment on top in the
 * same container, hides the one below and records a back stack entry named after the fragment's class, so
 * pop (or the back key) removes it and shows the one below again.
 */
public class SupportActivityDelegate {

    private static final String TAG = "Fragmentation";
    protected static final int NO_REQUEST = -1;

    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;
    private int defaultFragmentBackground;
    /** Uptime until which a started transaction is still animating. */
    private long animatingUntil;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new IllegalArgumentException("An ISupportActivity must be a FragmentActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    // ---------------------------------------------------------------- activity lifecycle

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
        }
    }

    /** Runs the transactions queued in onCreate, so the root fragments exist before the activity starts. */
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        FragmentManager fm = fragmentManager();
        if (!fm.isStateSaved()) {
            fm.executePendingTransactions();
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** True (the touch is swallowed) while a started transaction still animates. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return SystemClock.uptimeMillis() < animatingUntil;
    }

    /** The back key goes to the ISupportActivity's onBackPressedSupport. */
    public void onBackPressed() {
        support.onBackPressedSupport();
    }

    /**
     * The top fragment (its own top child first) may consume the back key; otherwise the top is popped
     * while more than one fragment is stacked in its container, else the activity finishes.
     */
    public void onBackPressedSupport() {
        Fragment top = SupportHelper.topFragment(fragmentManager());
        if (dispatchBackPressed(top)) {
            return;
        }
        if (top != null && canPop(top)) {
            doPop(top);
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
        }
        return fragmentAnimator != null ? fragmentAnimator : new FragmentAnimator();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** Background given to the views of the stacked fragments that have none of their own. */
    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        this.defaultFragmentBackground = backgroundRes;
    }

    public int getDefaultFragmentBackground() {
        return defaultFragmentBackground;
    }

    /** Runs the runnable on the main thread after what is already queued (the committed transactions). */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    // ---------------------------------------------------------------- navigation from the activity

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    /** Puts toFragment in the container in place of what it holds, as the root of its stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        FragmentManager fm = fragmentManager();
        Fragment to = asFragment(toFragment);
        String tag = SupportHelper.tagOf(to);
        FragmentTransaction ft = fm.beginTransaction();
        if (allowAnimation) {
            FragmentAnimator animator = animatorOf(to);
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
            markAnimating(animator.getEnter());
        }
        ft.replace(containerId, to, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        commit(fm, ft);
    }

    /** Adds all the fragments to the container as roots, shows the one at showPosition and hides the rest. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = fragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = asFragment(toFragments[i]);
            ft.add(containerId, to, SupportHelper.tagOf(to));
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        commit(fm, ft);
    }

    /** Shows showFragment and hides hideFragment, or all the others of its container when hideFragment is null. */
    public void showHideFragment(ISupportFragment showFragment, @Nullable ISupportFragment hideFragment) {
        Fragment show = asFragment(showFragment);
        FragmentManager fm = show.isAdded() ? show.getParentFragmentManager() : fragmentManager();
        doShowHide(fm, show, hideFragment == null ? null : asFragment(hideFragment));
    }

    public void start(ISupportFragment toFragment) {
        doStart(SupportHelper.topFragment(fragmentManager()), toFragment, NO_REQUEST);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        doStart(SupportHelper.topFragment(fragmentManager()), toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        doStartWithPop(SupportHelper.topFragment(fragmentManager()), toFragment);
    }

    public void pop() {
        Fragment top = SupportHelper.topFragment(fragmentManager());
        if (top != null) {
            doPop(top);
        }
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null, 0);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, @Nullable Runnable afterPopTransactionRunnable) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, 0);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, @Nullable Runnable afterPopTransactionRunnable, int popAnim) {
        doPopTo(fragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    // ---------------------------------------------------------------- the work, shared with the fragments

    protected FragmentManager fragmentManager() {
        return activity.getSupportFragmentManager();
    }

    /** Adds toFragment on top of from in from's container, hides from, and records the back stack entry. */
    protected void doStart(@Nullable Fragment from, ISupportFragment toFragment, int requestCode) {
        Fragment to = asFragment(toFragment);
        if (from == null) {
            throw new IllegalStateException("No fragment to start " + to.getClass().getName() + " from: load a root fragment first");
        }
        FragmentManager fm = from.getParentFragmentManager();
        if (to.isAdded()) {
            // Already in this stack: it is brought to the front instead of being added twice.
            doShowHide(fm, to, null);
            return;
        }
        if (requestCode != NO_REQUEST) {
            to.setTargetFragment(from, requestCode);
            toFragment.getSupportDelegate().resultRequested = true;
        }
        FragmentAnimator enterSide = animatorOf(to);
        FragmentAnimator exitSide = animatorOf(from);
        String tag = SupportHelper.tagOf(to);
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(enterSide.getEnter(), exitSide.getExit(), exitSide.getPopEnter(), enterSide.getPopExit());
        ft.add(from.getId(), to, tag);
        ft.hide(from);
        ft.addToBackStack(tag);
        commit(fm, ft);
        markAnimating(enterSide.getEnter());
    }

    /** Starts toFragment in the place of from: from is popped (or, as a root outside the back stack, replaced). */
    protected void doStartWithPop(@Nullable Fragment from, ISupportFragment toFragment) {
        Fragment to = asFragment(toFragment);
        if (from == null) {
            throw new IllegalStateException("No fragment to start " + to.getClass().getName() + " from: load a root fragment first");
        }
        FragmentManager fm = from.getParentFragmentManager();
        if (to.isAdded()) {
            // A fragment already in the container (such as a tab root) is shown in place of the others.
            doShowHide(fm, to, null);
            return;
        }
        int containerId = from.getId();
        String tag = SupportHelper.tagOf(to);
        int count = fm.getBackStackEntryCount();
        if (count > 0 && SupportHelper.tagOf(from).equals(fm.getBackStackEntryAt(count - 1).getName()) && !fm.isStateSaved()) {
            fm.popBackStackImmediate();
            Fragment below = SupportHelper.topFragment(fm, containerId);
            if (below != null) {
                doStart(below, toFragment, NO_REQUEST);
            } else {
                // from was the root entry: to becomes the root in its place.
                FragmentAnimator animator = animatorOf(to);
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(animator.getEnter(), 0, 0, animator.getPopExit());
                ft.add(containerId, to, tag);
                ft.addToBackStack(tag);
                commit(fm, ft);
                markAnimating(animator.getEnter());
            }
            return;
        }
        FragmentAnimator animator = animatorOf(to);
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(animator.getEnter(), animatorOf(from).getExit());
        ft.remove(from);
        ft.add(containerId, to, tag);
        commit(fm, ft);
        markAnimating(animator.getEnter());
    }

    /**
     * Pops the top of the stack of stackFragment when more than one fragment is stacked in its container;
     * a lone root closes the activity (or, nested, pops its parent's entry).
     */
    protected void doPop(Fragment stackFragment) {
        FragmentManager fm = stackFragment.getParentFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        if (canPop(stackFragment)) {
            fm.popBackStack();
        } else if (fm == fragmentManager()) {
            ActivityCompat.finishAfterTransition(activity);
        } else if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    /** Pops every fragment above the last one of targetFragmentClass, that one too when includeTarget. */
    protected void doPopTo(FragmentManager fm, Class<?> targetFragmentClass, boolean includeTarget,
                           @Nullable Runnable afterPop, int popAnim) {
        if (fm.isStateSaved()) {
            return;
        }
        Fragment target = SupportHelper.findFragmentOfClass(fm, targetFragmentClass);
        if (target == null) {
            Log.w(TAG, "popTo: no " + targetFragmentClass.getName() + " in the stack");
            return;
        }
        if (popAnim != 0) {
            Fragment top = SupportHelper.topFragment(fm, target.getId());
            if (top instanceof ISupportFragment && top != target) {
                ((ISupportFragment) top).getSupportDelegate().setPendingExitAnimation(popAnim);
            }
        }
        String tag = SupportHelper.tagOf(target);
        int index = -1;
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            fm.popBackStack(fm.getBackStackEntryAt(index).getId(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } else {
            // The target is a root outside the back stack: everything stacked above the roots goes.
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (includeTarget) {
                commit(fm, fm.beginTransaction().remove(target));
            }
        }
        if (afterPop != null) {
            fm.executePendingTransactions();
            afterPop.run();
        }
    }

    protected void doShowHide(FragmentManager fm, Fragment show, @Nullable Fragment hide) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(show);
        if (hide == null) {
            for (Fragment fragment : new ArrayList<>(fm.getFragments())) {
                if (fragment != null && fragment != show && fragment.isAdded() && fragment.getId() == show.getId()
                        && !fragment.isHidden()) {
                    ft.hide(fragment);
                }
            }
        } else if (hide != show) {
            ft.hide(hide);
        }
        commit(fm, ft);
    }

    /** Hides the fragment (no back stack entry), with its exit animation when animated. */
    protected void doHide(ISupportFragment hideFragment, boolean animated) {
        Fragment hide = asFragment(hideFragment);
        FragmentManager fm = hide.isAdded() ? hide.getParentFragmentManager() : fragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (animated) {
            FragmentAnimator animator = animatorOf(hide);
            ft.setCustomAnimations(0, animator.getExit());
            markAnimating(animator.getExit());
        }
        ft.hide(hide);
        commit(fm, ft);
    }

    /** More than one fragment stacked in the container, and an entry to pop. */
    boolean canPop(Fragment stackFragment) {
        FragmentManager fm = stackFragment.getParentFragmentManager();
        return fm.getBackStackEntryCount() > 0
                && SupportHelper.countInContainer(fm, stackFragment.getId()) > 1;
    }

    private boolean dispatchBackPressed(@Nullable Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return false;
        }
        if (dispatchBackPressed(SupportHelper.topFragment(fragment.getChildFragmentManager()))) {
            return true;
        }
        return fragment instanceof ISupportFragment && ((ISupportFragment) fragment).onBackPressedSupport();
    }

    static FragmentAnimator animatorOf(Fragment fragment) {
        if (fragment instanceof ISupportFragment) {
            FragmentAnimator animator = ((ISupportFragment) fragment).getSupportDelegate().getFragmentAnimator();
            if (animator != null) {
                return animator;
            }
        }
        return new FragmentAnimator();
    }

    static Fragment asFragment(ISupportFragment fragment) {
        if (!(fragment instanceof Fragment)) {
            throw new IllegalArgumentException(fragment + " is not an androidx Fragment");
        }
        return (Fragment) fragment;
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    private void markAnimating(int animRes) {
        if (animRes == 0) {
            return;
        }
        try {
            Animation animation = AnimationUtils.loadAnimation(activity, animRes);
            long end = SystemClock.uptimeMillis() + animation.getStartOffset() + animation.getDuration();
            if (end > animatingUntil) {
                animatingUntil = end;
            }
        } catch (RuntimeException notAnAnimation) {
            Log.w(TAG, "animation " + animRes + " could not be loaded", notAnAnimation);
        }
    }
}
