/*
 * Wraps a ProfileArtistsModel and cuts its artist list down to at most six for the preview grid.
 */
package com.zalsanix.android.viewholders.followings.artists;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.ProfileArtistsModel;

import java.util.ArrayList;
import java.util.List;

public class ArtistsPreviewProvider extends ValueHolder<ProfileArtistsModel> {

    /**
     * Six or more artists give a new list holding the first six; fewer, or a null list, return the
     * model's own list unchanged.
     */
    List<ArtistModel> getPreviewArtists() {
        if (value.artists() != null && !value.artists().isEmpty() && value.artists().size() >= 6) {
            return new ArrayList<>(value.artists().subList(0, 6));
        } else {
            return value.artists();
        }
    }
}
