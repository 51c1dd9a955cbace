/*
 * Result passed from RelatedTracksRepository to the related-tracks view. success gives state 1001,
 * errorCode 0 and the given tracks; error gives state 1002, null tracks and hasMore true.
 */
package com.zalsanix.android.fragments.playerfragments.relatedtracks;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class RelatedTracksResult extends ViewState{

    /**
     * The reference is final, but the list can still change: the repository's merge adds earlier
     * tracks to it in place.
     */
    public final List<TrackModel> tracks;
    public final int errorCode;
    public final boolean hasMore;



    private RelatedTracksResult(int state, List<TrackModel> tracks, int errorRes,boolean hasMore) {
        super(state);
        this.tracks = tracks;
        this.errorCode = errorRes;
        this.hasMore = hasMore;
    }


    public static RelatedTracksResult success(List<TrackModel> tracks,boolean hasMore) {
        return new RelatedTracksResult(1001, tracks, 0,hasMore);
    }

    public static RelatedTracksResult error(int errorCode) {
        return new RelatedTracksResult(1002, null, errorCode,true);
    }


}
