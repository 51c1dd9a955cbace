package com.zalsanix.android.fragments.offline.playlists;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Passes calls through to the repository.
 */
public class OfflinePlaylistsFragmentViewModel extends BaseViewModel<OfflinePlaylistsPresenter> {

    private final OfflinePlaylistsRepository repository;
    
    OfflinePlaylistsFragmentViewModel(OfflinePlaylistsRepository repository, CompositeDisposable disposables, SchedulerModule settings) {
        super(disposables, settings);
        this.repository = repository;
    }

    public void savePlaylist(PlaylistTableModel entity) {
        repository.savePlaylist(entity);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository.getPlaylists();
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return repository.findPlaylistByName(name);
    }

    /**
     * Returns the repository's allowed playlist count.
     */
    public int getPlaylistLimit() {
        return repository.getAllowedPlaylistsCount();
    }

    /**
     * Returns the repository's isUserLoggedIn(). createPlaylist uses it to allow going past the
     * limit.
     */
    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }

    /**
     * Returns the repository's isPersianLanguage(). The item decoration uses it to pick which side
     * of the grid gets the wider padding.
     */
    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }
}
