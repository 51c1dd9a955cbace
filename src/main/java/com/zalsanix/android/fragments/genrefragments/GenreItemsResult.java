/*
 * Describes the outcome of one genre list load: either a success code with one of four item lists
 * and a more-pages flag, or an error code with an error resource. The static factories fill
 * exactly one list on success, with code 1001. On error they fill none and use code 1002 with
 * hasMore false. The code is passed to the ViewState base.
 */
package com.zalsanix.android.fragments.genrefragments;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class GenreItemsResult extends ViewState {
    /**
     * The fields are final, but the lists stay mutable, and the repository prepends earlier pages
     * into them.
     */
    public final List<TrackModel> tracks;
    public final List<AlbumModel> albums;
    public final List<PlaylistModel> playlists;
    public final List<ArtistModel> artists;
    /**
     * Zero in every success result; only ofError sets it.
     */
    public final int errorCode;
    public final boolean hasMore;

    /**
     * The artist list comes last in the parameter order, after hasMore.
     */
    protected GenreItemsResult(int code, List<TrackModel> tracks,
                               List<AlbumModel> albums, List<PlaylistModel> playlists, int errorCode, boolean hasMore, List<ArtistModel> artists) {
        super(code);
        this.tracks = tracks;
        this.albums = albums;
        this.playlists = playlists;
        this.errorCode = errorCode;
        this.hasMore = hasMore;
        this.artists = artists;
    }

    public static GenreItemsResult ofTracks(List<TrackModel> tracks, boolean hasMore) {
        return new GenreItemsResult(1001, tracks, null, null, 0, hasMore,null);
    }

    public static GenreItemsResult ofAlbums(List<AlbumModel> overView, boolean hasMore) {
        return new GenreItemsResult(1001, null, overView, null, 0, hasMore,null);
    }

    public static GenreItemsResult ofPlaylists(List<PlaylistModel> playlists, boolean hasMore) {
        return new GenreItemsResult(1001, null, null, playlists, 0, hasMore,null);
    }

    public static GenreItemsResult ofArtists(List<ArtistModel> artists, boolean hasMore) {
        return new GenreItemsResult(1001, null, null, null, 0, hasMore,artists);
    }

    public static GenreItemsResult ofError(int error) {
        return new GenreItemsResult(1002, null, null, null, error, false,null);
    }
}
