// Stand-in for the Fragmentation library (not served by any registry): the contract of a fragment managed by the support delegates.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** Implemented by androidx Fragments only: the delegates cast it to Fragment. */
public interface ISupportFragment {

    SupportFragmentDelegate getSupportDelegate();

    /** Called once, the first time the fragment becomes visible to the user. */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    /** Called each time the fragment becomes visible (resumed, not hidden, parent visible). */
    void onSupportVisible();

    /** Called each time the fragment stops being visible. */
    void onSupportInvisible();

    /** The animations this fragment is started and popped with; asked at each transaction. */
    FragmentAnimator onCreateFragmentAnimator();

    /** Result handed to the fragment that started this one with startForResult, once this one is popped. */
    void setFragmentResult(int resultCode, Bundle bundle);

    /** Receives the result of a fragment started with startForResult after that fragment is popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Back key: return true to consume it, false to let the host pop or finish. */
    boolean onBackPressedSupport();
}
