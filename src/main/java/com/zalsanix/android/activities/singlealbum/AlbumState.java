/*
 * Immutable result object for the single-album screen. Each static factory sets one code from 1001
 * to 1006 and fills only the fields that outcome needs, leaving the others null or zero. The
 * repository emits these states, and the view model switches on code to decide what to post.
 */
package com.zalsanix.android.activities.singlealbum;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.CheckFollowLikeModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class AlbumState extends ViewState {
    
    /**
     * Non-null only in states built by ofTracks. The list is stored as passed, not copied, so
     * later changes made through another reference show up here.
     */
    public final List<TrackModel> tracks;
    /**
     * Holds the string resource id given to ofError. It is zero in the other states, except
     * ofNoChange, which sets 1.
     */
    public final int errorCode;
    public final CheckFollowLikeModel followLike;
    public final AlbumModel album;

    protected AlbumState(int code, List<TrackModel> tracks, int errorCode, CheckFollowLikeModel followLike,
                         AlbumModel album) {
        super(code);
        this.tracks = tracks;
        this.errorCode = errorCode;
        this.followLike = followLike;
        this.album = album;
    }

    public static AlbumState ofTracks(List<TrackModel> tracks, AlbumModel album) {
        return new AlbumState(1001, tracks, 0, null, album);
    }

    public static AlbumState ofAlbumLiked() {
        return new AlbumState(1005, null, 0, null, null);
    }

    public static AlbumState ofFollowLike(CheckFollowLikeModel followLike) {
        return new AlbumState(1003, null, 0, followLike, null);
    }

    public static AlbumState ofLiked() {
        return new AlbumState(1004, null, 0, null, null);
    }


    public static AlbumState ofError(int errorStringRes) {
        return new AlbumState(1002, null, errorStringRes, null, null);
    }

    public static AlbumState ofNoChange() {
        return new AlbumState(1006, null, 1, null, null);
    }
}
