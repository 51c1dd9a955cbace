/*
 * Chooses the holder for an artists-page row by view type: 0 gives a slider holder on the playlist
 * slider layout, and every other value gives a promotion holder on the home promotions layout.
 * Each holder gets a new, empty data object to fill before binding.
 */
package com.zalsanix.android.viewholders.artistspage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.viewholders.artistspage.artistpromotion.ArtistsPromotionsVH;
import com.zalsanix.android.viewholders.artistspage.artistpromotion.PromotionArtistsData;
import com.zalsanix.android.viewholders.artistspage.slider.ArtistsSliderVH;
import com.zalsanix.android.viewholders.artistspage.slider.SliderPromotionData;

public class ArtistsPageViewHolderFactory {
    /**
     * The raw BaseViewHolder return type means callers must cast or check the concrete class.
     */
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_rv_slider, parent, false);
                return new ArtistsSliderVH(view, new SliderPromotionData());

            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new ArtistsPromotionsVH(view2, new PromotionArtistsData());
            // Unknown types such as 2 or -1 fall back to a promotion row instead of failing.
            default:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new ArtistsPromotionsVH(view3, new PromotionArtistsData());
        }
    }
}
