/*
 * Tracks the item count across scroll callbacks with three values: the count at the last finished
 * load, a loading flag and a page counter. Loading starts true, so nothing is requested until the
 * adapter first reports items. Growth in the count clears the flag. Scrolling near the end then
 * raises the page, calls onLoadMore and sets the flag again.
 */
package com.zalsanix.android.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once each time the list is scrolled to within a few rows of its end, and again
 * only after the adapter has grown. A list that shrinks (e.g. a reload) starts over from page 0.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    /** Rows left below the last visible one when the next page is asked for. */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            // The threshold counts items, so a grid scales it by row width. For example, 5 rows of
            // 3 spans gives 15 items.
            visibleThreshold *= ((GridLayoutManager) layoutManager).getSpanCount();
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // A shrink resets the count and page. An empty list stays loading, so it waits for items
        // instead of asking for page 1 at once.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // For example, with 20 items and a threshold of 5, last visible position 15 gives 20,
        // which is not above 20. Position 16 gives 21 and asks for page 1.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
