/*
 * Immutable view state for one search response: a status code passed up to ViewState, at most one
 * result list, an error code and a hasMore flag. The factory methods fix the codes: 1001 for a
 * page of tracks, albums, playlists or artists, 1002 for an error and 1003 for an empty result.
 */
package com.zalsanix.android.fragments.search.searchchild;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class SearchChildResult extends ViewState {

    public final List<TrackModel> tracks;
    public final List<AlbumModel> albums;
    public final List<PlaylistModel> playlists;
    public final List<ArtistModel> artists;
    /**
     * Holds the error code only for results made by ofError; every other factory sets it to 0.
     */
    public final int code3;
    public final boolean hasMore;


    private SearchChildResult(int code, List<TrackModel> tracks, List<AlbumModel> albums, List<PlaylistModel> playlists,List<ArtistModel> artists,int code3,boolean hasMore) {
        super(code);
        this.tracks = tracks;
        this.albums = albums;
        this.playlists = playlists;
        this.code3 = code3;
        this.hasMore = hasMore;
        this.artists = artists;
    }

    public static SearchChildResult ofTracks(List<TrackModel> tracks,boolean hasMore) {
        return new SearchChildResult(1001, tracks, null, null,null,0,hasMore);
    }

    public static SearchChildResult ofAlbums(List<AlbumModel> albums,boolean hasMore) {
        return new SearchChildResult(1001,null , albums, null,null,0,hasMore);
    }

    public static SearchChildResult ofPlaylists(List<PlaylistModel> playlists,boolean hasMore) {
        return new SearchChildResult(1001,null , null, playlists,null,0,hasMore);
    }

    public static SearchChildResult ofArtists(List<ArtistModel> artists,boolean hasMore) {
        return new SearchChildResult(1001, null, null, null,artists,0,hasMore);
    }
    /**
     * The parameter goes into code3, not into the status code, and hasMore is forced to false so
     * paging stops after an error.
     */
    public static SearchChildResult ofError(int code) {
        return new SearchChildResult(1002, null, null, null,null,code,false);
    }

    public static SearchChildResult ofEmpty() {
        return new SearchChildResult(1003, null, null, null,null,0,false);
    }
}
