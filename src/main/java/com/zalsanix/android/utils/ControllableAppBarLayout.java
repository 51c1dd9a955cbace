/*
 * Listens to its own offset changes from the constructor on and maps each offset to a coarse
 * state. Registered listeners are told only when that state differs from the last one. The state
 * starts as IDLE, so a first offset of 0 sends EXPANDED.
 */
package com.zalsanix.android.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * AppBarLayout that reports whether it is fully expanded, fully collapsed or in between (IDLE).
 * Listeners hear only changes of that state, each listener once.
 */
public class ControllableAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    public interface OnStateChangeListener {
        void onStateChanged(AppBarState state);
    }

    /**
     * Keeps registration order. null and duplicates are kept out by addOnStateChangeListener.
     */
    private final List<OnStateChangeListener> stateListeners = new ArrayList<>();
    private AppBarState state = AppBarState.IDLE;

    public ControllableAppBarLayout(Context context) {
        // Passes null attributes, so default styling applies.
        this(context, null);
    }

    public ControllableAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnOffsetChangedListener(this);
    }

    /**
     * Replaces every listener with the given one.
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        stateListeners.clear();
        addOnStateChangeListener(listener);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        stateListeners.remove(listener);
    }

    public AppBarState getState() {
        return state;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState newState;
        // For example, with a scroll range of 300, an offset of 0 means EXPANDED, -300 means
        // COLLAPSED and -150 means IDLE. With a range of 0, any offset other than 0 counts as
        // COLLAPSED.
        if (verticalOffset == 0) {
            newState = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = AppBarState.COLLAPSED;
        } else {
            newState = AppBarState.IDLE;
        }
        if (newState != state) {
            state = newState;
            // Iterating over a copy lets a listener add or remove listeners during dispatch
            // without a ConcurrentModificationException.
            for (OnStateChangeListener listener : new ArrayList<>(stateListeners)) {
                listener.onStateChanged(newState);
            }
        }
    }
}
