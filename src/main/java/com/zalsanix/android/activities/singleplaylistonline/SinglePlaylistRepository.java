/*
 * Repository for one online playlist. Most methods pass straight through to the inherited
 * playlistDao or preferenceStore. loadPlaylistTracks fetches tracks through apiService, turns
 * every outcome into a TracksResult and remembers the last one.
 */
package com.zalsanix.android.activities.singleplaylistonline;

import timber.log.Timber;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.BaseModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class SinglePlaylistRepository extends BaseRepository {

    /**
     * Starts as a loading result with offset 0 before any request completes; doOnSuccess in
     * loadPlaylistTracks replaces it.
     */
    private TracksResult lastResult = TracksResult.loading(0);

    SinglePlaylistRepository() {
    }

    /**
     * Forwards both strings unchanged to playlistDao.deleteTrackWithFlag; nothing is stored in
     * this class.
     */
    public void saveSetting(String playbackModeKey, String mode) {
        playlistDao.deleteTrackWithFlag(playbackModeKey, mode);
    }

    public void saveTrack(TrackModel trackModel, String collectionId) {
        playlistDao.removeTrackFromDisabledPlaylist(trackModel, collectionId);
    }

    public void insertPlaylist(PlaylistTableModel playlist) {
        playlistDao.insertPlaylist(playlist);
    }

    public void insertTrack(TrackTableModel trackTableModel) {
        playlistDao.saveTrackWithFlag(trackTableModel);
    }

    public PlaylistTableModel getPlaylist(String id) {
        return playlistDao.findDisabledPlaylist(id);
    }

    public List<PlaylistTableModel>getPlaylists(){
        return playlistDao.listDisabledPlaylists();
    }

    public void deletePlaylist(PlaylistTableModel oldPlaylist) {
        playlistDao.deletePlaylist(oldPlaylist);
    }

    public void updatePlaylistTimestamp(PlaylistTableModel playList, long timestamp) {
        playlistDao.updatePlaylistTracks(playList,timestamp);
    }

    /**
     * Request errors are retried under RetryPolicy and then mapped to a loading result, so
     * subscribers get failures as a TracksResult rather than through onError.
     */
    public io.reactivex.Single<TracksResult> loadPlaylistTracks(String playlistid){
        return apiService.getTracksByIds(playlistid)
                .map(trackPlaylistModelResponse -> {
                    // Only status 200 with a non-null body counts as success. The body is cast to
                    // BaseModel and its data to a track list; a failing cast throws and then
                    // passes through retry and onErrorReturn. Any other response, such as a 404,
                    // yields loading with ResponseErrorMapper's id as offset.
                    if (trackPlaylistModelResponse.code() == 200 && trackPlaylistModelResponse.body() != null)
                        return TracksResult.success((List<TrackModel>) ((BaseModel) trackPlaylistModelResponse.body()).data());
                    else
                        return TracksResult.loading(ResponseErrorMapper.getResponseErrorRes(trackPlaylistModelResponse));
                })
                .retry(new RetryPolicy())
                .onErrorReturn(e ->{
                    timber.log.Timber.e(e, "get profile failed");
                    return TracksResult.loading(ThrowableErrorMapper.getErrorStringRes(e));
                })
                .doOnSuccess(tracksResult -> lastResult =tracksResult);
    }


    /**
     * Read from preferenceStore on every call, so no count is cached here.
     */
    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
