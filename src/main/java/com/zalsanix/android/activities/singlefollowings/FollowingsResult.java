/*
 * Carries one outcome of a followings request: either a success holding at most one category list
 * plus hasNext, or an error holding an error code. Each of the five data factories passes status
 * 1001 and ofError passes 1002. SingleFollowingsActivityViewModel.handleResult branches on code ==
 * 1001. SingleFollowingsRepository uses whichever list is non-null to tell which category a cached
 * result holds.
 */
package com.zalsanix.android.activities.singlefollowings;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.GenreModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class FollowingsResult extends ViewState {

    /**
     * final fixes only the reference. SingleFollowingsRepository prepends earlier pages into these
     * lists with addAll, so a list here can grow after the result is built.
     */
    public final List<TrackModel> tracks;
    public final int errorCode;
    public final List<AlbumModel> albums;
    public final List<PlaylistModel> playlists;
    public final boolean hasNext;
    public final List<ArtistModel> artists;
    public final List<GenreModel> genres;

    /**
     * Protected so that callers use the static factories, which leave every list but the chosen
     * one null.
     */
    protected FollowingsResult(int status, List<TrackModel> tracks, List<AlbumModel> albums,
                          List<PlaylistModel> playlists, int errorCode, boolean hasNext, List<ArtistModel> artists, List<GenreModel> genres) {
        super(status);
        this.tracks = tracks;
        this.albums = albums;
        this.playlists = playlists;
        this.errorCode = errorCode;
        this.hasNext = hasNext;
        this.artists = artists;
        this.genres = genres;
    }

    public static FollowingsResult ofTracks(List<TrackModel> tracks, boolean hasNext) {
        return new FollowingsResult(1001, tracks, null, null, 0, hasNext, null, null);
    }

    public static FollowingsResult ofAlbums(List<AlbumModel> tracks, boolean hasNext) {
        return new FollowingsResult(1001, null, tracks, null, 0, hasNext, null, null);
    }

    public static FollowingsResult ofPlaylists(List<PlaylistModel> playlist, boolean hasNext) {
        return new FollowingsResult(1001, null, null, playlist, 0, hasNext, null, null);
    }

    public static FollowingsResult ofArtists(List<ArtistModel> tracks, boolean hasNext) {
        return new FollowingsResult(1001, null, null, null, 0, hasNext, tracks, null);
    }

    public static FollowingsResult ofGenres(List<GenreModel> tracks, boolean hasNext) {
        return new FollowingsResult(1001, null, null, null, 0, hasNext, null, tracks);
    }


    /**
     * hasNext is forced to false, so the view model's hasMore flag blocks further next-page loads
     * until a later success reports more pages.
     */
    public static FollowingsResult ofError(int errorCode) {
        return new FollowingsResult(1002, null, null, null, errorCode, false, null, null);
    }

}
