/*
 * Supplies promotion items to the view model as PromotionState streams and keeps the latest
 * emitted state in cachedState. Each get...OrCached method either replays that state or calls the
 * matching fetch method. The fetch maps the HTTP response to a state, merges it with the cached
 * list of the same kind, retries per RetryPolicy, turns remaining errors into error states and
 * stores every emission back into cachedState. Tracks, albums, playlists and artists share this
 * single cache, so loading one kind replaces another. The rest delegates local playlist and track
 * storage to playlistDao and preferences to preferenceStore.
 */
package com.zalsanix.android.activities.singlepromotion;

import timber.log.Timber;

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

import io.reactivex.Observable;

import java.util.List;

public class SinglePromotionRepository extends BaseRepository {

    /**
     * Package-private; SinglePromotionRepositoryFactory builds instances and injects the base
     * fields after construction.
     */
    SinglePromotionRepository() {
    }

    /**
     * Starts as a success state (code 1001) with no lists. The merge step therefore always has a
     * non-null previous state; the cache check does not count it as stored, as it holds no list.
     */
    private PromotionState cachedState = PromotionState.withTracks(null,false);

    public Observable<PromotionState> getTracksOrCached(int id,int page,boolean useCache) {
        // The stored state is returned only when it has code 1001 and holds tracks. A null or
        // error state, or one without tracks, falls back to fetching the given page.
        if(useCache) {
            if (cachedState == null || cachedState.code != 1001 || cachedState.tracks == null) {
                return fetchTracks(id,page);
            } else {
                return Observable.just(cachedState);
            }
        }else
            return fetchTracks(id,page);
    }

    /**
     * Same rule as for tracks, with albums as the required list; a stored track state therefore
     * does not satisfy an album request.
     */
    public Observable<PromotionState> getAlbumsOrCached(int id,int page,boolean useCache){
        if(useCache){
            if(cachedState==null||cachedState.code != 1001||cachedState.albums==null)
                return fetchAlbums(id,page);
            else
                return Observable.just(cachedState);
        }else
            return fetchAlbums(id,page);
    }

    public Observable<PromotionState> getPlaylistsOrCached(int id,int page,boolean useCache){
        if(useCache){
            if(cachedState==null||cachedState.code != 1001||cachedState.playlists==null)
                return fetchPlaylists(id,page);
            else
                return Observable.just(cachedState);
        }else
            return fetchPlaylists(id,page);
    }

    public Observable<PromotionState> getArtistsOrCached(int id,int page,boolean useCache){
        if(useCache){
            if(cachedState==null||cachedState.code != 1001||cachedState.artists==null)
                return fetchArtists(id,page);
            else
                return Observable.just(cachedState);
        }else
            return fetchArtists(id,page);
    }

    /**
     * Pipeline for one page: map the response, merge with the cache, retry, recover and store.
     * Example: the cache holds 20 tracks from page 1 and page 2 returns 20 more; the merge
     * prepends the old ones, emitting 40 tracks in page order with page 2's hasNextPage.
     */
    public Observable<PromotionState> fetchTracks(int id, int page) {
        return apiService.getPromotionTracks(id,page)
                .map(response -> {
                    // A 200 with a body becomes a success state; any other response becomes an
                    // error state with a mapped resource id, so HTTP failures reach subscribers as
                    // states, not as errors.
                    if (response.code() == 200&&response.body()!=null) {
                        return PromotionState.withTracks(response.body().data().items(),response.body().data().promotion().hasNextPage());
                    }
                    return PromotionState.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .scan(cachedState, (previous, current) -> {
                    List<TrackModel> list = previous.tracks;
                    boolean hasNext=previous.hasNextPage;
                    // With no earlier list the new state passes unchanged. With one, a new list
                    // gets the old items prepended in place, changing the response's own list. An
                    // error state is replaced by a success holding the old list and old
                    // hasNextPage, so a failed page keeps what was already shown.
                    if (list != null) {
                        if (current.tracks != null)
                            current.tracks.addAll(0, list);
                        else
                            current = PromotionState.withTracks(list,hasNext);
                    }
                    return current;
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    timber.log.Timber.e(throwable, "get tracks failed");
                    return PromotionState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnNext(state -> {
                    cachedState = state;
                });
    }

    /**
     * Same pipeline as fetchTracks, merging the albums list.
     */
    public Observable<PromotionState> fetchAlbums(int id, int page) {
        return apiService.getPromotionAlbums(id,page)
                .map(response -> {
                    if (response.code() == 200&&response.body()!=null) {
                        return PromotionState.withAlbums(response.body().data().items(),response.body().data().promotion().hasNextPage());
                    }
                    return PromotionState.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .scan(cachedState, (previous, current) -> {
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
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    timber.log.Timber.e(throwable, "get albums failed");
                    return PromotionState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnNext(state -> {
                    cachedState = state;
                });
    }

    /**
     * Same pipeline, merging playlists.
     */
    public Observable<PromotionState> fetchPlaylists(int id, int page) {
        return apiService.getPromotionPlaylists(id,page)
                .map(response -> {
                    if (response.code() == 200&&response.body()!=null) {
                        return PromotionState.withPlaylists(response.body().data().items(),response.body().data().promotion().hasNextPage());
                    }
                    return PromotionState.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .scan(cachedState, (previous, current) -> {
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
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    timber.log.Timber.e(throwable, "get tracks failed");
                    return PromotionState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnNext(state -> {
                    cachedState = state;
                });
    }

    /**
     * Same pipeline, merging artists.
     */
    public Observable<PromotionState> fetchArtists(int id, int page) {
        return apiService.getPromotionArtists(id,page)
                .map(response -> {
                    if (response.code() == 200&&response.body()!=null) {
                        return PromotionState.withArtists(response.body().data().items(),response.body().data().promotion().hasNextPage());
                    }
                    return PromotionState.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .scan(cachedState, (previous, current) -> {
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
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    timber.log.Timber.e(throwable, "get artists failed");
                    return PromotionState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnNext(state -> {
                    cachedState = state;
                });
    }

    /**
     * Delegates to playlistDao.saveTrackWithFlag with no scheduler applied, unlike the fetch
     * streams.
     */
    public void saveTrack(TrackTableModel item) {
        playlistDao.saveTrackWithFlag(item);
    }

    /**
     * Looks a playlist up by name through findDisabledPlaylist.
     */
    public PlaylistTableModel getPlaylistByName(String item) {
        return playlistDao.findDisabledPlaylist(item);
    }

    /**
     * Lists playlists through listDisabledPlaylists.
     */
    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlistTableModel) {
        playlistDao.insertPlaylist(playlistTableModel);
    }

    public void addTrackToPlaylist(PlaylistTableModel playlistTableModel, long mediaId) {
        playlistDao.updatePlaylistTracks(playlistTableModel, mediaId);
    }

    /**
     * Returns preferenceStore's allowed playlist count.
     */
    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }

}
