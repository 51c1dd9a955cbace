/*
 * Moves and fades the direct children of a header while its AppBarLayout parent scrolls. Attaching
 * registers this view as the offset listener and asks for insets. The insets listener stores the
 * latest insets and requests a layout. onLayout then pushes children below the top inset and
 * records the cover's and title's laid-out positions as their expanded ones. onOffsetChanged
 * interpolates from those positions toward the collapsed margins. Each child's offset helper lives
 * in its view tag, so both passes share it. Offsets that arrive before the first layout
 * interpolate from expanded positions of zero.
 */
package com.zalsanix.android.utils;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.zalsanix.android.R;

/**
 * Shared part of ArtistCollapsingImageLayout and AlbumCollapsingImageLayout, the same header
 * behaviour as PlaylistCollapsingImageLayout with other child ids: inside an AppBarLayout it pins
 * the toolbar, lets the background child rise at half speed and fade, the details child rise at
 * 80% speed and fade, and moves the cover (shrinking to 30%) and the title toward the collapsed
 * margins. Only direct children with these ids are moved.
 */
abstract class CollapsingHeaderLayout extends FrameLayout implements AppBarLayout.OnOffsetChangedListener {

    private final int coverId;
    private final int titleId;
    private final int detailsId;
    private final int backgroundId;

    private WindowInsetsCompat lastInsets;
    /**
     * Also written directly, since it is public. While it is true, onLayout does nothing, but
     * offset changes still move the children.
     */
    public boolean onPausedCalled;

    /**
     * Collapsed margins are read once, in the constructor, with separate dimensions before
     * Lollipop. Only the title's left margin can change later, through setmTitleLeftCollapsed.
     */
    private final int collapsedImageTop;
    private final int collapsedImageLeft;
    private int collapsedTitleLeft;
    private final int collapsedTitleTop;
    /**
     * Refreshed on every layout pass that is not paused. They stay 0 until the first one.
     */
    private int expandedImageTop;
    private int expandedImageLeft;
    private int expandedTitleTop;
    private int expandedTitleLeft;

    CollapsingHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr,
                           int coverId, int titleId, int detailsId, int backgroundId) {
        super(context, attrs, defStyleAttr);
        this.coverId = coverId;
        this.titleId = titleId;
        this.detailsId = detailsId;
        this.backgroundId = backgroundId;
        boolean lollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        collapsedImageLeft = getResources().getDimensionPixelOffset(lollipop ? R.dimen.image_left_margin_collapsed : R.dimen.image_left_margin_collapsed_pre_lop);
        collapsedImageTop = getResources().getDimensionPixelOffset(lollipop ? R.dimen.image_top_margin_collapsed : R.dimen.image_top_margin_collapsed_pre_lop);
        collapsedTitleLeft = getResources().getDimensionPixelOffset(lollipop ? R.dimen.title_left_margin_collapsed : R.dimen.title_left_margin_collapsed_pre_lop);
        collapsedTitleTop = getResources().getDimensionPixelOffset(lollipop ? R.dimen.title_top_margin_collapsed : R.dimen.title_top_margin_collapsed_pre_lop);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            // Only a different insets object triggers a relayout, so repeated dispatches of the
            // same insets do not loop through requestLayout.
            if (lastInsets != insets) {
                lastInsets = insets;
                requestLayout();
            }
            // Returning consumed insets stops them from reaching the children; onLayout applies
            // the top inset itself.
            return insets.consumeSystemWindowInsets();
        });
    }

    public void setOnPausedCalled(boolean onPausedCalled) {
        this.onPausedCalled = onPausedCalled;
    }

    /**
     * Overrides the dimension-derived value; it is used from the next offset change on.
     */
    public void setmTitleLeftCollapsed(int mTitleLeftCollapsed) {
        this.collapsedTitleLeft = mTitleLeftCollapsed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).addOnOffsetChangedListener(this);
        }
        // Makes the insets listener run once the view is attached, so lastInsets is set before
        // layout uses it.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Mirrors the registration in onAttachedToWindow, so a detached header no longer gets
        // offsets from its old parent.
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // While paused nothing is laid out, so children keep their last positions and offsets.
        if (onPausedCalled) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0, z = getChildCount(); i < z; i++) {
            final View child = getChildAt(i);
            // Children that do not fit system windows are shifted below the status bar inset. For
            // example, with a 24 px inset, a child laid out at top 0 moves to 24. A child already
            // at 30 stays where it is.
            if (lastInsets != null && !ViewCompat.getFitsSystemWindows(child)) {
                final int insetTop = lastInsets.getSystemWindowInsetTop();
                if (child.getTop() < insetTop) {
                    ViewCompat.offsetTopAndBottom(child, insetTop);
                }
            }
            // The cover's and title's positions are read from the helper's saved values right
            // after onViewLayout, so they come from this pass, after the inset shift.
            getOffsetHelper(child).onViewLayout();
            if (child.getId() == coverId) {
                expandedImageLeft = getOffsetHelper(child).savedLeft;
                expandedImageTop = getOffsetHelper(child).savedTop;
            } else if (child.getId() == titleId) {
                expandedTitleLeft = getOffsetHelper(child).savedLeft;
                expandedTitleTop = getOffsetHelper(child).savedTop;
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset runs from 0 (expanded) to -scrollRange (collapsed), giving a factor from 0 to
        // 1. For example, range 400 and offset -100 give 0.25. A zero range gives 0 instead of
        // dividing by zero.
        final int insetTop = lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
        final int scrollRange = appBarLayout.getTotalScrollRange();
        final float offsetFactor = scrollRange == 0 ? 0 : -verticalOffset / (float) scrollRange;
        for (int i = 0, z = getChildCount(); i < z; i++) {
            final View child = getChildAt(i);
            final PlaylistCollapsingImageLayout.ViewOffsetHelper helper = getOffsetHelper(child);
            final int id = child.getId();
            // Offsetting by -verticalOffset cancels the scroll, which pins the toolbar. This only
            // happens while the header below the inset still has room for it. For example, height
            // 600, inset 24 and offset -300 leave 276, which is enough for a 56 px toolbar.
            if (child instanceof Toolbar && getHeight() - insetTop + verticalOffset >= child.getHeight()) {
                helper.setTopOffset(-verticalOffset);
            }
            if (id == backgroundId || id == detailsId) {
                // Pushing the child down by half, or a fifth, of the scroll makes it rise at 50%
                // or 80% of the scroll speed. Both fade from alpha 1 to 0 along with the factor.
                helper.setTopOffset(Math.round(-verticalOffset * (id == backgroundId ? 0.5F : 0.2F)));
                child.setAlpha(1 - offsetFactor);
            }
            if (id == coverId) {
                // Scale goes from 1 down to 0.3, for example 0.65 at factor 0.5. The top-left
                // pivot keeps the image's corner at the offset position while it shrinks.
                float scale = 1 - offsetFactor * 0.7F;
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setPivotX(0);
                child.setPivotY(0);
                // Interpolates the top from expanded toward collapsed, then adds -verticalOffset
                // to cancel the scroll. For example, collapsed 20, expanded 200, factor 0.5 and
                // offset -150 give -90 + 150 = 60.
                helper.setTopOffset((int) ((collapsedImageTop - expandedImageTop) * offsetFactor) - verticalOffset);
                helper.setLeftOffset((int) ((collapsedImageLeft - expandedImageLeft) * offsetFactor));
            }
            if (id == titleId) {
                // Same interpolation as the cover but without scaling. The left target is
                // collapsedTitleLeft, which setmTitleLeftCollapsed may have replaced.
                helper.setTopOffset((int) ((collapsedTitleTop - expandedTitleTop) * offsetFactor) - verticalOffset);
                helper.setLeftOffset((int) ((collapsedTitleLeft - expandedTitleLeft) * offsetFactor));
            }
        }
    }

    /**
     * Created lazily and kept in the view's tag, so onLayout and onOffsetChanged always work on
     * the same helper for a child.
     */
    private static PlaylistCollapsingImageLayout.ViewOffsetHelper getOffsetHelper(View view) {
        PlaylistCollapsingImageLayout.ViewOffsetHelper helper =
                (PlaylistCollapsingImageLayout.ViewOffsetHelper) view.getTag(R.id.view_offset_helper);
        if (helper == null) {
            helper = new PlaylistCollapsingImageLayout.ViewOffsetHelper(view);
            view.setTag(R.id.view_offset_helper, helper);
        }
        return helper;
    }
}
