/*
 * Forwards each call from the offline playlist activity to SinglePlaylistOfflineRepository with
 * its arguments unchanged, and hands the disposables and scheduler module to BaseViewModel.
 * Several methods reach repository calls with different names: addTrackToNamedPlaylist reaches
 * saveTrack, saveTrack reaches saveOfflineTrack, and updatePlaylistTimestamp reaches
 * updatePlaylistTime.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SinglePlaylistOfflineActivityViewModel extends BaseViewModel<SinglePlaylistOfflineBase> {

    private final SinglePlaylistOfflineRepository repository;

    /**
     * The constructor is package-private, so only classes in this package can create the view
     * model directly.
     */
    SinglePlaylistOfflineActivityViewModel(SinglePlaylistOfflineRepository repository,
                                           CompositeDisposable disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }

    /**
     * The activity's removeTrack passes a track id as oldName and a file path as newName.
     */
    public void renamePlaylist(String oldName, String newName) {
        repository.renamePlaylist(oldName, newName);
    }

    public void addTrackToNamedPlaylist(TrackModel trackModel, String playlistName) {
        repository.saveTrack(trackModel, playlistName);
    }

    public void savePlaylist(PlaylistTableModel playlistTableModel) {
        repository.savePlaylist(playlistTableModel);
    }

    public void saveTrack(TrackTableModel track) {
        repository.saveOfflineTrack(track);
    }

    /**
     * The activity treats a null result as meaning that no playlist has this name.
     */
    public PlaylistTableModel getPlaylistByName(String name) {
        return repository.getPlaylist(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository.getAllPlaylists();
    }

    public void deletePlaylist(PlaylistTableModel playlistTableModel) {
        repository.deletePlaylist(playlistTableModel);
    }

    /**
     * id selects the stored playlist to update with entity's contents.
     */
    public void updatePlaylistTimestamp(PlaylistTableModel entity, long id) {
        repository.updatePlaylistTime(entity, id);
    }

    /**
     * This returns repository.getAllowedPlaylistsCount(), which the activity passes as
     * "allowedPlaylistsCount".
     */
    public int getPlaylistCount() {
        return repository.getAllowedPlaylistsCount();
    }
}
