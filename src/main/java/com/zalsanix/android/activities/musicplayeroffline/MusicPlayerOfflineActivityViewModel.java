/*
 * Gives the offline player screen its settings and playlist storage by forwarding each call to
 * MusicPlayerOfflineController unchanged. The disposables and schedulers are handed to
 * BaseViewModel, and the controller is the only state kept here.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class MusicPlayerOfflineActivityViewModel extends BaseViewModel<MusicPlayerOfflineNavigator> {
    private final MusicPlayerOfflineController controller;

    /**
     * Package-private; MusicPlayerOfflineActivityViewModelFactory builds it from providers.
     */
    MusicPlayerOfflineActivityViewModel(MusicPlayerOfflineController controller,
                                        CompositeDisposable disposables,
                                        SchedulerModule schedulers) {
        super(disposables, schedulers);
        this.controller = controller;
    }

    public boolean isPersianLanguage() {
        return controller.isPersianLanguage();
    }

    /**
     * Reads the autoplay preference through the controller's isPlayerActive.
     */
    public boolean isPlayerActive() {
        return controller.isPlayerActive();
    }

    public boolean isRepeatEnabled() {
        return controller.isDownloadEnabled();
    }

    public void saveTrack(TrackTableModel model) {
        controller.saveTrack(model);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return controller.findPlaylistByName(name);
    }

    public void savePlaylist(PlaylistTableModel model) {
        controller.savePlaylist(model);
    }

    /**
     * The id is passed as a long, unchanged, to playlistDao.updatePlaylistTracks by way of the
     * controller.
     */
    public void addPlaylistEntry(PlaylistTableModel model, long id) {
        controller.addPlaylistEntry(model, id);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return controller.getAllPlaylists();
    }

    /**
     * Read fresh from preferenceStore on each call; nothing is cached here.
     */
    public int getAllowedPlaylistsCount() {
        return controller.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return controller.isUserLoggedIn();
    }

}
