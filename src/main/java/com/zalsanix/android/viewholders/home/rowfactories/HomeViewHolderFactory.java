/*
 * Maps a home-screen row type number to a view holder. Each case inflates a row layout into the
 * parent without attaching it and pairs it with a new data holder of the type that view holder
 * expects. Types 0 to 4 pick the slider, playlist, track, album and artist promotion rows, and
 * every other value falls back to the playlist promotion row. The adapter's view type numbers must
 * match these cases.
 */
package com.zalsanix.android.viewholders.home.rowfactories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.viewholders.home.albumspromotion.AlbumsPromotionsVH;
import com.zalsanix.android.viewholders.home.albumspromotion.PromotionDataSource;
import com.zalsanix.android.viewholders.home.artistpromotion.ArtistsPromotionsVH;
import com.zalsanix.android.viewholders.home.artistpromotion.PromotionItem;
import com.zalsanix.android.viewholders.home.slider.HomeSliderVH;
import com.zalsanix.android.viewholders.home.slider.PromotionListHolder;
import com.zalsanix.android.viewholders.home.trackspromotion.TracksPromotionsItem;
import com.zalsanix.android.viewholders.home.trackspromotion.TracksPromotionsVH;
import com.zalsanix.android.viewholders.playlistspromotions.PlaylistPromotionsData;
import com.zalsanix.android.viewholders.playlistspromotions.PlaylistPromotionsVH;

public class HomeViewHolderFactory {

    /**
     * Returns a raw BaseViewHolder, so the event and data type parameters of the concrete holder
     * are not carried in the return type.
     */
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                // Only type 0 uses the slider layout; types 1 to 4 and the default all share the
                // promotions row layout.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_slider, parent, false);
                return new HomeSliderVH(view, new PromotionListHolder());
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new PlaylistPromotionsVH(view, new PlaylistPromotionsData());
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new TracksPromotionsVH(view, new TracksPromotionsItem());
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new AlbumsPromotionsVH(view, new PromotionDataSource());
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new ArtistsPromotionsVH(view, new PromotionItem());
            // An unknown type, negative ones included, yields a playlist promotion row like type 1
            // instead of failing.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new PlaylistPromotionsVH(view, new PlaylistPromotionsData());
        }
    }
}
