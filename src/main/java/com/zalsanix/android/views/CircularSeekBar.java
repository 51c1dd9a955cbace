/*
 * Adapts the arc seek view to a listener shaped like SeekBar's. The three base hooks forward
 * progress changes and the start and end of a drag to one optional listener, passing this view
 * along.
 */
package com.zalsanix.android.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-circle seek bar starting at 12 o'clock and running clockwise (see ArcSeekView). Its range
 * defaults to 18000 (five hours of seconds, the sleep timer's range); android:max overrides it.
 */
public class CircularSeekBar extends ArcSeekView {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    private OnSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        // Starts at -90 with a 360 degree sweep and touch enabled, so a thumb is drawn.
        super(context, attrs, 18000, -90, 360, true);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on, so a style attribute has no effect.
        this(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // Holds a single listener: a new one replaces the old, and null stops all callbacks.
        this.listener = listener;
    }

    /** While false, touches are ignored; setProgress still works. */
    public void setIsTouchEnabled(boolean enabled) {
        setTouchEnabled(enabled);
    }

    @Override
    protected void onProgressChanged(int progress, boolean fromUser) {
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
