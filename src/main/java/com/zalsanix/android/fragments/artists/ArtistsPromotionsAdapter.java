/*
 * List adapter for the promotions list, in which each item is a PromotionPair with a slide in its
 * first slot or a promotion in its second. getItemViewType returns type 0 when the first slot is
 * set and type 1 otherwise, and the factory builds a holder for that type. bindViewHolder sets the
 * matching half of the pair on the holder's value object, binds it, and attaches the click subject
 * shared by all rows of that kind. The constructor's boolean reaches each promotion row through
 * setFarsi.
 */
package com.zalsanix.android.fragments.artists;

import android.support.v7.recyclerview.extensions.ListAdapter;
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

public class ArtistsPromotionsAdapter extends ListAdapter {
    private final ArtistsPageViewHolderFactory viewHolderFactory;
    /**
     * Each row type has its own subject, so slider clicks and promotion clicks arrive on separate
     * streams.
     */
    private final io.reactivex.subjects.PublishSubject<Object> sliderClicks = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Object> promotionClicks = io.reactivex.subjects.PublishSubject.create();
    /**
     * Set once in the constructor and applied to every type-1 row on bind.
     */
    private boolean showTitle;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        return createItemViewHolder(container, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public ArtistsPromotionsAdapter(NoOpDiffCallback diffCallback, ArtistsPageViewHolderFactory viewHolderFactory, boolean showTitle) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
        this.showTitle = showTitle;
    }

    public BaseViewHolder createItemViewHolder(ViewGroup container, int viewType) {
        return viewHolderFactory.createViewHolder(container, viewType);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        // Each case casts the holder, so the factory must return the matching holder class for the
        // type returned by getItemViewType(position).
        switch (getItemViewType(position)) {
            case 0:
                ((SliderPromotionData) holder.getValueHolder()).setValue(((PromotionPair) getItem(position)).getFirst());
                ((ArtistsSliderVH) holder).bindData();
                ((ArtistsSliderVH) holder).bindClickListener(sliderClicks);
                break;
            case 1:
                ((ArtistsPromotionsVH) holder).setFarsi(showTitle);
                ((PromotionArtistsData) holder.getValueHolder()).setValue(((PromotionPair) getItem(position)).getSecond());
                ((ArtistsPromotionsVH) holder).bindData();
                ((ArtistsPromotionsVH) holder).bindClicks(promotionClicks);
        }
    }

    // 0: slider row, 1: promotion row
    @Override
    public int getItemViewType(int position) {
        // Example: a pair built as (slide, null) gives 0, and one built as (null, promotion) gives
        // 1; a pair with both slots null also gives 1.
        if (((PromotionPair) getItem(position)).getFirst() != null)
            return 0;
        return 1;
    }


}
