/*
 * Builds the row holder for a followings list from its view type: 0 gives ArtistsVH, 1
 * PlaylistsVH, 2 GenresVH, 3 TracksVH and 4 AlbumsVH. Every case inflates the same promotions row
 * layout and differs only in the holder class and the new data object paired with it. Any unknown
 * type falls back to the same holder as type 0.
 */
package com.zalsanix.android.viewholders.followings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.viewholders.followings.albums.AlbumsPreviewProvider;
import com.zalsanix.android.viewholders.followings.albums.AlbumsVH;
import com.zalsanix.android.viewholders.followings.artists.ArtistsPreviewProvider;
import com.zalsanix.android.viewholders.followings.artists.ArtistsVH;
import com.zalsanix.android.viewholders.followings.genres.GenresVH;
import com.zalsanix.android.viewholders.followings.genres.GenresViewModel;
import com.zalsanix.android.viewholders.followings.playlists.PlaylistsVH;
import com.zalsanix.android.viewholders.followings.playlists.PlaylistsViewModel;
import com.zalsanix.android.viewholders.followings.tracks.ProfileTracksData;
import com.zalsanix.android.viewholders.followings.tracks.TracksVH;

public class FollowingsVHFactory {
    /**
     * The return type is the raw BaseViewHolder, so callers get no compile-time check of which
     * holder or data type they received.
     */
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Each case creates a new data object, so no two holders share one.
            case 0: {
                // attachToRoot is false, so the parent only supplies layout parameters and the
                // caller adds the view.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new ArtistsVH(view, new ArtistsPreviewProvider());
            }

            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new PlaylistsVH(view, new PlaylistsViewModel());
            }

            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new GenresVH(view, new GenresViewModel());
            }

            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new TracksVH(view, new ProfileTracksData());
            }

            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new AlbumsVH(view, new AlbumsPreviewProvider());
            }

            // Any type outside 0 to 4, negative ones included, gets ArtistsVH exactly as type 0
            // does; for example type 7 yields ArtistsVH.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_rv_promotions, parent, false);
                return new ArtistsVH(view, new ArtistsPreviewProvider());
            }
        }
    }
}
