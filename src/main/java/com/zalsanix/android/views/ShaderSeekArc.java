/*
 * Progress ring that shows a value but takes no input. The base view draws it, and this subclass
 * hides the track, thickens the progress stroke and puts a sweep gradient on the progress paint.
 * The gradient depends on both the colour array and the arc's bounds, so updateShader runs
 * whenever either changes: from setColors and from onSizeChanged.
 */
package com.zalsanix.android.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

/**
 * Display-only progress ring (no touch, no thumb) whose filled part is painted with a sweep
 * gradient of the colours given to setColors, starting at 12 o'clock. Range 0..15 (the music
 * stream's usual volume steps) unless android:max sets another.
 */
public class ShaderSeekArc extends ArcSeekView {

    private int[] colors;

    public ShaderSeekArc(Context context) {
        this(context, null);
    }

    public ShaderSeekArc(Context context, AttributeSet attrs) {
        super(context, attrs, 15, -90, 360, false);
        // Zero alpha makes the track fully transparent, so only the filled part shows.
        trackPaint.setColor(0x00000000);
        progressPaint.setStrokeWidth(dp(8));
    }

    public ShaderSeekArc(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /** At least two colours; fewer leave the plain progress colour. */
    public void setColors(int[] colors) {
        // The array is kept, not copied; later edits to it show only after the next setColors or
        // resize.
        this.colors = colors;
        updateShader();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // super runs first, so the gradient is built from arcRect as it stands after the base view
        // has handled the new size. A gradient made by setColors before the first layout is
        // replaced here.
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    protected void onProgressChanged(int progress, boolean fromUser) {
    }

    @Override
    protected void onStartTracking() {
    }

    @Override
    protected void onStopTracking() {
    }

    private void updateShader() {
        if (colors == null || colors.length < 2) {
            progressPaint.setShader(null);
            return;
        }
        // Null positions spread the colours evenly around the full circle, and a sweep gradient
        // starts at 3 o'clock.
        SweepGradient gradient = new SweepGradient(arcRect.centerX(), arcRect.centerY(), colors, null);
        Matrix matrix = new Matrix();
        // Rotating by startAngle, -90 here, moves the gradient's start to 12 o'clock, so the first
        // colour sits where the fill begins.
        matrix.setRotate(startAngle, arcRect.centerX(), arcRect.centerY());
        gradient.setLocalMatrix(matrix);
        progressPaint.setShader(gradient);
    }
}
