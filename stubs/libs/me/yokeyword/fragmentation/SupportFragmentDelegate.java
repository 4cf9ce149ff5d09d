// Stand-in for the Fragmentation library (not served by any registry): the fragment-side delegate (visibility, lazy init, animations, results, navigation).
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The fragment forwards its lifecycle calls here. The fragment is "support visible" while it is resumed, not
 * hidden, visible to the user in a pager and its parent is visible; the first time it becomes visible
 * onLazyInitView runs, then onSupportVisible; onSupportInvisible when that ends.
 */
public class SupportFragmentDelegate {

    private final ISupportFragment support;
    private final Fragment fragment;
    private Bundle savedInstanceState;
    private boolean resumed;
    private boolean visible;
    private boolean lazyInitDone;
    /** Set when the fragment was started with startForResult: its result goes to its target on pop. */
    boolean resultRequested;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;
    private int pendingExitAnimation;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new IllegalArgumentException("An ISupportFragment must be an androidx Fragment");
        }
        this.support = support;
        this.fragment = (Fragment) support;
    }

    // ---------------------------------------------------------------- lifecycle, forwarded by the fragment

    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    /** Gives a stacked fragment's view the host's default background when it has none. */
    public void onViewCreated(View view) {
        SupportActivityDelegate host = hostDelegateOrNull();
        if (host != null && host.getDefaultFragmentBackground() != 0 && fragment.getId() != 0
                && view.getBackground() == null) {
            view.setBackgroundResource(host.getDefaultFragmentBackground());
        }
    }

    public void onResume() {
        resumed = true;
        updateVisibility();
    }

    public void onPause() {
        resumed = false;
        updateVisibility();
    }

    public void onHiddenChanged(boolean hidden) {
        updateVisibility();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        updateVisibility();
    }

    /** A fragment started for a result hands it to the fragment that started it when it is popped. */
    public void onDestroy() {
        if (resultRequested && fragment.isRemoving()) {
            resultRequested = false;
            Fragment target = fragment.getTargetFragment();
            if (target instanceof ISupportFragment && target.isAdded()) {
                ((ISupportFragment) target).onFragmentResult(fragment.getTargetRequestCode(), resultCode, resultData);
            }
        }
    }

    /** The pop animation asked by popTo(.., popAnim) replaces this fragment's exit animation once. */
    @Nullable
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter || pendingExitAnimation == 0 || fragment.getContext() == null) {
            return null;
        }
        int animation = pendingExitAnimation;
        pendingExitAnimation = 0;
        try {
            return AnimationUtils.loadAnimation(fragment.getContext(), animation);
        } catch (RuntimeException notAnAnimation) {
            return null;
        }
    }

    void setPendingExitAnimation(int animation) {
        pendingExitAnimation = animation;
    }

    // ---------------------------------------------------------------- visibility

    public boolean isSupportVisible() {
        return visible;
    }

    void updateVisibility() {
        boolean nowVisible = computeVisible();
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(savedInstanceState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (fragment.isAdded()) {
            for (Fragment child : new ArrayList<>(fragment.getChildFragmentManager().getFragments())) {
                if (child instanceof ISupportFragment) {
                    ((ISupportFragment) child).getSupportDelegate().updateVisibility();
                }
            }
        }
    }

    private boolean computeVisible() {
        if (!resumed || fragment.isHidden() || !fragment.getUserVisibleHint()) {
            return false;
        }
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof ISupportFragment) {
                return ((ISupportFragment) parent).getSupportDelegate().isSupportVisible();
            }
            if (parent.isHidden() || !parent.getUserVisibleHint() || !parent.isResumed()) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- animations and result

    /** The fragment's onCreateFragmentAnimator(), asked each time. */
    public FragmentAnimator getFragmentAnimator() {
        FragmentAnimator animator = support.onCreateFragmentAnimator();
        return animator != null ? animator : new FragmentAnimator();
    }

    /** Default of onCreateFragmentAnimator: the host activity's animator, else no animation. */
    public FragmentAnimator onCreateFragmentAnimator() {
        Activity activity = fragment.getActivity();
        if (activity instanceof ISupportActivity) {
            FragmentAnimator animator = ((ISupportActivity) activity).getFragmentAnimator();
            if (animator != null) {
                return animator;
            }
        }
        return new FragmentAnimator();
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    // ---------------------------------------------------------------- navigation

    public void start(ISupportFragment toFragment) {
        hostDelegate().doStart(stackFragment(), toFragment, SupportActivityDelegate.NO_REQUEST);
    }

    public void pop() {
        hostDelegate().doPop(stackFragment());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        hostDelegate().doPopTo(stackFragment().getParentFragmentManager(), targetFragmentClass, includeTargetFragment, null, 0);
    }

    public void hideSoftInput() {
        SupportHelper.hideSoftInput(fragment.getActivity(), fragment.getView());
    }

    /**
     * The fragment whose container holds the stack: this one, or for a page of a ViewPager (or a fragment
     * outside any container) the nearest parent that sits in a container, else the activity's top fragment.
     */
    private Fragment stackFragment() {
        Fragment candidate = fragment;
        while (!isStacked(candidate) && candidate.getParentFragment() != null) {
            candidate = candidate.getParentFragment();
        }
        if (isStacked(candidate)) {
            return candidate;
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof FragmentActivity) {
            Fragment top = SupportHelper.topFragment(((FragmentActivity) activity).getSupportFragmentManager());
            if (top != null) {
                return top;
            }
        }
        return candidate;
    }

    private static boolean isStacked(Fragment fragment) {
        if (fragment.getId() == 0 || !fragment.isAdded()) {
            return false;
        }
        View view = fragment.getView();
        return view == null || !(view.getParent() instanceof ViewPager);
    }

    private SupportActivityDelegate hostDelegate() {
        SupportActivityDelegate host = hostDelegateOrNull();
        if (host == null) {
            throw new IllegalStateException(fragment + " is not attached to an ISupportActivity");
        }
        return host;
    }

    @Nullable
    private SupportActivityDelegate hostDelegateOrNull() {
        Activity activity = fragment.getActivity();
        return activity instanceof ISupportActivity ? ((ISupportActivity) activity).getSupportDelegate() : null;
    }
}
