/*
 * A RelativeLayout that clips its children's drawing to a rectangle whose chosen corners are
 * rounded with one shared radius. The constructors funnel into the three-argument one, which reads
 * the radius and corner flags from XML and switches to a software layer. dispatchDraw rebuilds the
 * clip path from those fields on every draw, so setRadius only stores the value and invalidates.
 */
package com.zalsanix.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsanix.android.ResourceIds;

public class RoundedCornerLayout extends RelativeLayout {

    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;
    /**
     * Overwritten in every constructor by setupAttributes, so this initial value is never used for
     * drawing.
     */
    private float radius = 10f;

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupAttributes(attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public RoundedCornerLayout(Context context) {
        this(context, null);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving first and restoring to this count afterwards keeps the clip from applying to
        // anything drawn after the children.
        int count = canvas.save();
        Path path = new Path();
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // Eight values as x/y radius pairs, in Path.addRoundRect's order: top-left, top-right,
        // bottom-right, bottom-left. Corners left at 0 stay square.
        float[] radArray = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        if (roundTopLeft) {
            radArray[0] = radius;
            radArray[1] = radius;
        }

        if (roundTopRight) {
            radArray[2] = radius;
            radArray[3] = radius;
        }

        if (roundBottomRight) {
            radArray[4] = radius;
            radArray[5] = radius;
        }
        if (roundBottomLeft) {
            radArray[6] = radius;
            radArray[7] = radius;
        }
        path.addRoundRect(rect, radArray, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
    }

    /**
     * Takes pixels, the same unit the XML dimension is converted to.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    private void setupAttributes(AttributeSet attrs) {
        float defaultRadius = dpToPx(10f);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.SkyRoundCornerLayout);
        // Index 3 holds the radius in pixels. Without it 10dp is used, for example 20px at a
        // density of 2.
        radius = typedArray.getDimension(3, defaultRadius);

        // A value at index 4 sets both top corners at once and takes precedence over the separate
        // flags at 5 and 6. Indexes 0, 1 and 2 play the same roles for the bottom corners.
        if (typedArray.hasValue(4)) {
            roundTopLeft = typedArray.getBoolean(4, true);
            roundTopRight = roundTopLeft;
        } else {
            roundTopLeft = typedArray.getBoolean(5, true);
            roundTopRight = typedArray.getBoolean(6, true);
        }

        if (typedArray.hasValue(0)) {
            roundBottomLeft = typedArray.getBoolean(0, true);
            roundBottomRight = roundBottomLeft;
        } else {
            roundBottomLeft = typedArray.getBoolean(1, true);
            roundBottomRight = typedArray.getBoolean(2, true);
        }

        // The typed array goes back to its pool here and must not be read afterwards.
        typedArray.recycle();
    }

    private float dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
