// Stand-in for the Fragmentation library (not served by any registry): the four animation resource ids of a fragment transaction.
package me.yokeyword.fragmentation.anim;

import androidx.annotation.AnimRes;

/**
 * Enter/exit animations of the fragment being started and popEnter/popExit of the back navigation.
 * An id of 0 means no animation.
 */
public class FragmentAnimator {

    private int enter;
    private int exit;
    private int popEnter;
    private int popExit;

    public FragmentAnimator() {
    }

    public int getEnter() {
        return enter;
    }

    public FragmentAnimator setEnter(@AnimRes int enter) {
        this.enter = enter;
        return this;
    }

    public int getExit() {
        return exit;
    }

    public FragmentAnimator setExit(@AnimRes int exit) {
        this.exit = exit;
        return this;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public FragmentAnimator setPopEnter(@AnimRes int popEnter) {
        this.popEnter = popEnter;
        return this;
    }

    public int getPopExit() {
        return popExit;
    }

    public FragmentAnimator setPopExit(@AnimRes int popExit) {
        this.popExit = popExit;
        return this;
    }
}
