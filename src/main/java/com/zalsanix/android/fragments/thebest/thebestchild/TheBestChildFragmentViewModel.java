/*
 * Gives TheBestChildFragment its settings and playlist storage by passing each call straight to
 * TheBestChildDataSource. Nothing is cached, so every call reads the store again. The disposables
 * and scheduler go only to BaseViewModel.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class TheBestChildFragmentViewModel extends BaseViewModel<TheBestChildComponent> {

    private final TheBestChildDataSource dataSource;

    TheBestChildFragmentViewModel(TheBestChildDataSource dataSource,
                                  CompositeDisposable disposable,
                                  SchedulerModule scheduler) {
        super(disposable, scheduler);
        this.dataSource = dataSource;
    }

    /**
     * isPersianLanguage and isUserLoggedIn are not declared in TheBestChildDataSource, so they are
     * inherited from BaseRepository.
     */
    public boolean isPersianLanguage() {
        return dataSource.isPersianLanguage();
    }

    public void saveTrack(TrackTableModel trackTableModel) {
        dataSource.saveTrack(trackTableModel);
    }

    public PlaylistTableModel getPlaylistByName(String palylistName) {
        return dataSource.getPlaylistByName(palylistName);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return dataSource.getPlaylists();
    }

    public void savePlaylist(PlaylistTableModel newPlaylist) {
        dataSource.savePlaylist(newPlaylist);
    }

    public void updatePlaylist(PlaylistTableModel playlistTableModel, long playlistId) {
        dataSource.updatePlaylist(playlistTableModel,playlistId);
    }

    /**
     * Comes from TheBestChildDataSource, which returns the playlist store's allowed playlists
     * count.
     */
    public int getAllowedPlaylistsCount() {
        // Read from preferenceStore on each call. The fragment reads it once for the adapter and
        // again each time the dialog opens.
        return dataSource.getAllowedPlaylistsCount();
    }

    public boolean isLoggedIn() {
        return dataSource.isUserLoggedIn();
    }
}
