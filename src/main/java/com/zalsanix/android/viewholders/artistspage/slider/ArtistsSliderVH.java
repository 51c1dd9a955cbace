package com.zalsanix.android.viewholders.artistspage.slider;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.am;
import android.support.v7.widget.ay;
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

import io.reactivex.b.a_2;
import io.reactivex.f_2;

import java.util.concurrent.TimeUnit;

/**
 * Horizontal artist slider that scrolls forward on its own every five seconds until the user
 * touches it.
 */
public class ArtistsSliderVH extends BaseViewHolder<Object, PromotionModel, SliderPromotionData> {


    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;

    private LinearLayoutManager layoutManager;
    private ArtistSlideSingleAdapter adapter;
    /**
     * Holds the slider's timer subscription.
     */
    private a_2 disposables;
    /**
     * The next position the slider scrolls to. It starts at 0 and returns to 0 after the final
     * item.
     */
    private int currentPosition;

    /**
     * Views are bound before anything else uses mRvPromotion.
     */
    public ArtistsSliderVH(View itemView, SliderPromotionData valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.a(this, itemView);
        disposables = new a_2();
    }

    /**
     * The slider row itself takes no taps. Each card sets its own listener.
     */
    @Override
    public void bindClickListener(io.reactivex.g.a_2<Object> disposable) {

    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindData() {
        // A new layout manager is created on every bind and replaces the one before it.
        layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.c(true);
        layoutManager.f(10);
        mRvPromotion.setLayoutManager(layoutManager);
        mRvPromotion.setItemViewCacheSize(20);
        mRvPromotion.setDrawingCacheEnabled(false);
        mRvPromotion.setHasFixedSize(true);
        mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        ay snapHelper = new am();
        // bindData can run more than once on the same list, so a fling listener left over from an
        // earlier bind is cleared first.
        mRvPromotion.setOnFlingListener(null);
        snapHelper.a(mRvPromotion);
        mRvPromotion.a(new RecyclerView.h() {
            // 16dp in pixels. At density 2 this is 32px, giving 16px side insets and 32px top and
            // bottom insets.
            final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());

            @Override
            public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.t state) {
                // Every item gets the left half of the spacing. Only the item matching the final
                // index also gets the right half.
                if (parent.f(view) == parent.getAdapter().a() - 1) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                    outRect.top = spacing;
                } else {
                    outRect.left = spacing / 2;
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
        });
        adapter = new ArtistSlideSingleAdapter(new ArtistDiffCallback(), new ArtistSlideSingleFactory());

        mRvPromotion.setAdapter(adapter);
        adapter.a(valueHolder.getValue().artists());
        // Advance the slider every 5 seconds, wrapping back to the first item
        io.reactivex.b.b_2 disposable = f_2.a(0L, 5000L, TimeUnit.MILLISECONDS)
                .a(io.reactivex.a.b.a_2.a())
                .a(tick -> {
                    // The current position is scrolled to before it advances, so the tick at time
                    // zero targets 0. With three items the sequence is 0, 1, 2, 0.
                    if (currentPosition == adapter.a() - 1) {
                        mRvPromotion.b(currentPosition);
                        currentPosition = 0;
                    } else {
                        mRvPromotion.b(currentPosition);
                        currentPosition++;
                    }
                }, throwable -> {
                    // Only a fixed tag and text are logged. The throwable itself is not.
                    Log.e("slider", "error");
                });
        disposables.a(disposable);


        // Any touch stops the automatic sliding
        mRvPromotion.setOnTouchListener((view, motionEvent) -> {
            if (!disposable.b()) {
                disposable.a();
            }
            // Returning false leaves the touch unconsumed, so the list still scrolls by hand.
            return false;
        });
    }

}
