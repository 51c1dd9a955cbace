/*
 * Adds a global layout listener to the activity's content view that compares the visible display
 * frame with the root view's height after every layout. The last reported state is kept in a
 * one-element array captured by the lambda. It starts as hidden, so the first layout with the
 * keyboard up reports true.
 */
package com.zalsanix.android.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's content view for the soft keyboard: it counts as shown while the visible
 * window frame is more than 15% shorter than the content root. The callback hears only changes.
 */
public final class KeyboardVisibilityListener {

    public interface OnKeyboardVisibilityChanged {
        void onVisibilityChanged(boolean isVisible);
    }

    private KeyboardVisibilityListener() {
    }

    public static void register(Activity activity, OnKeyboardVisibilityChanged listener) {
        // With a null activity or listener, nothing is registered and no callback will ever come.
        if (activity == null || listener == null) {
            return;
        }
        final View root = activity.findViewById(android.R.id.content);
        final Rect frame = new Rect();
        final boolean[] visible = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            root.getWindowVisibleDisplayFrame(frame);
            int height = root.getRootView().getHeight();
            // For example, a 2000 px root with a 1200 px visible frame differs by 800, above the
            // 300 px limit, so the keyboard counts as shown. A root height of 0, before layout,
            // counts as hidden.
            boolean shown = height > 0 && height - frame.height() > height * 0.15f;
            if (shown != visible[0]) {
                visible[0] = shown;
                listener.onVisibilityChanged(shown);
            }
        });
    }
}
