/*
 * Drives a horizontal promotion carousel inside one row. Each bindContent call rebuilds the inner
 * RecyclerView's layout manager, snap helper, spacing decoration and adapter. It then submits the
 * promotions that pass a filter and starts a timer that scrolls to the next card every five
 * seconds. The timer lives in a CompositeDisposable that the next bind clears, and touching the
 * carousel stops it. bindClicks sends no events.
 */
package com.zalsanix.android.viewholders.playlistsSlider;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.PromotionDiffCallback;
import com.zalsanix.android.fragments.playlist.PlaylistSlideAdapter;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.viewholders.playlistslidesingle.PlaylistSlideSingleVHFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlaylistSliderVH extends BaseViewHolder<PlaylistSliderEvent, List<PromotionModel>, PlaylistSliderItem> {

    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;
    /**
     * Holds the auto-scroll timer; cleared at the start of each bind so a reused holder does not
     * run two timers.
     */
    private CompositeDisposable disposables;
    private LinearLayoutManager layoutManager;
    private PlaylistSlideAdapter adapter;
    /**
     * Index the timer scrolls to next; bindContent does not reset it, so a reused holder resumes
     * from its old page.
     */
    private int currentPage;
    private RecyclerView.ItemDecoration spacingDecoration;

    public PlaylistSliderVH(View rootView, PlaylistSliderItem valueHolder) {
        super(rootView, valueHolder);
        ButterKnife.bind(this, rootView);
        disposables = new CompositeDisposable();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindContent() {
        // Stops the previous bind's timer before a new one is created.
        disposables.clear();
        layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        // Prefetch is set up, and up to 20 scrolled-off cards are kept cached without rebinding.
        layoutManager.setInitialPrefetchItemCount(10);
        mRvPromotion.setLayoutManager(layoutManager);
        mRvPromotion.setItemViewCacheSize(20);
        mRvPromotion.setDrawingCacheEnabled(false);
        mRvPromotion.setHasFixedSize(true);
        mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        SnapHelper snapHelper = new LinearSnapHelper();
        // attachToRecyclerView throws if a fling listener is already set, so the previous snap
        // helper's listener is removed first on rebind.
        mRvPromotion.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mRvPromotion);
        // Removes the previous decoration so offsets do not pile up across rebinds.
        if (spacingDecoration != null)
            mRvPromotion.removeItemDecoration(spacingDecoration);
        spacingDecoration = new RecyclerView.ItemDecoration() {
            // 16 dp converted to pixels; at density 2.0 this is 32 px, giving 16 px side gaps and
            // a 32 px top gap.
            final int spacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    itemView.getContext().getResources().getDisplayMetrics()));

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                // Every card gets a left half-gap and a full top gap; only the last card also gets
                // a right half-gap, so it does not touch the end edge.
                if (recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                    outRect.top = spacing;
                } else {
                    outRect.left = spacing / 2;
                    outRect.top = spacing;
                }
            }
        };
        mRvPromotion.addItemDecoration(spacingDecoration);
        // A new adapter on each bind means earlier cards are replaced rather than diffed against
        // the new list.
        adapter = new PlaylistSlideAdapter(new PromotionDiffCallback(), new PlaylistSlideSingleVHFactory());
        mRvPromotion.setAdapter(adapter);
        // only promotions whose first playlist has tracks are shown
        List<PromotionModel> valueList = new ArrayList<>();
        // A null entry, a null or empty playlist list, or a first playlist with zero tracks drops
        // the promotion; the held list itself must not be null.
        for (int i = 0; i < getValueHolder().getValue().size(); i++) {
            if (getValueHolder().getValue().get(i) != null &&
                    getValueHolder().getValue().get(i).playlists() != null &&
                    !getValueHolder().getValue().get(i).playlists().isEmpty() &&
                    getValueHolder().getValue().get(i).playlists().get(0).tracksCount() > 0) {
                valueList.add(getValueHolder().getValue().get(i));
            }
        }
        adapter.submitList(valueList);
        // Emits at once and then every 5000 ms on a background scheduler; handling moves to the
        // main thread because it touches views.
        Disposable subscription = Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // Each tick scrolls to currentPage before advancing it. With 3 cards, ticks go
                    // to 0, 1 and 2, and the tick at index 2 resets currentPage to 0, so the next
                    // tick returns to the first card.
                    if (currentPage == adapter.getItemCount() - 1) {
                        mRvPromotion.smoothScrollToPosition(currentPage);
                        currentPage = 0;
                    } else {
                        mRvPromotion.smoothScrollToPosition(currentPage);
                        currentPage++;
                    }
                }, throwable -> Log.e("slider", "error"));
        disposables.add(subscription);
        // auto-scrolling stops once the user touches the slider
        mRvPromotion.setOnTouchListener((v, event) -> {
            // Once disposed, the timer stays off until the next bindContent starts a new one.
            if (!subscription.isDisposed())
                subscription.dispose();
            // Returning false leaves the touch to the RecyclerView, so manual scrolling still
            // works.
            return false;
        });
    }

    /**
     * Empty, so the slider puts nothing on the event bus.
     */
    public void bindClicks(io.reactivex.subjects.PublishSubject<PlaylistSliderEvent> eventBus) {

    }
}
