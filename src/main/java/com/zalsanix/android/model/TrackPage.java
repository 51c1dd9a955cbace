/*
 * Links a page number to the tracks loaded for it; the fields are public and mutable, so callers
 * may bypass the getters.
 */
package com.zalsanix.android.model;

import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class TrackPage {

    public int page;
    public List<TrackModel> tracks;

    /**
     * Leaves page at 0 and tracks null until the public fields are assigned.
     */
    public TrackPage() {

    }

    public TrackPage(int page, List<TrackModel> tracks) {
        this.page = page;
        this.tracks = tracks;
    }

    public int getPage() {
        return page;
    }

    public List<TrackModel> getTracks() {
        return tracks;
    }
}
