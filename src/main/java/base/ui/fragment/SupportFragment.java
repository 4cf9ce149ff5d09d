package base.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A DialogFragment with RxLifecycle binding (bindToLifecycle) that also lives in the fragment stack of its
 * activity: the lifecycle calls go to the support delegate, which reports visibility (onLazyInitView once,
 * then onSupportVisible / onSupportInvisible) and does the navigation.
 */
public class SupportFragment extends RxDialogFragment implements ISupportFragment {

    private final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delegate.onViewCreated(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        delegate.onPause();
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        delegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = delegate.onCreateAnimation(transit, enter, nextAnim);
        return animation != null ? animation : super.onCreateAnimation(transit, enter, nextAnim);
    }

    /** Called once, the first time this fragment is visible: the place for the first load. */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Called each time this fragment becomes visible (after onLazyInitView the first time). */
    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /** The animations this fragment is started and popped with; by default the activity's. */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return delegate.onCreateFragmentAnimator();
    }

    /** Adds toFragment on top of this one in the same container; back or pop returns here. */
    public void start(ISupportFragment toFragment) {
        delegate.start(toFragment);
    }

    /** Removes the top of this fragment's stack; a lone root closes the activity. */
    public void pop() {
        delegate.pop();
    }

    public void hideSoftInput() {
        delegate.hideSoftInput();
    }

    /** Back key: return true to consume it; by default the host pops or finishes. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        delegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }
}
