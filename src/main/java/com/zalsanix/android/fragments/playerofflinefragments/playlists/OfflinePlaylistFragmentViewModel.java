/*
 * Gives OfflinePlaylistFragment read access to its repository. Playlists come from
 * OfflinePlaylistRepository, and the language flag comes from the method it inherits from
 * BaseRepository.
 */
package com.zalsanix.android.fragments.playerofflinefragments.playlists;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class OfflinePlaylistFragmentViewModel extends BaseViewModel<OfflinePlaylistState> {

    private final OfflinePlaylistRepository repository;

    OfflinePlaylistFragmentViewModel(OfflinePlaylistRepository repository,
                                     CompositeDisposable disposables,
                                     SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }

    /**
     * Not cached: each call queries the repository again, so the fragment may get a different list
     * instance on every call.
     */
    public List<PlaylistTableModel> getPlaylists(){
        return  repository.getPlaylists();
    }

    /**
     * Forwards repository.isPersianLanguage(). The decoration uses this to choose which side gets
     * the larger gap.
     */
    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }
}
