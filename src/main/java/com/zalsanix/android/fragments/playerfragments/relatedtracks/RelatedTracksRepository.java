/*
 * Loads playlist and related tracks from apiService as RxJava streams, and forwards playlist
 * storage calls to playlistDao and preferenceStore. Each of the four network methods follows the
 * same steps: it maps the HTTP response to a RelatedTracksResult, merges it with the last
 * successful result through scan, and retries with RetryPolicy. It then turns a final error into
 * an error result and stores any success back into cachedResult. All four share that one field, so
 * a success from one method becomes the merge seed for the next call of any of them.
 * getPlaylistTracksCached reads the same field to skip the network.
 */
package com.zalsanix.android.fragments.playerfragments.relatedtracks;

import timber.log.Timber;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Wraps the track store calls for the related-tracks screen and keeps the last result in
 * cachedResult. Each network call seeds its merge step from that result and overwrites it on success.
 */
public class RelatedTracksRepository extends BaseRepository {

    /**
     * Starts as a success with no tracks and hasMore false, so the first load's merge has no
     * earlier list and passes its page through unchanged. It never holds an error, because only
     * code 1001 results are written to it.
     */
    private RelatedTracksResult cachedResult = RelatedTracksResult.success(null,false);

    RelatedTracksRepository() {
    }

    /**
     * With cached true and a stored result of code 1001, this emits that result once and makes no
     * request, ignoring id and page. On a new repository that result is the empty initial success.
     * Otherwise it behaves like getPlaylistTracks.
     */
    public Observable<RelatedTracksResult> getPlaylistTracksCached(int id,int page,boolean cached){
        if(cached && cachedResult!=null &&cachedResult.code == 1001)
            return Observable.just(cachedResult);

        return getPlaylistTracks(id,page);
    }
    /**
     * scan reads cachedResult when this method is called, not when the stream is subscribed.
     * RxJava's scan emits that seed before any merged item, so a subscriber first receives the
     * previous result again, and a retry resubscribes and emits it once more. Example: a stored
     * success with 20 tracks and a new page of 20 with header tc true gives one result of 40
     * tracks and hasMore true, which then replaces cachedResult.
     */
    public Observable<RelatedTracksResult> getPlaylistTracks(int playlistId, int page) {
        return apiService.getPlaylistTracks(playlistId, page)
                .map(r -> {
                    // Only r.code() equal to 200 with a non-null r.body() gives a success.
                    // Boolean.parseBoolean yields true only for "true" in any letter case, so a
                    // missing "tc" value gives hasMore false.
                    if (r.code() == 200 && r.body() != null)
                        return RelatedTracksResult.success(r.body().data().tracks(), Boolean.parseBoolean(r.headers().get("tc")));
                    else
                        return RelatedTracksResult.error(ResponseErrorMapper.getResponseErrorRes(r));
                })
                .scan(cachedResult, (previous, current) -> {
                    // Error results pass through as they are.
                    if (current.code != 1001)
                        return current;
                    boolean previousTc = previous.hasMore;
                    List<TrackModel> previousTracks = previous.tracks;
                    if (previousTracks != null) {
                        if (current.tracks != null) {
                            // The previous tracks go to the front of the new page's list, which
                            // is changed in place. The new page keeps its own hasMore, and
                            // previousTc is used only when the new page had no list.
                            current.tracks.addAll(0, previousTracks);
                        } else
                            current = RelatedTracksResult.success(previousTracks, previousTc);
                        return current;
                    } else {
                        // Reached when the previous result has no track list; the new result
                        // is returned as is.
                        return current;
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(e -> {
                    // Reached only after RetryPolicy gives up. The error result has null tracks
                    // and hasMore true, and doOnNext does not store it.
                    Timber.e(e, "get playlist tracks failed");
                    return RelatedTracksResult.error(ThrowableErrorMapper.getErrorStringRes(e));
                }).doOnNext(r -> {
                    // Stores successes only, so an error does not become the next load's seed.
                    if (r.code == 1001)
                        cachedResult = r;
                });
    }

    /**
     * Same pipeline as getPlaylistTracks, except that the response body's data() is itself the
     * track list and the request is keyed by trackId with page and limit.
     */
    public Observable<RelatedTracksResult> getRelatedTracks(String trackId, int page, int limit) {
        return apiService.getTracksFor(trackId, page, limit)
                .map(r -> {
                    if (r.code() == 200 && r.body() != null)
                        return RelatedTracksResult.success(r.body().data(), Boolean.parseBoolean(r.headers().get("tc")));
                    else
                        return RelatedTracksResult.error(ResponseErrorMapper.getResponseErrorRes(r));
                })
                .scan(cachedResult, (previous, current) -> {
                    // Same merge rule as getPlaylistTracks: an error passes through, and otherwise
                    // the stored tracks go in front of the new page.
                    if (current.code != 1001)
                        return current;
                    boolean previousTc = previous.hasMore;
                    List<TrackModel> previousTracks = previous.tracks;
                    if (previousTracks != null) {
                        if (current.tracks != null)
                            current.tracks.addAll(0, previousTracks);
                        else
                            current = RelatedTracksResult.success(previousTracks, previousTc);
                        return current;
                    } else {
                        return current;
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(e -> {
                    Timber.e(e, "get related tracks failed");
                    return RelatedTracksResult.error(ThrowableErrorMapper.getErrorStringRes(e));
                }).doOnNext(r -> {
                    if (r.code == 1001)
                        cachedResult = r;
                });
    }

    /**
     * Same pipeline as getRelatedTracks, with isInstrumental and isEpic passed to apiService as
     * strings. Its result still merges onto whatever any other method stored last.
     */
    public Observable<RelatedTracksResult> getFilteredRelatedTracks(String trackId, int page, int limit,String isInstrumental,String isEpic) {
        return apiService.getFilteredTracks(trackId, page, limit,isInstrumental,isEpic)
                .map(r -> {
                    if (r.code() == 200 && r.body() != null)
                        return RelatedTracksResult.success(r.body().data(), Boolean.parseBoolean(r.headers().get("tc")));
                    else
                        return RelatedTracksResult.error(ResponseErrorMapper.getResponseErrorRes(r));
                })
                .scan(cachedResult, (previous, current) -> {
                    if (current.code != 1001)
                        return current;
                    boolean previousTc = previous.hasMore;
                    List<TrackModel> previousTracks = previous.tracks;
                    if (previousTracks != null) {
                        if (current.tracks != null)
                            current.tracks.addAll(0, previousTracks);
                        else
                            current = RelatedTracksResult.success(previousTracks, previousTc);
                        return current;
                    } else {
                        return current;
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(e -> {
                    Timber.e(e, "get related tracks failed");
                    return RelatedTracksResult.error(ThrowableErrorMapper.getErrorStringRes(e));
                }).doOnNext(r -> {
                    if (r.code == 1001)
                        cachedResult = r;
                });
    }
    /**
     * Same pipeline as getRelatedTracks, with offset and lyric added to the request. The merge
     * still prepends the stored tracks, whatever offset was asked for.
     */
    public Observable<RelatedTracksResult> getRelatedTracksWithOffset(String trackId, int page, int limit,int offset,String lyric) {
        return apiService.getPagedTracks(trackId, page, limit,offset ,lyric)
                .map(r -> {
                    if (r.code() == 200 && r.body() != null)
                        return RelatedTracksResult.success(r.body().data(), Boolean.parseBoolean(r.headers().get("tc")));
                    else
                        return RelatedTracksResult.error(ResponseErrorMapper.getResponseErrorRes(r));
                })
                .scan(cachedResult, (previous, current) -> {
                    if (current.code != 1001)
                        return current;
                    boolean previousTc = previous.hasMore;
                    List<TrackModel> previousTracks = previous.tracks;
                    if (previousTracks != null) {
                        if (current.tracks != null)
                            current.tracks.addAll(0, previousTracks);
                        else
                            current = RelatedTracksResult.success(previousTracks, previousTc);
                        return current;
                    } else {
                        return current;
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(e -> {
                    Timber.e(e, "get related tracks failed");
                    return RelatedTracksResult.error(ThrowableErrorMapper.getErrorStringRes(e));
                }).doOnNext(r -> {
                    if (r.code == 1001)
                        cachedResult = r;
                });
    }

    /**
     * Forwards both strings to playlistDao.deleteTrackWithFlag and does nothing else.
     */
    public void updatePlaylist(String playlistId, String isOffline) {
        playlistDao.deleteTrackWithFlag(playlistId, isOffline);
    }

    /**
     * Passes the row to playlistDao.saveTrackWithFlag unchanged.
     */
    public void saveTrack(TrackTableModel track) {
        playlistDao.saveTrackWithFlag(track);
    }

    /**
     * Searches the disabled playlists through findDisabledPlaylist, whereas
     * OfflinePlaylistRepository lists the enabled ones.
     */
    public PlaylistTableModel getPlaylistByName(String name) {
        return playlistDao.findDisabledPlaylist(name);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    /**
     * Inserts through playlistDao.insertPlaylist. savePlaylistAt is the variant that also passes a
     * position.
     */
    public void savePlaylist(PlaylistTableModel playlistTableModel) {
        playlistDao.insertPlaylist(playlistTableModel);
    }

    /**
     * Passes the position through to updatePlaylistTracks along with the row.
     */
    public void savePlaylistAt(PlaylistTableModel playlistTableModel, long position) {
        playlistDao.updatePlaylistTracks(playlistTableModel, position);
    }

    /**
     * Overrides the BaseRepository method so the limit is read from preferenceStore.
     */
    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }

}
