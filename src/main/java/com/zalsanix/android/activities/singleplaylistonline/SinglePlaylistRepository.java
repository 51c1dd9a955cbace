package com.zalsanix.android.activities.singleplaylistonline;

import c.a.a_2;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.BaseModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

/**
 * Serves the online playlist screen: it handles local playlist and track storage and the network
 * load of a playlist's tracks.
 */
public class SinglePlaylistRepository extends BaseRepository {

    /**
     * Holds the last result passed through loadPlaylistTracks. It starts as loading with offset 0.
     */
    private TracksResult lastResult = TracksResult.loading(0);

    SinglePlaylistRepository() {
    }

    public void saveSetting(String playbackModeKey, String mode) {
        sessionStore.b(playbackModeKey, mode);
    }

    public void saveTrack(TrackModel trackModel, String collectionId) {
        sessionStore.b(trackModel, collectionId);
    }

    public void insertPlaylist(PlaylistTableModel playlist) {
        sessionStore.c(playlist);
    }

    public void insertTrack(TrackTableModel trackTableModel) {
        sessionStore.b(trackTableModel);
    }

    public PlaylistTableModel getPlaylist(String id) {
        return sessionStore.b(id);
    }

    public List<PlaylistTableModel>getPlaylists(){
        return sessionStore.b();
    }

    public void deletePlaylist(PlaylistTableModel oldPlaylist) {
        sessionStore.a(oldPlaylist);
    }

    public void updatePlaylistTimestamp(PlaylistTableModel playList, long timestamp) {
        sessionStore.a(playList,timestamp);
    }

    public io.reactivex.j<TracksResult> loadPlaylistTracks(String playlistid){
        return playlistApi.b(playlistid)
                .a(trackPlaylistModelResponse -> {
                    // Only a 200 with a non-null body counts as success, and its data() must be a
                    // List of TrackModel for the cast to hold. Any other response becomes loading,
                    // with the error resource in offset.
                    if (trackPlaylistModelResponse.a() == 200 && trackPlaylistModelResponse.e() != null)
                        return TracksResult.success((List<TrackModel>) ((BaseModel) trackPlaylistModelResponse.e()).data());
                    else
                        return TracksResult.loading(ResponseErrorMapper.getResponseErrorRes(trackPlaylistModelResponse));
                })
                .a(new RetryPolicy())
                .b(e ->{
                    // Failures are logged and turned into a loading result that carries
                    // ThrowableErrorMapper's string resource in offset.
                    a_2.a(e, "get profile failed");
                    return TracksResult.loading(ThrowableErrorMapper.getErrorStringRes(e));
                })
                .a(tracksResult -> lastResult =tracksResult);
    }


    @Override
    public int getPlaybackMode() {
        return playlistStore.q();
    }
}
