/*
 * Lays out a header inside an AppBarLayout and animates its children as the bar scrolls, giving
 * each child a ViewOffsetHelper kept in its tag that remembers its laid-out position and reapplies
 * top and left offsets. onLayout shifts children below the top system inset, rebases each helper
 * and records the expanded cover and title positions. The OffsetChangedListener, added on attach
 * and removed on detach, turns the scroll offset into a 0 to 1 factor that drives parallax,
 * fading, scaling and interpolation toward collapsed positions read from dimensions. While
 * onPausedCalled is true, layout passes are skipped.
 */
package com.zalsanix.android.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.zalsanix.android.R;

public class OfflinePlaylistCollapsingImageLayout extends FrameLayout {

    /**
     * Last insets dispatched to this view; null until the first dispatch, in which case the
     * listener treats the top inset as 0.
     */
    private WindowInsetsCompat lastInsets;
    public OffsetChangedListener offsetListener;
    /**
     * When true, onLayout does nothing at all, not even the superclass layout, so children keep
     * whatever positions and offsets they already had.
     */
    public boolean onPausedCalled;

    /**
     * Collapsed targets in pixels, read from dimensions in the constructor; the listener
     * interpolates the cover and title toward these.
     */
    private int collapsedImageTop;
    private int collapsedImageLeft;
    private int collapsedTitleTop;
    private int collapsedTitleLeft;

    /**
     * Expanded positions of the cover and title, copied from their helpers in each onLayout; they
     * stay 0 until the first layout, so offset changes before then interpolate from the origin.
     */
    private int expandedImageTop;
    private int expandedImageLeft;
    private int expandedTitleTop;
    private int expandedTitleLeft;

    private int collapsedSubtitleLeft;
    private int collapsedSubtitleTop;

    public OfflinePlaylistCollapsingImageLayout(Context context) {
        this(context, null);
    }

    public OfflinePlaylistCollapsingImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflinePlaylistCollapsingImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Lollipop and later read one set of collapsed dimensions, older releases a separate
        // pre_lop set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            collapsedImageLeft = getResources().getDimensionPixelOffset(R.dimen.image_left_margin_collapsed);
            collapsedImageTop = getResources().getDimensionPixelOffset(R.dimen.image_top_margin_collapsed);
            collapsedTitleLeft = getResources().getDimensionPixelOffset(R.dimen.title_left_margin_collapsed);
            collapsedTitleTop = getResources().getDimensionPixelOffset(R.dimen.title_top_margin_collapsed);
        } else {
            collapsedImageLeft = getResources().getDimensionPixelOffset(R.dimen.image_left_margin_collapsed_pre_lop);
            collapsedImageTop = getResources().getDimensionPixelOffset(R.dimen.image_top_margin_collapsed_pre_lop);
            collapsedTitleLeft = getResources().getDimensionPixelOffset(R.dimen.title_left_margin_collapsed_pre_lop);
            collapsedTitleTop = getResources().getDimensionPixelOffset(R.dimen.title_top_margin_collapsed_pre_lop);

        }
        collapsedSubtitleLeft = getResources().getDimensionPixelOffset(R.dimen.subtitle_left_margin_collapsed);

        collapsedSubtitleTop = getResources().getDimensionPixelOffset(R.dimen.subtitle_top_margin_collapsed);

        // Set our OnApplyWindowInsetsListener so that we respond to whenever this
        // view's insets change
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> applyWindowInsets(insets));

    }

    /**
     * Only calls the superclass, so the collapsed positions stay 0 and no insets listener is set
     * when this constructor is used.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OfflinePlaylistCollapsingImageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The same listener instance is reused across attachments so onDetachedFromWindow removes
        // exactly what was added here.
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            if (offsetListener == null) {
                offsetListener = new OffsetChangedListener();
            }
            ((AppBarLayout) parent).addOnOffsetChangedListener(offsetListener);
        }

        // Asks for insets to be dispatched again so applyWindowInsets runs and lastInsets is
        // current for this attachment.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        ViewParent parent = getParent();
        // Removal is skipped when no listener exists yet.
        if (offsetListener != null && parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(offsetListener);
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!onPausedCalled) {
            super.onLayout(changed, left, top, right, bottom);

            // Update our child view offset helpers
            for (int i = 0, z = getChildCount(); i < z; i++) {
                final View child = getChildAt(i);

                // Move children that start above the top inset down to it
                if (lastInsets != null && !ViewCompat.getFitsSystemWindows(child)) {
                    // Example: with a 24 px top inset, a child laid out at top 0 moves to 24,
                    // while one already at 30 stays put.
                    final int insetTop = lastInsets.getSystemWindowInsetTop();
                    if (child.getTop() < insetTop) {
                        ViewCompat.offsetTopAndBottom(child, insetTop);
                    }
                }

                // Rebases the helper on the fresh layout position, which already includes the
                // inset shift above, and reapplies its stored scroll offsets so a relayout
                // mid-scroll does not snap children back.
                getOffsetHelper(child).onViewLayout();

                // Update the expanded bounds
                switch (child.getId()) {
                    // Taken from the positions saved before the offsets are reapplied, so these
                    // exclude any scroll offset in effect at layout time.
                    case R.id.rlPlaylistCover:
                        expandedImageLeft = getOffsetHelper(child).savedLeft;
                        expandedImageTop = getOffsetHelper(child).savedTop;
                        break;
                    case R.id.txtPlaylistName:
                        expandedTitleLeft = getOffsetHelper(child).savedLeft;
                        expandedTitleTop = getOffsetHelper(child).savedTop;
                        break;
                }
            }
        }
    }

    /**
     * Identity check: only a different insets object triggers a relayout.
     */
    private WindowInsetsCompat applyWindowInsets(WindowInsetsCompat insets) {
        if (lastInsets != insets) {
            lastInsets = insets;

            // Now re-layout in the new insets
            requestLayout();
        }

        // Consuming the system window insets means the children do not receive them.
        return insets.consumeSystemWindowInsets();
    }

    /**
     * One helper per child, created lazily and kept in the view's tag under view_offset_helper, so
     * its offsets and saved base survive across layouts and listener calls.
     */
    private static ViewOffsetHelper getOffsetHelper(View view) {
        ViewOffsetHelper helper = (ViewOffsetHelper) view.getTag(R.id.view_offset_helper);
        if (helper == null) {
            helper = new ViewOffsetHelper(view);
            view.setTag(R.id.view_offset_helper, helper);
        }
        return helper;
    }

    public void setOnPausedCalled(boolean onPausedCalled) {
        this.onPausedCalled = onPausedCalled;
    }

    /**
     * Overrides the dimension value for the title's collapsed left; it takes effect on the next
     * offset change.
     */
    public void setmTitleLeftCollapsed(int mTitleLeftCollapsed) {
        this.collapsedTitleLeft = mTitleLeftCollapsed;
    }

    /**
     * Receives the AppBarLayout's vertical offset, 0 when fully expanded and down to minus the
     * total scroll range when collapsed, and repositions each child by type or id.
     */
    class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            final int insetTop = lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
            final int scrollRange = appBarLayout.getTotalScrollRange();

            // offsetFactor runs from 0 expanded to 1 collapsed; for example a scroll range of 400
            // and an offset of -200 give 0.5.
            final float offsetFactor = -verticalOffset / (float) scrollRange;
            final int availableHeight = getHeight();
            final int collapsedHeight = availableHeight - getMinimumHeight();

            Log.d("CollapsingImageLayout", "onOffsetChanged(), offsetFactor = " + offsetFactor);
            for (int i = 0, z = getChildCount(); i < z; i++) {
                final View child = getChildAt(i);
                final ViewOffsetHelper offsetHelper = getOffsetHelper(child);
                // The toolbar is pinned by cancelling the scroll, but only while the height left
                // visible below the inset still fits it; once it does not, it keeps its last
                // offset.
                if (child instanceof Toolbar
                        && getHeight() - insetTop + verticalOffset >= child.getHeight()) {
                    offsetHelper.setTopOffset(-verticalOffset);
                }

                if (child.getId() == R.id.rlCover) {
                    // Parallax: cancelling half the scroll moves the backdrop up at half speed
                    // while it fades to transparent at full collapse.
                    offsetHelper.setTopOffset(Math.round(-verticalOffset * 0.5F));
                    child.setAlpha(1 - offsetFactor);
                }

                if (child.getId() == R.id.llPlaylistDetails) {
                    // Cancelling a fifth of the scroll moves the details block up at 80 percent
                    // speed while it fades the same way.
                    offsetHelper.setTopOffset(Math.round(-verticalOffset * 0.2F));
                    child.setAlpha(1 - offsetFactor);
                }

                if (child.getId() == R.id.rlPlaylistCover) {
                    // Shrink the cover and move it toward its collapsed position
                    float scale = (1 - offsetFactor * 0.7F);
                    // Scale goes from 1 expanded to 0.3 collapsed; at factor 0.5 it is 0.65.
                    child.setScaleX(scale);
                    child.setScaleY(scale);

                    // Subtracting verticalOffset cancels the scroll, then the first term moves the
                    // cover part way. Example: expanded top 300, collapsed top 20, offset -200
                    // with factor 0.5 give 60, so it sits at 300 - 200 + 60 = 160 from the bar's
                    // top, halfway to 20.
                    final int offsetY = (int) ((collapsedImageTop - expandedImageTop) * offsetFactor) - verticalOffset;
                    final int offsetX = (int) ((collapsedImageLeft - expandedImageLeft) * offsetFactor);

                    // A top-left pivot keeps the scaled cover's corner at the interpolated left
                    // and top.
                    child.setPivotX(0);
                    child.setPivotY(0);
                    offsetHelper.setTopOffset(offsetY);
                    offsetHelper.setLeftOffset(offsetX);
                }
                if (child.getId() == R.id.txtPlaylistName) {
                    // Same interpolation as the cover, without scaling.
                    final int offsetY = (int) ((collapsedTitleTop - expandedTitleTop) * offsetFactor) - verticalOffset;
                    final int offsetX = (int) ((collapsedTitleLeft - expandedTitleLeft) * offsetFactor);
                    offsetHelper.setTopOffset(offsetY);
                    offsetHelper.setLeftOffset(offsetX);

                    Log.d("CollapsingImageLayout", "onOffsetChanged(), offsetting title top = " + offsetY + ", left = " + offsetX);
                    Log.d("CollapsingImageLayout", "onOffsetChanged(), offsetting title mTitleLeftCollapsed = " + collapsedTitleLeft
                            + ", mTitleLeftExpanded = " + expandedTitleLeft);
                }
            }
        }
    }

    /**
     * Moves one view by top and left offsets measured from its last laid-out position, using
     * offsetTopAndBottom and offsetLeftAndRight rather than translation.
     */
    static class ViewOffsetHelper {
        private final View view;

        private int topOffset;
        private int leftOffset;

        /**
         * Base position from the last layout; both offsets are relative to it.
         */
        private int savedTop;
        private int savedLeft;

        public ViewOffsetHelper(View view) {
            this.view = view;
        }

        public void onViewLayout() {
            // Grab the original offset top & left.
            savedTop = view.getTop();
            savedLeft = view.getLeft();

            // Now offset us to correct the position
            applyOffsets();
        }

        /**
         * view.getTop() - savedTop is the offset already applied, so only the difference is moved.
         * Example: saved top 100, current top 130 and a new topOffset of 50 move it by 20, to 150.
         */
        private void applyOffsets() {
            // Offset by the offset difference
            ViewCompat.offsetTopAndBottom(view, (topOffset - (view.getTop() - savedTop)));
            ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - savedLeft));

            // Below API 23, nudge the translation of the view and its parent to force a redraw
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                forceRedraw(view);

                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    forceRedraw((View) viewParent);
                }
            }
        }

        /**
         * Shifts by one pixel and straight back, leaving translation unchanged but invalidating
         * the view.
         */
        private static void forceRedraw(View view) {
            final float translationY = ViewCompat.getTranslationY(view);
            ViewCompat.setTranslationY(view, translationY + 1F);
            ViewCompat.setTranslationY(view, translationY);
        }

        /**
         * Applies only when the value changes and reports whether it did; an equal value causes no
         * move and no redraw.
         */
        public boolean setTopOffset(int offset) {
            if (topOffset != offset) {
                this.topOffset = offset;
                applyOffsets();
                return true;
            }
            return false;
        }

        public boolean setLeftOffset(int offset) {
            if (leftOffset != offset) {
                this.leftOffset = offset;
                applyOffsets();
                return true;
            }
            return false;
        }
    }
}
