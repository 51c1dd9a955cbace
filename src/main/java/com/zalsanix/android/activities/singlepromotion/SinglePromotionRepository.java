package com.zalsanix.android.activities.singlepromotion;

import c.a.a_2;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.f_2;

import java.util.List;

/**
 * One instance holds a single cachedState shared by tracks, albums, playlists and artists, so a
 * stored albums state can answer a tracks request.
 */
public class SinglePromotionRepository extends BaseRepository {

    SinglePromotionRepository() {
    }

    /**
     * Starts as a success state (code 1001) with no lists. The merge step therefore always has a
     * non-null previous state, and the cache check counts it as stored.
     */
    private PromotionState cachedState = PromotionState.withTracks(null,false);

    public f_2<PromotionState> getTracksOrCached(int id,int page,boolean useCache) {
        // The stored state is returned only when it has code 1001. A null or error state falls
        // back to fetching the given page.
        if(useCache) {
            if (cachedState == null || cachedState.code != 1001) {
                return fetchTracks(id,page);
            } else {
                return f_2.a(cachedState);
            }
        }else
            return fetchTracks(id,page);
    }

    public f_2<PromotionState> getAlbumsOrCached(int id,int page,boolean useCache){
        if(useCache){
            if(cachedState==null||cachedState.code != 1001)
                return fetchAlbums(id,page);
            else
                return f_2.a(cachedState);
        }else
            return fetchAlbums(id,page);
    }

    public f_2<PromotionState> getPlaylistsOrCached(int id,int page,boolean useCache){
        if(useCache){
            if(cachedState==null||cachedState.code != 1001)
                return fetchPlaylists(id,page);
            else
                return f_2.a(cachedState);
        }else
            return fetchPlaylists(id,page);
    }

    public f_2<PromotionState> getArtistsOrCached(int id,int page,boolean useCache){
        if(useCache){
            if(cachedState==null||cachedState.code != 1001)
                return fetchArtists(id,page);
            else
                return f_2.a(cachedState);
        }else
            return fetchArtists(id,page);
    }

    /**
     * Maps the response to a state, merges it with the earlier state, then stores the result in
     * cachedState. The other three fetch methods follow the same steps for their own list.
     */
    public f_2<PromotionState> fetchTracks(int id, int page) {
        return trackStore.getPromotionTracks(id,page)
                .a(response -> {
                    // Any code other than 200, or a 200 without a body, becomes an error state
                    // holding the mapped string resource.
                    if (response.code() == 200&&response.body()!=null) {
                        return PromotionState.withTracks(response.body().data().items(),response.body().data().promotion().hasNextPage());
                    }
                    return PromotionState.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .a(cachedState, (previous, current) -> {
                    // cachedState is read when fetchTracks is called, so the merge starts from the
                    // state held at that moment.
                    List<TrackModel> list = previous.tracks;
                    boolean hasNext=previous.hasNextPage;
                    // Earlier items go in front: a previous 10 tracks plus a page of 10 gives 20,
                    // oldest first, and the server's list is changed in place. When the new state
                    // has no tracks, as with an error, the earlier list and its hasNextPage come
                    // back with code 1001 instead.
                    if (list != null) {
                        if (current.tracks != null)
                            current.tracks.addAll(0, list);
                        else
                            current = PromotionState.withTracks(list,hasNext);
                    }
                    return current;
                })
                .a(new RetryPolicy())
                .b(throwable -> {
                    // The throwable is turned into an error state holding the mapped string
                    // resource.
                    a_2.a(throwable, "get tracks failed");
                    return PromotionState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(state -> {
                    // Whatever reaches this point is stored, errors included. After an error
                    // state, the next request with useCache fetches again.
                    cachedState = state;
                });
    }

    /**
     * Same steps as fetchTracks, applied to the albums list.
     */
    public f_2<PromotionState> fetchAlbums(int id, int page) {
        return trackStore.getPromotionAlbums(id,page)
                .a(response -> {
                    if (response.code() == 200&&response.body()!=null) {
                        return PromotionState.withAlbums(response.body().data().items(),response.body().data().promotion().hasNextPage());
                    }
                    return PromotionState.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .a(cachedState, (previous, current) -> {
                    List<AlbumModel> list = previous.albums;
                    boolean hasNext=previous.hasNextPage;
                    if (list != null) {
                        if (current.albums != null)
                            current.albums.addAll(0, list);
                        else
                            current = PromotionState.withAlbums(list,hasNext);
                    }
                    return current;
                })
                .a(new RetryPolicy())
                .b(throwable -> {
                    a_2.a(throwable, "get albums failed");
                    return PromotionState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(state -> {
                    cachedState = state;
                });
    }

    public f_2<PromotionState> fetchPlaylists(int id, int page) {
        return trackStore.getPromotionPlaylists(id,page)
                .a(response -> {
                    if (response.code() == 200&&response.body()!=null) {
                        return PromotionState.withPlaylists(response.body().data().items(),response.body().data().promotion().hasNextPage());
                    }
                    return PromotionState.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .a(cachedState, (previous, current) -> {
                    List<PlaylistModel> list = previous.playlists;
                    boolean hasNext=previous.hasNextPage;
                    if (list != null) {
                        if (current.playlists != null)
                            current.playlists.addAll(0, list);
                        else
                            current = PromotionState.withPlaylists(list,hasNext);
                    }
                    return current;
                })
                .a(new RetryPolicy())
                .b(throwable -> {
                    a_2.a(throwable, "get tracks failed");
                    return PromotionState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(state -> {
                    cachedState = state;
                });
    }

    public f_2<PromotionState> fetchArtists(int id, int page) {
        return trackStore.getPromotionArtists(id,page)
                .a(response -> {
                    if (response.code() == 200&&response.body()!=null) {
                        return PromotionState.withArtists(response.body().data().items(),response.body().data().promotion().hasNextPage());
                    }
                    return PromotionState.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .a(cachedState, (previous, current) -> {
                    List<ArtistModel> list = previous.artists;
                    boolean hasNext=previous.hasNextPage;
                    if (list != null) {
                        if (current.artists != null)
                            current.artists.addAll(0, list);
                        else
                            current = PromotionState.withArtists(list,hasNext);
                    }
                    return current;
                })
                .a(new RetryPolicy())
                .b(throwable -> {
                    a_2.a(throwable, "get artists failed");
                    return PromotionState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(state -> {
                    cachedState = state;
                });
    }

    public void saveTrack(TrackTableModel item) {
        sessionStore.saveTrackWithFlag(item);
    }

    public PlaylistTableModel getPlaylistByName(String item) {
        return sessionStore.findDisabledPlaylist(item);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return sessionStore.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlistTableModel) {
        sessionStore.insertPlaylist(playlistTableModel);
    }

    public void addTrackToPlaylist(PlaylistTableModel playlistTableModel, long mediaId) {
        sessionStore.updatePlaylistTracks(playlistTableModel, mediaId);
    }

    /**
     * Overrides getPlaybackMode, yet returns playlistStore's allowed playlist count.
     */
    @Override
    public int getPlaybackMode() {
        return playlistStore.getAllowedPlaylistsCount();
    }

}
