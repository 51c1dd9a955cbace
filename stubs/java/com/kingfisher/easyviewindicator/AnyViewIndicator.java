// Stand-in (stubs/): replaces easyviewindicator's AnyViewIndicator, which is not served. A view that
// draws one dot per item (setItemCount) in a row and fills the dot of the current position.
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnyViewIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot = 8 * getResources().getDisplayMetrics().density;
    private int itemCount;
    private int currentPosition;

    public AnyViewIndicator(Context context) {
        super(context);
    }

    public AnyViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnyViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemCount(int count) {
        itemCount = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (itemCount * dot * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) (dot * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - itemCount * dot * 2) / 2f + dot;
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == currentPosition ? Color.WHITE : Color.argb(110, 255, 255, 255));
            canvas.drawCircle(start + i * dot * 2, getHeight() / 2f, dot / 2, paint);
        }
    }
}
