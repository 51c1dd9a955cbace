/*
 * Immutable result of a track fetch. A success (code 1001) carries tracks and hasMore with
 * errorCode 0, and an error (code 1002) carries an error resource with null tracks and hasMore
 * false. The view model branches on code, and the repository's scan treats null tracks as nothing
 * loaded.
 */
package com.zalsanix.android.fragments.artistfragments.singlemusics;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class SingleMusicsState extends ViewState {
    public final List<TrackModel> tracks;
    public final int errorCode;
    public final boolean hasMore;

    private SingleMusicsState(int code, List<TrackModel> tracks, int errorCode, boolean hasMore) {
        super(code);
        this.tracks = tracks;
        this.errorCode = errorCode;
        this.hasMore = hasMore;
    }

    public static SingleMusicsState success(List<TrackModel> tracks, boolean hasMore) {
        return new SingleMusicsState(1001, tracks, 0, hasMore);
    }

    public static SingleMusicsState error(int errorCode) {
        return new SingleMusicsState(1002, null, errorCode, false);
    }
}
