/*
 * A value object passed from the repository to the view, holding a viewState code from the
 * ViewState base and the payload for one kind of result. Each static factory fixes the code and
 * which fields it fills: ofTracks 1001, ofCount 1002, ofFollowStatus 1003, ofLoading 1004,
 * ofAction 1005 and ofUnfollowed 1006. Fields a factory does not fill are null or 0.
 */
package com.zalsanix.android.activities.singleplaylist;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.ActionModel;
import com.zalsanix.android.servermodel.CheckFollowLikeModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class SinglePlaylistResult extends ViewState {

    /**
     * The reference is final, but the list is not copied. The repository's merge step inserts
     * earlier pages into this list in place.
     */
    public final List<TrackModel> tracks;
    public final boolean hasMore;
    public final int count;
    public final CheckFollowLikeModel follow;
    public final ActionModel action;
    public final PlaylistModel playlist;

    protected SinglePlaylistResult(int viewState, List<TrackModel> tracks,
                                   int count, boolean hasMore, CheckFollowLikeModel followLikeModel,
                                   ActionModel action, PlaylistModel playlist) {
        super(viewState);
        this.tracks = tracks;
        this.count = count;
        this.hasMore = hasMore;
        this.follow = followLikeModel;
        this.action = action;
        this.playlist = playlist;
    }

    public static SinglePlaylistResult ofTracks(List<TrackModel> tracks, boolean hasMore, PlaylistModel playlistModel) {
        return new SinglePlaylistResult(1001, tracks, 0, hasMore, null, null, playlistModel);
    }

    /**
     * In the repository, count holds an error string resource, or 0 for the initial seed. tracks
     * is null here, which is how the merge step tells these results apart from pages.
     */
    public static SinglePlaylistResult ofCount(int count) {
        return new SinglePlaylistResult(1002, null, count, false, null, null, null);
    }

    public static SinglePlaylistResult ofFollowStatus(CheckFollowLikeModel followLikeModel) {
        return new SinglePlaylistResult(1003, null, 0, true, followLikeModel, null, null);
    }

    public static SinglePlaylistResult ofLoading() {
        return new SinglePlaylistResult(1004, null, 0, true, null, null, null);
    }

    /**
     * The only factory that sets count to 1. hasMore is true here, as in the follow, loading and
     * action factories.
     */
    public static SinglePlaylistResult ofUnfollowed() {
        return new SinglePlaylistResult(1006, null, 1, true, null, null, null);
    }

    public static SinglePlaylistResult ofAction(ActionModel action) {
        return new SinglePlaylistResult(1005, null, 0, true, null, action, null);
    }
}
