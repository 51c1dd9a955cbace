/*
 * Arc seek bar that passes the base view's progress and touch-tracking callbacks on to one
 * optional listener, giving itself as the source. ArcSeekView does all drawing, touch and range
 * handling. This subclass only fixes the arc's shape and range when it is built, and offers setMax
 * under another name.
 */
package com.zalsanix.android.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Arc seek bar of 300 degrees with its 60 degree gap at the bottom, filling clockwise from the
 * lower left (see ArcSeekView). Range 0..100 unless android:max or setProgressMax sets another.
 */
public class CustomArcSeekbar extends ArcSeekView {

    public interface OnSeekArcChangeListener {
        void onProgressChanged(CustomArcSeekbar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CustomArcSeekbar seekBar);

        void onStopTrackingTouch(CustomArcSeekbar seekBar);
    }

    private OnSeekArcChangeListener listener;

    public CustomArcSeekbar(Context context) {
        this(context, null);
    }

    public CustomArcSeekbar(Context context, AttributeSet attrs) {
        // Read against the class comment, the arguments are the default max of 100, a start angle
        // of 120 and a sweep of 300. Angles run clockwise from 3 o'clock, so the arc ends at 120 +
        // 300 = 420, which is 60, and the 60..120 stretch at the bottom stays empty.
        super(context, attrs, 100, 120, 300, true);
    }

    public CustomArcSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on, so every constructor ends in the two-argument one.
        this(context, attrs);
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    public void setProgressMax(int max) {
        setMax(max);
    }

    @Override
    protected void onProgressChanged(int progress, boolean fromUser) {
        // With no listener set, the change is dropped without error, and the same holds for both
        // tracking callbacks.
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
    }

    @Override
    protected void onStartTracking() {
        if (listener != null) listener.onStartTrackingTouch(this);
    }

    @Override
    protected void onStopTracking() {
        if (listener != null) listener.onStopTrackingTouch(this);
    }
}
