package com.zalsanix.android.fragments.artists;

import android.support.v7.d.a.c_2;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.NoOpDiffCallback;
import com.zalsanix.android.model.PromotionPair;
import com.zalsanix.android.viewholders.artistspage.ArtistsPageViewHolderFactory;
import com.zalsanix.android.viewholders.artistspage.artistpromotion.ArtistsPromotionsVH;
import com.zalsanix.android.viewholders.artistspage.artistpromotion.PromotionArtistsData;
import com.zalsanix.android.viewholders.artistspage.slider.ArtistsSliderVH;
import com.zalsanix.android.viewholders.artistspage.slider.SliderPromotionData;

/**
 * Shows two row types, chosen by which side of each PromotionPair is set.
 */
public class ArtistsPromotionsAdapter extends c_2 {
    private final ArtistsPageViewHolderFactory viewHolderFactory;
    /**
     * One click subject per row type. It is created once per adapter and handed to every bound
     * holder, so all rows of a type share one stream.
     */
    private final io.reactivex.g.a_2<Object> sliderClicks = io.reactivex.g.a_2.h();
    private final io.reactivex.g.a_2<Object> promotionClicks = io.reactivex.g.a_2.h();
    private boolean showTitle;

    @Override
    public RecyclerView.w a(ViewGroup container, int viewType) {
        return createViewHolder(container, viewType);
    }

    @Override
    public void a(RecyclerView.w holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public ArtistsPromotionsAdapter(NoOpDiffCallback diffCallback, ArtistsPageViewHolderFactory viewHolderFactory, boolean showTitle) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
        this.showTitle = showTitle;
    }

    public BaseViewHolder createViewHolder(ViewGroup container, int viewType) {
        return viewHolderFactory.createViewHolder(container, viewType);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        // Each case casts the holder, so the factory must return the matching holder class for the
        // type returned by b(position).
        switch (b(position)) {
            case 0:
                ((SliderPromotionData) holder.getValueHolder()).setData(((PromotionPair) a(position)).getFirst());
                ((ArtistsSliderVH) holder).bindData();
                ((ArtistsSliderVH) holder).bindClicks(sliderClicks);
                break;
            // This is the last case, so falling out needs no break.
            case 1:
                ((ArtistsPromotionsVH) holder).setFarsi(showTitle);
                ((PromotionArtistsData) holder.getValueHolder()).setData(((PromotionPair) a(position)).getSecond());
                ((ArtistsPromotionsVH) holder).bindData();
                ((ArtistsPromotionsVH) holder).bindClicks(promotionClicks);
        }
    }

    // 0: slider row, 1: promotion row
    @Override
    public int b(int position) {
        // A pair with a first part is a slider row even if its second part is also set.
        // ArtistsRepository only builds pairs with one side set.
        if (((PromotionPair) a(position)).getFirst() != null)
            return 0;
        return 1;
    }


}
