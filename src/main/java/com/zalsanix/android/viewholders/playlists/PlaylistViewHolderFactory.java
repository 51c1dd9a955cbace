/*
 * Chooses the holder for a playlists-page row by view type: 0 gives a slider holder on the
 * playlist slider layout, and any other value gives a promotions holder on the home promotions
 * layout, the same two layouts ArtistsPageViewHolderFactory uses. Each holder starts with a new,
 * empty data object.
 */
package com.zalsanix.android.viewholders.playlists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.viewholders.playlistsSlider.PlaylistSliderVH;
import com.zalsanix.android.viewholders.playlistsSlider.PlaylistSliderItem;
import com.zalsanix.android.viewholders.playlistspromotions.PlaylistPromotionsVH;
import com.zalsanix.android.viewholders.playlistspromotions.PlaylistPromotionsData;

public class PlaylistViewHolderFactory {
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_rv_slider, parent, false);
                return new PlaylistSliderVH(view, new PlaylistSliderItem());

            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new PlaylistPromotionsVH(view2, new PlaylistPromotionsData());
            // Unknown types such as 2 or -1 fall back to a promotions row instead of failing.
            default:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new PlaylistPromotionsVH(view3, new PlaylistPromotionsData());
        }
    }
}
