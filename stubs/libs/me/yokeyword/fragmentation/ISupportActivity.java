// Stand-in for the Fragmentation library (not served by any registry): the contract of an activity that hosts support fragments.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** Implemented by androidx FragmentActivities only: the delegate casts it to FragmentActivity. */
public interface ISupportActivity {

    SupportActivityDelegate getSupportDelegate();

    /** The default animations of the fragments of this activity. */
    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    /** Builds the default animations; asked once by the delegate. */
    FragmentAnimator onCreateFragmentAnimator();

    void post(Runnable runnable);

    /** Back key after the fragments had their say: pops or finishes. */
    void onBackPressedSupport();
}
