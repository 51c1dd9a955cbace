/*
 * Maps an integer view type to a trend row view holder, inflating the row layout into the given
 * parent and pairing the holder with a fresh, empty data object. Types 0, 2 and 3 share the
 * row_trend_rv layout, while type 1 uses row_trend_rv_tracks.
 */
package com.zalsanix.android.viewholders.home.b;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.viewholders.trends.AlbumsVH.AlbumsVH;
import com.zalsanix.android.viewholders.trends.AlbumsVH.AlbumsViewModel;
import com.zalsanix.android.viewholders.trends.ArtistVH.ArtistsTrendData;
import com.zalsanix.android.viewholders.trends.ArtistVH.ArtistsVH;
import com.zalsanix.android.viewholders.trends.PlaylistsVH.PlaylistsTrendData;
import com.zalsanix.android.viewholders.trends.PlaylistsVH.PlaylistsVH;
import com.zalsanix.android.viewholders.trends.tracks.TracksVH;
import com.zalsanix.android.viewholders.trends.tracks.TrendChildItem;

public class TrendVHFactory {
    /**
     * The parent is passed so the inflated row gets its layout params, but attachToRoot is false
     * because RecyclerView attaches rows itself. Any value outside 0 to 3, such as -1 or 7, falls
     * back to the same playlist holder as type 0.
     */
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new PlaylistsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trend_rv, parent, false), new PlaylistsTrendData());
            case 1:
                return new TracksVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trend_rv_tracks, parent, false), new TrendChildItem());
            case 2:
                return new AlbumsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trend_rv, parent, false), new AlbumsViewModel());
            case 3:
                return new ArtistsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trend_rv, parent, false), new ArtistsTrendData());
            default:
                return new PlaylistsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trend_rv, parent, false), new PlaylistsTrendData());
        }

    }
}
