/*
 * Shows a promotion's artists in a horizontal, snapping carousel that scrolls itself on a timer.
 * bindData rebuilds the layout manager, snap helper, spacing decoration and adapter on each call,
 * then submits the promotion's artist list. A five-second RxJava interval, observed on the main
 * thread, steps currentPosition through the items and wraps back to zero. Its subscription lives
 * in disposables, which each bind clears before adding the new one. A touch on the list disposes
 * the current timer.
 */
package com.zalsanix.android.viewholders.artistspage.slider;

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
import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.fragments.artists.ArtistSlideSingleAdapter;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.viewholders.artistspage.slidersingle.ArtistSlideSingleFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ArtistsSliderVH extends BaseViewHolder<Object, PromotionModel, SliderPromotionData> {


    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;

    private LinearLayoutManager layoutManager;
    private ArtistSlideSingleAdapter adapter;
    private CompositeDisposable disposables;
    /**
     * The spacing decoration added by the latest bind.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Index that the next timer tick scrolls to; bindData does not reset it, so a rebind continues
     * from where the last timer stopped.
     */
    private int currentPosition;

    public ArtistsSliderVH(View itemView, SliderPromotionData valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
        disposables = new CompositeDisposable();
    }

    /**
     * Ignores the given subject.
     */
    public void bindClickListener(io.reactivex.subjects.PublishSubject<Object> disposable) {

    }


    @SuppressLint("ClickableViewAccessibility")
    public void bindData() {
        layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(10);
        mRvPromotion.setLayoutManager(layoutManager);
        mRvPromotion.setItemViewCacheSize(20);
        mRvPromotion.setDrawingCacheEnabled(false);
        mRvPromotion.setHasFixedSize(true);
        mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        SnapHelper snapHelper = new LinearSnapHelper();
        // LinearSnapHelper refuses to attach while a fling listener is set, so clearing it lets a
        // rebind attach a fresh snap helper.
        mRvPromotion.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mRvPromotion);
        // Removing the previous decoration keeps repeated binds from stacking their offsets.
        if (itemDecoration != null) {
            mRvPromotion.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new RecyclerView.ItemDecoration() {
            // 16 dp converted to pixels for this display, for example 32 px at a density of 2.
            final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets half the spacing on the left and full spacing on top and bottom;
                // only the last item also gets half the spacing on the right.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                    outRect.top = spacing;
                } else {
                    outRect.left = spacing / 2;
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
        };
        mRvPromotion.addItemDecoration(itemDecoration);
        adapter = new ArtistSlideSingleAdapter(new ArtistDiffCallback(), new ArtistSlideSingleFactory());

        mRvPromotion.setAdapter(adapter);
        adapter.submitList(valueHolder.getValue().artists());
        // Drops the previous bind's timer so only one timer ticks at a time.
        disposables.clear();
        // Advance the slider every 5 seconds, wrapping back to the first item
        io.reactivex.disposables.Disposable disposable = Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // The first tick fires at once; each tick scrolls to currentPosition and then
                    // advances it, so with 3 items the scrolls go to 0, 1, 2, then 0 again.
                    if (currentPosition == adapter.getItemCount() - 1) {
                        mRvPromotion.smoothScrollToPosition(currentPosition);
                        currentPosition = 0;
                    } else {
                        mRvPromotion.smoothScrollToPosition(currentPosition);
                        currentPosition++;
                    }
                }, throwable -> {
                    // Errors are only logged; the interval then terminates and the slider stops
                    // moving.
                    Log.e("slider", "error");
                });
        disposables.add(disposable);


        // Any touch stops the automatic sliding
        mRvPromotion.setOnTouchListener((view, motionEvent) -> {
            // Returning false leaves the touch to the RecyclerView, so manual scrolling still
            // works; automatic sliding resumes only on the next bind.
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            return false;
        });
    }

}
