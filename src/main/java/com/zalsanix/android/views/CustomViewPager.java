/*
 * A ViewPager whose swiping can be switched off at run time and whose height follows its first
 * child instead of filling the space offered. Both touch overrides read the same pagingEnabled
 * flag, so setPagingEnabled takes effect on the next touch event. onMeasure lets the pager measure
 * normally, then re-measures the first child and replaces only the height.
 */
package com.zalsanix.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // When paging is off, false is returned without calling the base class, so the pager
        // consumes no touch and no swipe starts.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves every gesture with the children, so taps on page content
        // still work while swipes are blocked.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    //make viewpager wrap child height

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View child = getChildAt(0);

        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }

        int height = measureHeight(heightMeasureSpec, child);

        setMeasuredDimension(getMeasuredWidth(), height);

    }

    private int measureHeight(int measureSpec, View view) {
        int result = 0;

        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // EXACTLY keeps the given size. AT_MOST caps the child height: with 800 offered, a 500
        // child gives 500 and a 900 child gives 800. UNSPECIFIED takes the child height, or 0 when
        // there is no child.
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int childHeight = view != null ? view.getMeasuredHeight() : 0;
            result = childHeight;
            if (specMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(childHeight, specSize);
            }
        }
        return result;
    }

}
