/*
 * Keeps progress within 0..max, with max at least 1, and sends every change through
 * setProgress(int, boolean). That method clamps, skips unchanged values, redraws and calls the
 * subclass hook. Size changes fit a square arc rectangle inside the padding, inset so the stroke
 * and thumb are not clipped. Drawing and touch handling both work from that rectangle's centre and
 * radius. A drag starts only on the ring and claims the gesture from the parent; each touch angle
 * then maps to a value, with start and stop hooks around the drag.
 */
package com.zalsanix.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Shared part of the round seek views: a square view drawing a track arc of sweepAngle degrees
 * from startAngle (canvas degrees, clockwise, -90 is 12 o'clock), the progress part of it and a
 * thumb at its end. Dragging along the ring sets progress 0..max; touches in the gap of a partial
 * arc are ignored, and a full circle does not jump between 0 and max across its start.
 * android:max and android:progress in the layout set the initial range and value.
 */
abstract class ArcSeekView extends View {

    /**
     * Lets android:max and android:progress be read straight from the AttributeSet, without a
     * styleable array.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF arcRect = new RectF();
    protected final float startAngle;
    protected final float sweepAngle;
    protected final float thumbRadius;
    private int max;
    private int progress;
    private boolean touchEnabled;
    /**
     * True from an accepted ACTION_DOWN until ACTION_UP or ACTION_CANCEL. Only then are moves
     * turned into progress.
     */
    private boolean tracking;

    ArcSeekView(Context context, AttributeSet attrs, int defaultMax, float startAngle, float sweepAngle, boolean touchEnabled) {
        super(context, attrs);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.touchEnabled = touchEnabled;
        // max is forced to at least 1, so progressSweep and trackTouch never divide by zero.
        // progress is clamped into range; for example, max 100 with progress 150 starts at 100.
        max = Math.max(1, attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "max", defaultMax) : defaultMax);
        progress = Math.max(0, Math.min(max, attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "progress", 0) : 0));
        float stroke = dp(4);
        // Fixed at construction. Turning touch on later with setTouchEnabled still draws no thumb
        // and keeps the smaller touch tolerance.
        thumbRadius = touchEnabled ? dp(10) : 0;
        for (Paint paint : new Paint[]{trackPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setColor(0xFFFFFFFF);
        thumbPaint.setColor(0xFFFFFFFF);
    }

    protected final float dp(float value) {
        // Converts through the display density; for example, 4 dp at density 2 is 8 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Called on every progress change, with fromUser true when it comes from a drag. */
    protected abstract void onProgressChanged(int progress, boolean fromUser);

    protected abstract void onStartTracking();

    protected abstract void onStopTracking();

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    /** The new range keeps the progress within it. */
    public void setMax(int max) {
        this.max = Math.max(1, max);
        if (progress > this.max) {
            // Lowering max below the current progress clamps it with fromUser false, so the
            // listener hears the new value.
            setProgress(this.max, false);
        }
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    protected void setProgress(int value, boolean fromUser) {
        value = Math.max(0, Math.min(max, value));
        // Setting the same value again neither redraws nor notifies.
        if (value != progress) {
            progress = value;
            invalidate();
            onProgressChanged(value, fromUser);
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The 200 dp fallback is used when a side is unspecified; AT_MOST takes the smaller of the
        // fallback and the limit. Non-exact sides take the smaller of the two sizes, which keeps
        // the view square unless a side is exact.
        int fallback = (int) dp(200);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : size,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The inset is the larger of half the stroke and the thumb radius, plus 1 px. For example,
        // an 8 px stroke and a 20 px thumb give 21. A 400x300 view without padding then gets a 258
        // px circle centred at (200, 150).
        float inset = Math.max(Math.max(trackPaint.getStrokeWidth(), progressPaint.getStrokeWidth()) / 2, thumbRadius) + 1;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) - 2 * inset;
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        // When the view is smaller than twice the inset, the rectangle collapses to a point
        // instead of inverting.
        size = Math.max(0, size);
        arcRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
    }

    protected final float progressSweep() {
        // Float arithmetic, so no int overflow. For example, 360 * 4500 / 18000 is 90 degrees.
        return sweepAngle * progress / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, trackPaint);
        canvas.drawArc(arcRect, startAngle, progressSweep(), false, progressPaint);
        if (thumbRadius > 0) {
            // Canvas y grows downward, so cos and sin of the canvas angle put the thumb at the end
            // of the progress arc, clockwise like drawArc.
            double angle = Math.toRadians(startAngle + progressSweep());
            float radius = arcRect.width() / 2;
            canvas.drawCircle((float) (arcRect.centerX() + radius * Math.cos(angle)),
                    (float) (arcRect.centerY() + radius * Math.sin(angle)), thumbRadius, thumbPaint);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dx = event.getX() - arcRect.centerX();
                float dy = event.getY() - arcRect.centerY();
                float distance = (float) Math.hypot(dx, dy);
                float radius = arcRect.width() / 2;
                // Only touches on the ring (give or take a thumb and a half) start a drag.
                if (Math.abs(distance - radius) > thumbRadius * 1.5f + dp(16)) {
                    return false;
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the gesture while the user drags
                    // around the ring.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                tracking = true;
                setPressed(true);
                onStartTracking();
                // The first touch jumps straight to the touched value. With dragging false, the
                // wrap guard does not apply to it.
                trackTouch(event.getX(), event.getY(), false);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    trackTouch(event.getX(), event.getY(), true);
                }
                return tracking;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    setPressed(false);
                    onStopTracking();
                }
                // Up and cancel are consumed even without a drag in progress.
                return true;
            default:
                return tracking;
        }
    }

    private void trackTouch(float x, float y, boolean dragging) {
        double angle = Math.toDegrees(Math.atan2(y - arcRect.centerY(), x - arcRect.centerX()));
        // Normalises the touch angle to 0..360 from the arc's start. For example, with start -90,
        // a touch at 3 o'clock (0 degrees) gives 90.
        double relative = ((angle - startAngle) % 360 + 360) % 360;
        // Touches in the gap of a partial arc are ignored and leave the progress as it is.
        if (relative > sweepAngle) {
            return;
        }
        // For example, 90 of 360 degrees with max 18000 gives 4500.
        int value = (int) Math.round(relative / sweepAngle * max);
        // On a full circle, a drag across the start must not wrap from max to 0 or back.
        if (dragging && Math.abs(value - progress) > max / 2) {
            // For example, with max 18000 and progress 17900, a drag just past 12 o'clock reads
            // about 50. That differs by more than 9000, so the value stays at max instead of
            // dropping to 0.
            value = progress > max / 2 ? max : 0;
        }
        setProgress(value, true);
    }
}
