/*
 * Immutable result of one promotion page load, passed from the repository through the view model
 * to the screen. Each static factory fills only one of the four item lists and leaves the others
 * null. Code 1001 marks success, and code 1002 marks an error that carries a resource id in
 * errorRes. Readers check code first, then read the list that matches the kind they asked for.
 */
package com.zalsanix.android.activities.singlepromotion;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class PromotionState extends ViewState {
    public final List<TrackModel> tracks;
    public final List<AlbumModel> albums;
    public final List<PlaylistModel> playlists;
    /**
     * Zero on every success state; only error() sets it.
     */
    public final int errorRes;
    /**
     * Always false on error states, so an error stops further paging in the view model.
     */
    public final boolean hasNextPage;
    public final List<ArtistModel> artists;

    protected PromotionState(int code, List<TrackModel> list,
                             List<AlbumModel> list2, List<PlaylistModel> list3, int errorRes, boolean hasNextItem, List<ArtistModel> list4) {
        super(code);
        this.tracks = list;
        this.albums = list2;
        this.playlists = list3;
        this.errorRes = errorRes;
        this.hasNextPage=hasNextItem;
        this.artists=list4;
    }

    // code 1001: success
    public static PromotionState withTracks(List<TrackModel> list, boolean hasNextItem) {
        return new PromotionState(1001, list, null, null, 0, hasNextItem,null);
    }
    public static PromotionState withAlbums(List<AlbumModel> list, boolean hasNextItem) {
        return new PromotionState(1001,null,list,null,0,hasNextItem,null);
    }
    public static PromotionState withPlaylists(List<PlaylistModel> list,boolean hasNextItem){
        return new PromotionState(1001,null,null,list,0,hasNextItem,null);
    }

    public static PromotionState withArtists(List<ArtistModel> list,boolean hasNextItem){
        return new PromotionState(1001,null,null,null,0,hasNextItem,list);
    }

    // code 1002: error
    public static PromotionState error(int errorRes) {
        return new PromotionState(1002, null, null, null, errorRes, false, null);
    }

}
