/*
 * Turns AppBarLayout offset callbacks into three states and reports only changes between them.
 * Offset 0 means EXPANDED, an absolute offset at or beyond the total scroll range means COLLAPSED,
 * and anything between is IDLE. For a range of 200, offsets 0, -200 and -80 give EXPANDED,
 * COLLAPSED and IDLE.
 */
package com.welsalio.eqibao.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * description：监听AppBarLayout展开/折叠状态的工具类
 * <br>
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,  //  展开
        COLLAPSED,  //  折叠
        IDLE  //  中间状态
    }

    /**
     * Starts as IDLE, so a first offset in the middle range reports nothing, while a first 0 or a
     * full collapse does.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            mCurrentState = State.EXPANDED;
        }
        else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            mCurrentState = State.COLLAPSED;
        }
        else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, i);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * @param state  当前状态
     * @param i  offset
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);

}
