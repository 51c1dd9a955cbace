/*
 * Wraps a ProfileTracksModel so a view holder can show a capped preview of its tracks.
 */
package com.zalsanix.android.viewholders.followings.tracks;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.ProfileTracksModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.ArrayList;
import java.util.List;

public class ProfileTracksData extends ValueHolder<ProfileTracksModel> {

    /**
     * @return at most the first 6 tracks
     */
    List<TrackModel> getLimitedTracks() {
        // Six or more tracks give a new list copying the first six; a shorter, empty or null list
        // is returned as the model's own.
        if (value.tracks() != null && !value.tracks().isEmpty() && value.tracks().size() >= 6)
            return new ArrayList<>(value.tracks().subList(0, 6));
        else
            return value.tracks();
    }
}
